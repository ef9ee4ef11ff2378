@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.net.Uri
import kotlin.time.Instant as StdInstant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

// The event share (details screen: share as .ics) that ShareLinkRepository runs.

/** Why sharing an event did not produce a file. */
enum class ShareStatus { Gone, LoadFailed, ShareFailed }

/** The event to share no longer exists. */
class GoneException(message: String? = null) : Exception(message)

/** An event read for sharing: its id and its fields. */
data class SharedEvent(val id: Long, val draft: EventDraft)

/** A shared .ics file: its name and its text. */
data class ShareItem(@JvmField val fileName: String, @JvmField val content: String)

/** What the share sheet shows: the file, when it was made, and the ids of the flagged calendars. */
data class ShareState(val item: ShareItem, val createdAt: StdInstant, val flaggedIds: Set<Long>)

fun buildShareState(item: ShareItem, now: StdInstant, ids: Set<Long>): ShareState = ShareState(item, now, ids)

/** The occurrence [start]..[end] (epoch ms) of [event] as a one-event calendar file. */
fun withPeriod(event: SharedEvent, start: Long, end: Long): ShareItem {
    val draft = event.draft
    val export = ExportEvent(
        id = event.id,
        calendarId = draft.calendarId ?: 0L,
        uid = "calendula-${event.id}-$start",
        title = draft.title,
        allDay = draft.allDay,
        start = start,
        end = end,
        timeZone = draft.timezone,
        location = draft.location,
        description = draft.description,
        rrule = null,
        rdate = null,
        exdate = null,
        status = null,
        availability = if (draft.availability == Availability.Free) 1 else 0,
        reminders = emptyList(),
        originalInstanceTime = null,
    )
    // Only letters, decimal digits, space, underscore and hyphen are kept, spaces become underscores,
    // at most 40 characters; a title with none of them gives "event.ics".
    val name = draft.title.trim().replace(Regex("[^\\p{L}\\p{Nd} _-]"), "").replace(' ', '_').take(40).ifBlank { "event" }
    return ShareItem("$name.ics", SeriesExporter().export(listOf(export), ExportZone.current(), null))
}

/** An occurrence time as epoch milliseconds. */
fun kotlinx.datetime.Instant.resolve(): Long = toEpochMilliseconds()

/** The rows of [flow] kept as a state (an empty map until the first value). */
fun <K, V> launchCache(flow: Flow<Map<K, V>>, scope: CoroutineScope, started: SharingStarted): StateFlow<Map<K, V>> =
    flow.stateIn(scope, started, emptyMap())

/** The calendar's flag as the share screen shows it: whether its events are synced. */
val CalendarEntry.flag: Boolean get() = synced

/** The flagged calendars. */
val SettingsStore.ids: Flow<Set<Long>> get() = store.observe(AppSettings.flaggedCalendarIds)

/** The calendars, again after each change of the provider's calendars. */
fun CalendarSyncRepository.observeAccounts(): Flow<List<CalendarEntry>> = observeSyncStates().map { calendarStore.calendars() }

/** The event [id] for sharing; throws [GoneException] when it no longer exists. */
suspend fun CalendarSyncRepository.fetchAccount(id: Long): SharedEvent =
    SharedEvent(id, getEventById(id) ?: throw GoneException("event $id"))

/** Writes [item] to the share cache and returns its content Uri. */
fun SafFileHelper.cacheFileUri(item: ShareItem): Uri? = cacheFileUri(item.fileName, item.content)

