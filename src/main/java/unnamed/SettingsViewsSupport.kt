/*
 * Supplies the option lists, label texts and callbacks of the calendar view settings page, plus
 * the single-choice dialog its sheets open. Each sheet object gathers its choices and a label
 * function and hands them to AppUtilsKt.SingleSelectDialog, mostly through choiceSheet. That
 * dialog's window comes from DialogHost and DialogContent, and its body from SingleSelectContent,
 * where a pick runs onSelect and then onDismiss. Several callback classes carry a kind byte and
 * run their body for only one kind, throwing IllegalStateException for any other. The restarter
 * classes keep a composable's arguments so the same call can run again with a new composer.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.datastore.preferences.core.MutablePreferences
import de.pelrelor.calendula.R
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

// The callbacks of the calendar view settings page (CalendarSettingsKt), R8-merged lambda classes.

/** Closes the page's option sheet (every kind: its shown flag becomes false). */
class VisibilityCallback(private val state: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) : () -> Any? {
    /**
     * Sets the held state to false whatever kind the object was built with. The state must be a
     * MutableState<Boolean>, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Boolean>).value = false
        return Unit
    }
}

/** Kind 29: closes the month view sheet. */
class SheetDismissCallback(private val state: Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            // Only kind 29 has a body. An object built with any other kind fails only when
            // invoked, not when constructed.
            29 -> @Suppress("UNCHECKED_CAST") (state as MutableState<Boolean>).value = false
            else -> throw IllegalStateException("SheetDismissCallback: no body for kind $kind")
        }
        return Unit
    }
}

/** Kind 4: a time format option's example (13:00 in that format; the system's when automatic). */
class TimeFormatCallback(private val systemIs24Hour: Boolean, private val locale: Locale, private val kind: Byte) : (Any?) -> Any?,
    Function3<Any?, Any?, Any?, Any?> {
    /** As SingleSelectDialog's supporting text: (option, composer, changed). */
    override fun invoke(option: Any?, composer: Any?, changed: Any?): Any? = invoke(option)

    /**
     * The three-argument form drops composer and changed and delegates here, so both shapes return
     * the same string.
     */
    override fun invoke(option: Any?): Any? = when (kind.toInt()) {
        4 -> {
            // The option must be a TimeFormat. AUTO follows the systemIs24Hour flag fixed at
            // construction, while H12 and H24 ignore it.
            val h24 = when (option as TimeFormat) {
                TimeFormat.AUTO -> systemIs24Hour
                TimeFormat.H12 -> false
                TimeFormat.H24 -> true
            }
            // Example: H24 yields "13:00". H12 with Locale.US uses "h:mm a" and yields "1:00 PM",
            // with the am/pm marker taken from the locale.
            LocalTime.of(13, 0).format(DateTimeFormatter.ofPattern(if (h24) "HH:mm" else "h:mm a", locale))
        }
        else -> throw IllegalStateException("TimeFormatCallback: no body for kind $kind")
    }
}

/** The texts of the calendar view page's choices (OptionLabel kinds 17-24). */
object ViewsLabels {
    @Composable
    fun label(kind: Int, value: Any?, composer: Composer): String? = when (kind) {
        // Kinds 17 and 24 share this path: any Number is truncated to Int and formatted as a time
        // of day by CalendarSettingsKt.
        17, 24 -> CalendarSettingsKt.formatTimeOfDay((value as Number).toInt(), composer)
        18 -> stringResource(PageKindLabels.titleRes(value as PageKind))
        19 -> stringResource(when (value as TimeFormat) {
            TimeFormat.AUTO -> R.string.time_format_system
            TimeFormat.H12 -> R.string.time_format_12h
            TimeFormat.H24 -> R.string.time_format_24h
        })
        20 -> stringResource(if (value == true) R.string.tap_opens_editor else R.string.tap_opens_details)
        // The count is used twice: it picks the plural form and fills the format argument, so 3
        // gives the resource's form for three with 3 in it.
        21 -> (value as Number).toInt().let { pluralStringResource(R.plurals.visible_days_count, it, it) }
        // A scale as a share of the normal hour height; an hour range by its hours.
        22 -> when (val scale = value as TimelineScale) {
            is HourRangeScale -> stringResource(R.string.timeline_custom_hours)
            else -> stringResource(R.string.text_scale_percent, Math.round(scale.hourHeightDp * 100f / TimelineScale.Normal.hourHeightDp).toString())
        }
        // When value is not an HourRangeScale this kind returns null. Otherwise the start and end
        // hours are formatted separately and placed into custom_hours_range_format.
        23 -> (value as? HourRangeScale)?.let {
            stringResource(R.string.custom_hours_range_format, CalendarSettingsKt.formatTimeOfDay(it.startHour, composer),
                CalendarSettingsKt.formatTimeOfDay(it.endHour, composer))
        }
        else -> throw IllegalStateException("OptionLabel: no text for kind $kind")
    }
}

/** The default view's choices: every calendar page. */
object SubtitleFormatter {
    /**
     * Built once from PageKind.values() in declaration order, with no kind filtered out.
     */
    @JvmField val SUBTITLES: List<PageKind> = PageKind.values().toList()
}

object TimeFormatPref {
    /**
     * One choice per TimeFormat entry. TimeFormatCallback and ViewsLabels kind 19 each cover all
     * three entries with an exhaustive when.
     */
    @JvmField val OPTIONS: List<TimeFormat> = TimeFormat.entries.toList()
}

/** The day counts the multi-day page offers. */
object MultiDayOptions {
    /**
     * Inclusive at both ends, so the page offers six counts, 2 through 7.
     */
    @JvmField val RANGE: IntRange = 2..7
}

object TimelineScaleOptions {
    /**
     * Refers to the same list object as TimelineScale.PRESETS.
     */
    @JvmField val DEFAULTS: List<TimelineScale> = TimelineScale.PRESETS
}

/**
 * The per-dialog slots the page passes to SingleSelectDialog (R8 singletons in ListUtils): ICON_RENDERER is the
 * default view choices' leading icon; the others fill the dialog's header slot, for which this version has no
 * text (no string resource), so they draw nothing.
 */
class ViewsRenderers(private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * callComposable runs the block with the given composer. Kind 0 draws a PageKind's icon with
     * no content description. Kind 1, or a value that is not a PageKind, draws nothing.
     */
    override fun invoke(value: Any?, composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        if (kind == 0 && value is PageKind) androidx.compose.material3.Icon(PageKindLabels.icon(value), null)
        Unit
    }

    companion object {
        /**
         * These two are the only instances created here.
         */
        @JvmField val ICON = ViewsRenderers(0)
        @JvmField val HEADER = ViewsRenderers(1)
    }
}

/** The week start sheet (AppUtils.LocalizedContent): the locale's or a fixed first day. */
object WeekStartSheet {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(weekStart: WeekStart, monthViewStyle: MonthViewStyle, weekNumbers: Boolean, options: List<*>, onSelect: Function1<*, *>,
             onDismiss: Function0<*>, composer: Composer, changed: Int) = callComposable(composer) {
        // The sheet is built from weekStart and options alone. Each option is named by
        // CalendarSettingsKt.getWeekStartName, using the composer the dialog supplies.
        choiceSheet(stringResource(R.string.settings_week_start), options, weekStart, onSelect, onDismiss) { option, c ->
            CalendarSettingsKt.getWeekStartName(option as WeekStart, c)
        }
    }
}

/** The month layout sheet: paged or continuous (this version has no string for the two layouts: their names). */
object MonthViewSettings {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(style: MonthViewStyle, firstDay: DayOfWeek, showWeekNumbers: Boolean, onSelect: Function1<*, *>, onDismiss: Function0<*>,
               composer: Composer, changed: Int) = callComposable(composer) {
        // The choices are all MonthViewStyle entries, each shown by its enum constant name, so
        // renaming a constant changes the text the user sees.
        choiceSheet(stringResource(R.string.settings_month_layout), MonthViewStyle.entries, style, onSelect, onDismiss) { option, _ ->
            (option as MonthViewStyle).name
        }
    }
}

object PastEventSettings {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(display: PastEventDisplay, onSelect: Function1<*, *>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        callComposable(composer) {
            // Each choice's text is the string resource that getPastEventDisplayNameRes maps the
            // option to.
            choiceSheet(stringResource(R.string.settings_past_events), PastEventDisplay.entries, display, onSelect, onDismiss) { option, c ->
                ComposeResources.stringResource(CalendarSettingsKt.getPastEventDisplayNameRes(option as PastEventDisplay), c)
            }
        }
}

/** The agenda range sheet: how many days ahead the agenda lists, with the page's explanation above. */
object AgendaRangeSettings {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(title: String, description: String, range: AgendaRange, firstDay: DayOfWeek, onSelect: Function1<*, *>, onDismiss: Function0<*>,
               composer: Composer, changed: Int) = callComposable(composer) {
        // The explanation reaches the dialog through its header slot, so it is drawn above the
        // choices.
        val header = DescriptionHeader(description)
        // The current range is added so that a value outside the presets still appears. distinct
        // drops it when it equals a preset, and the list is then ordered by days. Example: presets
        // of 7, 14 and 30 days with a current range of 10 give 7, 10, 14, 30.
        val options = (AgendaRange.PRESETS + range).distinct().sortedBy { it.days }
        // Unlike choiceSheet, this passes the header and DayCountLabel directly, leaving the
        // supporting and leading slots null.
        AppUtilsKt.SingleSelectDialog(title, options, range, DayCountLabel, onSelect, onDismiss, null, null, header, true, false,
            currentComposer, 0, 0)
    }
}

/** A sheet's explanation above its choices. */
private class DescriptionHeader(private val text: String) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The 8 dp bottom padding separates the explanation from the first choice.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        Text(text, Modifier.padding(bottom = 8.dp))
        Unit
    }
}

private object DayCountLabel : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Labels an AgendaRange by its day count, using the same plural resource as ViewsLabels kind
     * 21.
     */
    override fun invoke(option: Any?, composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        (option as AgendaRange).days.let { pluralStringResource(R.plurals.visible_days_count, it, it) }
    }
}

/** A single-choice sheet through AppUtilsKt.SingleSelectDialog. */
@Composable
private fun choiceSheet(title: String, options: List<*>, selected: Any?, onSelect: Function1<*, *>, onDismiss: Function0<*>,
                        label: (Any?, Composer) -> String) {
    // Adapts the two-argument label to the three-argument shape SingleSelectDialog takes,
    // discarding the changed int.
    val labels: Function3<Any?, Composer, Int, Any?> = { option, c, _ -> label(option, c) }
    // Supporting text, leading content and header are all null, so sheets built here show only
    // each choice's label.
    AppUtilsKt.SingleSelectDialog(title, options, selected, labels, onSelect, onDismiss, null, null, null, true, false, currentComposer, 0, 0x1c0)
}

/** Restart of CalendarSettingsKt.SettingsContent (kind 2). */
class SettingsContentUpdater(private val settings: SettingsModel2, private val viewModel: SettingsViewModel, private val header: Function0<*>,
                             private val restoreStatus: Boolean, private val changed: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // Only kind 2 is valid. The call repeats SettingsContent with the captured arguments and
        // the composer handed in, with the lowest bit of changed set.
        if (kind.toInt() != 2) throw IllegalStateException("SettingsContentUpdater: no body for kind $kind")
        CalendarSettingsKt.SettingsContent(settings, viewModel, header, restoreStatus, composer, changed or 1)
    }
}

/** Kind 9: writes the timeline hours (SliderValueCallback's new SettingsFlags) into the settings (a DataStore edit block). */
class SettingsUpdateTask(private val flags: SettingsFlags, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    /**
     * Runs as a DataStore edit block: prefs must be the MutablePreferences the edit hands in. It
     * returns Unit without suspending.
     */
    override fun invoke(prefs: Any?, continuation: Any?): Any? {
        if (kind.toInt() != 9) throw IllegalStateException("SettingsUpdateTask: no body for kind $kind")
        val p = prefs as MutablePreferences
        // All three timeline keys are written in the same edit, so the enabled flag and both hours
        // change together.
        p[AppSettings.timelineHoursEnabled] = flags.enabled
        p[AppSettings.timelineHoursStart] = flags.startHour
        p[AppSettings.timelineHoursEnd] = flags.endHour
        return Unit
    }
}

// AppUtilsKt.SingleSelectDialog's parts (the dialog host, its content, the options' callbacks and restarts).

/** The dialog window's options (DialogProperties; the flag word is the platform's default set). */
class DialogOptions(@Suppress("UNUSED_PARAMETER") flags: Int, @Suppress("UNUSED_PARAMETER") a: Boolean, @Suppress("UNUSED_PARAMETER") b: Boolean) {
    /**
     * Every instance holds a DialogProperties built with its default values.
     */
    @JvmField val properties = DialogProperties()
}

object DialogHost {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(onDismiss: Function0<*>, options: DialogOptions, content: Any, composer: Composer, changed: Int) = callComposable(composer) {
        // Dismiss requests from the window call onDismiss; under default properties these come
        // from back or a tap outside. content must be a Function2 of composer and changed, or the
        // cast throws.
        Dialog({ onDismiss.invoke() }, options.properties) { (content as Function2<Composer, Int, Any?>).invoke(currentComposer, 0) }
    }
}

object DefaultSlots {
    /** No action buttons (the dialog closes by a choice, back or a tap outside). */
    @JvmField val NO_ACTIONS: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }
}

/**
 * TitledDialog's window content: the title, the content and the actions row. The third flag is not
 * a progress state (every single-choice list passes it as true), so no progress bar is drawn for it.
 */
class DialogContent(private val title: String, @Suppress("unused") private val onDismiss: Function0<*>, @Suppress("unused") private val busy: Boolean,
                    @Suppress("unused") private val dismissible: Boolean, private val actions: Function3<*, *, *, *>?, private val content: Any?) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = callComposable(composer as Composer) {
        // Draws the dialog card with the theme's extraLarge shape and surfaceContainerHigh color.
        Surface(shape = MaterialTheme.shapes.extraLarge, color = MaterialTheme.colorScheme.surfaceContainerHigh) {
            Column(Modifier.padding(vertical = 24.dp)) {
                Text(title, Modifier.padding(horizontal = 24.dp).padding(bottom = 16.dp), style = MaterialTheme.typography.headlineSmall)
                // weight(1f, fill = false) lets the choices take at most the height left after the
                // title and actions, and no more than they need. A long list therefore scrolls
                // inside this column while the actions row stays visible.
                Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
                    (content as Function3<Any?, Composer, Int, Any?>?)?.invoke(this, currentComposer, 0)
                }
                // Actions are right-aligned. A null actions slot leaves the row empty.
                Row(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.End) {
                    (actions as Function3<Any?, Composer, Int, Any?>?)?.invoke(this, currentComposer, 0)
                }
            }
        }
        Unit
    }
}

/** SingleSelectDialog's content: the header, then the options; a choice closes the dialog. */
class SingleSelectContent(private val header: Function3<*, *, *, *>?, private val options: List<*>, private val selected: Any?,
                          private val label: Function3<*, *, *, *>?, private val onSelect: Function1<*, *>, private val onDismiss: Function0<*>,
                          private val supporting: Function3<*, *, *, *>?, private val leading: Function3<*, *, *, *>?) :
    Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // composer must be a Composer. The header, when present, is drawn before the choices with
        // the same scope.
        val c = composer as Composer
        (header as Function3<Any?, Composer, Int, Any?>?)?.invoke(scope, c, 0)
        // Order matters: the choice reaches onSelect before onDismiss closes the dialog.
        val choose: Function1<Any?, Any?> = { option -> (onSelect as Function1<Any?, Any?>).invoke(option); onDismiss.invoke() }
        // label must not be null, or the !! throws NullPointerException. The last argument gets
        // one bit set when supporting is null and another when leading is null.
        AppUtilsKt.SingleSelectOptions(options, selected, label!!, choose, supporting, leading, c, 0,
            (if (supporting == null) 0x10 else 0) or (if (leading == null) 0x20 else 0))
        return Unit
    }
}

/** A choice's click (kind 0). */
class SelectAction(private val onSelect: Function1<*, *>, private val option: Any?, private val kind: Byte) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Only kind 0 is valid. It passes the captured option to onSelect and closes nothing
        // itself.
        if (kind.toInt() != 0) throw IllegalStateException("SelectAction: no body for kind $kind")
        (onSelect as Function1<Any?, Any?>).invoke(option)
        return Unit
    }
}

/** Kind 17: a choice's leading content ([content] of the option). */
class ComposableRestarter(private val content: Function3<*, *, *, *>, private val option: Any?, private val changed: Int, private val kind: Byte) :
    Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?): Any? {
        if (kind.toInt() != 17) throw IllegalStateException("ComposableRestarter: no body for kind $kind")
        // Calls content with the captured option and the composer handed in. changed is shifted
        // right by nine bits and masked before it is passed, and content's result is returned.
        return (content as Function3<Any?, Any?, Any?, Any?>).invoke(option, composer, changed shr 9 and 0x70)
    }
}

class DialogRestarter(private val title: String, private val onDismiss: Function0<*>, private val busy: Boolean, private val dismissible: Boolean,
                      private val actions: Function3<*, *, *, *>?, private val content: Any?, private val changed: Int, private val defaults: Int) :
    Function2<Composer, Int, Unit> {
    /**
     * Repeats TitledDialog with every captured argument and the new composer, with the lowest bit
     * of changed set. defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) =
        AppUtilsKt.TitledDialog(title, onDismiss, busy, dismissible, actions, content, composer, changed or 1, defaults)
}

class SingleSelectRestarter(private val title: String, private val options: List<*>, private val selected: Any?, private val label: Function3<*, *, *, *>?,
                            private val onSelect: Function1<*, *>, private val onDismiss: Function0<*>, private val supporting: Function3<*, *, *, *>?,
                            private val leading: Function3<*, *, *, *>?, private val header: Function3<*, *, *, *>?, private val busy: Boolean,
                            private val composed: Boolean, private val changed: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    /**
     * Repeats SingleSelectDialog in the same way: all thirteen captured values go back in the
     * order the dialog takes them.
     */
    override fun invoke(composer: Composer, force: Int) = AppUtilsKt.SingleSelectDialog(title, options, selected, label, onSelect, onDismiss,
        supporting, leading, header, busy, composed, composer, changed or 1, defaults)
}

class SingleOptionsRestarter(private val options: List<*>, private val selected: Any?, private val label: Function3<*, *, *, *>?,
                             private val onSelect: Function1<*, *>, private val supporting: Function3<*, *, *, *>?, private val leading: Function3<*, *, *, *>?,
                             private val changed: Int, private val defaults: Int) : Function2<Composer, Int, Unit> {
    /**
     * Repeats SingleSelectOptions with the captured values and the new composer, with the lowest
     * bit of changed set.
     */
    override fun invoke(composer: Composer, force: Int) =
        AppUtilsKt.SingleSelectOptions(options, selected, label, onSelect, supporting, leading, composer, changed or 1, defaults)
}

object CollectionErrors {
    /**
     * Typed Nothing, so a caller can use it where any value is expected. It always throws.
     */
    @JvmStatic fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
