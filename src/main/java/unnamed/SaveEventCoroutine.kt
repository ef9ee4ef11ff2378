/*
 * Runs a calendar import as a coroutine body. It parses the file at a Uri on the importer's
 * dispatcher, then writes exactly one result to the importer's uiState. A null parse gives
 * ImportFailed, and an empty event list gives NothingToImport. A lone event, when not updating,
 * becomes an EventUpdate; otherwise all events are published with the editable calendars and a
 * shared calendar name.
 */
package unnamed

import android.net.Uri
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.Pair

class SaveEventCoroutine private constructor(
    private val variant: Int,
    private val caseId: Any?,
    private val params: Any?,
    private val isUpdate: Boolean,
    private val scope: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        completion: Continuation<*>?,
        importer: ImportUseCase,
        uri: Uri,
        isUpdate: Boolean,
    ) : this(1, null, null, isUpdate, importer, uri)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            else -> importEvents()
        }
    }

    private suspend fun importEvents() {
        val importer = scope as ImportUseCase
        val uri = extra as Uri
        val parsed = withContext(importer.dispatcher) { callSuspend(SettingsSaveTask(importer, uri, null, 7), this) } as ParsedCalendar?
        val state = importer.uiState
        if (parsed == null) {
            state.value = ImportFailed
            return
        }
        val warnings = parsed.warnings
        val events = parsed.events
        if (events.isEmpty()) {
            state.value = NothingToImport
            return
        }
        // With isUpdate set, even a single event takes the many-events path below.
        if (events.size == 1 && !isUpdate) {
            val event = events.first()
            val zone = TimeZone.currentSystemDefault()
            // All-day events are read as UTC dates and shown from 9:00 on the first day to 10:00
            // on the last, so a span of days 10 to 12 ends on day 11.
            val (start, end) = if (event.allDay) {
                val utc = TimeZone.UTC
                val startDate = event.start.toLocalDateTime(utc).date
                val endDate = event.end.toLocalDateTime(utc).date
                // All-day ends are exclusive, so the last day is the one before
                val lastDate = maxOf(startDate, LocalDate.fromEpochDays(endDate.toEpochDays() - 1))
                Pair(LocalDateTime(startDate, LocalTime(9, 0)), LocalDateTime(lastDate, LocalTime(10, 0)))
            } else {
                Pair(event.start.toLocalDateTime(zone), event.end.toLocalDateTime(zone))
            }
            val location = event.location ?: ""
            val description = event.description ?: ""
            val reminders = event.toReminders()
            // A blank rule after removing the prefix becomes null, so the event is not repeated.
            val rrule = event.rrule?.removePrefix("RRULE:")?.takeUnless { it.isBlank() }
            val update = EventUpdate(
                null, event.title, event.allDay, start, end, location, description,
                reminders, event.availability, rrule, 29728,
            )
            state.value = SingleEventResult(update, warnings)
            return
        }
        val calendars = firstValue(importer.calendarRepository.calendars()).filter { isEditable(it) }
        // Null unless every event names the same calendar.
        val calendarName = parsed.events.map { it.calendarName }.distinct().singleOrNull()
        state.value = ManyEventsResult(events, warnings, calendars, calendarName)
    }
}
