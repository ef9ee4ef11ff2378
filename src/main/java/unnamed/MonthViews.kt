/*
 * Turns a page of days and its events into month-grid UI: weekOf lays out one week's events in
 * rows, and the paged MonthPage and the scrolling ContinuousMonths.Content both build each week
 * row from it. Each row calls weekOf twice, once without a row limit to count the rows needed and
 * once with the limit that fits. The results, the cell colors and the drag settings (through
 * composition locals) go to CalendarMonthContent.content. The continuous view also reports the
 * weeks in view to its view model as a month range, and reads back the events of those months from
 * eventDays. The other objects are the cell pieces and handlers that CalendarMonthContent is
 * given; DayTouchHandler reads the press position that a PositionTracker on the same array and
 * index recorded, so it relies on that tracker seeing the press first.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import java.time.format.FormatStyle
import java.time.format.TextStyle as JavaTextStyle
import java.util.Locale

/**
 * Rebuilds a Color from the Long made by Color.value.toLong(); the conversion back to ULong keeps
 * the same bits, so the color survives the round trip.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** The size of a week row (BoxWithConstraints' scope as CalendarMonthContent reads it, in dp). */
class ConstraintsScope(private val scope: BoxWithConstraintsScope) {
    // Both sizes are dp values (Dp.value), not pixels; callers that need pixels convert them with
    // the density.
    fun getMaxWidth(): Float = scope.maxWidth.value
    fun getMaxHeight(): Float = scope.maxHeight.value
    // Always fills the whole box, whatever the scope's constraints are.
    fun fillModifier(): Modifier = Modifier.fillMaxSize()
}

/** What a day cell shows besides the spans: single-day events (segments) and the events that did not fit. */
class WeekDecoration(@JvmField val segments: ArrayList<EventSegment>, @JvmField val overflow: ArrayList<CountdownEvent>)

/** A single-day event in a day cell's event row [row]; [hidden] ones are not drawn. */
class EventSegment(@JvmField val event: CountdownEvent, @JvmField val row: Int, @JvmField val hidden: Boolean)

/** Per-day state the cells report to (keyboard/drag targets): the kinds of layers last reported. */
class DayStateMap {
    /**
     * A HashSet, so a layer kind reported many times appears only once.
     */
    @JvmField val reported = HashSet<Int>()
}

/** Reports a cell layer (kind 1 background, 2 label, 3 segment) to the day states. */
class DayStateCallback(private val states: DayStateMap, private val kind: Byte) : Function0<Unit> {
    /**
     * Callable any number of times; each call adds its kind, and repeated calls change nothing
     * further.
     */
    override fun invoke() {
        states.reported.add(kind.toInt())
    }
}

/** Text styles of the month's event chips. */
class TextStyleSet(@JvmField val title: TextStyle, @JvmField val time: TextStyle)

/** What a dragged month chip carries: the event and the day it was picked up on. */
class DragPayload(@JvmField val event: CountdownEvent, @JvmField val day: LocalDate)

/** Colors of the month cells: the days of the shown month and the others. */
class MonthDayColors(@JvmField val selectedDayBackground: Long, @JvmField val dayBackground: Long)

/**
 * Wraps the packed colors so the composition local holds one object that the providers replace as
 * a whole.
 */
class ColorSchemeHolder(@JvmField val scheme: MonthDayColors)

/**
 * A static local, so providing a new holder recomposes everything inside the provider, not only
 * the readers.
 */
object ColorLocals {
    @JvmField val localColorScheme: ProvidableCompositionLocal<ColorSchemeHolder> =
        staticCompositionLocalOf { ColorSchemeHolder(MonthDayColors(0L, 0L)) }
}

/** Dragging month chips: a chip dropped n cells away moves its event by n days (weeks by rows). */
class MonthDrag(@JvmField val cellWidthPx: Float, @JvmField val rowHeightPx: Float, @JvmField val onMove: (CountdownEvent, Long) -> Unit)

object MonthViews {
    /**
     * Defaults to null, so draggable leaves chips undraggable anywhere outside a MonthDrag
     * provider.
     */
    @JvmField val LocalMonthDrag: ProvidableCompositionLocal<MonthDrag?> = staticCompositionLocalOf { null }

    /** Lays the week [days] out: each event over its days in the first free event row; the rest overflows. */
    @JvmStatic
    fun weekOf(days: List<LocalDate>, events: List<CountdownEvent>, zone: TimeZone, maxRows: Int): kotlin.Pair<CalendarMonthContent.MonthData, List<WeekDecoration>> {
        // days must be non-empty (first() throws otherwise) and is taken to run in ascending
        // order, since overlap is checked against the first and last entries.
        val first = days.first()
        val last = days.last()
        // One BooleanArray per event row, with true at the day indexes already taken. It grows
        // whenever no row has room, whatever maxRows is.
        val rows = ArrayList<BooleanArray>()
        val spans = ArrayList<CalendarMonthContent.EventSpan>()
        // Per day index: the events of that day that fall in rows at or above maxRows.
        val overflow = List(days.size) { ArrayList<CountdownEvent>() }
        // Each event's first and last local day is worked out the same way as in byDay. All-day
        // events use UTC dates. The end is exclusive (1 ms is taken off), but never earlier than
        // the start. So an all-day event from one UTC midnight to the next covers one day, and a
        // zero-length event still covers its start day. Events outside the week are dropped.
        val placed = events.mapNotNull { event ->
            val dayZone = if (event.allDay) TimeZone.UTC else zone
            val start = event.start.toLocalDateTime(dayZone).date
            val endMillis = maxOf(event.end.toEpochMilliseconds() - 1, event.start.toEpochMilliseconds())
            val end = kotlinx.datetime.Instant.fromEpochMilliseconds(endMillis).toLocalDateTime(dayZone).date
            if (end < first || start > last) null else kotlin.Triple(event, start, end)
        }.sortedWith(compareBy({ it.second }, { -(it.third.toEpochDays() - it.second.toEpochDays()) }, { !it.first.allDay }, { it.first.start }))
        for ((event, start, end) in placed) {
            // Events that run past either end of the week are cut to its first or last index.
            // indexOf gives -1 for a day that is not in days, and the check below skips such
            // events.
            val from = if (start < first) 0 else days.indexOf(start)
            val to = if (end > last) days.size - 1 else days.indexOf(end)
            if (from < 0 || to < from) continue
            // First fit: the lowest row whose cells from..to are all free.
            var row = rows.indexOfFirst { used -> (from..to).none { used[it] } }
            if (row < 0) {
                rows.add(BooleanArray(days.size))
                row = rows.size - 1
            }
            // Cells are marked even for rows that overflow, so every event gets the same row
            // whatever maxRows is. This is what lets MonthPage count rows with an unbounded pass
            // and then place them with a bounded one.
            for (i in from..to) rows[row][i] = true
            if (row < maxRows) {
                // The two flags mark a bar that was cut at the week's start or end, so the chip
                // can square off that side.
                spans.add(CalendarMonthContent.EventSpan(event, from, to, row, (start < first), (end > last)))
            } else {
                // An event that does not fit is listed under each day it covers in this week, so
                // each of those days can show it in its "+n".
                for (i in from..to) overflow[i].add(event)
            }
        }
        // Segments are always left empty here; a day's decoration carries only its overflow.
        val decorations = List(days.size) { WeekDecoration(ArrayList(), overflow[it]) }
        return kotlin.Pair(CalendarMonthContent.MonthData(days, spans), decorations)
    }

    /**
     * Used both for the header spacer and for the week number column, so the weekday names stay
     * above their columns.
     */
    private const val WEEK_NUMBER_WIDTH = 20f

    /** The number of the week that starts on [first] (the locale's first week of the year), at the left of its row (show_week_numbers). */
    @Composable
    fun WeekNumber(first: LocalDate, locale: Locale) {
        // The week is given the weekday of [first] as its first day, so the shown row counts as
        // one week whatever the locale's own week start. Only the minimal days of the first week
        // come from the locale.
        val fields = java.time.temporal.WeekFields.of(first.toJavaLocalDate().dayOfWeek, java.time.temporal.WeekFields.of(locale).minimalDaysInFirstWeek)
        // The top padding is CalendarUiKt.headerHeight plus 5 dp.
        Text(
            first.toJavaLocalDate().get(fields.weekOfWeekBasedYear()).toString(),
            Modifier.width(WEEK_NUMBER_WIDTH.dp).padding(top = (CalendarUiKt.headerHeight + 5).dp),
            style = MaterialTheme.typography.labelSmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
        )
    }

    /** The start times shown on timed events (month_show_start_times). */
    @JvmStatic
    fun startLabels(events: List<CountdownEvent>, use24Hour: Boolean, locale: Locale): Map<Long, String> =
        events.filter { !it.allDay }.associate { it.id to TimeFormats.format(it.start, use24Hour, locale) }

    /**
     * The month page: weekday names and six week rows (CalendarMonthContent); a tap on an event opens
     * it, a tap elsewhere in a day opens that day.
     */
    @Composable
    fun MonthPage(
        page: DayPageState,
        showStartTimes: Boolean,
        onEvent: (CountdownEvent) -> Unit,
        onDay: (LocalDate) -> Unit,
        onMove: (CountdownEvent, Long) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // The zone is read again only when the page changes, not on every recomposition.
        val zone = remember(page) { TimeZone.currentSystemDefault() }
        // The middle day of the grid is taken as the shown month. In a 42-day grid that starts at
        // most 6 days before the 1st, index 21 falls between the 15th and the 22nd, so it always
        // lies inside the month.
        val month = page.days[page.days.size / 2].month
        val locale = Locale.getDefault()
        val use24 = currentComposer.consume(TimeFormats.LOCAL_24_HOUR) as Boolean
        // With start times off, the map is empty, so no event gets a time label.
        val labels = if (showStartTimes) startLabels(page.events, use24, locale) else emptyMap()
        val compact = currentComposer.consume(CompactMode.LOCAL_COMPACT)
        val styles = TextStyleSet(MaterialTheme.typography.labelSmall, MaterialTheme.typography.labelSmall)
        val scheme = MaterialTheme.colorScheme
        // rememberUpdatedState lets the lambdas given to the cells call the latest callbacks
        // without rebuilding the cells.
        val event by rememberUpdatedState(onEvent)
        val day by rememberUpdatedState(onDay)
        val settings = androidx.lifecycle.viewmodel.compose.viewModel<CalendarViewModel>().settings
        // With no settings, week numbers stay hidden.
        val weekNumbers by (settings?.showWeekNumbers ?: kotlinx.coroutines.flow.flowOf(false)).collectAsState(false)
        // Paged style: surface for the days of the shown month and surfaceContainerLow for the
        // others, both packed with Color.value.
        CompositionLocalProvider(
            ColorLocals.localColorScheme provides ColorSchemeHolder(
                MonthDayColors(scheme.surface.value.toLong(), scheme.surfaceContainerLow.value.toLong()),
            ),
        ) {
            Column(modifier) {
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    // An empty box as wide as the week number column keeps the weekday names
                    // aligned over the day columns.
                    if (weekNumbers) Box(Modifier.width(WEEK_NUMBER_WIDTH.dp))
                    // The first seven grid days give the weekday names in the grid's own week
                    // order.
                    for (d in page.days.take(7)) {
                        Text(
                            d.toJavaLocalDate().dayOfWeek.getDisplayName(JavaTextStyle.SHORT, locale),
                            Modifier.weight(1f),
                            style = MaterialTheme.typography.labelSmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
                // Each week takes an equal share of the height (weight 1), so a 42-day page gives
                // six equal rows.
                for (week in page.days.chunked(7)) Row(Modifier.fillMaxWidth().weight(1f)) {
                    if (weekNumbers) WeekNumber(week.first(), locale)
                    BoxWithConstraints(Modifier.weight(1f).fillMaxHeight()) {
                        val rowHeight = CalendarUiKt.rowHeight
                        // The height left for event rows once the header, the date row and its
                        // spacing are taken off; fitting is how many whole event rows fit into it.
                        val available = maxHeight.value - CalendarUiKt.headerHeight - CalendarUiKt.dateRowHeight - CalendarUiKt.dateRowSpacing
                        val fitting = (available / rowHeight).toInt().coerceAtLeast(0)
                        // Counts the event rows this week needs. Rows do not depend on maxRows, so
                        // this count matches the bounded layout below.
                        val all = weekOf(week, page.events, zone, Int.MAX_VALUE).first.spans.maxOfOrNull { (it as CalendarMonthContent.EventSpan).row + 1 } ?: 0
                        // With more rows than fit, the last row shows "+n" instead.
                        val maxRows = if (all > fitting) (fitting - 1).coerceAtLeast(0) else fitting
                        val (data, decorations) = weekOf(week, page.events, zone, maxRows)
                        val density = LocalDensity.current
                        // One day cell is a seventh of the box, which does not include the week
                        // number column.
                        val cellWidthPx = with(density) { (maxWidth / 7).toPx() }
                        val rowHeightPx = with(density) { rowHeight.dp.toPx() }
                        // The fifth argument is the page's reference day. The predicate marks days
                        // in the shown month. Tapping the row's own area opens the week's first
                        // day.
                        val content = CalendarMonthContent(
                            null, data, null, DayStateMap(), page.referenceDay, { d: Any? -> (d as LocalDate).month == month }, false,
                            arrayOfNulls<Any>(7), { day.invoke(week.first()) }, false, false, true, maxRows, labels, compact, styles,
                            decorations, 16f, arrayOfNulls<Any>(maxRows), rowHeightPx,
                            { e: Any? -> event.invoke(e as CountdownEvent) }, { d: Any? -> day.invoke(d as LocalDate) },
                        )
                        // The drag row height is the whole week row, so a vertical drag of one row
                        // moves the event by one week.
                        CompositionLocalProvider(LocalMonthDrag provides MonthDrag(cellWidthPx, with(density) { maxHeight.toPx() }, onMove)) {
                            content.content(ConstraintsScope(this), currentComposer, 0)
                        }
                    }
                }
            }
        }
    }
}

/**
 * The scrolling month view (month_view_style Continuous): weeks in one list around today; the months
 * in view (and one on each side) are loaded by the month view model (CalendarViewModel2.monthRange ->
 * eventDays).
 */
object ContinuousMonths {
    /**
     * 520 weeks on each side of the current week, so the list has 1041 items, and item 520 is the
     * week that holds today.
     */
    private const val WEEKS_AROUND = 520

    @Composable
    fun Content(
        model: CalendarViewModel2,
        today: LocalDate,
        firstDay: java.time.DayOfWeek,
        showStartTimes: Boolean,
        onEvent: (CountdownEvent) -> Unit,
        onDay: (LocalDate) -> Unit,
        onMove: (CountdownEvent, Long) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Read once for as long as the composable stays in composition.
        val zone = remember { TimeZone.currentSystemDefault() }
        val days by model.eventDays.collectAsState()
        // Any value other than EventDaysState counts as no events, so weeks show empty until their
        // months are loaded.
        val byDay = (days as? EventDaysState)?.events ?: emptyMap()
        // Steps back to the configured first day of the week. For a Wednesday (value 3) and Monday
        // start (1), (3-1+7)%7 = 2 days back; with Sunday start (7), (3-7+7)%7 = 3 days back.
        val thisWeek = remember(today, firstDay) {
            today.minus(kotlinx.datetime.DatePeriod(days = (today.toJavaLocalDate().dayOfWeek.value - firstDay.value + 7) % 7))
        }
        // Starts with the current week at the top of the list.
        val list = androidx.compose.foundation.lazy.rememberLazyListState(initialFirstVisibleItemIndex = WEEKS_AROUND)
        val locale = Locale.getDefault()
        val use24 = currentComposer.consume(TimeFormats.LOCAL_24_HOUR) as Boolean
        val compact = currentComposer.consume(CompactMode.LOCAL_COMPACT)
        val styles = TextStyleSet(MaterialTheme.typography.labelSmall, MaterialTheme.typography.labelSmall)
        val scheme = MaterialTheme.colorScheme
        val event by rememberUpdatedState(onEvent)
        val day by rememberUpdatedState(onDay)
        val settings = androidx.lifecycle.viewmodel.compose.viewModel<CalendarViewModel>().settings
        val weekNumbers by (settings?.showWeekNumbers ?: kotlinx.coroutines.flow.flowOf(false)).collectAsState(false)
        // Maps a list index to its week's first day: 520 gives thisWeek, 519 the week before.
        fun weekStart(index: Int) = thisWeek.plus(kotlinx.datetime.DatePeriod(days = 7 * (index - WEEKS_AROUND)))
        // The months in view (one more on each side) are the ones the view model loads.
        androidx.compose.runtime.LaunchedEffect(list, model) {
            // Emits whenever the first visible index or the number of visible items changes. last
            // is first plus count, which is one past the last visible week.
            androidx.compose.runtime.snapshotFlow { list.firstVisibleItemIndex to (list.firstVisibleItemIndex + list.layoutInfo.visibleItemsInfo.size) }
                .collect { (first, last) ->
                    val from = weekStart(first)
                    // Covers through the last day of the week at index last.
                    val to = weekStart(last).plus(kotlinx.datetime.DatePeriod(days = 6))
                    // Month indexes of the first and last days covered, widened by one on each
                    // side.
                    val range = kotlin.ranges.IntRange(
                        MonthIndex.toIndex(kotlinx.datetime.YearMonth(from.year, from.month)) - 1,
                        MonthIndex.toIndex(kotlinx.datetime.YearMonth(to.year, to.month)) + 1,
                    )
                    // monthRange must really be a MutableStateFlow, or the cast throws. A
                    // StateFlow does not emit a value equal to its current one, so scrolling
                    // within the same months does not reload.
                    model.visibleRange = range
                    @Suppress("UNCHECKED_CAST")
                    (model.monthRange as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = MonthIndex.rangeOf(range)
                }
        }
        // Both colors are surface, so the scrolling view does not set apart days from different
        // months; its predicate below also accepts every day.
        CompositionLocalProvider(
            ColorLocals.localColorScheme provides ColorSchemeHolder(MonthDayColors(scheme.surface.value.toLong(), scheme.surface.value.toLong())),
        ) {
            androidx.compose.foundation.lazy.LazyColumn(modifier, state = list) {
                // items are created lazily, so only the weeks near the viewport build their rows.
                items(2 * WEEKS_AROUND + 1) { index ->
                    val week = List(7) { weekStart(index).plus(kotlinx.datetime.DatePeriod(days = it)) }
                    // distinct removes multi-day events that byDay lists under several days, so
                    // each is laid out once per week.
                    val events = week.flatMap { byDay[it].orEmpty() }.distinct()
                    val labels = if (showStartTimes) MonthViews.startLabels(events, use24, locale) else emptyMap()
                    // A fixed 104 dp row, so the number of fitting event rows is the same for
                    // every week.
                    Row(Modifier.fillMaxWidth().height(104.dp)) {
                    if (weekNumbers) MonthViews.WeekNumber(week.first(), locale)
                    BoxWithConstraints(Modifier.weight(1f).fillMaxHeight()) {
                        val available = maxHeight.value - CalendarUiKt.headerHeight - CalendarUiKt.dateRowHeight - CalendarUiKt.dateRowSpacing
                        val fitting = (available / CalendarUiKt.rowHeight).toInt().coerceAtLeast(0)
                        val all = MonthViews.weekOf(week, events, zone, Int.MAX_VALUE).first.spans.maxOfOrNull { (it as CalendarMonthContent.EventSpan).row + 1 } ?: 0
                        val maxRows = if (all > fitting) (fitting - 1).coerceAtLeast(0) else fitting
                        val (data, decorations) = MonthViews.weekOf(week, events, zone, maxRows)
                        val density = LocalDensity.current
                        // Today is the reference day, and every day counts as selectable.
                        val content = CalendarMonthContent(
                            null, data, null, DayStateMap(), today, { true }, false, arrayOfNulls<Any>(7), { day.invoke(week.first()) },
                            false, false, true, maxRows, labels, compact, styles, decorations, 16f, arrayOfNulls<Any>(maxRows),
                            with(density) { CalendarUiKt.rowHeight.dp.toPx() },
                            { e: Any? -> event.invoke(e as CountdownEvent) }, { d: Any? -> day.invoke(d as LocalDate) },
                        )
                        // As in MonthPage: a cell is a seventh of the box width, and one row
                        // height is one week.
                        CompositionLocalProvider(
                            MonthViews.LocalMonthDrag provides MonthDrag(with(density) { (maxWidth / 7).toPx() }, with(density) { maxHeight.toPx() }, onMove),
                        ) {
                            content.content(ConstraintsScope(this), currentComposer, 0)
                        }
                    }
                    }
                }
            }
        }
    }
}

/** Month cell dimensions (dp) and shape. */
object MonthMetrics {
    /**
     * DayTouchHandler scales these from dp to px: the first event row starts 2 + 24 + 2 = 28 dp
     * below the cell top, and each event row is 18 dp tall.
     */
    const val HEADER = 2f
    const val DATE_ROW = 24f
    const val DATE_SPACING = 2f
    const val EVENT_ROW = 18f
    @JvmField val DAY_SHAPE: Shape = RoundedCornerShape(6.dp)
}

/** The month cells' pieces that CalendarUiKt (data's holder object) hands on to. */
object MonthViewsUi {
    /** With an index, the cell reports itself (the day states' callback) when it is placed. */
    fun indexedModifier(modifier: Modifier, index: Int?, callback: Function0<*>): Modifier =
        if (index == null) modifier else modifier.onPlaced { callback.invoke() }

    /**
     * The theme's primaryContainer color packed as a Long, read through callComposable with the
     * given composer.
     */
    fun todayColor(composer: Composer): Long = callComposable(composer) { MaterialTheme.colorScheme.primaryContainer.value.toLong() }

    /**
     * Today gets a filled primary circle with a bold number in onPrimary. Selectable days use
     * onSurface, and the rest onSurfaceVariant at 60% alpha. A month label, when given, follows
     * after a space.
     */
    fun dayLabel(day: LocalDate, isToday: Boolean, selectable: Boolean, modifier: Modifier, monthLabel: String?, composer: Composer) =
        callComposable(composer) {
            Row(modifier.padding(top = 2.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier.size(22.dp).background(if (isToday) MaterialTheme.colorScheme.primary else Color.Transparent, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        day.dayOfMonth.toString(),
                        style = MaterialTheme.typography.labelMedium,
                        fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                        color = when {
                            isToday -> MaterialTheme.colorScheme.onPrimary
                            selectable -> MaterialTheme.colorScheme.onSurface
                            else -> MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                        },
                    )
                }
                if (monthLabel != null) {
                    Text(" $monthLabel", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
                }
            }
        }

    fun eventChip(
        event: CountdownEvent, compact: Boolean, continuesBefore: Boolean, continuesAfter: Boolean, modifier: Modifier,
        @Suppress("UNUSED_PARAMETER") days: List<*>, label: String?, styles: TextStyleSet, @Suppress("UNUSED_PARAMETER") width: Float, composer: Composer,
    ) = callComposable(composer) {
        val colors = EventStyles.eventColors(event, false, currentComposer)
        // Corners are squared on each side where the event runs on past the week, so a cut bar
        // looks continuous across rows.
        val shape = RoundedCornerShape(
            topStart = if (continuesBefore) 0.dp else 4.dp, bottomStart = if (continuesBefore) 0.dp else 4.dp,
            topEnd = if (continuesAfter) 0.dp else 4.dp, bottomEnd = if (continuesAfter) 0.dp else 4.dp,
        )
        // A blank title is replaced by the localized "no title" string.
        val title = event.title.ifBlank { androidx.compose.ui.res.stringResource(de.pelrelor.calendula.R.string.event_no_title) }
        Box(modifier.clip(shape).background(color(colors.container), shape).padding(horizontal = if (compact) 2.dp else 4.dp), contentAlignment = Alignment.CenterStart) {
            // A start-time label goes before the title, separated by a space; the text is one line
            // and is clipped.
            Text(
                if (label != null) "$label $title" else title,
                style = styles.title,
                color = color(colors.contentColor),
                maxLines = 1,
                overflow = TextOverflow.Clip,
                textDecoration = colors.decoration,
            )
        }
    }

    fun overflowIndicator(overflow: List<*>, @Suppress("UNUSED_PARAMETER") day: LocalDate, @Suppress("UNUSED_PARAMETER") compact: Boolean, labelHeight: Float, modifier: Modifier, composer: Composer) =
        callComposable(composer) {
            // Counts distinct events, so an event listed twice for the day counts once; three
            // events give "+3".
            val count = overflow.distinct().size
            Text(
                "+$count",
                modifier.padding(horizontal = 2.dp).height(labelHeight.dp),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
            )
        }
}

/** Semantics of the month cells' layers. */
class DayCellSemantics(private val day: LocalDate) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every semantics class uses the full localized date as its description.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = MonthSemantics.dayText(day)
    }
}

/**
 * Also marks the date label as a heading for accessibility navigation.
 */
class DayLabelSemantics(private val day: LocalDate) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = MonthSemantics.dayText(day)
        receiver.heading()
    }
}

/**
 * Appends the event id after " #", so two events on the same day get different descriptions.
 */
class EventCellSemantics(private val day: LocalDate, private val eventId: Long) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = MonthSemantics.dayText(day) + " #" + eventId
    }
}

/**
 * Prefixed with "+ " to describe the overflow indicator.
 */
class OverflowSemantics(private val day: LocalDate) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "+ " + MonthSemantics.dayText(day)
    }
}

class HighlightSemantics(private val day: LocalDate) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = MonthSemantics.dayText(day)
    }
}

class TouchCellSemantics(private val day: LocalDate) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = MonthSemantics.dayText(day)
    }
}

object MonthSemantics {
    /**
     * Reads Locale.getDefault() on each call, so a change of locale shows in the next description
     * built.
     */
    fun dayText(day: LocalDate): String =
        java.time.format.DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL).withLocale(Locale.getDefault()).format(day.toJavaLocalDate())
}

/** Enter on the focused event area opens the day (the row's key handler). */
class DayKeyHandler(@Suppress("UNUSED_PARAMETER") dayModifiers: Array<*>?, private val onDayClick: Function0<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    (KeyEvent) -> Boolean {
    /**
     * Acts only on key-up of Enter or NumPad Enter and returns true to consume it; any other key
     * returns false and goes on to other handlers.
     */
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type == KeyEventType.KeyUp && (event.key == Key.Enter || event.key == Key.NumPadEnter)) {
            onDayClick.invoke()
            return true
        }
        return false
    }
}

/** Records where in the cell [index] the last press went down (y, px), for DayTouchHandler. */
class PositionTracker(private val positions: FloatArray, private val index: Int) : PointerInputEventHandler {
    /**
     * awaitEachGesture handles the gestures one after another, and every press overwrites this
     * cell's slot.
     */
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            // requireUnconsumed = false records the press even when a child such as an event chip
            // has already consumed it.
            val down = awaitFirstDown(requireUnconsumed = false)
            positions[index] = down.position.y
        }
    }
}

/**
 * A tap on day cell [index]: on an event row's span or segment opens that event ([onEnter]), else the day
 * ([onExit]). [rowHeightPx] is the event row height in px (the cell's rows start below the date).
 */
class DayTouchHandler(
    private val positions: FloatArray,
    private val index: Int,
    private val layout: CalendarMonthContent.MonthData,
    @Suppress("UNUSED_PARAMETER") rowModifiers: Array<*>?,
    @Suppress("UNUSED_PARAMETER") dayModifiers: Array<*>?,
    private val rowHeightPx: Float,
    private val maxEventRows: Int,
    private val onEnter: Function1<*, *>,
    private val onExit: Function1<*, *>,
    private val day: LocalDate,
) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // y is in px from the cell top. A slot that was never written, or holds a non-finite
        // value, leads to the day being opened.
        val y = positions[index]
        // scale converts the dp metrics into this cell's px. For example, with rowHeightPx 36,
        // scale is 2 and top is 28 × 2 = 56 px. A press at y 100 gives (100 − 56) / 36 = 1.22, so
        // row 1.
        val scale = rowHeightPx / MonthMetrics.EVENT_ROW
        val top = (MonthMetrics.HEADER + MonthMetrics.DATE_ROW + MonthMetrics.DATE_SPACING) * scale
        // Presses above the first event row, or a zero row height (which would divide by zero),
        // give row −1.
        val row = if (y.isFinite() && y >= top && rowHeightPx > 0f) ((y - top) / rowHeightPx).toInt() else -1
        if (row in 0 until maxEventRows) {
            // The span must be in that row and cover this cell's index. Rows past maxEventRows
            // (the "+n" area), or a row with no span here, fall through to the day.
            val span = layout.spans.firstOrNull { (it as CalendarMonthContent.EventSpan).let { s -> s.row == row && index in s.startIndex..s.endIndex } }
            if (span != null) {
                (onEnter as Function1<Any?, Any?>).invoke((span as CalendarMonthContent.EventSpan).event)
                return
            }
        }
        (onExit as Function1<Any?, Any?>).invoke(day)
    }
}

/** Month cell modifiers and layouts as CalendarMonthContent calls them. */
object SpacingTokens {
    @JvmField val cellPadding: Float = 2f
}

object LayoutHelpers {
    /**
     * Hands the arguments as given to RowMeasure.rowPolicy.
     */
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        RowMeasure.rowPolicy(arrangement, alignment, composer, changed)
}

object BoxComposables {
    /** An empty Box with [modifier] (backgrounds, fillers, touch targets). */
    @JvmStatic fun box(modifier: Modifier, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) = callComposable(composer) { Box(modifier) }
}

object ClipModifiers {
    @JvmStatic fun clipToBounds(modifier: Modifier): Modifier = modifier.clipToBounds()
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}

object Clickables {
    /** clickable(enabled, label, role, onClick); bits 1/2/4 of [defaults] take enabled = true, no label, no role. */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>, defaults: Int): Modifier =
        CalendarComposeKt2.clickable(modifier, enabled || defaults and 1 != 0, if (defaults and 2 != 0) null else label, if (defaults and 4 != 0) null else role, onClick)
}

object InputModifiers {
    /**
     * The handler's Boolean decides whether the key event counts as consumed.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun withHandler(modifier: Modifier, handler: Function1<*, *>): Modifier =
        modifier.onKeyEvent { event -> (handler as (KeyEvent) -> Boolean).invoke(event) }
}

object PointerInputs {
    /**
     * When key changes, the running handler is cancelled and started again.
     */
    @JvmStatic fun pointerInput(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier = modifier.pointerInput(key, handler)
}

object DragModifiers {
    /** A long-press drag of a month chip: dropped n cells (and rows) away it moves its event by n days (n weeks). */
    @JvmStatic fun draggable(modifier: Modifier, payload: DragPayload, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Modifier =
        callComposable(composer) {
            val drag = MonthViews.LocalMonthDrag.current
            val enabled = currentComposer.consume(LocalOverrides.dragEnabled)
            // The modifier is returned unchanged when no MonthDrag is provided, when drag is
            // turned off, or when the cell width is zero, which would make the division by the
            // cell width meaningless.
            if (drag == null || !enabled || drag.cellWidthPx <= 0f) {
                modifier
            } else {
                // rememberUpdatedState lets the drag end read the latest cell sizes and onMove
                // without restarting the pointer handler.
                val target by rememberUpdatedState(drag)
                // The detector is keyed by event id and day, so a chip for another event or day
                // gets a fresh detector.
                modifier.pointerInput(payload.event.id, payload.day) {
                    // The totals start at zero for each long-press drag and add up the whole drag.
                    var dx = 0f
                    var dy = 0f
                    // Horizontal cells and vertical rows are each rounded to whole steps, and a
                    // row counts 7 days. For example, with 100 px cells and 200 px rows, dx −160
                    // and dy 230 give −2 + 7 = 5 days, passed on as 5 × 1440 (minutes in a day) =
                    // 7200. Dropping the chip back where it started calls nothing.
                    detectDragGesturesAfterLongPress(
                        onDragStart = { dx = 0f; dy = 0f },
                        onDragEnd = {
                            val days = Math.round(dx / target.cellWidthPx) + 7 * Math.round(dy / target.rowHeightPx.coerceAtLeast(1f))
                            if (days != 0) target.onMove(payload.event, days * 1440L)
                        },
                    ) { change, amount ->
                        change.consume()
                        // Each change is consumed, so other pointer handlers, such as the list's
                        // scrolling, see it as already used.
                        dx += amount.x
                        dy += amount.y
                    }
                }
            }
        }
}

object LabelFormatter {
    /** A month name as a label: capitalized in [locale]. */
    @JvmStatic fun format(text: String, locale: Locale): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}
