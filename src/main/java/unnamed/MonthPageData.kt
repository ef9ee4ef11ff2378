@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.YearMonth
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import java.time.DayOfWeek
import kotlin.coroutines.Continuation

/** What the month pager shows while the month page is in a scrolling style (no single paged month). */
object NoMonthData

/** Days of [month]'s grid that have events (the markers of the paged month page). */
data class DayMarkersState(@JvmField val month: YearMonth?, @JvmField val days: Set<LocalDate>) {
    companion object {
        @JvmField
        val EMPTY = DayMarkersState(null, emptySet())
    }
}

/** Occurrences by local day for the months the scrolling month page has loaded. */
data class EventDaysState(@JvmField val events: Map<LocalDate, List<CountdownEvent>>) {
    companion object {
        @JvmField
        val EMPTY = EventDaysState(emptyMap())
    }
}

/** Month page data loaded from the calendar provider (through the repository's occurrence flow). */
object MonthPageData {

    /** The first day of [month]'s 6-week grid for weeks starting on [firstDay]. */
    @JvmStatic
    fun gridStart(month: YearMonth, firstDay: DayOfWeek): LocalDate {
        val first = month.firstDay
        val back = (first.dayOfWeek.ordinal - firstDay.ordinal + 7) % 7
        return first.minus(DatePeriod(days = back))
    }

    /** Marker days of the 6-week grid of [month] (re-emitted on provider changes). */
    @JvmStatic
    fun monthMarkers(repository: CalendarSyncRepository, month: YearMonth, firstDay: DayOfWeek): Flow<Any?> {
        val zone = TimeZone.currentSystemDefault()
        val start = gridStart(month, firstDay)
        val end = start.plus(DatePeriod(days = 42))
        return repository.occurrences(start.atStartOfDayIn(zone).toEpochMilliseconds(), end.atStartOfDayIn(zone).toEpochMilliseconds())
            .map { events -> DayMarkersState(month, byDay(events, zone).keys.filter { it >= start && it < end }.toSet()) }
            .distinctUntilChanged()
    }

    /** Occurrences by day of the months [months] (month indexes, see MonthIndex). */
    @JvmStatic
    fun monthRangeEvents(repository: CalendarSyncRepository, months: IntRange): Flow<Any?> {
        if (months.isEmpty()) return flow { emit(EventDaysState.EMPTY) }
        val zone = TimeZone.currentSystemDefault()
        val start = MonthIndex.fromIndex(months.first).firstDay
        val end = MonthIndex.fromIndex(months.last).lastDay.plus(DatePeriod(days = 1))
        return repository.occurrences(start.atStartOfDayIn(zone).toEpochMilliseconds(), end.atStartOfDayIn(zone).toEpochMilliseconds())
            .map { events -> EventDaysState(byDay(events, zone).filterKeys { it >= start && it < end }) }
            .distinctUntilChanged()
    }

    /** Each occurrence under every local day it covers (all-day ones by their UTC dates, end exclusive). */
    @JvmStatic
    fun byDay(events: List<CountdownEvent>, zone: TimeZone): Map<LocalDate, List<CountdownEvent>> {
        val result = LinkedHashMap<LocalDate, MutableList<CountdownEvent>>()
        for (event in events) {
            val dayZone = if (event.allDay) TimeZone.UTC else zone
            val first = event.start.toLocalDateTime(dayZone).date
            val endMillis = maxOf(event.end.toEpochMilliseconds() - 1, event.start.toEpochMilliseconds())
            val last = kotlinx.datetime.Instant.fromEpochMilliseconds(endMillis).toLocalDateTime(dayZone).date
            var day = first
            var guard = 0
            while (day <= last && guard < 366) {
                result.getOrPut(day) { ArrayList() }.add(event)
                day = day.plus(DatePeriod(days = 1))
                guard++
            }
        }
        return result
    }

    /** Today's date in the device zone. */
    @JvmStatic
    fun today(): LocalDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

    /** The current month in the device zone. */
    @JvmStatic
    fun currentMonth(): YearMonth = today().let { YearMonth(it.year, it.month) }
}

/** A month's state as the month pager hands it on (kind 0: the pager's state flow as is). */
class MonthStateFlow(private val state: Flow<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        state.collect { collector.emit(it) }
    }
}

/**
 * Loads per key and keeps the result in one state flow that starts at [initial]: a key that
 * [equivalent] calls equal to the loaded one reuses the running load, any other key cancels it and
 * starts [loader] for the new key.
 */
class Coordinator(
    private val scope: CoroutineScope,
    private val initial: Any?,
    private val equivalent: Function2<Any?, Any?, Any?>,
    private val loader: Function1<Any?, Any?>,
) {
    private val state = MutableStateFlow(initial)
    private var key: Any? = null
    private var job: Job? = null

    /** The state for [newKey], loading it unless an equivalent key is already loaded. */
    @Synchronized
    fun g(newKey: Any?): StateFlow<Any?> {
        val current = key
        if (job != null && current != null && equivalent.invoke(current, newKey) == true) {
            return state.asStateFlow()
        }
        job?.cancel()
        key = newKey
        @Suppress("UNCHECKED_CAST")
        val source = loader.invoke(newKey) as Flow<Any?>
        job = scope.launch { source.collect { state.value = it } }
        return state.asStateFlow()
    }
}

/** CalendarViewModel2's lambdas: kind 1 loads the month markers for a (month, first day of week) key. */
class ViewModelAction(private val viewModel: CalendarViewModel2, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val key = p1 as kotlin.Pair<*, *>
        return when (kind.toInt()) {
            else -> MonthPageData.monthMarkers(viewModel.dataSource, key.first as YearMonth, key.second as DayOfWeek)
        }
    }
}

/**
 * Map steps of CalendarViewModel2's flows (called as suspend (value) -> result): kind 10 turns the
 * pager's month state into markers (scrolling styles: none), kind 8 the loaded range into its
 * event days.
 */
class MapLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? = when (kind.toInt()) {
        10 -> value as? DayMarkersState ?: DayMarkersState.EMPTY
        else -> value as? EventDaysState ?: EventDaysState.EMPTY
    }
}

/** Combine steps of CalendarViewModel2 (suspend (a, b, c) -> result): kinds 3 and 4 pair the three values as a Triple. */
class CombineLambda(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    @Suppress("UNUSED_PARAMETER") private val kind: Byte,
) : Function4<Any?, Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(first: Any?, second: Any?, third: Any?, continuation: Continuation<Any?>): Any? =
        Triple(first, second, third)
}

/** Today's date as a flow: the current date at once, then again after every midnight (device zone). */
class AppClock {
    @JvmField
    val dates: Flow<LocalDate> = flow {
        while (true) {
            val today = MonthPageData.today()
            emit(today)
            val zone = TimeZone.currentSystemDefault()
            val next = today.plus(DatePeriod(days = 1)).atStartOfDayIn(zone).toEpochMilliseconds()
            delay((next - Clock.System.now().toEpochMilliseconds()).coerceIn(1_000L, 86_400_000L))
        }
    }.distinctUntilChanged()
}

/** Map step (suspend (WeekStart) -> DayOfWeek): the setting resolved against the locale's first day of week. */
class WeekStartResolver : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? =
        (value as WeekStart).resolve(java.time.temporal.WeekFields.of(java.util.Locale.getDefault()).firstDayOfWeek)
}

/** runningReduce step over the clock's dates: reports each day change to CalendarViewModel2.followToday. */
class TodayChange(private val viewModel: CalendarViewModel2) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(previous: Any?, today: Any?, continuation: Continuation<Any?>): Any? {
        if (previous != today) viewModel.followToday(previous as LocalDate, today as LocalDate)
        return today
    }
}
