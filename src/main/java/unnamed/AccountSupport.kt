package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

// What AccountViewModel (the event details) reads: the request, the load result and its errors,
// and the event as the details show it (read through the ChangeTracker's calendar store).

/** The event to show: its id and, unless Long.MIN_VALUE, the occurrence's begin and end (epoch millis). */
data class AccountId(val id: Long, val begin: Long = Long.MIN_VALUE, val end: Long = Long.MIN_VALUE)

/** Why the details could not be loaded. */
enum class LoadError { EventNotFound, PermissionRevoked, ProviderUnavailable }

/** The details screen's state. */
sealed class ResultState {
    object Loading : ResultState()

    /** The event with its calendar's name and whether that calendar can be written / is the account's primary one. */
    data class Ready(val event: EventRecord?, val calendarName: String?, val isWritable: Boolean, val isPrimary: Boolean) : ResultState()

    data class Error(val error: LoadError) : ResultState()
}

/** One event as the details show it. */
data class EventRecord(val id: Long, val details: EventInfo) {
    /** The event as the editor and the .ics writers take it (with the shown occurrence's times). */
    val draft: EventDraft get() = details.draft.copy(start = details.begin, end = details.end)
}

/** The event's fields, with [begin]/[end] of the occurrence shown. */
data class EventInfo(val draft: EventDraft, val begin: EventDateTime, val end: EventDateTime) {
    val calendarId: Long? get() = draft.calendarId
    val title: String get() = draft.title
    val allDay: Boolean get() = draft.allDay
    val location: String? get() = draft.location
    val description: String? get() = draft.description
}

/** The local date-time of [millis] in the system zone. */
@OptIn(kotlin.time.ExperimentalTime::class)
fun toEventTime(millis: Long): EventDateTime =
    EventDateTime(kotlin.time.Instant.fromEpochMilliseconds(millis).toLocalDateTime(TimeZone.currentSystemDefault()), null)

/** The dispatcher the tracker's provider reads run on. */
val ChangeTracker.dispatcher: CoroutineDispatcher get() = scope

/** The stored event [eventId]; throws OccurrenceException when it does not exist. */
fun ChangeTracker.query(eventId: Long): EventRecord {
    val draft = store.readEvent(eventId) ?: throw OccurrenceException("Event not found: id=$eventId")
    return EventRecord(eventId, EventInfo(draft, draft.start, draft.end))
}

/** The device's calendars (read once per collection). */
fun ChangeTracker.calendars(): Flow<List<CalendarEntry>> = flow { emit(store.calendars()) }

val CalendarEntry.isWritable: Boolean get() = !locked

/** A Google account's primary calendar carries the account's name. */
val CalendarEntry.isPrimary: Boolean get() = name == accountName
