package unnamed

import kotlinx.datetime.LocalDateTime

/**
 * The event form's values: what the editor shows and saves. [id] is null for a new event; [start]
 * and [end] are local date-times (for all-day events only their dates count, the end date being
 * the last day); [recurrenceRule] is an RRULE value without the "RRULE:" prefix.
 */
data class EventUpdate(
    @JvmField val id: Long?,
    @JvmField val title: String,
    @JvmField val allDay: Boolean,
    @JvmField val start: LocalDateTime,
    @JvmField val end: LocalDateTime,
    @JvmField val location: String,
    @JvmField val description: String,
    @JvmField val reminders: List<*>?,
    @JvmField val availability: Any?,
    @JvmField val recurrenceRule: String?,
) {
    /**
     * The form as senders build it (MainActivity's INSERT intents, the .ics import): the trailing
     * bit mask names the fields the sender left at their defaults; the values passed for them
     * already are those defaults (null reminders and availability: taken from the calendar and
     * the settings when saved), so it is not needed here.
     */
    constructor(
        id: Long?, title: String, allDay: Boolean, start: LocalDateTime, end: LocalDateTime,
        location: String, description: String, reminders: List<*>?, availability: Any?,
        recurrenceRule: String?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(id, title, allDay, start, end, location, description, reminders, availability, recurrenceRule)
}
