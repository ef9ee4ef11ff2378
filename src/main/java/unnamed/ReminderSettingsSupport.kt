/*
 * Supplies the building blocks of the notification settings screen. It holds value types for a
 * silent date range, calendar and sound choices and picked times. It also holds Material 3 rows,
 * dialogs and scaffolds, plus adapters that take untyped callbacks and a Composer and run the
 * matching composable. Callbacks arrive as Any? or raw function types, and slot, call0 and call1
 * cast them to the shape they expect and skip null, so a missing callback draws or does nothing.
 * SettingsRestartBlock re-enters the screen's composables from a stored argument array whose order
 * must match each kind's parameter list.
 */
package unnamed

import androidx.activity.compose.BackHandler

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import de.pelrelor.calendula.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// Pieces of the notification settings screen (ReminderSettingsScreen.java).

@Composable
private fun slot(f: Any?) {
    // Treats the value as a composable lambda of shape (Composer, Int) and runs it in the current
    // composition with changed flags 0. A null slot emits nothing, and a value of any other
    // function shape fails the cast.
    @Suppress("UNCHECKED_CAST")
    (f as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
}

/**
 * Runs a one-argument callback with value. The result is discarded, and a null callback is a
 * no-op, so optional handlers can be passed straight through.
 */
@Suppress("UNCHECKED_CAST")
private fun call1(f: Any?, value: Any?) {
    (f as Function1<Any?, Any?>?)?.invoke(value)
}

/**
 * Runs a no-argument callback, doing nothing when it is null.
 */
private fun call0(f: Any?) {
    (f as Function0<*>?)?.invoke()
}

/** A period (first and last day, epoch days) in which reminders stay silent, with an optional description. */
data class DateRangeValue(@JvmField val firstDay: Long, @JvmField val lastDay: Long, @JvmField val description: String?)

/** The period picked in the range dialog: one, or none. */
abstract class DateRangeSelection
/**
 * The one case that carries data. dateRangePickerDialog seeds its picker only from this case, so
 * any other selection opens the picker empty.
 */
class SelectedDateRange(@JvmField val range: DateRangeValue) : DateRangeSelection()
/**
 * The private constructor keeps INSTANCE as the only "no range" value.
 */
class NoDateRange private constructor() : DateRangeSelection() {
    companion object { @JvmField val INSTANCE = NoDateRange() }
}

/** A choice of calendars: some, or none. */
abstract class CalendarSelection
/**
 * The list is untyped, so callers must know what element type they put in.
 */
class SelectedCalendars(@JvmField val calendars: List<*>) : CalendarSelection()
/**
 * Like NoDateRange, this is a shared singleton reached through INSTANCE.
 */
class NoCalendarsSelected private constructor() : CalendarSelection() {
    companion object { @JvmField val INSTANCE = NoCalendarsSelected() }
}

/** The reminder sound of the selected calendars: none set, one, or different ones. */
abstract class SoundChoice
/**
 * A singleton for the case where the selected calendars have no sound set.
 */
class NoSoundChoice private constructor() : SoundChoice() {
    companion object { @JvmField val INSTANCE = NoSoundChoice() }
}
/**
 * Used when every selected calendar shares this one sound.
 */
class SingleSoundChoice(@JvmField val sound: ReminderSound) : SoundChoice()
/**
 * A singleton for the case where the selected calendars disagree, so no single sound can be shown
 * as chosen.
 */
class MixedSoundChoice private constructor() : SoundChoice() {
    companion object { @JvmField val INSTANCE = MixedSoundChoice() }
}

/** A time of day in the pickers (hour, minute; the rest are the lowered defaults). */
class TimeInput(@JvmField val hour: Int, @JvmField val minute: Int, @Suppress("UNUSED_PARAMETER") a: Int, @Suppress("UNUSED_PARAMETER") b: Int,
                @Suppress("UNUSED_PARAMETER") c: Int) {
    /**
     * Minutes since midnight, for example 7:30 gives 7 * 60 + 30 = 450. No range check is done, so
     * out-of-range hour or minute values pass straight into the sum.
     */
    val minutes: Int get() = hour * 60 + minute
}

/** The sound preference of the notification settings (filled by createPreferenceState). */
class PreferenceState {
    /**
     * Both the map and the callbacks below are untyped and start out null. Readers have to cope
     * with null until the state is filled.
     */
    @JvmField var sounds: Map<*, *>? = null
    /**
     * Callback fields are held as Any? so they can be invoked through call0 or call1, which skip
     * null.
     */
    @JvmField var selectSound: Any? = null
    @JvmField var openSoundPicker: Any? = null
    @JvmField var applySound: Any? = null
}

/** Scrolls the digest card into view when it expands. */
class ReminderHolder {
    /**
     * Each holder owns one requester. The same instance must be the one attached to the card and
     * the one asked to bring it into view, or the request reaches nothing.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmField val requester: BringIntoViewRequester = BringIntoViewRequester()
}

/**
 * A fixed reference to the empty Modifier, for callers that need it as a field.
 */
object ModifierEmpty {
    @JvmField val INSTANCE: Modifier = Modifier
}

object BindModifier {
    /**
     * Resolves composed modifier elements against the given composer before the modifier is set on
     * a node.
     */
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}

/** Node setters and alignment constants (R8-merged holder). */
object ComposeTokens {
    /**
     * These four setters simply re-expose the Alignments constants under the names the layout code
     * uses.
     */
    @JvmField val setMeasurePolicy: NodeSetter = Alignments.SET_MEASURE_POLICY
    @JvmField val setLocalMap: NodeSetter = Alignments.SET_LOCALS
    @JvmField val setCompositeKey: NodeSetter = Alignments.SET_KEY_HASH
    @JvmField val setModifier: NodeSetter = Alignments.SET_MODIFIER
    /**
     * Start alignment for column children.
     */
    @JvmField val alignStart: Alignment.Horizontal = Alignment.Start
    /** Dialog-like placement of a titled scaffold: centered. */
    @JvmField val dialogPlacement: Alignment = Alignment.Center
}

object Locals {
    /**
     * The same CompositionLocal as LocalContext, so reading it yields the Context of the current
     * composition.
     */
    @JvmField val CONTEXT: ProvidableCompositionLocal<Context> = LocalContext
}

object EmptyMapHolder {
    /**
     * A shared empty map used where a map is required but holds nothing.
     */
    @JvmField val INSTANCE: Map<Any?, Any?> = emptyMap()
}

/** Errors of exhausted `when`s and failed checks. */
object StateErrors {
    /**
     * All three of these functions throw NoWhenBranchMatchedException. They return Nothing, so a
     * call can end any expression branch.
     */
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
    @JvmStatic fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
    /**
     * The message is passed through unchanged.
     */
    @JvmStatic fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
    @JvmStatic fun fail(message: String): Nothing = throw IllegalStateException(message)
    // (ComposableLambda's month content)
    @JvmStatic fun noBranchMatched(): Nothing = noWhenBranchMatched()
}

/** Settings rows and collected states. */
object SettingsComponents {
    /** A settings row with a title, an optional subtitle and a switch (onCheckedChange gets the new value). */
    @JvmStatic
    fun switchRow(title: String, checked: Boolean, onCheckedChange: Function1<*, *>?, position: StatusType?, @Suppress("UNUSED_PARAMETER") icon: Any?,
                  subtitle: String?, @Suppress("UNUSED_PARAMETER") a: Boolean, @Suppress("UNUSED_PARAMETER") b: Any?, @Suppress("UNUSED_PARAMETER") c: Any?,
                  composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        callComposable(composer) { SettingsUi.SwitchRow(title, subtitle, checked) { call1(onCheckedChange, it) } }

    /**
     * Casts the flow to StateFlow<Any?> and delegates to StateFlows.collectAsState, so the caller
     * gets an untyped state. Reading it gives the flow's latest value, and the caller must cast it
     * back.
     */
    @JvmStatic fun collectState(flow: StateFlow<*>, composer: Composer): MutableState<Any?> {
        @Suppress("UNCHECKED_CAST")
        return StateFlows.collectAsState(flow as StateFlow<Any?>, composer)
    }
}

/** The composable parts of the settings screens. */
object SettingsUi {
    @Composable
    fun SwitchRow(title: String, subtitle: String?, checked: Boolean, onChange: (Boolean) -> Unit) {
        // Tapping anywhere on the row sends the inverted current value. Because of that, the row
        // click and the switch both give onChange the new state, not the old one.
        Row(Modifier.fillMaxWidth().clickable { onChange(!checked) }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // The weight lets the text column take all leftover width, which pushes the switch to
            // the end.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.bodyLarge)
                // With a null subtitle the row shows the title only.
                if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Switch(checked, onChange)
        }
    }

    @Composable
    fun ClickRow(title: String, subtitle: String?, enabled: Boolean = true, onClick: () -> Unit) {
        // When enabled is false the whole row ignores taps but still draws its text.
        Column(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Screen(title: String, onBack: () -> Unit, snackbarHost: @Composable () -> Unit = {}, content: @Composable (PaddingValues) -> Unit) {
        // Routes system back to the same onBack as the arrow icon. Both exits therefore run the
        // same code, and the back press is consumed while this screen is composed.
        BackHandler(onBack = onBack)
        // Content gets the scaffold's inner padding. It must apply that padding itself, or it will
        // draw under the top bar.
        Scaffold(topBar = {
            TopAppBar(title = { Text(title) }, navigationIcon = {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.action_close)) }
            })
        }, snackbarHost = snackbarHost) { padding -> content(padding) }
    }

    @Composable
    fun <T> ChoiceDialog(title: String, options: List<T>, selected: T?, label: (T) -> String, onSelect: (T) -> Unit, onDismiss: () -> Unit) {
        // Tapping outside the dialog and pressing the cancel button both just call onDismiss, with
        // no selection made.
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(title) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // Options are drawn in list order. Because selection uses ==, duplicates equal
                    // to the selected value all show as selected.
                    for (option in options) {
                        // Selecting first reports the option and then closes the dialog. A single
                        // tap therefore both picks and dismisses, and onSelect runs before
                        // onDismiss.
                        Row(Modifier.fillMaxWidth().clickable { onSelect(option); onDismiss() }.padding(vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            // The radio button has no click handler of its own, so only the row's
                            // click reacts to taps.
                            RadioButton(option == selected, null)
                            Spacer(Modifier.width(8.dp))
                            Text(label(option))
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) } },
        )
    }
}

/** Holder of a horizontal divider (modifier, thickness, color). */
object Dividers {
    @JvmStatic fun horizontalDivider(modifier: Modifier?, @Suppress("UNUSED_PARAMETER") thickness: Any?, @Suppress("UNUSED_PARAMETER") a: Any?, color: Long,
                                     composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) =
        callComposable(composer) {
            // A color of 0 picks the theme's outlineVariant. Any other value is read as packed
            // Color bits.
            HorizontalDivider(modifier ?: Modifier, color = if (color == 0L) MaterialTheme.colorScheme.outlineVariant else Color(color.toULong()))
        }
}

/** The silent period: its description and its picker. */
object DateRangeUi {
    /**
     * A stored description wins. Otherwise both epoch days are turned into ISO dates
     * (year-month-day) and joined with an en dash.
     */
    @JvmStatic fun describe(range: DateRangeValue, @Suppress("UNUSED_PARAMETER") composer: Composer): String? =
        range.description ?: (kotlinx.datetime.LocalDate.fromEpochDays(range.firstDay.toInt()).toString() + " – " +
            kotlinx.datetime.LocalDate.fromEpochDays(range.lastDay.toInt()).toString())

    /** The date range dialog (material3 DateRangePicker); onSelected gets a DateRangeValue. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun dateRangePickerDialog(title: String, selection: DateRangeSelection, onSelected: Function1<*, *>, onDismiss: Function0<*>,
                              @Suppress("UNUSED_PARAMETER") a: Any?, @Suppress("UNUSED_PARAMETER") b: Any?, footer: Any?, composer: Composer,
                              @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = callComposable(composer) {
        // Any selection other than SelectedDateRange leaves both start and end null, so the picker
        // opens with nothing selected.
        val initial = (selection as? SelectedDateRange)?.range
        // Epoch days become UTC midnight milliseconds at 86,400,000 per day. For example, day
        // 19000 becomes 1,641,600,000,000.
        val state = androidx.compose.material3.rememberDateRangePickerState(
            initialSelectedStartDateMillis = initial?.firstDay?.times(86_400_000L),
            initialSelectedEndDateMillis = initial?.lastDay?.times(86_400_000L),
        )
        // On confirm, a missing end falls back to the start, which gives a one-day range.
        // Milliseconds are divided back into epoch days, and the description is null. With no
        // start chosen nothing is reported, but the dialog still closes.
        androidx.compose.material3.DatePickerDialog(
            onDismissRequest = { onDismiss.invoke() },
            confirmButton = {
                TextButton(onClick = {
                    val start = state.selectedStartDateMillis
                    val end = state.selectedEndDateMillis ?: start
                    if (start != null && end != null) call1(onSelected, DateRangeValue(start / 86_400_000L, end / 86_400_000L, null))
                    onDismiss.invoke()
                }) { Text(stringResource(R.string.done)) }
            },
            dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { Text(stringResource(R.string.action_cancel)) } },
        ) {
            // The picker takes the remaining height between the title and the footer.
            Column {
                Text(title, Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                androidx.compose.material3.DateRangePicker(state, Modifier.weight(1f))
                // The footer is an optional composable slot, and null adds nothing under the
                // picker.
                slot(footer)
            }
        }
    }
}

/** Effects and saved state of the settings screens. */
object EffectHelpers {
    /**
     * Delegates to ComposeRuntime.rememberScope, which supplies the coroutine scope for this
     * composition.
     */
    @JvmStatic fun createCompositionScope(composer: Composer): CoroutineScope = ComposeRuntime.rememberScope(composer)
    @JvmStatic fun launchedEffect(effect: Function2<*, *, *>, composer: Composer, key: Any?) {
        // The raw Function2 is cast to the suspend-lambda shape (scope, continuation), so it must
        // really be a suspend block taking a CoroutineScope.
        @Suppress("UNCHECKED_CAST")
        Effects.launchedEffect(effect as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, composer, key)
    }
}

object SaveableHelpers {
    /**
     * Forwards the inputs, the initializer and the changed flags unchanged to
     * ComposeUtils.rememberSaveable.
     */
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any =
        ComposeUtils.rememberSaveable(inputs, init, composer, changed)
}

object ScreenScaffolds {
    /** DisposableEffect(key) { effect(this) } (the second key is unused). */
    @JvmStatic fun disposableEffect(key: Any?, @Suppress("UNUSED_PARAMETER") key2: Any?, effect: Function1<*, *>, composer: Composer,
                                    @Suppress("UNUSED_PARAMETER") changed: Int) {
        // The effect must build and return its DisposableEffectResult from the scope it is handed.
        @Suppress("UNCHECKED_CAST")
        ComposeRuntime.disposableEffect(key, effect as Function1<DisposableEffectScope, DisposableEffectResult>, composer)
    }

    /** A full-size surface placing its content (the content scaffold of a settings sub-screen). */
    @JvmStatic fun titledScaffold(modifier: Modifier?, @Suppress("UNUSED_PARAMETER") a: Any?, @Suppress("UNUSED_PARAMETER") b: Any?,
                                  @Suppress("UNUSED_PARAMETER") color: Long, @Suppress("UNUSED_PARAMETER") c: Any?, alignment: Alignment?,
                                  @Suppress("UNUSED_PARAMETER") d: Float, @Suppress("UNUSED_PARAMETER") e: Any?, content: Any?, composer: Composer,
                                  @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int) = callComposable(composer) {
        // A null modifier fills the whole size, and a null alignment puts the content at the top
        // start.
        androidx.compose.foundation.layout.Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = alignment ?: Alignment.TopStart) { slot(content) }
    }
}

object LauncherHelpers {
    /**
     * Delegates to ModifierUtils.rememberLauncherForResult. The launcher is typed for Any? input,
     * so callers must pass what the contract expects.
     */
    @JvmStatic fun rememberLauncher(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: Composer, changed: Int): ActivityResultLauncher<Any?> =
        ModifierUtils.rememberLauncherForResult(contract, onResult, composer, changed)
}

/** A settings sub-screen's content (kind 1): a back-enabled screen around the content. */
class ScaffoldContent(private val content: Any?, private val onBack: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : EditorLambda() {
    /**
     * The scope argument is not read.
     */
    @Composable override fun Content(scope: Any?) {
        // Registered before the content, so system back calls onBack while this content is shown.
        androidx.activity.compose.BackHandler { call0(onBack) }
        slot(content)
    }
}

/** Restart blocks of ReminderSettingsScreen's composables: 1 ReminderCard, 2 Divider, 3 NotificationSettings, 4 ContentScaffold. */
class SettingsRestartBlock(private val kind: Int, private vararg val a: Any?) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // Sets the lowest bit of the stored changed flags before passing them through
        // ChangedFlags.update.
        fun forced(changed: Any?) = ChangedFlags.update((changed as Int) or 1)
        // Each kind reads a fixed layout of the array. Kind 1 needs nine entries, kind 2 one, kind
        // 3 six and kind 4 three. The last entry is always the changed flags, and a wrong order
        // fails a cast at runtime.
        when (kind) {
            1 -> ReminderSettingsScreen.ReminderCard(a[0] as DailyDigestSettings, a[1] as Boolean, a[2] as Function1<Any?, Any?>,
                a[3] as Function0<Any?>, a[4] as Function0<Any?>, a[5] as Function0<Any?>, a[6] as Boolean, a[7] as Function0<Any?>, composer, forced(a[8]))
            // The divider takes its flags before the composer, unlike the other kinds.
            2 -> ReminderSettingsScreen.Divider(forced(a[0]), composer)
            3 -> ReminderSettingsScreen.NotificationSettings(a[0] as SettingsModel2, a[1] as SettingsViewModel, a[2] as Function0<Any?>,
                a[3] as Function0<Any?>, a[4] as Boolean, composer, forced(a[5]))
            // Both callbacks go to ContentScaffold in stored order, and an unknown kind throws
            // IllegalStateException.
            4 -> ReminderSettingsScreen.ContentScaffold(a[0] as Function0<Any?>, a[1] as Function0<Any?>, composer, forced(a[2]))
            else -> throw IllegalStateException("SettingsRestartBlock: unknown kind $kind")
        }
    }
}
