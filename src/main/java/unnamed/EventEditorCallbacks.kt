package unnamed

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import de.pelrelor.calendula.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import java.time.DayOfWeek

// Callbacks, remembered initial values and effects of the event editor (EventEditorComposables.java).

@Suppress("UNCHECKED_CAST")
private fun <T> stateOf(value: Any?): MutableState<T> = value as MutableState<T>

/**
 * Sets a dialog or picker state: kind 28 opens (true), 29 clears the picker target (null), 12 and
 * 13 close (false).
 */
class DismissLambda(private val state: Any?, private val kind: Int) : ComposeScope {
    override fun invoke(): Any? {
        when (kind) {
            28 -> stateOf<Any?>(state).value = true
            29 -> stateOf<Any?>(state).value = null
            12, 13 -> stateOf<Any?>(state).value = false
            else -> throw IllegalStateException("DismissLambda: no body for kind $kind")
        }
        return Unit
    }
}

/** Closes a picker (kinds 0..2: the picker target becomes null) or a dialog (kinds 3..9: false). */
class CloseLambda(private val state: Any?, private val kind: Int) : ComposeScope {
    override fun invoke(): Any? {
        stateOf<Any?>(state).value = if (kind <= 2) null else false
        return Unit
    }
}

/** Closes the calendar dialog, then opens the calendar management. */
class DismissThenLambda(private val action: Any?, private val dialog: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : ComposeScope {
    override fun invoke(): Any? {
        stateOf<Boolean>(dialog).value = false
        (action as Function0<*>).invoke()
        return Unit
    }
}

/** Kind 29: removes the event color and closes the color dialog; kind 28: toggles a weekday. */
class SupplierLambda(private val kind: Int, private val first: Any?, private val second: Any?) : ComposeScope {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            29 -> {
                (first as EventEditorViewModel).setColor(null)
                stateOf<Boolean>(second).value = false
            }
            28 -> (first as Function1<Any?, Any?>).invoke(second)
            else -> throw IllegalStateException("SupplierLambda: no body for kind $kind")
        }
        return Unit
    }
}

/**
 * Kind 8: opens the .ics picker of the import action; kind 9: closes the until-date picker (without
 * a date the repeat end falls back to "never").
 */
class ContactFieldHolder(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : ComposeScope {
    // Kind 8: (context, view model, launcher); kind 9: (picker shown, until text, end kind).

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            8 -> (c as ActivityResultLauncher<Any?>).launch(null)
            9 -> {
                stateOf<Boolean>(a).value = false
                if (stateOf<String?>(b).value == null && stateOf<RecurrenceEndKind>(c).value == RecurrenceEndKind.Until) {
                    stateOf<RecurrenceEndKind>(c).value = RecurrenceEndKind.Never
                }
            }
            else -> throw IllegalStateException("ContactFieldHolder: no body for kind $kind")
        }
        return Unit
    }
}

/**
 * Initial values of the recurrence editor's fields from the parsed rule: 0 interval text, 1
 * frequency, 2 end kind, 3 until date text, 4 count text.
 */
class RecurrenceFieldLambda(private val rule: Any?, private val field: Int) : ComposeScope {
    override fun invoke(): Any? {
        val r = rule as RepeatRule?
        val value: Any? = when (field) {
            0 -> r?.interval?.takeIf { it > 1 }?.toString() ?: ""
            1 -> r?.frequency ?: RepeatFrequency.Weekly
            2 -> when (r?.end) {
                is EndsOnDate -> RecurrenceEndKind.Until
                is EndsAfterCount -> RecurrenceEndKind.Count
                else -> RecurrenceEndKind.Never
            }
            3 -> (r?.end as? EndsOnDate)?.date?.toString()
            4 -> (r?.end as? EndsAfterCount)?.count?.toString() ?: ""
            else -> throw IllegalStateException("RecurrenceFieldLambda: no field $field")
        }
        return mutableStateOf(value)
    }
}

/** Initial weekday mask (bit isoNumber - 1) of a weekly rule: its days, else the start's weekday. */
class RecurrenceFieldLambda2(@Suppress("UNUSED_PARAMETER") kind: Int, private val rule: Any?, private val startDay: Any?) : ComposeScope {
    override fun invoke(): Any? {
        val days = (rule as RepeatRule?)?.days?.takeIf { it.isNotEmpty() } ?: setOf(startDay as DayOfWeek)
        return mutableStateOf(days.fold(0) { mask, day -> mask or (1 shl ((day as DayOfWeek).value - 1)) })
    }
}

/**
 * The editor's pickers and dialogs hand their choice to the view model: 0 start date, 1 end date,
 * 2 start time, 3 end time (then the picker closes), 4 calendar, 5 reminders (the dialog stays
 * open), 6 repeat rule, 7 visibility, 8 color, 9 an optional field to show (then the dialog closes).
 */
class PickerResultLambda(private val viewModel: Any?, private val state: Any?, private val kind: Int) : DayPredicate {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val vm = viewModel as EventEditorViewModel
        when (kind) {
            0 -> vm.setStartDate(value as LocalDate)
            1 -> vm.setEndDate(value as LocalDate)
            2 -> vm.setStartTime(value as LocalTime)
            3 -> vm.setEndTime(value as LocalTime)
            4 -> vm.setCalendar((value as Number).toLong())
            5 -> vm.setReminders((value as List<*>).map { (it as Number).toInt() })
            6 -> vm.setRecurrence(value as String?)
            7 -> vm.setVisibility(value as Visibility)
            8 -> vm.setColor((value as Number?)?.toInt())
            9 -> vm.showField(value as EventField)
            else -> throw IllegalStateException("PickerResultLambda: no body for kind $kind")
        }
        when (kind) {
            0, 1, 2, 3 -> stateOf<Any?>(state).value = null
            5 -> Unit
            else -> stateOf<Any?>(state).value = false
        }
        return Unit
    }
}

/** The contact picked for the guests (kind 0) or whose name becomes the location (kind 1). */
class LauncherCallback(private val context: Context, private val viewModel: Any?, private val kind: Int) : DayPredicate {
    override fun invoke(value: Any?): Any? {
        val uri = value as Uri? ?: return Unit
        val vm = viewModel as EventEditorViewModel
        when (kind) {
            0 -> vm.addAttendeeFrom(uri)
            1 -> {
                val name = runCatching {
                    context.contentResolver.query(uri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
                        if (it.moveToFirst()) it.getString(0) else null
                    }
                }.getOrNull()
                if (name != null) {
                    vm.setLocation(name)
                    vm.showField(EventField.Location)
                }
            }
            else -> throw IllegalStateException("LauncherCallback: no body for kind $kind")
        }
        return Unit
    }
}

/** The .ics file picked for import. */
class ImportResultLambda(private val viewModel: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : DayPredicate {
    override fun invoke(value: Any?): Any? {
        (viewModel as EventEditorViewModel).importFrom(value as Uri?)
        return Unit
    }
}

/** The until date picked in the recurrence editor (kind 4): stored as ISO text, picker closed. */
class DayFieldLambda2(private val untilText: Any?, private val picker: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : DayPredicate {
    override fun invoke(value: Any?): Any? {
        stateOf<String?>(untilText).value = (value as LocalDate).toString()
        stateOf<Boolean>(picker).value = false
        return Unit
    }
}

/** String ids of the labels (kind 10) and descriptions (kind 11) of the visibility choices. */
class LabelFunction(private val kind: Int) : DayPredicate {
    override fun invoke(value: Any?): Any? {
        val visibility = value as Visibility
        return if (kind == 10) {
            when (visibility) {
                Visibility.Default -> R.string.visibility_default
                Visibility.Public -> R.string.visibility_public
                Visibility.Private -> R.string.visibility_private
                Visibility.Confidential -> R.string.visibility_confidential
            }
        } else {
            when (visibility) {
                Visibility.Default -> R.string.visibility_default_description
                Visibility.Public -> R.string.visibility_public_description
                Visibility.Private -> R.string.visibility_private_description
                Visibility.Confidential -> R.string.visibility_confidential_description
            }
        }
    }
}

/** Focuses the title of a new, still untitled event once the form is shown. */
class EffectLambda(private val state: Any?, private val draft: Any?, private val focus: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?,
                   @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!(state as EditorUiState).isEditing && (draft as EventDraft).title.isEmpty()) {
            delay(100)
            runCatching { (focus as FocusRequester).requestFocus() }
        }
    }
}

/** While the calendar chooser is open, the keyboard is hidden and the focus cleared. */
class KeyboardEffect(private val focus: Any?, private val keyboard: Any?, private val dialog: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?,
                     @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((dialog as State<*>).value == true) {
            (focus as FocusManager?)?.clearFocus()
            (keyboard as SoftwareKeyboardController?)?.hide()
        }
    }
}

/** Loads the editor (event id, times, calendar, draft, source). */
class LoadEffect(private val draft: Any?, private val viewModel: Any?, private val source: Any?, private val times: Any?,
                 private val eventId: Any?, private val value: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel as EventEditorViewModel).load(eventId as String?, times as LongArray?, value as Int?, draft as EventDraft?, source as ImportSource?)
    }
}

/** When the view model asks to close (e.g. the event is gone), the back action runs. */
class CloseEffect(private val back: Any?, private val close: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?,
                  @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if ((close as State<*>).value == true) (back as Function0<*>).invoke()
    }
}

/** The editor's back action: leaves the editor. */
class BackHandlerLambda(val viewModel: Any?, private val onBack: Any?,
                        @Suppress("UNUSED_PARAMETER") kind: Int) : ComposeScope {
    override fun invoke(): Any? {
        (onBack as Function0<*>).invoke()
        return Unit
    }
}

/** After a successful save: a short confirmation, then onSaved. */
class SaveResultEffect(private val viewModel: Any?, private val onSaved: Any?, private val snackbar: Any?, private val savedMessage: Any?,
                       @Suppress("UNUSED_PARAMETER") private val errorMessage: Any?, private val uiState: Any?,
                       @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = (uiState as State<*>).value as EditorUiState? ?: return
        if (state.saveResult is Saved) {
            (viewModel as EventEditorViewModel).consumeSaveResult()
            scope.launch {
                (snackbar as androidx.compose.material3.SnackbarHostState).showSnackbar(savedMessage as String,
                    duration = androidx.compose.material3.SnackbarDuration.Short)
            }
            (onSaved as Function0<*>).invoke()
        }
    }
}
