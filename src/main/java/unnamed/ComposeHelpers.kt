/*
 * Turns event start and end times into localized range text, converts java.time zones to
 * kotlinx.datetime TimeZone values, builds Glance size modifiers, packs two floats into one Long,
 * and tests key events. formatDateRange is the main path. It uses ri0.h0, with a zone from
 * toZoneTimeOrFixed, to choose between a timed rendering and a date-only one. Both renderings call
 * formatRelativeDay to swap nearby days for labels or weekday names. The Glance helpers turn a Dim
 * into a height through pu1 or a width through oi5, and then pass it to d on the receiver
 * modifier.
 */
@file:JvmName("ComposeHelpersKotlin")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.view.KeyEvent
import android.view.View
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import androidx.glance.GlanceModifier
import unnamed.ComposeHelpersSupport.y01
import unnamed.ComposeHelpersSupport.ri0
import kotlinx.datetime.TimeZone
import androidx.compose.ui.unit.dp
import androidx.glance.layout.width
import androidx.glance.layout.height
import androidx.glance.layout.size
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.fillMaxHeight
import kotlinx.datetime.toLocalDateTime
import androidx.compose.ui.graphics.drawscope.Fill
import unnamed.ComposeHelpersSupport.TextCase


/**
 * Both times are epoch milliseconds, and endMillis is treated as exclusive in the date-only path.
 * The three label strings reach formatRelativeDay under other parameter names, as the calls below
 * show.
 */
fun formatDateRange(
    startMillis: Long,
    endMillis: Long,
    isAllDay: Boolean,
    zone: ZoneId,
    locale: Locale,
    use24HourTime: Boolean,
    today: LocalDate,
    weekStart: DayOfWeek,
    todayTimed: String,
    todayAllDay: String,
    prefixLabel: String
): String {
    // Only a non-all-day range that does not run from midnight to midnight in zone gets times.
    // Every other range falls through to the date-only rendering.
    if (!isAllDay && !ri0.h0(
            kotlinx.datetime.Instant.fromEpochMilliseconds(startMillis),
            kotlinx.datetime.Instant.fromEpochMilliseconds(endMillis),
            toZoneTimeOrFixed(zone)
        )
    ) {
        val timeFormatter = TimeFormats.timeFormatter(use24HourTime, locale)
        val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(locale)

        val start = Instant.ofEpochMilli(startMillis).atZone(zone)
        val end = Instant.ofEpochMilli(endMillis).atZone(zone)

        // When both ends fall on the same local day, the date appears at most once, before a
        // single time span. When the day is today, formatRelativeDay returns null and only the
        // span remains.
        if (start.toLocalDate() == end.toLocalDate()) {
            val timeRange = "${timeFormatter.format(start)} – ${timeFormatter.format(end)}"
            val startDate = start.toLocalDate()
            val relative = formatRelativeDay(
                date = startDate,
                today = today,
                weekStart = weekStart,
                locale = locale,
                dateFormatter = dateFormatter,
                tomorrowLabel = todayAllDay,
                yesterdayLabel = prefixLabel
            )
            return if (relative != null) "$relative, $timeRange" else timeRange
        }

        // A timed range that crosses midnight repeats the full medium date on both sides, with no
        // relative labels.
        val datePart = "${dateFormatter.format(start)}, ${timeFormatter.format(start)}"
        val endDatePart = "${dateFormatter.format(end)}, ${timeFormatter.format(end)}"
        return "$datePart – $endDatePart"
    }

    // All-day ranges are read in UTC. A timed range that runs from midnight to midnight is read in
    // its own zone, so its day boundaries stay whole days.
    val effectiveZone = if (isAllDay) ZoneOffset.UTC else zone

    val dateFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        .withLocale(locale)

    val start = Instant.ofEpochMilli(startMillis).atZone(effectiveZone).toLocalDate()
    val end = Instant.ofEpochMilli(endMillis).atZone(effectiveZone).toLocalDate()
    // The end is exclusive. For example, start at day D 00:00 and end at D+2 00:00 give an
    // inclusive end of D+1. If end equals start, D-1 results, which the next line raises back to
    // D.
    val inclusiveEnd = end.minusDays(1)

    // the inclusive end never lies before the start
    val endInclusive = inclusiveEnd.coerceAtLeast(start) as LocalDate
    // Today yields null from formatRelativeDay, so todayTimed stands in for it.
    val startRelative = formatRelativeDay(
        date = start,
        today = today,
        weekStart = weekStart,
        locale = locale,
        dateFormatter = dateFormatter,
        tomorrowLabel = todayAllDay,
        yesterdayLabel = prefixLabel
    ) ?: todayTimed

    // A one-day range, such as D to D+1, collapses to the start label alone.
    if (endInclusive == start) return startRelative

    return "$startRelative – ${dateFormatter.format(endInclusive)}"
}

/**
 * Wraps a fixed width of d dp, built by w01 and oi5, and passes it to this.d.
 */
fun GlanceModifier.withDpOffset(d: Float): GlanceModifier {
    return this.d(oi5(w01(d)))
}

/**
 * Puts the raw bits of the receiver in the high 32 bits and the bits of other in the low 32 bits.
 * The mask stops sign extension. For example, -1.0f has bits 0xBF800000, and toLong makes that
 * 0xFFFFFFFFBF800000, which would overwrite the high half.
 */
fun Float.packFloats(other: Float): Long {
    return (java.lang.Float.floatToRawIntBits(this).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(other).toLong() and
                    0xFFFFFFFFL)
}

/**
 * Reads the JVM default zone at each call, so a change to the default shows up on the next call.
 */
fun systemZoneTime(): TimeZone {
    return toZoneTimeOrFixed(ZoneId.systemDefault())
}

/**
 * y01.a is Dim.Fill, so pu1 yields GlanceModifier.fillMaxHeight(), and that is what reaches d.
 */
fun GlanceModifier.fillWidthAll(): GlanceModifier {
    return d(pu1(y01.a))
}

/**
 * Builds a fixed height of d dp and passes it to the modifier's d.
 */
fun withDpPadding(modifier: GlanceModifier, d: Float): GlanceModifier {
    return modifier.d(pu1(w01(d)))
}

/**
 * Offsets and zones with fixed rules are rebuilt from their id string through TimeZone.of. Zones
 * with changing rules are wrapped directly by the TimeZone constructor.
 */
fun toZoneTimeOrFixed(id: ZoneId): TimeZone {
    if (id is ZoneOffset) {
        x65(id)
        return dh1(id)
    }
    var fixed = false
    // If reading the rules throws ArrayIndexOutOfBoundsException, fixed stays false, and the zone
    // takes the wrapping path.
    try {
        fixed = id.rules.isFixedOffset
    } catch (e: ArrayIndexOutOfBoundsException) {
        // rules that cannot be read count as not fixed
    }
    return if (fixed) {
        // For fixed rules, normalized() gives a ZoneOffset, so this cast holds.
        val offset = id.normalized() as ZoneOffset
        x65(offset)
        dh1(id)
    } else {
        TimeZone(id)
    }
}

/**
 * Returns null only for today. Tomorrow and yesterday take the two labels before any week check,
 * so they win even inside the current week.
 */
fun formatRelativeDay(
    date: LocalDate,
    today: LocalDate,
    weekStart: DayOfWeek,
    locale: Locale,
    dateFormatter: DateTimeFormatter,
    tomorrowLabel: String,
    yesterdayLabel: String
): String? {
    val between = ChronoUnit.DAYS.between(today, date)
    if (between == 0L) {
        return null
    }
    if (between == 1L) {
        return tomorrowLabel
    }
    if (between == -1L) {
        return yesterdayLabel
    }
    // Steps back to the most recent weekStart. For example, with today on Wednesday (3) and
    // weekStart Monday (1), (3 - 1 + 7) % 7 = 2 days back. With weekStart Sunday (7), (3 - 7 + 7)
    // % 7 = 3 days back.
    val weekStartDate = today.minusDays(((today.dayOfWeek.value - weekStart.value + 7) % 7).toLong())
    // dates in the current week show their short weekday name
    if (!date.isBefore(weekStartDate) && date.isBefore(weekStartDate.plusWeeks(1L))) {
        val displayName = date.dayOfWeek.getDisplayName(TextStyle.SHORT, locale)
        return TextCase.capitalize(displayName, locale)
    }
    // Dates outside the half-open week [weekStartDate, weekStartDate + 7 days) fall back to the
    // given formatter.
    return dateFormatter.format(date)
}

/**
 * Applies fill width first, then fill height, each through d.
 */
fun withInitialInset(modifier: GlanceModifier): GlanceModifier {
    return fillCrossAxis(modifier).fillWidthAll()
}

/**
 * y01.a is Dim.Fill, so oi5 yields GlanceModifier.fillMaxWidth().
 */
fun fillCrossAxis(modifier: GlanceModifier): GlanceModifier {
    return modifier.d(oi5(y01.a))
}


/**
 * Uses the same bit layout as packFloats, with a in the high half and b in the low half. Raw bits
 * keep each NaN payload unchanged.
 */
fun packFloatPair(
    a: Float,
    b: Float
): Long {
    return (java.lang.Float.floatToRawIntBits(a).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(b).toLong() and
                    0xFFFFFFFFL)
}

/**
 * Action 0 is KeyEvent.ACTION_DOWN. A key with no character has unicodeChar 0, which is an ISO
 * control, so it returns false.
 */
fun KeyEvent.isPrintableKeyDown(): Boolean {
    return action == 0 && !Character.isISOControl(unicodeChar)
}

// ---- Names the code above uses: library internals under obfuscated names and the app's small pieces.
// ---- Classes and objects are nested in ComposeHelpersSupport (imported by name at the top); functions are file-private.

// Glance modifiers: then (d), height (pu1) and width (oi5) of a fixed or filling size.
private fun w01(dp: Float): ComposeHelpersSupport.Dim = ComposeHelpersSupport.Dim.Fixed(dp)
/**
 * Any Dim other than Fixed, such as Dim.Fill, becomes a fill height.
 */
private fun pu1(size: ComposeHelpersSupport.Dim): GlanceModifier =
    if (size is ComposeHelpersSupport.Dim.Fixed) GlanceModifier.height(size.dp.dp) else GlanceModifier.fillMaxHeight()
/**
 * Any Dim other than Fixed becomes a fill width.
 */
private fun oi5(size: ComposeHelpersSupport.Dim): GlanceModifier =
    if (size is ComposeHelpersSupport.Dim.Fixed) GlanceModifier.width(size.dp.dp) else GlanceModifier.fillMaxWidth()
private fun x65(offset: java.time.ZoneOffset): kotlinx.datetime.UtcOffset = kotlinx.datetime.UtcOffset(offset)
private fun dh1(id: java.time.ZoneId): TimeZone = TimeZone.of(id.id)
object ComposeHelpersSupport {
    object ri0 {
        /** Whether the range runs from midnight to midnight (whole days): it is shown by its dates alone. */
        fun h0(a: kotlinx.datetime.Instant, b: kotlinx.datetime.Instant, zone: TimeZone): Boolean =
            a.toLocalDateTime(zone).time == kotlinx.datetime.LocalTime(0, 0) && b.toLocalDateTime(zone).time == kotlinx.datetime.LocalTime(0, 0)
    }
    /** Glance sizes: a fixed dp size or fill. */
    sealed class Dim {
        /**
         * Holds a size in dp, as a Float that is converted with .dp when used.
         */
        class Fixed(@JvmField val dp: Float) : Dim()
        object Fill : Dim()
    }
    object y01 {
        /**
         * The shared fill value that fillWidthAll and fillCrossAxis pass in.
         */
        @JvmField val a: Dim = Dim.Fill
    }
    object TextCase {
        /** [text] with its first letter upper-cased for [locale]. */
        fun capitalize(text: String, locale: Locale): String = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
    }
}
