/*
 * Lets calling code that works with an explicit Composer, untyped Function objects and colors
 * packed into Long values use Compose and material3 composables for the calendar views. Most
 * helpers run their composable body through callComposable with the caller's Composer, cast the
 * untyped lambdas back to typed functions, and turn packed Long colors back into Color. Screens
 * steer drawing through composition locals: palette, drag enabling, compact mode, strip color and
 * snap step. Drag-to-reschedule works as a loop: dragModifier turns a long-press drag into calls
 * the screen makes to DayDragState, DragOverlay shows that state's label while it lasts, and
 * finish hands back the shift in minutes.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class, androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.res.Configuration
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Reads the Long's bits as Color's ULong value, so it reverses the value.toLong() packing used in
 * eventColors and animatedColor and a round trip gives back the same color.
 */
private fun color(packed: Long) = Color(packed.toULong())

/** ComposeUiNode setters and alignments of the lowered calendar views (CalendarComposeKt). */
object CalendarTokens {
    // Node setters from UiNodeSetters, kept as fields so calling code reads one shared instance of
    // each instead of fetching it every time.
    @JvmField val SET_MEASURE_POLICY: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val SET_LOCAL_MAP: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_KEY_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_MODIFIER: NodeSetter = UiNodeSetters.modifier
    // Compose's alignment objects as plain fields, so calling code can read them without going
    // through companion objects.
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
}

/** Compact layout (narrow screens): the calendar views draw tighter gutters. */
object CompactMode {
    /**
     * Static local that defaults to false: a screen that provides nothing gets the wide layout,
     * and a change in the provided value recomposes the whole subtree under the provider.
     */
    @JvmField val LOCAL_COMPACT: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

    /** Width (dp) of the hour gutter left of the day columns. */
    @JvmStatic fun stripWidth(compact: Boolean, @Suppress("UNUSED_PARAMETER") wide: Boolean): Float = if (compact) 40f else 48f
}

/** Colors an event block uses: container, text, secondary text (packed Color), text style/decoration. */
class EventColors(
    @JvmField val container: Long,
    @JvmField val contentColor: Long,
    @JvmField val secondaryColor: Long,
    /** The title's FontStyle (boxed), or null. */
    @JvmField val style: Any?,
    @JvmField val decoration: TextDecoration?,
)

/** Which corners of an event block are rounded (an event continuing from/into another day is cut square). */
class CornerFlags(
    @JvmField val roundTop: Boolean,
    @JvmField val roundBottom: Boolean,
    @JvmField val roundStart: Boolean,
    @JvmField val roundEnd: Boolean,
) {
    /** Lowered default-argument form: bit i of [defaults] gives argument i its default (true). */
    constructor(roundTop: Boolean, roundBottom: Boolean, roundStart: Boolean, roundEnd: Boolean, defaults: Int) : this(
        roundTop || defaults and 1 != 0,
        roundBottom || defaults and 2 != 0,
        roundStart || defaults and 4 != 0,
        roundEnd || defaults and 8 != 0,
    )

    /**
     * Equal when all four corner flags match, whichever constructor built either object.
     */
    override fun equals(other: Any?): Boolean = other is CornerFlags && other.roundTop == roundTop &&
        other.roundBottom == roundBottom && other.roundStart == roundStart && other.roundEnd == roundEnd

    /**
     * Hashes the same four flags in the same order as equals compares them, so equal flags always
     * hash equal.
     */
    override fun hashCode(): Int = listOf(roundTop, roundBottom, roundStart, roundEnd).hashCode()
}

/** How event colors are drawn: softened calendar colors (soften_calendar_colors), dimmed past events. */
class EventPalette(@JvmField val soften: Boolean, @JvmField val dimPast: Boolean)

/** A state of an occurrence that changes how it is drawn and read out. */
enum class EventOverride { Cancelled, Declined, Tentative }

/**
 * Event block shapes with a 4 dp corner radius; DEFAULT rounds all four corners.
 */
object EventShapes {
    @JvmField val DEFAULT: Shape = RoundedCornerShape(4.dp)

    /**
     * Rounds the top pair and the bottom pair independently, so shapeFor(true, false) gives 4 dp
     * top corners and a square bottom for an event that runs on into the next day.
     */
    @JvmStatic fun shapeFor(roundTop: Boolean, roundBottom: Boolean): Shape = RoundedCornerShape(
        topStart = if (roundTop) 4.dp else 0.dp, topEnd = if (roundTop) 4.dp else 0.dp,
        bottomStart = if (roundBottom) 4.dp else 0.dp, bottomEnd = if (roundBottom) 4.dp else 0.dp,
    )
}

/** Composition locals of the calendar views set by the screen: palette, drag-to-reschedule. */
object LocalOverrides {
    /**
     * Static local whose default softens colors and leaves past events undimmed, so a screen that
     * provides no palette still gets softened colors.
     */
    @JvmField val palette: ProvidableCompositionLocal<EventPalette> = staticCompositionLocalOf { EventPalette(soften = true, dimPast = false) }
    /**
     * A dynamic local, unlike palette: a change recomposes only the places that read it, and drag
     * stays off unless a screen provides true.
     */
    @JvmField val dragEnabled: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

    /**
     * Same result as overrideOf; the composer is taken only to fit how calling code passes its
     * arguments.
     */
    @JvmStatic fun eventOverride(event: CountdownEvent, @Suppress("UNUSED_PARAMETER") composer: Composer): EventOverride? = overrideOf(event)

    /**
     * The checks run in order, so Cancelled wins over Declined and Declined over Tentative: a
     * cancelled event the user declined reads as Cancelled, and a tentative event the user
     * accepted still reads as Tentative.
     */
    @JvmStatic fun overrideOf(event: CountdownEvent): EventOverride? = when {
        event.status == EventStatus.Cancelled -> EventOverride.Cancelled
        event.selfAttendeeStatus == AttendeeStatus.Declined -> EventOverride.Declined
        event.status == EventStatus.Tentative || event.selfAttendeeStatus == AttendeeStatus.Tentative -> EventOverride.Tentative
        else -> null
    }

    /** Timed events can be dragged when drag_to_reschedule is on. */
    @JvmStatic fun isDraggable(event: CountdownEvent, composer: Composer): Boolean =
        !event.allDay && composer.consume(dragEnabled)

    /**
     * Animates toward 0.4 while the block is dragged and back to 1 afterwards; it returns the
     * current frame's value, so the caller recomposes on every animation frame.
     */
    @JvmStatic fun animatedAlpha(dragging: Boolean, composer: Composer): Float = callComposable(composer) {
        val alpha by animateFloatAsState(if (dragging) 0.4f else 1f, label = "event-drag-alpha")
        alpha
    }
}

/** Event block colors and background. */
object EventStyles {
    /** The surface color behind the all-day strip. */
    @JvmField val LOCAL_STRIP_COLOR: ProvidableCompositionLocal<Color> = compositionLocalOf { Color.Unspecified }

    /**
     * Builds the block colors in steps (base, soften, dim, select), then picks the text color from
     * the finished container color; each step works on the previous step's result.
     */
    @JvmStatic fun eventColors(event: CountdownEvent, selected: Boolean, composer: Composer): EventColors = callComposable(composer) {
        val palette = composer.consume(LocalOverrides.palette)
        val scheme = MaterialTheme.colorScheme
        // A colorId of 0 means no event color, so the theme's primary color is used; any other
        // value is read as an ARGB Int.
        var base = if (event.colorId != 0) Color(event.colorId) else scheme.primary
        // Moves the color a quarter of the way toward the surface color, so strong calendar colors
        // look muted against the page.
        if (palette.soften) base = androidx.compose.ui.graphics.lerp(base, scheme.surface, 0.25f)
        val override = LocalOverrides.overrideOf(event)
        // Counts as past only when its end is before the wall clock at composition time; an event
        // still running is not dimmed.
        val past = palette.dimPast && event.end.toEpochMilliseconds() < System.currentTimeMillis()
        // Declined and past events share the same 0.45 alpha; a declined event gets no text style
        // of its own, only this dimming.
        if (override == EventOverride.Declined || past) base = base.copy(alpha = 0.45f)
        // Moves a selected block 15% toward onSurface so it stands out from the blocks around it.
        if (selected) base = androidx.compose.ui.graphics.lerp(base, scheme.onSurface, 0.15f)
        // Black text on light containers and white on dark ones, judged by luminance above or
        // below 0.5: a pale yellow around 0.9 gets black, a deep blue around 0.1 gets white.
        val content = if (base.luminance() > 0.5f) Color.Black else Color.White
        // Packs the three colors as Longs, the secondary one being the text color at 80% alpha;
        // tentative events get an italic title and cancelled ones a line-through.
        EventColors(
            base.value.toLong(),
            content.value.toLong(),
            content.copy(alpha = 0.8f).value.toLong(),
            if (override == EventOverride.Tentative) FontStyle.Italic else null,
            if (override == EventOverride.Cancelled) TextDecoration.LineThrough else null,
        )
    }

    /**
     * Clips before filling with the same shape, so the fill and anything drawn inside the block,
     * such as a click ripple, stay within the rounded corners.
     */
    @JvmStatic fun eventBackground(modifier: Modifier, colors: EventColors, shape: Shape, @Suppress("UNUSED_PARAMETER") corners: CornerFlags): Modifier =
        modifier.clip(shape).background(color(colors.container), shape)
}

/** Holder: composition-time helpers of the calendar views (CalendarComposeKt and its lambdas). */
object CalendarComposeKt2 {
    /**
     * Reads the density in effect where the caller sits in the composition.
     */
    @JvmStatic fun rememberDensityState(composer: Composer): Density = composer.consume(LocalDensity)

    /**
     * remember keeps one DayDragState per call site across recompositions, so a drag survives the
     * recompositions that its own state changes trigger.
     */
    @JvmStatic fun rememberDayDragState(composer: Composer): DayDragState = callComposable(composer) { remember { DayDragState() } }

    /** Modifier.offset(x.dp, y.dp). */
    @JvmStatic fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** The smaller of two dp values. */
    @JvmStatic fun minOf(a: DpValue, b: DpValue): DpValue = if (b.value < a.value) b else a

    /** While an event is dragged: the new start time as a label at the top of the page. */
    @JvmStatic fun selectionOverlay(selection: DayDragState, modifier: Modifier?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) { DragOverlay(selection, modifier ?: Modifier) }

    /**
     * Converts both float values to dp, so callers pass plain numbers.
     */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** padding(start, top, end, bottom); bit i of [defaults] leaves side i at 0. */
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )

    /**
     * Casts the content back to a function of scope, composer and change flags, then calls it
     * inside the box with the box's constraints scope as receiver.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun boxWithConstraints(modifier: Modifier, alignment: Alignment?, content: Function3<*, *, *, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            val body = LambdaCasts.fn3<BoxWithConstraintsScope, Composer, Int, Unit>(content)
            // An alignment of null falls back to TopStart.
            BoxWithConstraints(modifier, alignment ?: Alignment.TopStart) { body(this, currentComposer2(), 1) }
        }

    /**
     * Returns the minute already stored on the positioned event; no time-zone arithmetic happens
     * here.
     */
    @JvmStatic fun startMinuteOf(positioned: PositionedEvent, @Suppress("UNUSED_PARAMETER") day: Any?, @Suppress("UNUSED_PARAMETER") zone: Any?): Int = positioned.startMin

    /**
     * Read from LocalConfiguration, so a rotation recomposes the callers.
     */
    @JvmStatic fun isLandscape(composer: Composer): Boolean =
        composer.consume(LocalConfiguration).orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Dp to pixels at the given density, for example 16 dp at density 2.5 gives 40 px.
     */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { dp.dp.toPx() }

    /** The font size of [style] in dp (Density.toDp of a TextUnit, which Java cannot call). */
    @JvmStatic fun fontSizeDp(density: Density, style: TextStyle): Float = with(density) {
        // An unspecified font size gives 0 instead of a conversion error.
        if (style.fontSize.isSpecified) style.fontSize.toDp().value else 0f
    }

    /** Height (dp) of one line of [style]: its line height, else 1.2 x its font size. */
    @JvmStatic fun lineHeightDp(density: Density, style: TextStyle): Float = with(density) {
        // Prefers the style's line height and otherwise takes 1.2 times the font size: a 12 sp
        // font with no line height gives 14.4 sp, which is 14.4 dp at font scale 1.
        val size: TextUnit = if (style.lineHeight.isSpecified) style.lineHeight else style.fontSize * 1.2f
        if (size.isSpecified) size.toDp().value else 16f
    }

    /**
     * role is cast to Role?, so null keeps the default; whatever onClick returns is dropped.
     */
    @JvmStatic fun clickable(modifier: Modifier, enabled: Boolean, label: String?, role: Any?, onClick: Function0<*>): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = label, role = role as Role?) { onClick.invoke() }

    /** [date] (java.time) in the locale's best pattern for the skeleton [pattern]. */
    @JvmStatic fun formatDate(date: java.time.LocalDate, locale: Locale, @Suppress("UNUSED_PARAMETER") style: Int, pattern: String, @Suppress("UNUSED_PARAMETER") flag: Boolean): String =
        java.time.format.DateTimeFormatter.ofPattern(android.text.format.DateFormat.getBestDateTimePattern(locale, pattern), locale).format(date)
}

/**
 * Shows the dragged event's new start in an inverse-colored pill centered at the top of the area,
 * and draws nothing when no drag is active.
 */
@Composable
private fun DragOverlay(selection: DayDragState, modifier: Modifier) {
    // Uses the 24-hour setting from TimeFormats' local; a null label means no drag is in progress,
    // so the composable returns before drawing anything.
    val label = selection.label(androidx.compose.runtime.currentComposer.consume(TimeFormats.LOCAL_24_HOUR) as Boolean) ?: return
    Box(modifier) {
        // Inverse colors keep the pill readable over any event block under it.
        Surface(
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 8.dp),
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.inverseSurface,
        ) {
            // labelLarge text with 12 dp of horizontal and 4 dp of vertical padding inside the
            // pill.
            Text(label, Modifier.padding(horizontal = 12.dp, vertical = 4.dp), color = MaterialTheme.colorScheme.inverseOnSurface,
                style = MaterialTheme.typography.labelLarge)
        }
    }
}

/**
 * Drag-to-reschedule of one timed event in the day views: [begin] on a long press, [move] by the
 * pointer's steps, [finish] hands back the event with its shift in minutes (whole quarter hours and
 * whole days), [cancel] drops it.
 */
class DayDragState {
    /**
     * Snapshot state, so the overlay label and the block alpha that read the dragged event or its
     * offset recompose as the drag moves.
     */
    private var dragged by mutableStateOf<PositionedEvent?>(null)
    private var offset by mutableStateOf(Offset.Zero)
    /**
     * Plain field set only in begin; the floor of 1 keeps the day count in shiftMinutes from
     * dividing by zero.
     */
    private var dayWidthPx = 1f

    /** Pixels per minute of the day columns (set by the column that draws the events). */
    @JvmField var minuteHeightPx = 1f

    /**
     * Resets the offset so a new drag never starts from the previous drag's distance.
     */
    fun begin(positioned: PositionedEvent, dayWidthPx: Float) {
        dragged = positioned
        offset = Offset.Zero
        this.dayWidthPx = dayWidthPx.coerceAtLeast(1f)
    }

    /** One pointer step ([packed] is an Offset's packed value). */
    fun move(packed: Long) {
        // Unpacks an Offset: the high 32 bits are the x float and the low 32 bits the y float;
        // steps add up only while a drag is active and are ignored otherwise.
        if (dragged != null) offset += Offset(java.lang.Float.intBitsToFloat((packed ushr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
    }

    /**
     * Clears both the dragged event and its offset, so shiftMinutes returns 0 afterwards.
     */
    fun cancel() {
        dragged = null
        offset = Offset.Zero
    }

    /** What the screen uses as the drag's key. */
    fun state(): Any? = dragged

    /**
     * Compares the start as well as the id, so only the dragged occurrence of a repeating event
     * counts as selected, not its other occurrences.
     */
    fun isSelected(positioned: PositionedEvent): Boolean = dragged?.event?.let { it.id == positioned.event.id && it.start == positioned.event.start } ?: false

    /** The shift of the dragged event in minutes (days x 1440 + quarter hours). */
    val shiftMinutes: Long
        get() {
            // Horizontal distance rounded to whole day columns: with 120 px columns, 170 px gives
            // 1.42, which rounds to 1 day, and -170 px gives -1.
            val days = (offset.x / dayWidthPx).roundToInt()
            // Vertical distance in minutes rounded to the nearest quarter hour: 55 px at 1 px per
            // minute is 3.67 quarters, so 4 quarters, or 60 minutes; with 1 day that gives 1500.
            val minutes = ((offset.y / minuteHeightPx) / 15f).roundToInt() * 15
            return days * 1440L + minutes
        }

    /** The new start time while dragging, for the overlay. */
    fun label(use24Hour: Boolean): String? {
        val event = dragged?.event ?: return null
        // Adds the shift in milliseconds to the event's original start, so the label follows the
        // pointer in the same steps that finish hands back.
        val start = kotlinx.datetime.Instant.fromEpochMilliseconds(event.start.toEpochMilliseconds() + shiftMinutes * 60_000L)
        return TimeFormats.format(start, use24Hour, Locale.getDefault())
    }

    /** Ends the drag: the event and its shift, or null when nothing moved. */
    fun finish(): kotlin.Pair<CountdownEvent, Long>? {
        // Reads the event and the shift before cancel, since cancel zeroes the offset and the
        // shift would then always be 0.
        val event = dragged?.event
        val shift = shiftMinutes
        cancel()
        // A drag that rounds to no shift, such as under 7.5 minutes vertically and under half a
        // column sideways, gives null, so the caller reschedules nothing.
        return if (event != null && shift != 0L) kotlin.Pair(event, shift) else null
    }
}

/** Pointer input of the calendar views. */
object InputUtils {
    /** Horizontal swipes: to the left shows the next page, to the right the previous one. */
    @JvmStatic fun swipeModifier(onNext: Function0<*>, onPrevious: Function0<*>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): Modifier =
        callComposable(composer) {
            // rememberUpdatedState lets the gesture block, which starts once under the key Unit,
            // always call the latest callbacks without restarting.
            val next by rememberUpdatedState(onNext)
            val previous by rememberUpdatedState(onPrevious)
            // Swipe threshold of 64 dp in pixels, for example 128 px at density 2.
            val threshold = with(LocalDensity.current) { 64.dp.toPx() }
            // Adds up the horizontal movement of one gesture and decides only when the finger
            // lifts: a total of -150 px against a 128 px threshold shows the next page, and a move
            // of under 128 px either way does nothing.
            Modifier.pointerInput(Unit) {
                var total = 0f
                detectHorizontalDragGestures(
                    onDragStart = { total = 0f },
                    onDragEnd = {
                        if (total <= -threshold) next.invoke() else if (total >= threshold) previous.invoke()
                    },
                ) { _, amount -> total += amount }
            }
        }

    /** Long-press drag of an event block (when [enabled]); [key] restarts the gesture for another event, the callbacks are the latest ones given. */
    @JvmStatic fun dragModifier(
        enabled: Boolean, key: Any?, onStart: Function1<*, *>, onDrag: Function1<*, *>, onEnd: Function0<*>, onCancel: Function0<*>,
        composer: Composer,
    ): Modifier {
        // A disabled block gets a bare Modifier without entering the composable body, so its
        // remembered callback states exist only while drag is enabled.
        if (!enabled) return Modifier
        return callComposable(composer) {
            // The start and drag callbacks are cast so they can take the Offset that the gesture
            // detector hands over.
            @Suppress("UNCHECKED_CAST") val start by rememberUpdatedState(onStart as Function1<Any?, Any?>)
            @Suppress("UNCHECKED_CAST") val drag by rememberUpdatedState(onDrag as Function1<Any?, Any?>)
            val end by rememberUpdatedState(onEnd)
            val cancel by rememberUpdatedState(onCancel)
            // A new key, such as another event, stops the running gesture detection and starts it
            // afresh.
            Modifier.pointerInput(key) {
                // The start callback gets the long-press position, the end callback fires when the
                // finger lifts, and the cancel callback fires when the gesture is interrupted.
                detectDragGesturesAfterLongPress(
                    onDragStart = { start.invoke(it) },
                    onDragEnd = { end.invoke() },
                    onDragCancel = { cancel.invoke() },
                ) { change, amount ->
                    change.consume()
                    // Consumes each change before handing on the step, so gesture detectors that
                    // skip consumed changes, such as the page swipe, ignore the drag.
                    drag.invoke(amount)
                }
            }
        }
    }
}

/** The calendar views' text and layout pieces. */
object CalendarLayouts {
    /**
     * Animates between pages, with the transition spec and content key handed in as untyped
     * lambdas and cast back here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun animatedDayContent(
        page: Any?, modifier: Modifier, spec: Function1<*, *>, alignment: Alignment?, label: String, key: Function1<*, *>,
        content: Function4<*, *, *, *, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        // The content takes the animation scope, the page being shown, the composer and a
        // change-flag argument of 0.
        val body = LambdaCasts.fn4<AnimatedContentScope, Any?, Composer, Int, Unit>(content)
        // A null alignment falls back to TopStart, as in boxWithConstraints.
        AnimatedContent(
            targetState = page,
            modifier = modifier,
            transitionSpec = spec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
            contentAlignment = alignment ?: Alignment.TopStart,
            label = label,
            contentKey = key as (Any?) -> Any?,
        ) { target -> body(this, target, currentComposer2(), 0) }
    }

    /** Lines of [text] (labelSmall) that fit [height] dp; at least 1. */
    @JvmStatic fun maxLinesFor(@Suppress("UNUSED_PARAMETER") text: String, @Suppress("UNUSED_PARAMETER") width: Float, height: Float, composer: Composer): Int =
        callComposable(composer) {
            // Divides the available height by one labelSmall line and rounds down: 40 dp with 16
            // dp lines gives 2, and 10 dp gives 0, which is raised to 1 so the title still shows.
            val line = CalendarComposeKt2.lineHeightDp(LocalDensity.current, MaterialTheme.typography.labelSmall)
            (height / line).toInt().coerceAtLeast(1)
        }

    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /**
     * Draws an event's title in labelMedium with the packed color unpacked, cutting extra lines
     * off with an ellipsis; the style argument is cast to FontStyle?, which is how the italic of
     * tentative events arrives.
     */
    @JvmStatic fun eventTitle(title: String, lines: Int, color: Long, modifier: Modifier?, decoration: TextDecoration?, style: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            Text(title, modifier ?: Modifier, color = color(color), maxLines = lines, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium, textDecoration = decoration, fontStyle = style as FontStyle?)
        }

    /**
     * Like eventTitle but in labelSmall and without any decoration or font style.
     */
    @JvmStatic fun eventTime(text: String, color: Long, modifier: Modifier?, lines: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            Text(text, modifier ?: Modifier, color = color(color), maxLines = lines, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall)
        }
}

/** Holder: the navigation drawer of the calendar screen (material3). */
object Drawers {
    /**
     * A remembered drawer state that starts closed.
     */
    @JvmStatic fun rememberDrawerState(composer: Composer): DrawerState = callComposable(composer) { rememberDrawerState(DrawerValue.Closed) }

    /** ModalNavigationDrawer; bit 1 of [defaults] = no modifier, bit 4 = default scrim color. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun modalDrawer(
        drawerContent: Function2<*, *, *>, modifier: Modifier?, state: DrawerState, gesturesEnabled: Boolean, scrimColor: Long,
        content: Function2<*, *, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int,
    ) = callComposable(composer) {
        // Both slots are cast to functions of composer and change flags and are called with 1 for
        // the flags.
        val drawer = drawerContent as Function2<Composer, Int, Unit>
        val body = content as Function2<Composer, Int, Unit>
        // With bit value 16 set, the material default scrim is used and scrimColor is ignored;
        // otherwise the packed scrimColor is unpacked and passed in.
        if (defaults and 16 != 0) {
            ModalNavigationDrawer({ drawer(currentComposer2(), 1) }, modifier ?: Modifier, state, gesturesEnabled) { body(currentComposer2(), 1) }
        } else {
            ModalNavigationDrawer({ drawer(currentComposer2(), 1) }, modifier ?: Modifier, state, gesturesEnabled, color(scrimColor)) { body(currentComposer2(), 1) }
        }
    }
}

/** Holder: the top app bar (material3 TopAppBar). */
object TopBars {
    /**
     * Wraps the material3 TopAppBar; the title and navigation slots are called with the composer,
     * and the actions slot also gets the row scope as its receiver.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun topAppBar(
        title: Function2<*, *, *>, modifier: Modifier?, navigationIcon: Function2<*, *, *>, actions: Function3<*, *, *, *>,
        @Suppress("UNUSED_PARAMETER") expandedHeight: Float, windowInsets: WindowInsets?, colors: TopAppBarColors, scrollBehavior: TopAppBarScrollBehavior?,
        @Suppress("UNUSED_PARAMETER") extra: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        // Casts each untyped slot to its typed form before building the bar.
        val titleBody = title as Function2<Composer, Int, Unit>
        val navBody = navigationIcon as Function2<Composer, Int, Unit>
        val actionsBody = LambdaCasts.fn3<RowScope, Composer, Int, Unit>(actions)
        TopAppBar(
            title = { titleBody(currentComposer2(), 1) },
            modifier = modifier ?: Modifier,
            navigationIcon = { navBody(currentComposer2(), 1) },
            actions = { actionsBody(this, currentComposer2(), 1) },
            windowInsets = windowInsets ?: TopAppBarDefaults.windowInsets,
            colors = colors,
            scrollBehavior = scrollBehavior,
        )
    }
}

/**
 * A null windowInsets makes topAppBar use TopAppBarDefaults.windowInsets.
 */
object TopBarDefaults {
    /** The top bar's insets: null = the material default. */
    @JvmField val windowInsets: WindowInsets? = null

    /**
     * Sets only the container and scrolled-container colors; every other bar color stays at the
     * material default.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic fun colors(container: Long, scrolledContainer: Long, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): TopAppBarColors =
        callComposable(composer) { TopAppBarDefaults.topAppBarColors(containerColor = color(container), scrolledContainerColor = color(scrolledContainer)) }
}

/** maxLines / softWrap of a text. */
class LineSettings(@JvmField val maxLines: Int, @JvmField val softWrap: Boolean)

/**
 * lineSettings bundles maxLines and softWrap as given, with no checks on either value.
 */
object TextUtils {
    @JvmStatic fun lineSettings(maxLines: Int, @Suppress("UNUSED_PARAMETER") composer: Composer, softWrap: Boolean): LineSettings = LineSettings(maxLines, softWrap)

    /** The color animated to [target] (packed); the packed current value. */
    @JvmStatic fun animatedColor(target: Long, composer: Composer): Long = callComposable(composer) {
        // Animates toward the unpacked target color and returns the current frame's color packed
        // again, so callers see changing values for the length of the animation.
        androidx.compose.animation.animateColorAsState(color(target), label = "color").value.value.toLong()
    }
}

/**
 * switchRow hands every argument on unchanged to ComposeHelpers3.TabButton, after casting the icon
 * to Color?.
 */
object TextComponents {
    /** A settings switch row: ComposeHelpers3.TabButton, same arguments. */
    @JvmStatic fun switchRow(
        title: String, checked: Boolean, onChange: Function1<Any?, Any?>, position: TextPosition, modifier: Modifier?,
        subtitle: String?, enabled: Boolean, icon: Any?, trailing: Function2<*, *, Any?>?,
        composer: Composer, changed: Int, defaults: Int,
    ) = ComposeHelpers3.TabButton(title, checked, onChange, position, modifier, subtitle, enabled, icon as androidx.compose.ui.graphics.Color?, trailing, composer, changed, defaults)

    /** A settings section's explanatory text. */
    @JvmStatic fun description(
        text: String, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") color: Any?, @Suppress("UNUSED_PARAMETER") padding: Float,
        composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        // Indents the text 16 dp on both sides and uses bodyMedium in onSurfaceVariant, so the
        // text reads as secondary under section titles.
        Text(
            text, (modifier ?: Modifier).padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }

    /** material3 Text in its lowered form (colors packed, sizes packed TextUnits; 0 = unspecified). */
    @JvmStatic fun text(
        text: String, modifier: Modifier?, color: Long, @Suppress("UNUSED_PARAMETER") fontSize: Long, fontStyle: Any?,
        @Suppress("UNUSED_PARAMETER") fontWeight: Any?, @Suppress("UNUSED_PARAMETER") letterSpacing: Long, decoration: TextDecoration?,
        @Suppress("UNUSED_PARAMETER") textAlign: Any?, @Suppress("UNUSED_PARAMETER") lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, @Suppress("UNUSED_PARAMETER") minLines: Int, style: TextStyle, composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") changed1: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = callComposable(composer) {
        // A color of 0 means unspecified, so the style's color applies; an overflow of 2 means
        // ellipsis and anything else clipping; a maxLines of 0 or less means no limit.
        Text(
            text, modifier ?: Modifier, color = if (color == 0L) Color.Unspecified else color(color), fontStyle = fontStyle as FontStyle?,
            textDecoration = decoration, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
            softWrap = softWrap, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style,
        )
    }
}

/**
 * Casts the properties lambda so it runs with the semantics receiver, which merges descendants
 * when asked to.
 */
object Semantics {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Function1<*, *>): Modifier =
        modifier.semantics(mergeDescendants) { (properties as Function1<SemanticsPropertyReceiver, Any?>).invoke(this) }
}

object ModifierOps {
    /**
     * Assumes the key is a Color local, such as EventStyles.LOCAL_STRIP_COLOR, and provides the
     * unpacked color for it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun providedValue(value: Long, key: ProvidableCompositionLocal<*>): ProvidedValue<*> =
        (key as ProvidableCompositionLocal<Color>).provides(color(value))

    /** Writes the composite key hash to the node being updated. */
    @JvmStatic fun setCompositeKey(hash: Int, composer: Composer, setter: NodeSetter, @Suppress("UNUSED_PARAMETER") composer2: Composer) =
        ComposeUtils.set(setter, composer, hash)
}

/**
 * Takes the first locale of the current configuration and falls back to the JVM default when the
 * list is empty.
 */
object LocaleUtils {
    @JvmStatic fun currentLocale(composer: Composer): Locale {
        val locales = composer.consume(LocalConfiguration).locales
        return if (locales.isEmpty) Locale.getDefault() else locales[0]
    }
}

/** Snapping of dragged events (minutes per step). */
class SnapController(@JvmField val stepMinutes: Int)

object SnapLocals {
    /**
     * Static local; screens that provide nothing get 15-minute steps.
     */
    @JvmField val controller: ProvidableCompositionLocal<SnapController> = staticCompositionLocalOf { SnapController(15) }
}

/** The composer running a composable lambda body (the lowered content lambdas take it explicitly). */
@Composable
internal fun currentComposer2(): Composer = androidx.compose.runtime.currentComposer

/** The calendar views' pieces that CalendarUiKt (data's holder object) hands on to. */
object CalendarViewsUi {
    /**
     * Reads the compact flag where the caller sits, which is false unless a screen provided true.
     */
    fun isCompact(composer: Composer): Boolean = composer.consume(CompactMode.LOCAL_COMPACT)

    @Suppress("UNCHECKED_CAST")
    fun provideLocals(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            val body = content as Function2<Composer, Int, Unit>
            // Runs the content with the given local provided; the content is called with the
            // composer and 1 for the flags.
            CompositionLocalProvider(value) { body(currentComposer2(), 1) }
        }

    /** material3 Surface; bit 3 of [defaults] leaves the border out. */
    @Suppress("UNCHECKED_CAST")
    fun surface(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, content: Function2<*, *, *>, composer: Composer,
                @Suppress("UNUSED_PARAMETER") changed: Int, defaults: Int) = callComposable(composer) {
        val body = content as Function2<Composer, Int, Unit>
        // With bit value 8 of defaults set, the border argument is ignored and the surface has no
        // border; the packed color is unpacked for the fill.
        Surface(modifier = modifier, shape = shape, color = color(color), border = if (defaults and 8 != 0) null else border) {
            body(currentComposer2(), 1)
        }
    }
}
