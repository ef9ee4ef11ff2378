package unnamed

import android.provider.CalendarContract
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun CalendarSyncScope.importEvents(
    calendarId: Long,
    events: List<ParsedEvent>,
): ImportResult =
    withContext(dispatcher) {
        val existingUids =
            repository.contentResolver()
                .query(
                    CalendarContract.Events.CONTENT_URI,
                    arrayOf(CalendarContract.Events.UID_2445),
                    "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.UID_2445} IS NOT NULL AND ${CalendarContract.Events.DELETED} = 0",
                    arrayOf(calendarId.toString()),
                    null,
                )
                ?.use { cursor ->
                    buildSet {
                        while (cursor.moveToNext()) {
                            cursor.getString(0)
                                ?.takeIf(String::isNotEmpty)
                                ?.let(::add)
                        }
                    }
                }
                .orEmpty()

        val calendars = repository.calendars(calendarId)
        // Read once, before any event is written.
        val displaySchedule = preferences.displaySchedule.first()
        var imported = 0
        var skipped = 0
        var failed = 0
        var notImported = 0
        for ((index, event) in events.withIndex()) {
            val uid = event.uid
            if (uid != null && uid in existingUids) {
                skipped++
                continue
            }
            try {
                repository.importEvent(event, calendarId, displaySchedule, calendars)
                imported++
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (denied: SecurityException) {
                // The rest of the file, this event included, is counted as either
                // already present or not imported.
                Log.w("CalendarRepository", "Import stopped: the calendar is no longer writable", denied)
                val remaining = events.drop(index)
                val alreadyPresent = remaining.count { entry ->
                    val entryUid = entry.uid
                    entryUid != null && entryUid in existingUids
                }
                skipped += alreadyPresent
                notImported = remaining.size - alreadyPresent
                break
            } catch (malformed: Exception) {
                failed++
                Log.w("CalendarRepository", "Skipped an unimportable event", malformed)
            }
        }
        ImportResult(imported, skipped, failed, notImported)
    }

internal fun ImportViewModel.importBlock(
    calendarId: Long,
    file: ParsedCalendarFile,
): suspend CoroutineScope.() -> Unit = {
    importState.value = ImportInProgress
    val outcome = try {
        ImportDone(syncScope.importEvents(calendarId, file.events))
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (failure: Exception) {
        ImportFailed
    }
    importState.value = outcome
}
