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

/**
 * One class serves two jobs picked by variant: 0 saves an edited event, 1 imports from a Uri. The
 * same fields hold different types per variant, so each path casts them back.
 */
class SaveEventCoroutine private constructor(
    private val variant: Int,
    private val caseId: Any?,
    private val params: Any?,
    private val isUpdate: Boolean,
    private val scope: Any?,
    private val extra: Any?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        viewModel: FilterViewModel,
        params: EventParams?,
        isUpdate: Boolean,
        scope: EditScope,
        update: EventUpdate,
        completion: Continuation<*>?,
    ) : this(0, viewModel, params, isUpdate, scope, update)

    constructor(
        completion: Continuation<*>?,
        importer: ImportUseCase,
        uri: Uri,
        isUpdate: Boolean,
    ) : this(1, null, null, isUpdate, importer, uri)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (variant) {
            0 -> saveEvent()
            else -> importEvents()
        }
    }

    private suspend fun saveEvent() {
        val viewModel = caseId as FilterViewModel
        val params = params as EventParams?
        val scope = scope as EditScope
        val update = extra as EventUpdate
        val calendarId = update.calendarId
        val repository = viewModel.repository
        val state = viewModel._currentFilter
        state.value = Saving
        // The stored copy is reloaded only for an existing event; when isUpdate is true, the save
        // proceeds without the conflict check.
        if (params != null && !isUpdate) {
            val current = try {
                val stored = withContext(
                    repository.dispatcher,
                    LoadEventTask(repository, params.id, null),
                ) as StoredEvent
                val reloaded = stored.toEventUpdate(params.instanceStart, params.instanceEnd, params.timeZone)
                EventSnapshot(reloaded, stored.record.start, stored.record.end)
            } catch (e: CancellationException) {
                throw e
            } catch (e: MissingEventException) {
                state.value = EventMissing
                return
            } catch (e: Exception) {
                // Any other load error skips the conflict check, and the save goes ahead.
                null
            }
            // The stored event differs from the one the editor was opened with
            if (current != null && current != params.snapshot) {
                state.value = SaveConflict(scope)
                return
            }
        }
        val outcome = try {
            if (params == null) {
                repository.insert(update)
                // A null calendar id throws here and is reported as SaveFailed.
                val id = requireNotNull(calendarId)
                updateStore(viewModel.settings.store, CalendarIdTask(id, null, 0))
            } else if (calendarId != params.snapshot.event.calendarId) {
                val id = requireNotNull(calendarId)
                repository.moveToCalendar(params.id, id, params.snapshot.event, update)
                updateStore(viewModel.settings.store, CalendarIdTask(id, null, 0))
            } else {
                when (scope.ordinal) {
                    0 -> withContext(
                        repository.dispatcher,
                        UpdateEventTask(repository, params.id, params.instanceStart, params.snapshot.event, update, null, 2),
                    )
                    1 -> withContext(
                        repository.dispatcher,
                        UpdateEventTask(repository, params.id, params.instanceStart, params.snapshot.event, update, null, 1),
                    )
                    2 -> repository.updateAllOccurrences(params.id, params.snapshot.event, update)
                }
            }
            Saved
        } catch (e: CancellationException) {
            throw e
        } catch (e: SecurityException) {
            PermissionDenied
        } catch (e: MissingEventException) {
            EventMissing
        } catch (e: Exception) {
            Log.w("EventEdit", "Save failed (scope=$scope, eventId=${params?.id})", e)
            SaveFailed
        }
        state.value = outcome
    }

    private suspend fun importEvents() {
        val importer = scope as ImportUseCase
        val uri = extra as Uri
        val parsed = withContext(importer.dispatcher, ImportTask(importer, uri, null, 7)) as ParsedCalendar?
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
        // A single new event goes straight to the editor; otherwise the list is offered with only
        // editable calendars.
        if (events.size == 1 && !isUpdate) {
            val event = events.first()
            val zone = TimeZone.currentSystemDefault()
            val (start, end) = if (event.allDay) {
                val utc = TimeZone.UTC
                val startDate = event.start.toLocalDateTime(utc).date
                val endDate = event.end.toLocalDateTime(utc).date
                // All-day ends are exclusive, so the last day is the one before
                val lastDate = maxOf(startDate, LocalDate.fromEpochDays(endDate.toEpochDays() - 1))
                // All-day imports are shown as 9:00 on the first day to 10:00 on the last day.
                Pair(LocalDateTime(startDate, LocalTime(9, 0)), LocalDateTime(lastDate, LocalTime(10, 0)))
            } else {
                Pair(event.start.toLocalDateTime(zone), event.end.toLocalDateTime(zone))
            }
            val location = event.location ?: ""
            val description = event.description ?: ""
            val reminders = event.toReminders()
            // A blank rule after the prefix is removed becomes null.
            val rrule = event.rrule?.removePrefix("RRULE:")?.takeUnless { it.isBlank() }
            val update = EventUpdate(
                null, event.title, event.allDay, start, end, location, description,
                reminders, event.availability, rrule, 29728,
            )
            state.value = SingleEventResult(update, warnings)
            return
        }
        val calendars = firstValue(importer.calendarRepository.calendars()).filter { isEditable(it) }
        // A name is set only when every event has the same calendar name.
        val calendarName = parsed.events.map { it.calendarName }.distinct().singleOrNull()
        state.value = ManyEventsResult(events, warnings, calendars, calendarName)
    }
}
