/*
 * Holds the day views' shared sizes and composition locals, plus the function objects that the
 * Compose day, week and multi-day pages hand to AnimatedContent, effects, layouts and gestures. A
 * page flows from DayPageContent to CalendarComposeKt.DayAllDaySection. AllDayHeaderContent then
 * draws the day labels and the all-day strip (AllDayRowLambda), and AllDayGridContent fits the
 * hour height and lays out one EventListContent column per day, whose body is EventListBody. Two
 * pieces of state are shared across pages and columns. The first is a single DayDragState:
 * EventListBody writes its minute height, DragHandler begins a drag, DragEndLambda finishes it,
 * and ScrollToSelectionEffect or NoArgMethodReference cancel it. The second is the ScrollState in
 * LocalDayScroll, whose entry in scrolledRanges decides whether the grid opens at a fitted hour
 * range or at 07:00. The *Recompose classes call their composable again with the captured
 * arguments when Compose restarts it.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toLocalDateTime
import java.time.format.TextStyle
import java.util.Locale

/** Sizes and locals of the day views (day, week, multi-day pages). */
object DayViews {
    /** Height of one hour in the day columns (dp); the screen provides timeline_scale's value. */
    @JvmField val LocalHourHeight = compositionLocalOf { 56f }

    /** The vertical scroll shared by the pages (the day grid keeps its position across pages). */
    @JvmField val LocalDayScroll = compositionLocalOf<ScrollState?> { null }

    /** Space above 00:00 in the columns (dp), so the first hour label is not cut. */
    const val TOP_PADDING = 8f

    /**
     * The hours the day grid fits to its height (timeline_hours_enabled/_start/_end, or a
     * "hours:<a>-<b>" timeline_scale); null: the hour height of timeline_scale applies.
     */
    @JvmField val LocalHourRange = compositionLocalOf<IntRange?> { null }

    /** Whether the columns draw a line at every hour (show_hour_lines). */
    @JvmField val LocalHourLines = compositionLocalOf { false }

    /** The hour range each shared day-grid scroll was last moved to (so a page swipe keeps the position). */
    private val scrolledRanges = java.util.WeakHashMap<ScrollState, IntRange>()

    /** Hour height (dp) for [range] fitted to [viewportDp] (never below 24 dp), else [base]. */
    fun fittedHourHeight(base: Float, range: IntRange?, viewportDp: Float): Float =
        if (range == null || viewportDp <= 0f) base else HourRangeScale(range.first, range.last).hourHeightFor(viewportDp)

    /** Marks [scroll] as moved to [range]; true when it was not yet (the caller scrolls then). */
    fun claimRangeScroll(scroll: ScrollState, range: IntRange): Boolean =
        synchronized(scrolledRanges) { scrolledRanges.put(scroll, range) != range }

    /** True once [scroll] was moved to a fitted hour range (the default 07:00 start then stays off). */
    fun hasRangeScroll(scroll: ScrollState): Boolean = synchronized(scrolledRanges) { scroll in scrolledRanges }

    /**
     * Draws hour labels down a box exactly as tall as a day column (24 hours plus TOP_PADDING), so
     * inside the grid's shared vertical scroll each label stays level with its hour row in the
     * columns.
     */
    @Composable
    fun HourGutter(width: Float, hourHeight: Float, modifier: Modifier = Modifier) {
        // The 24-hour choice comes from the TimeFormats.LOCAL_24_HOUR composition local, and the
        // cast requires that local to hold a Boolean.
        val use24 = currentComposer.consume(TimeFormats.LOCAL_24_HOUR) as Boolean
        val locale = Locale.getDefault()
        // The height must equal AllDayGridContent's columnHeight for the same hourHeight, or the
        // labels drift away from the columns' rows.
        Box(modifier.width(width.dp).height((hourHeight * 24 + TOP_PADDING).dp)) {
            // Only hours 1 through 23 get a label, so 00:00 at the top edge and 24:00 at the
            // bottom get none.
            for (hour in 1 until 24) {
                // Each label's y is the hour's line minus 7 dp, so it sits over that line; with
                // hourHeight 56, the 01:00 label goes at 8 + 56 − 7 = 57 dp.
                Text(
                    TimeFormats.formatTime(hour, 0, use24, locale),
                    Modifier.offset(y = (TOP_PADDING + hour * hourHeight - 7f).dp).fillMaxWidth().padding(end = 4.dp),
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.End,
                    maxLines = 1,
                )
            }
        }
    }

    /** Weekday and day number of each shown day; today is marked. */
    @Composable
    fun DayLabels(days: List<LocalDate>, today: LocalDate, gutter: Float) {
        // Weekday names come from java.time in the default locale, so they follow the device
        // language.
        val locale = Locale.getDefault()
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            // The spacer skips the hour gutter's width, and every day then takes an equal weight,
            // so each label sits over its own column.
            Spacer(Modifier.width(gutter.dp))
            for (day in days) {
                // LocalDate equality, so only the matching calendar day is highlighted, whatever
                // the time.
                val isToday = day == today
                Column(
                    Modifier.weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // TextStyle.SHORT gives the abbreviated weekday, such as "Mon" in an English
                    // locale.
                    Text(
                        day.toJavaLocalDate().dayOfWeek.getDisplayName(TextStyle.SHORT, locale),
                        style = MaterialTheme.typography.labelSmall,
                        color = if (isToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                    )
                    // A 28 dp circle that is filled with the primary colour for today and with the
                    // surface colour otherwise, behind the day number.
                    Box(
                        Modifier.size(28.dp).background(if (isToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface, CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Today's number is bold and in onPrimary, so it reads against the filled
                        // circle.
                        Text(
                            day.dayOfMonth.toString(),
                            style = MaterialTheme.typography.titleSmall,
                            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal,
                            color = if (isToday) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                        )
                    }
                }
            }
        }
    }

    /** Minutes since midnight of [instant] in [zone]. */
    fun minuteOfDay(instant: kotlinx.datetime.Instant, zone: TimeZone): Int =
        instant.toLocalDateTime(zone).time.let { it.hour * 60 + it.minute }

    /** A new event at [minutes] after the start of [day] (rounded down to the hour). */
    fun slot(day: LocalDate, minutes: Int): LocalDateTime = LocalDateTime(day, LocalTime((minutes / 60).coerceIn(0, 23), 0))
}

/** Transition between pages: forward slides in from the end, back from the start; other changes fade. */
class DayTransitionSpec(
    @Suppress("UNUSED_PARAMETER") pageIndex: Int,
    @Suppress("UNUSED_PARAMETER") verticalScroll: ScrollState,
    @Suppress("UNUSED_PARAMETER") horizontalScroll: ScrollState,
    @Suppress("UNUSED_PARAMETER") landscape: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (AnimatedContentTransitionScope<Any?>) -> ContentTransform {
    /**
     * The scope's states are whatever the page flow emits, so loading and error states reach here
     * as well as DayPageState.
     */
    override fun invoke(scope: AnimatedContentTransitionScope<Any?>): ContentTransform {
        val from = scope.initialState as? DayPageState
        val to = scope.targetState as? DayPageState
        // A fade is used when either side is not a page (loading or error), when the view kind
        // changes (for example day to week), or when the index is the same (the same page with new
        // data).
        if (from == null || to == null || from.kind != to.kind || from.index == to.index) return fadeIn() togetherWith fadeOut()
        // A higher page index means a later date, so the swipe counts as forward.
        val forward = to.index > from.index
        // Going forward, the new page enters from +width and the old one leaves to −width; for a
        // 400 px container it slides in from x = 400 while the old page moves to x = −400. Going
        // back, the signs flip.
        return slideInHorizontally { width -> if (forward) width else -width } togetherWith
            slideOutHorizontally { width -> if (forward) -width else width }
    }
}

/** The AnimatedContent key of a page: the same page with new events keeps its content. */
class DayContentKey(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Any? {
    /**
     * Two DayPageState values with the same kind and index give equal pairs, so a data refresh
     * does not animate. Loading and error states are keyed by their class, and a null page gives a
     * null key.
     */
    override fun invoke(page: Any?): Any? = if (page is DayPageState) kotlin.Pair(page.kind, page.index) else page?.javaClass
}

/** Scrolls the day grid to the morning (07:00) once the layout is known (again when the density changes). */
class ScrollResetEffect(
    private val density: Density,
    private val scroll: ScrollState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ContentLambda {
    /**
     * This waits until the scroll has a measured viewport, because maxValue is meaningless before
     * that, and then jumps to 7/24 of the total content height (for 1352 px it lands at 394). It
     * does nothing if the user already scrolled, if density is not positive, or if a fitted hour
     * range already claimed this scroll.
     */
    private val body: suspend (CoroutineScope) -> Unit = {
        snapshotFlow { scroll.viewportSize }.first { it > 0 }
        val content = scroll.maxValue + scroll.viewportSize
        if (scroll.value == 0 && density.density > 0f && !DayViews.hasRangeScroll(scroll)) scroll.scrollTo(content * 7 / 24)
    }

    /**
     * A suspend lambda with one parameter also takes the Continuation as a second argument, so p1
     * is the CoroutineScope and p2 the continuation that the effect runner supplies.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

/** Drops a drag whose event left the column's events (page or data changed). */
class ScrollToSelectionEffect(
    private val selection: DayDragState,
    private val day: Any?,
    private val events: List<*>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ContentLambda {
    /**
     * This runs when the column's events change. If the dragged event starts on this column's day
     * (in the system zone) but no event in the new list has the same id and start, the drag refers
     * to an event that is gone.
     */
    private val body: suspend (CoroutineScope) -> Unit = {
        val dragged = selection.state() as PositionedEvent?
        if (dragged != null && dragged.event.start.toLocalDateTime(TimeZone.currentSystemDefault()).date == day &&
            events.none { (it as PositionedEvent).event.let { e -> e.id == dragged.event.id && e.start == dragged.event.start } }
        ) {
            // Cancelling clears the drag so that DragEndLambda will not report a move for the
            // vanished event.
            selection.cancel()
        }
    }

    /**
     * The same suspend calling convention as ScrollResetEffect: scope first, continuation second.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(p1, p2)
}

/** A page of the day views: the day grid (DayAllDaySection) for a DayPageState, else loading or the failure. */
class DayPageContent(
    private val onCreate: Function1<*, *>,
    private val density: Density,
    private val selection: DayDragState,
    private val onEventClick: Function1<*, *>,
    private val onEventMoved: ContentLambda,
    private val palette: EventPalette,
    @Suppress("UNUSED_PARAMETER") zone: TimeZone,
    private val stripHeight: State<Float>,
    private val scroll: ScrollState,
) : Function4<AnimatedContentScope, Any?, Composer, Int, Unit> {
    /**
     * callComposable runs the block against the given composer; changed is not read.
     */
    override fun invoke(scope: AnimatedContentScope, page: Any?, composer: Composer, changed: Int) = callComposable(composer) {
        // Pages come in three forms: a loaded DayPageState, a DayPageError, or anything else,
        // which is shown as loading.
        when (page) {
            is DayPageState -> CompositionLocalProvider(DayViews.LocalDayScroll provides scroll, LocalOverrides.palette provides palette) {
                // Providing the shared scroll here makes AllDayGridContent use it instead of its
                // own remembered one, so every page sees the same vertical position. stripHeight
                // is read as a State value during this composition, so a change to it recomposes
                // the page.
                CalendarComposeKt.DayAllDaySection(page, density, stripHeight.value, selection, onEventClick, onEventMoved, onCreate, currentComposer, 0)
            }
            is DayPageError -> Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
                // The message falls back from the localized message, to toString, to an empty
                // string when the reason is null.
                Text(page.reason?.localizedMessage ?: page.reason?.toString() ?: "", style = MaterialTheme.typography.bodyMedium)
            }
            else -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }
}

/**
 * This is the restart lambda for DayTransitionContent, and it calls that function again with the
 * captured arguments. changed or 1 sets the low flag bit, which the Compose runtime reads as a
 * forced call, and updateChangedFlags adjusts the other bits. The force argument is not read.
 */
class DayTransitionRecompose(
    private val page: DayPage, private val pageIndex: Int, private val onSwipeNext: Function0<*>, private val onSwipePrevious: Function0<*>,
    private val onCreate: Function1<*, *>, private val onEventClick: Function1<*, *>, private val onEventMoved: ContentLambda,
    private val modifier: Modifier, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = CalendarComposeKt.DayTransitionContent(
        page, pageIndex, onSwipeNext, onSwipePrevious, onCreate, onEventClick, onEventMoved, modifier, composer, updateChangedFlags(changed or 1),
    )
}

/**
 * One day column of the day grid (inside EventListContent's surface): hour lines, the current time,
 * a tap on an empty hour creates an event there, the timed events placed by their minutes and
 * columns (TimedEventBlock).
 */
class EventListBody(
    @Suppress("UNUSED_PARAMETER") compact: Boolean,
    private val topPaddingPx: Float,
    private val day: LocalDate,
    private val movedState: State<*>,
    @Suppress("UNUSED_PARAMETER") paddingState: State<*>,
    private val topPadding: Float,
    private val events: List<*>,
    private val today: LocalDate,
    private val zone: TimeZone,
    private val showNow: Boolean,
    private val selection: DayDragState,
    private val onEventClick: Function1<*, *>,
    private val onCreate: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The callbacks arrive as star-projected functions, and the casts let them be invoked with any
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        // This is the hour height that AllDayGridContent provided, which may have been fitted to
        // an hour range rather than taken from timeline_scale.
        val hourHeight = DayViews.LocalHourHeight.current
        val lineColor = MaterialTheme.colorScheme.outlineVariant
        val nowColor = MaterialTheme.colorScheme.error
        // Pixels per minute, which taps, drags and the hour lines use. At 56 dp and density 2.5
        // this is 140 / 60 ≈ 2.33 px.
        val minuteHeightPx = with(LocalDensity.current) { hourHeight.dp.toPx() } / 60f
        // Writing the value into the shared drag state lets it turn a pixel drag into minutes at
        // this grid's scale. All columns of a grid write the same value, because they share
        // LocalHourHeight.
        selection.minuteHeightPx = minuteHeightPx
        val create = onCreate as Function1<Any?, Any?>
        val click = onEventClick as Function1<Any?, Any?>
        // The pointerInput is keyed on day and minuteHeightPx, so the tap detector restarts with
        // fresh values whenever either changes. Otherwise it would keep the ones it captured
        // first.
        androidx.compose.foundation.layout.BoxWithConstraints(
            Modifier.fillMaxSize().pointerInput(day, minuteHeightPx) {
                // The tap's y minus the top padding, in minutes, is clamped to 0..1439. For
                // example, y = 300 px with 20 px padding at 2.33 px per minute gives 120 minutes,
                // and slot rounds that down to 02:00 on this day.
                detectTapGestures { offset ->
                    val minutes = ((offset.y - topPaddingPx) / minuteHeightPx).toInt().coerceIn(0, 24 * 60 - 1)
                    create.invoke(DayViews.slot(day, minutes))
                }
            },
        ) {
            // The column's width in dp, which the event blocks divide among their side-by-side
            // columns.
            val width = maxWidth.value
            val hourLines = DayViews.LocalHourLines.current
            Canvas(Modifier.fillMaxSize()) {
                // When hour lines are on, 25 horizontal lines are drawn, from 00:00 to 24:00
                // inclusive, with their y in pixels from topPaddingPx.
                if (hourLines) for (hour in 0..24) {
                    val y = topPaddingPx + hour * 60 * minuteHeightPx
                    drawLine(lineColor, Offset(0f, y), Offset(size.width, y), strokeWidth = 1f)
                }
                // The left border is always drawn and separates this column from the gutter or
                // from the previous day.
                drawLine(lineColor, Offset(0f, 0f), Offset(0f, size.height), strokeWidth = 1f)
            }
            for (item in events) {
                val positioned = item as PositionedEvent
                // Overlapping events share the width; 120 dp with 3 columns gives 40 dp each.
                // coerceAtLeast(1) keeps a zero column count from dividing by zero.
                val columnWidth = width / positioned.columns.coerceAtLeast(1)
                // The top is in dp. An event whose startMin is 540 (09:00) at 56 dp per hour sits
                // at 8 + 540 × 56 / 60 = 512 dp.
                val top = topPadding + positioned.startMin * hourHeight / 60f
                // Short events get a block at least a third of an hour tall; a 10-minute event at
                // 56 dp per hour is raised from 9.33 dp to 18.67 dp.
                val height = ((positioned.endMin - positioned.startMin) * hourHeight / 60f).coerceAtLeast(hourHeight / 3f)
                // The first two flags are true only where the block's start or end minute matches
                // the event's own start or end in zone. The last two are always true.
                val corners = CornerFlags(
                    DayViews.minuteOfDay(positioned.event.start, zone) == positioned.startMin,
                    DayViews.minuteOfDay(positioned.event.end, zone) == positioned.endMin,
                    true, true,
                )
                // movedState is read when a drop happens rather than when the block is built, so
                // the newest onEventMoved is called with the (event, shift) pair from
                // DragEndLambda.
                val onMoved: Function1<Any?, Unit> = { move ->
                    val pair = move as kotlin.Pair<*, *>
                    (movedState.value as ContentLambda).invoke(pair.first, pair.second)
                }
                // Blocks here are never drawn selected. The offset uses the block's column index
                // times the column width, and the modifier pins the block's size to the computed
                // width and height.
                CalendarComposeKt.TimedEventBlock(
                    positioned, false, height, columnWidth, day, corners, width, selection,
                    { click.invoke(positioned.event) }, onMoved,
                    Modifier.offset(x = (columnWidth * positioned.column).dp, y = top.dp).size(columnWidth.dp, height.dp),
                    currentComposer, 0,
                )
            }
            // The current-time line appears only in today's column, and only when the caller asks
            // for it.
            if (showNow && day == today) {
                // The current time in epoch milliseconds is kept in remembered state, so changing
                // it recomposes only what reads it.
                var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
                LaunchedEffect(Unit) {
                    while (true) {
                        // The loop sleeps until the next whole minute; at 15 000 ms past a minute
                        // it waits 45 000 ms. The effect stops when the line leaves the
                        // composition.
                        delay(60_000L - now % 60_000L)
                        now = System.currentTimeMillis()
                    }
                }
                // The current instant is turned into minutes since midnight in the page's zone,
                // using the same scale as the event blocks.
                val minute = DayViews.minuteOfDay(kotlinx.datetime.Instant.fromEpochMilliseconds(now), zone)
                // The 2 dp strip is shifted up 1 dp, so its middle sits exactly on the current
                // minute's y.
                Canvas(Modifier.fillMaxWidth().height(2.dp).offset(y = (topPadding + minute * hourHeight / 60f - 1f).dp)) {
                    // The line's stroke fills the strip's height, and a dot of 2.5 times that
                    // height is drawn at the column's left edge (x = 0).
                    drawLine(nowColor, Offset(0f, size.height / 2), Offset(size.width, size.height / 2), strokeWidth = size.height,
                        pathEffect = PathEffect.cornerPathEffect(size.height))
                    drawCircle(nowColor, radius = size.height * 2.5f, center = Offset(0f, size.height / 2))
                }
            }
        }
    }
}

/**
 * The restart lambda for EventListContent, using the same forced-flag pattern as
 * DayTransitionRecompose.
 */
class EventListRecompose(
    private val events: ArrayList<*>, private val showNow: Boolean, private val day: LocalDate, private val today: LocalDate,
    private val topPadding: Float, private val selection: DayDragState, private val onEventClick: Function1<*, *>,
    private val onEventMoved: ContentLambda, private val onCreate: Function1<*, *>, private val modifier: Modifier,
    private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = CalendarComposeKt.EventListContent(
        events, showNow, day, today, topPadding, selection, onEventClick, onEventMoved, onCreate, modifier, composer, updateChangedFlags(changed or 1),
    )
}

/** Semantics of an event chip: its title. */
class SemanticsLambda(private val title: String, @Suppress("UNUSED_PARAMETER") kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = title
    }
}

/** Semantics of a timed event: title, time range and its state (cancelled, declined, tentative). */
class EventSemantics(
    private val title: String, private val timeRange: String, private val override: EventOverride?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * listOfNotNull drops a missing override, so the description is "title, time range", with the
     * override's name added only when there is one.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = listOfNotNull(title, timeRange, override?.name).joinToString(", ")
    }
}

/**
 * The restart lambda for EventChip, which calls it again with the captured event, selection, click
 * and modifier.
 */
class EventChipRecompose(
    private val event: CountdownEvent, private val selected: Boolean, private val onClick: Function0<*>, private val modifier: Modifier,
    private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        CalendarComposeKt.EventChip(event, selected, onClick, modifier, composer, updateChangedFlags(changed or 1))
}

/** The all-day events strip: each event a chip over its days, one 24-unit row per lane. */
class AllDayRowLambda(
    private val state: DayPageState,
    @Suppress("UNUSED_PARAMETER") compact: Boolean,
    private val onEventClick: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = callComposable(composer) {
        // Each day gets an equal share of the strip; with 7 days in 350 dp a day is 50 dp.
        // coerceAtLeast(1) guards a page with no days.
        val dayWidth = scope.maxWidth.value / state.days.size.coerceAtLeast(1)
        val click = onEventClick as Function1<Any?, Any?>
        // Each slot's start and end indexes place it across days, and its row places it in a lane.
        // A chip over days 2..4 in row 1 goes at x = 100, y = 24, with a width of 50 × 3 − 2 = 148
        // dp. The 22 dp height inside a 24 dp lane and the 2 dp trimmed from the width leave gaps
        // between chips.
        for (slot in state.allDayEvents) {
            CalendarComposeKt.EventChip(
                slot.event, false, { click.invoke(slot.event) },
                Modifier.offset(x = (dayWidth * slot.startIndex).dp, y = (slot.row * 24f).dp)
                    .size((dayWidth * (slot.endIndex - slot.startIndex + 1) - 2f).dp, 22.dp),
                currentComposer, 0,
            )
        }
    }
}

/**
 * The restart lambda for AllDayHeader, calling it again with the captured state, strip height and
 * click.
 */
class AllDayHeaderRecompose(
    private val state: DayPageState, private val height: Float, private val onEventClick: Function1<*, *>, private val modifier: Modifier,
    private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        CalendarComposeKt.AllDayHeader(state, height, onEventClick, modifier, composer, updateChangedFlags(changed or 1))
}

/** Head of the day grid: the day labels (pages of more than one day) and the all-day strip. */
class AllDayHeaderContent(
    private val state: DayPageState,
    private val stripHeight: Float,
    private val onEventClick: Function1<*, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = callComposable(composer) {
        Column(Modifier.fillMaxWidth()) {
            // Day labels appear only on pages of more than one day, so a single-day page shows the
            // all-day strip alone.
            if (state.days.size > 1) {
                val compact = currentComposer.consume(CompactMode.LOCAL_COMPACT)
                // The gutter width comes from CompactMode.stripWidth for the current compact
                // setting, and referenceDay is what the labels mark as today.
                DayViews.DayLabels(state.days, state.referenceDay, CompactMode.stripWidth(compact, false))
            }
            CalendarComposeKt.AllDayHeader(state, stripHeight, onEventClick, Modifier, currentComposer, 0)
        }
    }
}

/**
 * The restart lambda for DayAllDaySection, calling it again with the captured page, density, strip
 * height, drag state and callbacks.
 */
class DayAllDayRecompose(
    private val state: DayPageState, private val density: Density, private val stripHeight: Float, private val selection: DayDragState,
    private val onEventClick: Function1<*, *>, private val onEventMoved: ContentLambda, private val onCreate: Function1<*, *>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = CalendarComposeKt.DayAllDaySection(
        state, density, stripHeight, selection, onEventClick, onEventMoved, onCreate, composer, updateChangedFlags(changed or 1),
    )
}

/** The day grid below the head: the hour gutter and one EventListContent column per day, scrolled together. */
class AllDayGridContent(
    @Suppress("UNUSED_PARAMETER") snap: SnapController,
    @Suppress("UNUSED_PARAMETER") density: Density,
    private val selection: DayDragState,
    private val state: DayPageState,
    @Suppress("UNUSED_PARAMETER") compact: Boolean,
    private val onEventClick: Function1<*, *>,
    private val onEventMoved: ContentLambda,
    private val onCreate: Function1<*, *>,
    private val converter: Density,
    private val stripWidthPx: Float,
    @Suppress("UNUSED_PARAMETER") rtl: Boolean,
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, changed: Int) = callComposable(composer) {
        // If there is a fitted range, the hour height is chosen so that range fills the visible
        // height minus TOP_PADDING. Without a range, or before the height is known, the provided
        // hour height stays.
        val range = DayViews.LocalHourRange.current
        val hourHeight = DayViews.fittedHourHeight(DayViews.LocalHourHeight.current, range, scope.maxHeight.value - DayViews.TOP_PADDING)
        // Without a shared scroll the grid keeps its own remembered one, and then the position is
        // not carried across pages.
        val scroll = DayViews.LocalDayScroll.current ?: androidx.compose.foundation.rememberScrollState()
        val gutter = with(converter) { stripWidthPx.toDp().value }
        // One column covers 24 hours plus the top padding; at 56 dp per hour that is 1352 dp.
        val columnHeight = hourHeight * 24 + DayViews.TOP_PADDING
        if (range != null) {
            // Custom hours: the grid opens at the first of them (once per range, not on every page).
            val startPx = with(converter) { (range.first * hourHeight).dp.roundToPx() }
            // The effect is keyed on scroll, range and startPx, so it runs again only when one of
            // them changes. claimRangeScroll returns true just the first time this scroll meets
            // this range, so a page swipe does not jump back to the range start. Claiming also
            // makes hasRangeScroll true, which keeps ScrollResetEffect from moving to 07:00.
            LaunchedEffect(scroll, range, startPx) {
                if (DayViews.claimRangeScroll(scroll, range)) {
                    // scrollTo waits for a measured viewport, because before that maxValue is 0
                    // and the jump would be clamped to the top.
                    snapshotFlow { scroll.viewportSize }.first { it > 0 }
                    scroll.scrollTo(startPx)
                }
            }
        }
        // Providing the fitted height makes the gutter, the columns and the event blocks use one
        // scale. The single verticalScroll on the Row moves the gutter and all days together.
        CompositionLocalProvider(DayViews.LocalHourHeight provides hourHeight) { Row(Modifier.fillMaxSize().verticalScroll(scroll), horizontalArrangement = Arrangement.Start) {
            DayViews.HourGutter(gutter, hourHeight)
            for (day in state.days) {
                // Each day's list is a copy of that day's laid-out timed events, and is empty when
                // the day has no entry in the map.
                val events = ArrayList<Any?>(state.timedEvents[day].orEmpty())
                // Every column asks for the current-time line, but EventListBody draws it only in
                // the column whose day equals referenceDay.
                CalendarComposeKt.EventListContent(
                    events, true, day, state.referenceDay, DayViews.TOP_PADDING, selection, onEventClick, onEventMoved, onCreate,
                    Modifier.weight(1f).height(columnHeight.dp).fillMaxHeight(), currentComposer, 0,
                )
            }
        } }
    }
}

/**
 * The restart lambda for AllDayEventsGrid, with the same forced-flag pattern as the others.
 */
class AllDayGridRecompose(
    private val state: DayPageState, private val density: Density, private val selection: DayDragState, private val onEventClick: Function1<*, *>,
    private val onEventMoved: ContentLambda, private val onCreate: Function1<*, *>, private val changed: Int, @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = CalendarComposeKt.AllDayEventsGrid(
        state, density, selection, onEventClick, onEventMoved, onCreate, composer, updateChangedFlags(changed or 1),
    )
}

/** Drag start of a timed event (the pointer's position is not needed: the shift is counted from here). */
class DragHandler(
    private val selection: DayDragState,
    private val positioned: PositionedEvent,
    @Suppress("UNUSED_PARAMETER") startMinute: Int,
    @Suppress("UNUSED_PARAMETER") showTitle: Boolean,
    @Suppress("UNUSED_PARAMETER") titleLines: Int,
    private val dayWidthPx: Float,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function1<Any?, Unit> {
    /**
     * A drag starts from the event's laid-out position and the day width in pixels, which the drag
     * state uses to turn horizontal movement into day shifts.
     */
    override fun invoke(offset: Any?) = selection.begin(positioned, dayWidthPx)
}

/** Drag end: a moved event goes to [onMoved] as (event, shift in minutes). */
class DragEndLambda(private val selection: DayDragState, private val onMoved: Function1<*, *>, @Suppress("UNUSED_PARAMETER") kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // finish() gives null when there is nothing to report, and then no callback runs.
        val move = selection.finish() ?: return
        (onMoved as Function1<Any?, Any?>).invoke(move)
    }
}

/** References to no-argument members handed on as callbacks: kind 4 = DayDragState.cancel(). */
class NoArgMethodReference(
    @Suppress("UNUSED_PARAMETER") arity: Int, private val receiver: Any?, @Suppress("UNUSED_PARAMETER") owner: Class<*>,
    @Suppress("UNUSED_PARAMETER") name: String, @Suppress("UNUSED_PARAMETER") signature: String, @Suppress("UNUSED_PARAMETER") flags: Int,
    @Suppress("UNUSED_PARAMETER") unused: Int, private val kind: Int,
) : Function0<Unit> {
    /**
     * Only kind 4 is handled, and it calls cancel on the DayDragState receiver; any other kind
     * throws.
     */
    override fun invoke() = when (kind) {
        4 -> (receiver as DayDragState).cancel()
        else -> throw IllegalStateException("NoArgMethodReference: unknown kind $kind")
    }
}

/**
 * The restart lambda for TimedEventBlock, calling it again with the captured block geometry, drag
 * state and callbacks.
 */
class TimedEventRecompose(
    private val positioned: PositionedEvent, private val selected: Boolean, private val height: Float, private val width: Float,
    private val day: LocalDate, private val corners: CornerFlags, private val dayWidth: Float, private val selection: DayDragState,
    private val onClick: Function0<*>, private val onMoved: Function1<*, *>, private val modifier: Modifier, private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) = CalendarComposeKt.TimedEventBlock(
        positioned, selected, height, width, day, corners, dayWidth, selection, onClick, onMoved, modifier, composer, updateChangedFlags(changed or 1),
    )
}
