package unnamed

import java.time.DayOfWeek
import kotlin.enums.EnumEntries

// Model of the event editor screen (EventEditorComposables.java, EventEditorViewModel.kt).

/** A calendar the editor can save to. */
data class CalendarInfo(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val accountName: String,
    @JvmField val accountType: String,
    @JvmField val color: Int,
    /** The calendar's account keeps per-event colors (only then a color can be picked without the custom-colors setting). */
    @JvmField val supportsEventColors: Boolean,
)

/**
 * What the editor shows: the draft being edited, the calendars it can go to, the optional fields
 * shown, the colors offered, and the outcome of the last save (null while none is pending).
 */
data class EditorUiState(
    @JvmField val draft: EventDraft,
    @JvmField val calendars: List<CalendarInfo>,
    @JvmField val visibleFields: Set<EventField>,
    /** Optional fields not shown yet (offered by "more fields"). */
    @JvmField val extraItems: List<EventField>,
    @JvmField val customColorsEnabled: Boolean,
    /** ARGB colors offered for the event. */
    @JvmField val colors: List<Int>,
    /** An existing event is edited (its calendar cannot change). */
    @JvmField val isEditing: Boolean,
    /** Time zone ids offered, most recent first. */
    @JvmField val timezones: List<String>,
    @JvmField val saveResult: SaveResult?,
    /** The scope dialog offers only "this event" and "all events" (no "this and following"). */
    @JvmField val limitScope: Boolean,
)

/** Outcome of a save. */
abstract class SaveResult

/** The event repeats: the user must pick which occurrences the change covers. */
class NeedsScope private constructor() : SaveResult() {
    override fun toString(): String = "NeedsScope"
    companion object { @JvmField val INSTANCE = NeedsScope() }
}

/** The event changed in the calendar since it was opened. */
class Conflict(@JvmField val current: EventDraft?) : SaveResult() {
    override fun toString(): String = "Conflict"
}

/** The provider refused the write. */
class SaveError private constructor() : SaveResult() {
    override fun toString(): String = "SaveError"
    companion object { @JvmField val INSTANCE = SaveError() }
}

/** Saved: the id of the event written. */
data class Saved(@JvmField val eventId: Long) : SaveResult()

/** After an .ics import: offer to give the imported event the default reminder of [minutes]. */
data class ReminderPrompt(@JvmField val minutes: Int)

/** Which date or time picker is open. */
enum class PickerTarget { StartDate, EndDate, StartTime, EndTime }

/** The `when` tables of the editor: PICKER_TARGET maps a PickerTarget ordinal to its case 1..4. */
object EditorSwitchMaps {
    @JvmField val PICKER_TARGET: IntArray = IntArray(PickerTarget.entries.size) { it + 1 }
}

/** Where an event handed to the editor came from. */
enum class ImportSource { File, Share, Intent }

/** The optional fields of the form under the editor's names (the EventField constants). */
object EditorField {
    @JvmField val Location = EventField.Location
    @JvmField val Description = EventField.Description
    @JvmField val Timezone = EventField.Timezone
    @JvmField val Availability = EventField.Availability
    @JvmField val Visibility = EventField.Visibility
    @JvmField val Color = EventField.Color
    @JvmField val Attendees = EventField.Attendees
    @JvmField val Reminders = EventField.Reminders
    @JvmField val Recurrence = EventField.Recurrence
}

/** Position of a chip in a group of stacked chips: decides its corner radii and gap. */
enum class ChipStyle { Top, Middle, Bottom, Single }

/** Unit of a custom reminder. */
enum class ReminderUnit(@JvmField val minutesPerUnit: Int) {
    Minutes(1), Hours(60), Days(24 * 60), Weeks(7 * 24 * 60);

    companion object {
        @JvmField val ENTRIES: EnumEntries<ReminderUnit> = entries
    }
}

/** How a repeat ends in the recurrence editor: never, on a date, after a count. */
enum class RecurrenceEndKind {
    Never, Until, Count;

    companion object {
        @JvmField val ENTRIES: EnumEntries<RecurrenceEndKind> = entries
    }
}

/** Reminder choices of the reminder dialog, in minutes before the start. */
object ReminderPresets {
    @JvmField val DEFAULTS: List<Int> = listOf(0, 5, 10, 15, 30, 60, 120, 24 * 60, 2 * 24 * 60, 7 * 24 * 60)
}

/** Holder of listOf/toSet as the lowered editor calls them. */
object FirstItem {
    @JvmStatic fun <T> toList(items: Iterable<T>): List<T> = items.toList()
    @JvmStatic fun <T> toSet(items: Iterable<T>): Set<T> = items.toSet()
}

/** Holder of the days of a week in order (java.time.DayOfWeek, ISO numbers 1..7). */
object WeekDays {
    @JvmStatic fun isoNumber(day: DayOfWeek): Int = day.value
    @JvmStatic fun dayOfWeekOf(isoNumber: Int): DayOfWeek = DayOfWeek.of(isoNumber)
}
