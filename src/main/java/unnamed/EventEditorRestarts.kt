/*
 * Holds one small class per editor composable that keeps the arguments of a call and, when invoked
 * with a Composer, calls that composable again with those same arguments. Classes shared by
 * several composables pick their target by a kind number and cast untyped fields to that
 * composable's parameter types. A kind paired with the wrong arguments therefore fails with a
 * ClassCastException at restart, and a kind with no branch throws IllegalStateException. Each
 * invoke ignores its own Int argument and passes the stored changed value through forced instead,
 * and classes with a defaults field pass it on unchanged.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import kotlinx.datetime.LocalDate
import java.time.DayOfWeek
import java.util.Locale

// Restart blocks of the editor's composables (EventEditorComposables): each holds the arguments its
// composable was called with, and runs it again with the caller's changed flags forced (| 1).

private fun forced(changed: Int) = ChangedFlags.update(changed or 1)

/** Restart of ItemList (no kind), DateField (kind 7) and WeekdaySelector (kind 5). */
class ListLambda(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val e: Any?,
                 private val changed: Int, private val kind: Int?) : Function2<Composer, Int, Unit> {
    // Builds the ItemList restart: kind stays null, so invoke takes the first branch; the typed
    // parameters only fix what the later casts expect.
    constructor(items: List<*>, defaultId: Long?, onClick: DayPredicate, onRemove: ComposeScope, onEdit: ComposeScope?, changed: Int) :
        this(items, defaultId, onClick, onRemove, onEdit, changed, null)

    // The fields a to e are read by position, so their meaning depends on kind. For kind 7, a is
    // cast to a nullable String, b to LocalDate, c to DayOfWeek, d to DayPredicate and e to
    // ComposeScope.
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        null -> EventEditorComposables.ItemList(a as List<*>, b as Long?, c as DayPredicate, d as ComposeScope, e as ComposeScope?, composer, forced(changed))
        7 -> EventEditorComposables.DateField(a as String?, b as LocalDate, c as DayOfWeek, d as DayPredicate, e as ComposeScope, composer, forced(changed))
        // The set is passed as Set<*>; its element type is not checked here, so a mismatch would
        // surface only inside WeekdaySelector.
        5 -> EventEditorComposables.WeekdaySelector(a as Set<*>, b as DayPredicate, c as Locale, d as DayOfWeek, e as Modifier, composer, forced(changed))
        else -> throw IllegalStateException("ListLambda: no body for kind $kind")
    }
}

/** Restart of RepeatSection. */
class ContentLambda3Holder(private val list: List<*>, private val selected: Int?, private val showToggle: Boolean, private val customOnly: Boolean,
                           private val onCustom: Function2<*, *, *>, private val onSelect: DayPredicate, private val onToggle: ComposeScope,
                           private val onDismiss: ComposeScope, private val changed: Int) : Function2<Composer, Int, Unit> {
    /**
     * All eight stored arguments go back in the order they were captured; only the changed flags
     * are altered on the way.
     */
    override fun invoke(composer: Composer, force: Int) = EventEditorComposables.RepeatSection(list, selected, showToggle, customOnly, onCustom,
        onSelect, onToggle, onDismiss, composer, forced(changed))
}

/** Restart of LabeledRow. */
class ListenerLambda(private val icon: ImageVector, private val label: String?, private val tint: Long, private val onClick: ComposeScope?,
                     private val enabled: Boolean, private val trailing: Function3<*, *, *, *>?, private val content: ComposableLambdaWrapper,
                     private val changed: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    /**
     * The defaults value is handed over as stored; only changed goes through forced.
     */
    override fun invoke(composer: Composer, force: Int) = EventEditorComposables.LabeledRow(icon, label, tint, onClick, enabled, trailing, content,
        composer, forced(changed), defaults)
}

/** Restart of EventEditorForm (kind 3) and ContactRow (kind 4). */
class ListenerLambda2(private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val changed: Int,
                      private val kind: Int) : Function2<Composer, Int, Unit> {
    /**
     * Takes changed and kind first and reorders them into the primary constructor, so both
     * argument orders build the same object.
     */
    constructor(changed: Int, kind: Int, a: Any?, b: Any?, c: Any?, d: Any?) : this(a, b, c, d, changed, kind)

    override fun invoke(composer: Composer, force: Int) = when (kind) {
        // Kind 3 rebuilds the whole form from the stored state and view model. The casts throw if
        // a restart of kind 3 was built with other argument types.
        3 -> EventEditorComposables.EventEditorForm(a as EditorUiState, b as EventEditorViewModel, c as Modifier, d as ComposeScope?, composer, forced(changed))
        // For kind 4, a must be an Invitee and b a ChipStyle, or the cast fails before ContactRow
        // runs.
        4 -> EventEditorComposables.ContactRow(a as Invitee, b as ChipStyle, c as DayPredicate, d as ComposeScope?, composer, forced(changed))
        else -> throw IllegalStateException("ListenerLambda2: no body for kind $kind")
    }
}

/** Restart of EventEditorScreen. */
class ScreenRestartLambda(private val eventId: String?, private val onBack: ComposeScope, private val onSaved: ComposeScope?,
                          private val times: LongArray?, private val value: Int?, private val draft: EventDraft?, private val source: ImportSource?,
                          private val onManageCalendars: ComposeScope?, private val model: EventEditorViewModel?, private val changed: Int,
                          private val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = EventEditorComposables.EventEditorScreen(eventId, onBack, onSaved, times, value, draft,
        source, onManageCalendars, model, composer, forced(changed), defaults)
}

/** Restart of InfoRow. */
class ChipLambdaHolder(private val chipStyle: ChipStyle, private val icon: ImageVector?, private val title: String, private val label: String?,
                       private val onClick: ComposeScope?, private val subtitle: String?, private val maxLines: Int, private val trailing: Function2<*, *, *>?,
                       private val changed: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = EventEditorComposables.InfoRow(chipStyle, icon, title, label, onClick, subtitle, maxLines,
        trailing, composer, forced(changed), defaults)
}

/** Restart of ImportedReminderDialog (kind 10). */
class PromptRestartLambda(private val minutes: Int, private val onApply: ComposeScope, private val onDismiss: ComposeScope, private val changed: Int,
                          private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The kind is checked before composing, so a wrong kind throws IllegalStateException and
        // ImportedReminderDialog is never called.
        check(kind == 10) { "PromptRestartLambda: no body for kind $kind" }
        EventEditorComposables.ImportedReminderDialog(minutes, onApply, onDismiss, composer, forced(changed))
    }
}

/** Restart of TextInputField. */
class TextFieldLambda(private val value: String, private val onChange: DayPredicate, private val placeholder: String?, private val style: TextStyle?,
                      private val readOnly: Boolean, private val minLines: Int, private val enabled: Boolean, private val keyboardType: Int,
                      private val maxLines: Int, private val imeAction: Int, private val modifier: Modifier?, private val changed: Int,
                      private val defaults: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = EventEditorComposables.TextInputField(value, onChange, placeholder, style, readOnly,
        minLines, enabled, keyboardType, maxLines, imeAction, modifier, composer, forced(changed), defaults)
}

/** Restart of AnimatedSection. */
class AnimatedSectionLambda(private val visible: Boolean, private val content: ComposableLambdaWrapper, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * AnimatedSection takes the flags first and visible last, so the argument order here differs
     * from the order of the stored fields.
     */
    override fun invoke(composer: Composer, force: Int) = EventEditorComposables.AnimatedSection(forced(changed), content, composer, visible)
}

/** Restart of ConfirmDialog (kind 1). */
class ChangedLambda(private val limitScope: Boolean, private val onConfirm: DayPredicate, private val onDismiss: ComposeScope, private val changed: Int,
                    private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // As in PromptRestartLambda, a kind other than 1 throws before ConfirmDialog is reached.
        check(kind == 1) { "ChangedLambda: no body for kind $kind" }
        EventEditorComposables.ConfirmDialog(limitScope, onConfirm, onDismiss, composer, forced(changed))
    }
}

/** Restart of DateRow. */
class DateRowLambda(private val label: String, private val range: EventDateTime, private val allDay: Boolean, private val locale: Locale,
                    private val onDateClick: ComposeScope, private val onTimeClick: ComposeScope, private val isError: Boolean,
                    private val enabled: Boolean, private val changed: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    /**
     * Both the date and time callbacks are stored separately and passed back in the same order
     * DateRow declares them.
     */
    override fun invoke(composer: Composer, force: Int) = EventEditorComposables.DateRow(label, range, allDay, locale, onDateClick, onTimeClick,
        isError, enabled, composer, forced(changed), defaults)
}
