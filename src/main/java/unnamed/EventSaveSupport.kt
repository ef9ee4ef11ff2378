package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.TimeZone

// The editor's save step (EventSaveReminders.kt): the request it saves, the screen state it
// reports to, and the calendar writes it runs (through CalendarSyncRepository).

/** The event the save is based on (as loaded), with its calendar and organiser. */
data class EventBaseline(val event: WidgetSnapshot, val calendar: Long?, val owner: String?)

/** A save of the occurrence [instanceStart, instanceEnd] of [eventId], edited from [baseline]. */
data class EventEditRequest(
    val eventId: Long,
    val instanceStart: Long,
    val instanceEnd: Long,
    val timeZone: TimeZone,
    val changedFields: Set<EventField>,
    val baseline: EventBaseline,
)

/** The event to save is not in the calendar (any more). */
class EventMissingException(message: String) : Exception(message)

/** The editor's own settings. */
object EditorPreferenceKeys {
    /** The event saved last (so the calendar can show it). */
    @JvmField val lastEventId: PrefKey<Long?> = PrefKeys.typedKey(androidx.datastore.preferences.core.longPreferencesKey("last_event_id"), "last_event_id", PrefType.LONG)
}

/** Set-time reminder minutes used lately, newest first (at most five). */
private val recentReminderMinutes: PrefKey<List<Int>> =
    PrefKeys.stringKey("recent_reminder_minutes").map({ raw -> if (raw == null) emptyList() else decodeMinutes(raw) }, { encodeMinutes(it).ifEmpty { null } })

/** Remembers the reminder minutes of a saved event (kind 25). */
class ReminderMemoryUpdate(val reminders: List<Int>, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun applyTo(recent: List<Int>): List<Int> = (reminders + recent).distinct().take(5)
}

/** The recently used reminders. */
class ReminderMemory(@JvmField val store: Store) {
    class Store(private val settings: SettingsStore) {
        suspend fun update(update: ReminderMemoryUpdate) {
            settings.store.update(recentReminderMinutes) { update.applyTo(it) }
        }
    }
}

/** The screen a save reports to: where it writes, its settings, its state, and which request is current. */
class WidgetScope(
    @JvmField val repository: EventSaveGateway,
    @JvmField val settings: SettingsStore,
    @JvmField val saveState: MutableStateFlow<SaveState?>,
    @JvmField val reminderMemory: ReminderMemory,
) {
    @Volatile
    @JvmField
    var activeRequest: Int = 0
}

/** The calendar writes of the editor's save. */
class EventSaveGateway(@JvmField val repository: CalendarSyncRepository) {
    private fun draftOf(snapshot: WidgetSnapshot): EventDraft =
        snapshot.draft ?: throw IllegalStateException("The form holds no event to write")

    /** The stored event; throws EventMissingException when it is gone. */
    suspend fun loadEvent(eventId: Long): StoredEvent = try {
        repository.loadEvent(eventId)
    } catch (e: CalendarProviderException) {
        if (e.cause == null) throw EventMissingException("Event $eventId not found") else throw e
    }

    suspend fun createEvent(snapshot: WidgetSnapshot): Any? = repository.insertEvent(draftOf(snapshot))

    suspend fun updateAllEvents(eventId: Long, base: WidgetSnapshot, snapshot: WidgetSnapshot) =
        repository.updateEvent(eventId, draftOf(base), draftOf(snapshot))

    suspend fun updateFollowingEvents(eventId: Long, instanceStart: Long, base: WidgetSnapshot, snapshot: WidgetSnapshot) =
        repository.updateFollowingEvents(eventId, instanceStart, draftOf(base), draftOf(snapshot))

    /** Moves the event [eventId] into the calendar of the event [targetId]'s form. */
    suspend fun reassignEvent(eventId: Long, targetId: Long, base: WidgetSnapshot, snapshot: WidgetSnapshot): Any? {
        val draft = draftOf(snapshot)
        return repository.moveEvent(eventId, draft.calendarId ?: targetId, draftOf(base), draft)
    }

    /** Runs [write] as tracked work on the calendars [query] names. */
    suspend fun <T> runEdit(query: suspend () -> Set<Long>, write: suspend () -> T): T = repository.updateInstance(query, write)

    /** Saves one occurrence of [eventId] from the form; returns the id it is saved under. */
    suspend fun updateEventInstance(eventId: Long, instanceStart: Long, base: WidgetSnapshot, snapshot: WidgetSnapshot): Long =
        repository.updateEventInstance(eventId, instanceStart, draftOf(base), draftOf(snapshot))
}

/** The stored event's calendar and organiser. */
data class EventDetails(val calendar: Long?, val owner: String?)

val StoredEvent.details: EventDetails get() = EventDetails(draft.calendarId, draft.attendees?.firstOrNull()?.email)

/** The form of the stored event's occurrence [instanceStart, instanceEnd]. */
fun buildSnapshot(event: StoredEvent, instanceStart: Long, instanceEnd: Long, timeZone: TimeZone): WidgetSnapshot {
    val draft = applyTimes(event, instanceStart, instanceEnd, timeZone)
    return WidgetSnapshot(event.id, draft.reminderOverrideMinutes.orEmpty(), draft.allDay, draft)
}

/** The snapshot as the baseline of the fields the user changed (the other fields are not compared). */
@Suppress("UNUSED_PARAMETER")
fun withChangedFields(snapshot: WidgetSnapshot, changedFields: Set<EventField>, timeZone: TimeZone): WidgetSnapshot = snapshot

/** The calendar ids a save of one occurrence touches. */
@Suppress("UNUSED_PARAMETER")
fun RelatedEventQuery(base: WidgetSnapshot, repository: EventSaveGateway, eventId: Long, extraIds: Array<Long>, completion: Any?): suspend () -> Set<Long> =
    { setOfNotNull(base.draft?.calendarId) + extraIds }

/** Saves one occurrence (kind 2) of [eventId] from the form; returns the id it is saved under. */
@Suppress("UNUSED_PARAMETER")
fun EventWriteStep(repository: EventSaveGateway, eventId: Long, instanceStart: Long, base: WidgetSnapshot, snapshot: WidgetSnapshot, completion: Any?, kind: Int): suspend () -> Long =
    { repository.updateEventInstance(eventId, instanceStart, base, snapshot) }
