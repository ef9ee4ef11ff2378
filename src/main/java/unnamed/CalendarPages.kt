@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningReduce
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

/** A page of the calendar screen (CalendarViewModel.page): loading, a failure, or the days shown. */
interface DayPage

/** Before the first events arrive. */
object DayPageLoading : DayPage

/** The events could not be read (e.g. the provider failed). */
class DayPageError(@JvmField val reason: Throwable?) : DayPage

/**
 * The days of one page (one day, a week, a few days, an agenda range) with their events: [day] is the
 * first shown day, [referenceDay] today, [allDayEvents] the all-day events laid out in rows over the
 * days (UiHelpersKt.computeIntervals), [timedEvents] the timed events of each day laid out in columns
 * (UiHelpersKt.layoutEvents), [events] every event of the page by start.
 */
data class DayPageState(
    @JvmField val kind: PageKind,
    @JvmField val index: Int,
    @JvmField val days: List<LocalDate>,
    @JvmField val referenceDay: LocalDate,
    @JvmField val allDayEvents: ArrayList<EventLayout>,
    @JvmField val timedEvents: Map<LocalDate, List<PositionedEvent>>,
    @JvmField val events: List<CountdownEvent>,
) : DayPage {
    @JvmField val day: LocalDate = days.first()
}

/** A timed event placed in a day column: minutes from the day's start, its column among [columns] overlapping ones. */
data class PositionedEvent(
    @JvmField val event: CountdownEvent,
    @JvmField val startMin: Int,
    @JvmField val endMin: Int,
    @JvmField val column: Int,
    @JvmField val columns: Int,
) {
    /** The occurrence's own start and end (shown as its time range). */
    @JvmField val start = event.start
    @JvmField val end = event.end
}

/** An all-day event over the page's days [startIndex]..[endIndex] (inclusive), in strip row [row]. */
data class EventLayout(
    @JvmField val event: CountdownEvent,
    @JvmField val startIndex: Int,
    @JvmField val endIndex: Int,
    @JvmField val row: Int,
)

/** The days a page covers: [days] days from [start]; [index] is the page's DaysGrid index. */
data class DateSpan(
    @JvmField val kind: PageKind,
    @JvmField val start: LocalDate,
    @JvmField val days: Int,
    @JvmField val index: Int,
)

/**
 * How a page kind cuts the calendar into pages: blocks of [grid] days, or (Month) months shown as the
 * six weeks from the week holding the 1st ([firstDay] starts the weeks).
 */
class PageGrid(
    @JvmField val kind: PageKind,
    @JvmField val grid: DaysGrid,
    @JvmField val firstDay: java.time.DayOfWeek = java.time.DayOfWeek.MONDAY,
) : (Any?) -> Any? {
    override fun invoke(date: Any?): Any? = grid

    /** The index of the page holding [date] (Agenda: the page starting on [date]). */
    fun indexOf(date: LocalDate): Int = when (kind) {
        PageKind.Month -> MonthIndex.toIndex(kotlinx.datetime.YearMonth(date.year, date.month))
        PageKind.Agenda -> date.toEpochDays().toInt()
        else -> grid.indexOf(date)
    }

    /** The first date of page [index] (the 1st of the month for Month pages). */
    fun dateAt(index: Int): LocalDate = when (kind) {
        PageKind.Month -> MonthIndex.fromIndex(index).firstDay
        PageKind.Agenda -> LocalDate.fromEpochDays(index)
        else -> grid.dateAt(index)
    }

    /** The days page [index] shows: from its first day (Month: the grid's first day), how many. */
    fun spanAt(index: Int): DateSpan = when (kind) {
        PageKind.Month -> DateSpan(kind, MonthPageData.gridStart(MonthIndex.fromIndex(index), firstDay), 42, index)
        PageKind.Agenda -> DateSpan(kind, dateAt(index), grid.dayCount, index)
        else -> DateSpan(kind, grid.dateAt(index), grid.dayCount, index)
    }

    /** [date] moved by [pages] pages (Agenda: by its range of days). */
    fun shifted(date: LocalDate, pages: Int): LocalDate =
        if (kind == PageKind.Agenda) date.plus(DatePeriod(days = pages * grid.dayCount)) else dateAt(indexOf(date) + pages)

    override fun equals(other: Any?): Boolean = other is PageGrid && other.kind == kind && other.grid == grid && other.firstDay == firstDay
    override fun hashCode(): Int = (kind.hashCode() * 31 + grid.hashCode()) * 31 + firstDay.hashCode()
}

/**
 * The page layout of the shown page kind (CalendarViewModel's defaultFlow): a PageGrid for [mode]
 * from the settings (first day of the week, multi_day_count, agenda_screen_range).
 */
class PageGrids(settings: SettingsStore) : Flow<Any?> {
    /** The page kind the screen shows; CalendarScreen sets it. */
    @JvmField
    val mode = MutableStateFlow(PageKind.Week)

    private val grids: Flow<Any?> = combine(
        mode,
        settings.weekStart.map { (it as WeekStart).resolve(java.time.temporal.WeekFields.of(java.util.Locale.getDefault()).firstDayOfWeek) },
        settings.multiDayCount,
        settings.agendaScreenRange,
    ) { kind, firstDay, multiDay, agenda ->
        CalendarPages.gridFor(kind, firstDay, multiDay as Int? ?: 3, (agenda as AgendaRange?)?.days ?: 30)
    }.distinctUntilChanged()

    override suspend fun collect(collector: FlowCollector<Any?>) = grids.collect(collector)
}

object CalendarPages {
    /** The grid used until the settings are read: weeks from the locale's first day. */
    @JvmField
    val DEFAULT_GRID: PageGrid = gridFor(PageKind.Week, java.time.temporal.WeekFields.of(java.util.Locale.getDefault()).firstDayOfWeek, 3, 30)

    @JvmStatic
    fun gridFor(kind: PageKind, firstDay: java.time.DayOfWeek, multiDay: Int, agendaDays: Int): PageGrid = PageGrid(
        kind,
        when (kind) {
            PageKind.Day -> DaysGrid.SINGLE_DAY
            PageKind.MultiDay -> DaysGrid(multiDay.coerceIn(1, 14), 0)
            PageKind.Agenda -> DaysGrid(agendaDays.coerceIn(1, 365), 0)
            // Whole weeks from the first day of the week (ReferenceDates.EPOCH, 1970-01-01, is a Thursday).
            else -> DaysGrid(7, Math.floorMod(firstDay.value - java.time.DayOfWeek.THURSDAY.value, 7))
        },
        firstDay,
    )

    /** The page holding [date] in the page layout [grid] (a PageGrid). */
    @JvmStatic
    fun spanFor(date: Any?, grid: Any?): DateSpan {
        val pages = grid as PageGrid
        return pages.spanAt(pages.indexOf(date as LocalDate))
    }

    /** The page's events from the provider (visible calendars), less those hidden in this page kind, as a DayPageState. */
    @JvmStatic
    fun pageOf(viewModel: CalendarViewModel, span: DateSpan): Flow<Any?> {
        val zone = TimeZone.currentSystemDefault()
        val days = List(span.days) { span.start.plus(DatePeriod(days = it)) }
        // All-day occurrences are stored at UTC midnights: widen the query by a day on both sides.
        val begin = span.start.plus(DatePeriod(days = -1)).atStartOfDayIn(zone).toEpochMilliseconds()
        val end = span.start.plus(DatePeriod(days = span.days + 1)).atStartOfDayIn(zone).toEpochMilliseconds()
        return combine(viewModel.repository.occurrences(begin, end), viewModel.monthState, viewModel.nextMonthFlow) { events, hidden, today ->
            val shown = events.filter { event ->
                val views = (hidden as Map<*, *>?)?.get(event.calendarId) as Collection<*>?
                views == null || span.kind.name !in views
            }
            DayPageBuilder.build(span, days, today as LocalDate, shown, zone)
        }
    }

    /** The pages of the page spans [spans] (DateSpan): each new span replaces the previous page's events. */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic
    fun pagesOf(viewModel: CalendarViewModel, spans: Flow<Any?>): Flow<Any?> =
        spans.flatMapLatest { span -> pageOf(viewModel, span as DateSpan) }

    /** [pages] with a failure turned into a page by [onError] (a CatchStep). */
    @JvmStatic
    fun catching(pages: Flow<Any?>, onError: CatchStep): Flow<Any?> = pages.catch { error -> emit(onError.invoke(error)) }

    /** Today's date as state; each change is reported to [viewModel].followToday with the day before. */
    @JvmStatic
    fun followingToday(today: Flow<Any?>, scope: CoroutineScope, initial: Any?, viewModel: CalendarViewModel): StateFlow<Any?> =
        today.runningReduce { previous, next ->
            if (previous != next) viewModel.followToday(previous as LocalDate, next as LocalDate)
            next
        }.stateIn(scope, SharingStarted.Eagerly, initial)
}
