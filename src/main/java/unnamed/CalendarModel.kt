package unnamed

import kotlinx.datetime.LocalDateTime

// The app's calendar data model: calendars, accounts and events as read from and written to the
// calendar provider (android.provider.CalendarContract).

/** Free/busy state of an event (CalendarContract.Events.AVAILABILITY). */
enum class Availability { Busy, Free, Tentative }

/** Access level of an event (CalendarContract.Events.ACCESS_LEVEL). */
enum class Visibility { Default, Confidential, Private, Public }

/** Status of an event (CalendarContract.Events.STATUS). */
enum class EventStatus { Tentative, Confirmed, Cancelled }

/** An attendee's reply (CalendarContract.Attendees.ATTENDEE_STATUS). */
enum class AttendeeStatus { Unknown, Accepted, Declined, NeedsAction, Tentative }

/** A guest invited to an event. */
data class Invitee(
    @JvmField val email: String,
    @JvmField val name: String?,
    @JvmField val optional: Boolean,
)

/** A wall-clock time of an event, in [timeZone] (an id) or, when null, in the event's zone. */
data class EventDateTime(
    @JvmField val dateTime: LocalDateTime,
    @JvmField val timeZone: String?,
) {
    val date: kotlinx.datetime.LocalDate get() = dateTime.date
    val time: kotlinx.datetime.LocalTime get() = dateTime.time
    val timeZoneId: String? get() = timeZone
}

typealias DateTimeSpec = EventDateTime

/** An event as the app edits and writes it. */
data class EventDraft(
    @JvmField val calendarId: Long?,
    @JvmField val title: String,
    @JvmField val allDay: Boolean,
    @JvmField val start: EventDateTime,
    @JvmField val end: EventDateTime,
    @JvmField val timezone: String? = null,
    @JvmField val location: String? = null,
    @JvmField val description: String? = null,
    /** Reminder minutes before the start; null keeps the calendar's defaults. */
    @JvmField val reminderOverrideMinutes: List<Int>? = null,
    @JvmField val availability: Availability = Availability.Busy,
    @JvmField val accessLevel: Visibility? = null,
    @JvmField val eventStatus: EventStatus? = null,
    /** RRULE value without the "RRULE:" prefix; null for a single event. */
    @JvmField val rrule: String? = null,
    /** Event colour (EVENT_COLOR, ARGB); null: the calendar's. */
    @JvmField val color: Int? = null,
    /** Key of the event colour in the account's palette (EVENT_COLOR_KEY). */
    @JvmField val colorKey: String? = null,
    @JvmField val attendees: List<Invitee>? = null,
    /** The organizer's address as the event was loaded (ORGANIZER); null for a new event. */
    @JvmField val organizer: String? = null,
)

typealias OptionalValue = EventDraft

/** An account that owns calendars (CalendarContract.Calendars.ACCOUNT_NAME/ACCOUNT_TYPE). */
data class EventEntry(
    @JvmField val name: String,
    @JvmField val type: String,
)

/** A calendar with its account and whether it syncs its events (CalendarContract.Calendars.SYNC_EVENTS). */
data class EventItem(
    @JvmField val id: Long,
    @JvmField val label: String,
    @JvmField val accountName: String,
    @JvmField val accountType: String,
    @JvmField val color: Int,
    @JvmField val syncEvents: Boolean,
    @JvmField val visible: Boolean,
    @JvmField val accessLevel: Int,
    @JvmField val selected: Boolean = visible,
) {
    /** Whether the calendar syncs its events (is switched on in the app). */
    val enabled: Boolean get() = syncEvents
}

/** A calendar as the app lists it. */
data class CalendarEntry(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val accountName: String,
    @JvmField val accountType: String,
    @JvmField val color: Int,
    @JvmField val visible: Boolean,
    @JvmField val synced: Boolean,
    @JvmField val accessLevel: Int,
    @JvmField val deleted: Boolean = false,
) {
    @JvmField val label: String = name
    /** The calendar can't be written (less than contributor access). */
    @JvmField val locked: Boolean = accessLevel < android.provider.CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR
    /** Its account type. */
    @JvmField val type: String = accountType
    val selected: Boolean get() = visible
    val syncEnabled: Boolean get() = synced
    val removed: Boolean get() = deleted

    /** Whether events can be written to the calendar (contributor access or more). */
    val isSyncable: Boolean get() = accessLevel >= android.provider.CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR
}

/** A write to the calendar provider did not take effect. */
class CalendarWriteException(message: String, cause: Throwable? = null) : RuntimeException(message, cause) {
    constructor(message: String) : this(message, null)
}
