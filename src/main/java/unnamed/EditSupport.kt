@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

// The calendar's direct edits (drag to move, resize; RecurringEventRepository): requests,
// proposals, outcomes and the time helpers they use.

/** Flow helpers (holder). */
object zi0 {
    /** The flow as a state in [scope], kept while observed (5 s grace), starting at [initial]. */
    @JvmStatic
    fun <T> I(flow: Flow<T>, scope: CoroutineScope, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.WhileSubscribed(5_000), initial)
}

/** Empty values (holder). */
object s81 {
    @JvmField val g: Set<Nothing> = emptySet()
}

/** The clock the edit screens read the current time from. */
open class CollectorScope(private val clock: kotlin.time.Clock = kotlin.time.Clock.System) {
    fun now(): Instant = clock.now()
}

/** The zone events without a zone of their own are shown in. */
open class TimeZoneSource {
    open fun current(): TimeZone = TimeZone.currentSystemDefault()
}

/** A change asked for by a direct edit in the calendar. */
sealed class EditChange

/** Move the start to [start], keeping the length. */
data class MoveStart(val start: Instant) : EditChange()

/** Move by [days] whole days, keeping the times. */
data class ShiftDays(val days: Int) : EditChange()

/** Set start and end (makes the event a timed one). */
data class SetRange(val start: Instant, val end: Instant) : EditChange()

/** A direct edit of the occurrence [startMillis, endMillis] of [eventId]. */
data class EditRequest(
    val eventId: Long,
    val startMillis: Long,
    val endMillis: Long,
    val change: EditChange,
    val allDay: Boolean,
    val calendarId: Long?,
)

/** An edit ready to be saved: the event before and after it, and where it may be applied. */
data class EditProposal(
    val request: EditRequest,
    val original: EventDraft,
    val edited: EventDraft,
    val recurring: Boolean,
    val canApplyToSeries: Boolean,
    val seriesStartDate: LocalDate,
)

/** Undo of a saved edit: write [original] back over [edited]. */
data class EditUndo(val eventId: Long, val edited: EventDraft, val original: EventDraft, val calendarId: Long?)

/** What became of an edit, shown to the user one at a time. */
abstract class EditOutcome

data class EditSaved(val startMillis: Long, val allDay: Boolean, val undo: EditUndo?, val endMillis: Long?) : EditOutcome()

object EditFailed : EditOutcome()

object EditUnavailable : EditOutcome()

object EditTooSoon : EditOutcome()

object EditNotPermitted : EditOutcome()

object SeriesAlreadyEnded : EditOutcome()

/** Which handled outcomes were reverted (undone), by event id. */
data class EditLog(val handled: Map<Long, Boolean> = emptyMap()) {
    fun record(eventId: Long, reverted: Boolean): EditLog = EditLog(handled + (eventId to reverted))
}

/** The calendar provider could not be read. */
class CalendarProviderException(message: String, cause: Throwable? = null) : Exception(message, cause)

/** The time span of a stored event (its first occurrence). */
data class EventSpan(val start: Instant, val end: Instant, val allDay: Boolean)

/**
 * A stored event: its editable form, its span, and its place in a series ([recurrenceId] is the
 * series' id for a repeating event or an exception of one; [detached] marks an exception).
 */
data class StoredEvent(
    val id: Long,
    val draft: EventDraft,
    val span: EventSpan,
    val recurrenceId: Long?,
    val detached: Boolean,
)

enum class EventValidationError { EmptyTitle, NoCalendar, EndBeforeStart, RecurrenceEndsBeforeStart }

typealias RecurrenceEndDate = EndsOnDate

val EndsOnDate.until: LocalDate get() = date

/** How long a saved occurrence blocks new edits of it (the provider needs a moment to apply the save). */
val recentEditWindow: Duration = 3.seconds

fun instantFromMillis(millis: Long): Instant = Instant.fromEpochMilliseconds(millis)

/** The zone of [event]'s times: its own, else [fallback]. */
fun eventTimeZone(event: EventDraft, fallback: TimeZone): TimeZone =
    (event.start.timeZone ?: event.timezone)?.let { id -> runCatching { TimeZone.of(id) }.getOrNull() } ?: fallback

fun instantOf(time: EventDateTime, zone: TimeZone): Instant =
    time.dateTime.toInstant(time.timeZone?.let { id -> runCatching { TimeZone.of(id) }.getOrNull() } ?: zone)

fun startInstant(event: EventDraft, zone: TimeZone): Instant = instantOf(event.start, zone)

fun toEventDateTime(instant: Instant, zone: TimeZone): EventDateTime = EventDateTime(instant.toLocalDateTime(zone), null)

/** The instant of the wall time [local] in [zoneId] (if valid) or [zone]. */
fun resolveInstant(local: LocalDateTime, zone: TimeZone, zoneId: String?): Instant =
    local.toInstant(zoneId?.let { runCatching { TimeZone.of(it) }.getOrNull() } ?: zone)

/** [event] with start and end at the given instants, as wall times of [zone]. */
fun withTimes(event: EventDraft, start: Instant, end: Instant, zone: TimeZone): EventDraft =
    event.copy(start = toEventDateTime(start, zone), end = toEventDateTime(end, zone))

/** The stored event's form for the occurrence [startMillis, endMillis] (all-day dates in UTC). */
fun applyTimes(event: StoredEvent, startMillis: Long, endMillis: Long, zone: TimeZone): EventDraft {
    val draft = event.draft
    val tz = if (draft.allDay) TimeZone.UTC else eventTimeZone(draft, zone)
    return draft.copy(
        start = EventDateTime(instantFromMillis(startMillis).toLocalDateTime(tz), draft.start.timeZone),
        end = EventDateTime(instantFromMillis(endMillis).toLocalDateTime(tz), draft.end.timeZone),
    )
}

/** [draft] in a calendar that is shown: its own if among [calendars], else the first writable one. */
fun withCalendars(draft: EventDraft, calendars: List<CalendarEntry>, zone: TimeZone): EventDraft {
    if (calendars.isEmpty() || calendars.any { it.id == draft.calendarId }) return draft
    val fallback = calendars.firstOrNull { it.isSyncable } ?: return draft
    return draft.copy(calendarId = fallback.id)
}

suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

/** What is wrong with [event]: no title, no calendar, an end before the start, a repeat ending before the start. */
fun validate(event: EventDraft, zone: TimeZone): Set<EventValidationError> {
    val errors = LinkedHashSet<EventValidationError>()
    if (event.title.isBlank()) errors.add(EventValidationError.EmptyTitle)
    if (event.calendarId == null) errors.add(EventValidationError.NoCalendar)
    val (start, end) = CalendarStore.timesOf(event)
    if (end < start) errors.add(EventValidationError.EndBeforeStart)
    val until = event.rrule?.let { RecurrenceRules.parse(it) }?.end as? EndsOnDate
    if (until != null && until.date < event.start.dateTime.date) errors.add(EventValidationError.RecurrenceEndsBeforeStart)
    return errors
}

/** The RRULE weekday code of [day]. */
fun codeForDay(day: kotlinx.datetime.DayOfWeek, codes: Map<kotlinx.datetime.DayOfWeek, String>): String = codes.getValue(day)

/** The calendar ids a save of one occurrence of [eventId] touches. */
@Suppress("UNUSED_PARAMETER")
fun SeriesInstanceQuery(original: EventDraft, repository: CalendarSyncRepository, eventId: Long, extraIds: Array<Long>, completion: Any?): suspend () -> Set<Long> =
    { setOfNotNull(original.calendarId) + extraIds }

/** Saves one occurrence (kind 2) of [eventId]; returns the id it is saved under. */
@Suppress("UNUSED_PARAMETER")
fun SeriesInstanceWrite(repository: CalendarSyncRepository, eventId: Long, startMillis: Long, original: EventDraft, edited: EventDraft, completion: Any?, kind: Byte): suspend () -> Long =
    { repository.updateEventInstance(eventId, startMillis, original, edited) }

/** Works on a request that waited while another edit was busy: proposes it, or saves it at once when it is no series. */
@Suppress("UNUSED_PARAMETER")
fun ProcessQueuedEdit(repository: RecurringEventRepository, request: EditRequest, completion: Any?): suspend CoroutineScope.() -> Unit = {
    val proposal = repository.prepareEdit(request)
    when {
        proposal == null -> {
            repository.busy = false
            repository.rangeState.value = false
        }
        proposal.recurring -> repository.selectedEventState.value = proposal
        else -> repository.applyEdit(proposal, EditScope.AllEvents)
    }
}

/** The ids of the calendars shown (kind 9), from the calendar list. */
class EventFlowMapper(private val source: Flow<List<CalendarEntry>>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Flow<Set<Long>> {
    override suspend fun collect(collector: FlowCollector<Set<Long>>) =
        source.map { calendars -> calendars.mapTo(LinkedHashSet()) { it.id } }.collect(collector)
}

/** What a failed calendar read shows (kind 14: no calendars). */
class EventFlowHandler(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Byte) {
    suspend fun handle(collector: FlowCollector<Set<Long>>, error: Throwable) {
        collector.emit(emptySet())
    }
}

/** [source] with its failures handled by [handler]. */
class HandledEventFlow(private val source: Flow<Set<Long>>, private val handler: EventFlowHandler, @Suppress("UNUSED_PARAMETER") kind: Byte) : Flow<Set<Long>> {
    override suspend fun collect(collector: FlowCollector<Set<Long>>) =
        source.catch { error -> handler.handle(this, error) }.collect(collector)
}

/** [flow] as the screen observes it ([clock] is the time source of its timestamps). */
@Suppress("UNUSED_PARAMETER")
fun <T> observeWith(flow: Flow<T>, clock: CollectorScope): Flow<T> = flow

/** The calendar screen's drag-to-reschedule repository, over the app's [repository]. */
@androidx.compose.runtime.Composable
fun rememberMoveRepository(repository: CalendarSyncRepository): RecurringEventRepository =
    androidx.lifecycle.viewmodel.compose.viewModel { RecurringEventRepository(repository, CollectorScope(), TimeZoneSource(), repository) }

/**
 * A drop on the day/week grid: [event] moved by [shiftMinutes]. It waits while another move is
 * busy; else ProcessQueuedEdit proposes it and saves it, or, for a repeating event, leaves the proposal
 * for the scope question (MoveOutcomes).
 */
fun RecurringEventRepository.move(event: CountdownEvent, shiftMinutes: Long) {
    val start = event.start.toEpochMilliseconds()
    val request = EditRequest(event.id, start, event.end.toEpochMilliseconds(),
        MoveStart(instantFromMillis(start + shiftMinutes * 60_000L)), event.allDay, event.calendarId)
    if (busy) {
        pendingEvents.addLast(request)
        return
    }
    busy = true
    rangeState.value = true
    viewModelScope.launch(block = ProcessQueuedEdit(this, request, null))
}

/**
 * The scope question of a dropped occurrence of a repeating event, as the move dialog asks
 * it (this / following / all; without "all" and with the move message when the series can't follow), and
 * each outcome of [repository] as a toast, one at a time.
 */
@androidx.compose.runtime.Composable
fun MoveOutcomes(repository: RecurringEventRepository) {
    val proposal = repository.selectedEvent.collectAsState().value
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    if (proposal != null) {
        EditorDialogs.scopeDialog(
            androidx.compose.ui.res.stringResource(de.pelrelor.calendula.R.string.recurring_move_title),
            { chosen: EditScope ->
                repository.selectedEventState.value = null
                scope.launch { repository.applyEdit(proposal, chosen) }
            },
            {
                repository.selectedEventState.value = null
                repository.onResultHandled(proposal.request.eventId, false)
            },
            false, proposal.canApplyToSeries,
            if (proposal.canApplyToSeries) null else androidx.compose.ui.res.stringResource(de.pelrelor.calendula.R.string.recurring_move_message),
            androidx.compose.runtime.currentComposer, 0, 8,
        )
    }
    val outcome = repository.loading.collectAsState().value
    val context = androidx.compose.ui.platform.LocalContext.current
    androidx.compose.runtime.LaunchedEffect(outcome) {
        val shown = outcome ?: return@LaunchedEffect
        val text = if (shown is EditSaved) {
            val zone = if (shown.allDay) java.time.ZoneOffset.UTC else java.time.ZoneId.systemDefault()
            val pattern = android.text.format.DateFormat.getBestDateTimePattern(java.util.Locale.getDefault(), if (shown.allDay) "EEEdMMM" else "EEEdMMMHm")
            context.getString(de.pelrelor.calendula.R.string.event_moved_to,
                java.time.format.DateTimeFormatter.ofPattern(pattern).format(java.time.Instant.ofEpochMilli(shown.startMillis).atZone(zone)))
        } else context.getString(de.pelrelor.calendula.R.string.event_status_error)
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
        val next = repository.pendingUpdates.removeFirstOrNull()
        repository.loadingState.value = next
        if (next == null) repository.onResultHandled((shown as? EditSaved)?.undo?.eventId ?: proposal?.request?.eventId ?: 0L, false)
    }
}
