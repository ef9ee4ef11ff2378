package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * One occurrence of a calendar event as the calendar pages and widgets show it (an Instances row):
 * [id] is the event id, [start]/[end] the occurrence's instants (all-day ones at UTC midnight, end
 * exclusive), [colorId] the display colour (ARGB) of the event or its calendar.
 */
class CountdownEvent(
    @JvmField val id: Long,
    @JvmField val calendarId: Long,
    @JvmField val title: String,
    @JvmField val location: String?,
    @JvmField val start: Instant,
    @JvmField val end: Instant,
    @JvmField val allDay: Boolean,
    @JvmField val colorId: Int,
    /** The event's status (Instances.STATUS); null when unknown. */
    @JvmField val status: EventStatus? = null,
    /** The user's own answer to the invitation (Instances.SELF_ATTENDEE_STATUS); null when unknown. */
    @JvmField val selfAttendeeStatus: AttendeeStatus? = null,
) {
    /** Start of the occurrence in epoch millis (identifies the occurrence together with [id]). */
    @JvmField
    val timestamp: Long = start.toEpochMilliseconds()

    /** The calendar the event belongs to (events of one calendar form a group). */
    @JvmField
    val groupId: Long = calendarId

    /** Local start and end times in the device zone; null for all-day occurrences. */
    @JvmField
    val startTime: LocalTime? = if (allDay) null else start.toLocalDateTime(TimeZone.currentSystemDefault()).time

    @JvmField
    val endTime: LocalTime? = if (allDay) null else end.toLocalDateTime(TimeZone.currentSystemDefault()).time

    override fun equals(other: Any?): Boolean =
        other is CountdownEvent && other.id == id && other.start == start && other.end == end &&
            other.title == title && other.allDay == allDay && other.colorId == colorId &&
            other.calendarId == calendarId && other.location == location &&
            other.status == status && other.selfAttendeeStatus == selfAttendeeStatus

    override fun hashCode(): Int = (id.hashCode() * 31 + start.hashCode()) * 31 + end.hashCode()

    override fun toString(): String = "CountdownEvent(id=$id, title=$title, start=$start, end=$end, allDay=$allDay)"
}
