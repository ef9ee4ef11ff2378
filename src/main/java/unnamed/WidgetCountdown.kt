@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import kotlin.math.ceil
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.toDeprecatedInstant

/** How a countdown widget picks its event. */
enum class CountdownMode {
    /** The next timed event (within 30 days). */
    NEXT,

    /** The event chosen in the widget's settings. */
    SPECIFIC;

    companion object {
        /** The pinned-event mode under its other name (UiActionDispatcher's countdown content). */
        @JvmField
        val PINNED: CountdownMode = SPECIFIC
    }
}

/** A countdown widget's settings (stored in its Glance state: cfg_countdown_*). */
data class CountdownSettings(
    @JvmField val mode: CountdownMode,
    @JvmField val eventId: Long?,
    @JvmField val title: String?,
) {
    /** The pinned event's id under its other name (UiActionDispatcher's countdown content). */
    @JvmField
    val pinnedEvent: Long? = eventId
}

/** What the countdown widget's content (UiActionDispatcher kind 20) draws. */
interface CountdownUiState {
    /** Still loading (or without calendar access): the widget's title. */
    object InitialState : CountdownUiState
}

/** The unit a countdown is shown in. */
enum class CountdownUnit { NOW, MINUTES, HOURS, DAYS }

/** "in [value] [unit]". */
data class Countdown(@JvmField val unit: CountdownUnit, @JvmField val value: Int)

/** An event's start and end as the wall clock of one time zone sees them. */
data class LocalizedEvent(@JvmField val start: Instant, @JvmField val end: Instant) {
    /** When the event (next) starts, seen from [now]. */
    fun nextStart(now: Instant): Instant = start

    /** How long until the start, in the unit the widget shows. */
    fun countdown(now: Instant, zone: TimeZone): Countdown {
        val left = start - now
        return when {
            left <= kotlin.time.Duration.ZERO -> Countdown(CountdownUnit.NOW, 0)
            left < 1.hours -> Countdown(CountdownUnit.MINUTES, ceil(left.inWholeSeconds / 60.0).toInt())
            left <= 24.hours -> Countdown(CountdownUnit.HOURS, (left.inWholeMinutes / 60.0).roundToInt())
            else -> Countdown(
                CountdownUnit.DAYS,
                now.toLocalDateTime(zone).date.daysUntil(start.toLocalDateTime(zone).date),
            )
        }
    }
}

/** All-day events are stored at UTC midnights; in [zone] they run from local midnight to midnight. */
fun CountdownEvent.isAllDay(zone: TimeZone): Boolean = allDay

/** Whether the user declined the event. */
fun CountdownEvent.isDeclined(): Boolean = selfAttendeeStatus == AttendeeStatus.Declined

/** When the event (next) starts, seen from [now]. */
fun CountdownEvent.nextStart(now: Instant): Instant = start

/** The event's times in [zone] (all-day days start at local midnight). */
fun CountdownEvent.localized(zone: TimeZone): LocalizedEvent {
    if (!allDay) return LocalizedEvent(start, end)
    val utc = TimeZone.UTC
    return LocalizedEvent(
        start.toLocalDateTime(utc).date.atStartOfDayIn(zone).toDeprecatedInstant(),
        end.toLocalDateTime(utc).date.atStartOfDayIn(zone).toDeprecatedInstant(),
    )
}

/** The first and last dates the event covers in [zone]; an event ending at midnight does not cover the next day. */
fun CountdownEvent.dates(zone: TimeZone): ClosedRange<LocalDate> {
    val span = localized(zone)
    return span.start.toLocalDateTime(zone).date..(if (span.end > span.start) span.end - 1.milliseconds else span.end).toLocalDateTime(zone).date
}

/** The events not in one of the [hiddenCalendars]. */
fun filterByCalendars(events: List<CountdownEvent>, hiddenCalendars: Set<Long>): List<CountdownEvent> =
    if (hiddenCalendars.isEmpty()) events else events.filter { it.calendarId !in hiddenCalendars }

/** A day cell of a month-widget week: its date and the events on it. */
class AccountFilter(@JvmField val date: java.time.LocalDate, @JvmField val events: List<CountdownEvent>) {
    /** The month of the day. */
    fun month(): java.time.Month = date.month

    override fun equals(other: Any?): Boolean = other is AccountFilter && other.date == date

    override fun hashCode(): Int = date.hashCode()

    companion object
}

/** One week of the month widget: its seven day cells (first day of week first). */
class WeekRow(@JvmField val days: List<AccountFilter>)
