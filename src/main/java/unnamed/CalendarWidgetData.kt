@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.content.Context
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toDeprecatedInstant
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/*
 * The data side of the calendar widgets (CalendarWidgetUtils' loaders): time zones, date arithmetic,
 * the events of a time range and how they are grouped by day.
 */

/** The system time zone. */
object ZoneHelpers {
    @JvmStatic
    fun systemZoneTime(): TimeZone = TimeZone.currentSystemDefault()
}

/** The clock widgets read. */
object Clocks {
    @JvmField
    val system: Clock = Clock.System
}

/** Day and month units of date arithmetic. */
object DateUnits {
    @JvmField
    val day: DateTimeUnit.DateBased = DateTimeUnit.DAY

    @JvmField
    val month: DateTimeUnit.DateBased = DateTimeUnit.MONTH
}

/** Date arithmetic. */
object DateOps {
    @JvmStatic
    fun plus(date: LocalDate, value: Int, unit: DateTimeUnit.DateBased): LocalDate = date.plus(value, unit)

    @JvmStatic
    fun minus(date: LocalDate, value: Int, unit: DateTimeUnit.DateBased): LocalDate = date.minus(value, unit)

    /** [date] at [hour]:[minute] (the lowered call carries a defaults mask for seconds and nanoseconds). */
    @JvmStatic
    fun atTime(date: LocalDate, hour: Int, minute: Int, defaults: Int): LocalDateTime = date.atTime(hour, minute)

    /** [text] with its first letter upper-cased in [locale]. */
    @JvmStatic
    fun capitalizeFirst(text: String, locale: Locale): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}

/** Instants of days. */
object DateFormatsHolder {
    @JvmStatic
    fun startOfDay(date: LocalDate, zone: TimeZone): Instant = date.atStartOfDayIn(zone).toDeprecatedInstant()

    @JvmStatic
    fun toInstant(dateTime: LocalDateTime, zone: TimeZone): Instant = dateTime.toInstant(zone).toDeprecatedInstant()

    /** [instant] on the wall clock of [zone]. */
    @JvmStatic
    fun createDate(instant: Instant, zone: TimeZone): LocalDateTime = instant.toLocalDateTime(zone)
}

/** The day of a date-time. */
fun LocalDateTime.current(): LocalDate = date

/** A time range (start included, end excluded). */
data class InstantRange(@JvmField val start: Instant, @JvmField val end: Instant)

/** Time ranges of event queries. */
object RangeFactory {
    @JvmStatic
    fun between(start: Instant, end: Instant): InstantRange = InstantRange(start, end)
}

/** Factories of the loaders. */
object CoreFactories {
    /** From the start of [first] to the end of [last] in [zone]. */
    @JvmStatic
    fun dateRange(first: LocalDate, last: LocalDate, zone: TimeZone): InstantRange =
        InstantRange(DateFormatsHolder.startOfDay(first, zone), DateFormatsHolder.startOfDay(last.plus(1, DateTimeUnit.DAY), zone))
}

/**
 * The event occurrences (Instances) of a time range, read from the calendar provider. The flow
 * emits again whenever the provider's data changes.
 */
class EventDao(private val context: Context) {
    fun observeEvents(range: InstantRange): Flow<List<CountdownEvent>> = callbackFlow {
        val observer = object : android.database.ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                trySend(load(range))
            }
        }
        context.contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, observer)
        send(load(range))
        awaitClose { context.contentResolver.unregisterContentObserver(observer) }
    }.flowOn(Dispatchers.IO)

    /** The visible, non-deleted occurrences overlapping [range], by start. */
    fun load(range: InstantRange): List<CountdownEvent> {
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon()
            .appendPath(range.start.toEpochMilliseconds().toString())
            .appendPath(range.end.toEpochMilliseconds().toString())
            .build()
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.TITLE, CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.DISPLAY_COLOR,
            CalendarContract.Instances.STATUS, CalendarContract.Instances.SELF_ATTENDEE_STATUS,
        )
        val events = ArrayList<CountdownEvent>()
        context.contentResolver.query(
            uri, projection, "${CalendarContract.Instances.VISIBLE} = ?", arrayOf("1"),
            "${CalendarContract.Instances.BEGIN} ASC",
        )?.use { c ->
            while (c.moveToNext()) {
                events.add(
                    CountdownEvent(
                        c.getLong(0), c.getLong(1), c.getString(2) ?: "", c.getString(3),
                        Instant.fromEpochMilliseconds(c.getLong(4)), Instant.fromEpochMilliseconds(c.getLong(5)),
                        c.getInt(6) != 0, c.getInt(7),
                        if (c.isNull(8)) null else EventStatus.entries.getOrNull(c.getInt(8)),
                        if (c.isNull(9)) null else AttendeeStatus.entries.getOrNull(c.getInt(9)),
                    )
                )
            }
        }
        return events
    }
}

/** What the widget loaders reach in the app: the events and the settings store. */
class DefaultCalendarRepository(@JvmField val eventDao: Provider<EventDao>, private val settings: SettingsStore) {
    fun settingsStore(): SettingsStore = settings
}

/** The app's objects the widget loaders use. */
object AppGraph {
    @JvmStatic
    fun repository(context: Context): Any {
        val appContext = context.applicationContext
        val entryPoint = EntryPointAccessors.fromApplication(appContext, WidgetEntryPoint::class.java)
        return DefaultCalendarRepository({ EventDao(appContext) }, entryPoint.settingsStore())
    }
}

/** The events of one day (both ends of a multi-day event's days list it). */
data class DaySection(@JvmField val date: LocalDate, @JvmField val events: List<CountdownEvent>)

/** How an event's time is labelled on one of its days. */
sealed class TimeLabel

/** The event lasts the whole day. */
class AllDayLabel private constructor() : TimeLabel() {
    companion object {
        @JvmField
        val instance = AllDayLabel()
    }
}

/** The event starts on this day and goes on past it. */
data class StartsAtLabel(@JvmField val time: Instant) : TimeLabel()

/** The event began earlier and ends on this day. */
data class EndsAtLabel(@JvmField val time: Instant) : TimeLabel()

/** The event starts and ends on this day. */
data class TimeSpanLabel(@JvmField val start: Instant, @JvmField val end: Instant) : TimeLabel()

/** Grouping events by day. */
object EventGrouping {
    /** One section per day from [first] to [last], each with the events on it, by start. */
    @JvmStatic
    fun groupByDay(first: LocalDate, last: LocalDate, events: List<*>, zone: TimeZone): List<DaySection> {
        val sections = ArrayList<DaySection>()
        var day = first
        while (day <= last) {
            val dayStart = DateFormatsHolder.startOfDay(day, zone)
            val dayEnd = DateFormatsHolder.startOfDay(day.plus(1, DateTimeUnit.DAY), zone)
            val onDay = events.filterIsInstance<CountdownEvent>().filter { event ->
                val span = event.localized(zone)
                span.start < dayEnd && (span.end > dayStart || (span.end == span.start && span.start >= dayStart))
            }.sortedWith(compareBy<CountdownEvent>({ !it.allDay }, { it.start }, { it.title }))
            sections.add(DaySection(day, onDay))
            day = day.plus(1, DateTimeUnit.DAY)
        }
        return sections
    }

    /** How [event] is labelled on [day]. */
    @JvmStatic
    fun timeLabelFor(event: CountdownEvent, day: LocalDate, zone: TimeZone): TimeLabel {
        if (event.allDay) return AllDayLabel.instance
        val dayStart = DateFormatsHolder.startOfDay(day, zone)
        val dayEnd = DateFormatsHolder.startOfDay(day.plus(1, DateTimeUnit.DAY), zone)
        val startsToday = event.start >= dayStart
        val endsToday = event.end <= dayEnd
        return when {
            startsToday && endsToday -> TimeSpanLabel(event.start, event.end)
            startsToday -> StartsAtLabel(event.start)
            endsToday -> EndsAtLabel(event.end)
            else -> AllDayLabel.instance
        }
    }
}

/** Event helpers of the widget lists. */
object EventUi {
    /** The events not in one of the [hiddenCalendars]. */
    @JvmStatic
    fun excludeCalendars(events: List<*>, hiddenCalendars: Set<*>): List<CountdownEvent> =
        events.filterIsInstance<CountdownEvent>().filter { it.calendarId !in hiddenCalendars }

    @JvmStatic
    fun isCancelled(event: CountdownEvent): Boolean = event.status == EventStatus.Cancelled
}

/** The agenda widget's loaded data. */
data class AgendaState(
    @JvmField val today: LocalDate,
    @JvmField val sections: List<DaySection>,
    @JvmField val use24Hour: Boolean,
    @JvmField val compact: Boolean,
    @JvmField val showEndTime: Boolean,
    @JvmField val showLocation: Boolean,
    @JvmField val showHeader: Boolean,
    @JvmField val showDeclined: Boolean,
    @JvmField val maxRows: Int,
    @JvmField val now: Instant,
)

/** The agenda widget without calendar access. */
class EmptyAgenda private constructor() {
    companion object {
        @JvmField
        val instance = EmptyAgenda()
    }
}

/** The week-strip / today / upcoming widgets' loaded data: the days from [start] to [end]. */
data class WeekState(
    @JvmField val today: LocalDate,
    @JvmField val start: LocalDate,
    @JvmField val end: LocalDate,
    @JvmField val sections: List<DaySection>,
    @JvmField val firstDay: java.time.DayOfWeek,
    @JvmField val use24Hour: Boolean,
    @JvmField val compact: Boolean,
    @JvmField val options: AgendaOptions,
    @JvmField val now: Instant,
)

/** The week-type widgets without calendar access. */
class EmptyWeek private constructor() {
    companion object {
        @JvmField
        val instance = EmptyWeek()
    }
}

/** Month indexes [first]..[last] (see CalendarWidgetUtils.toMonthIndex). */
data class MonthSpan(@JvmField val first: Int, @JvmField val last: Int, @JvmField val step: Int) {
    fun contains(monthIndex: Int): Boolean = monthIndex in first..last
}

/** The month widgets' loaded data: the events of the months in [months]. */
data class MonthData(
    @JvmField val today: LocalDate,
    @JvmField val firstDay: java.time.DayOfWeek,
    @JvmField val compact: Boolean,
    @JvmField val events: List<CountdownEvent>,
    @JvmField val months: MonthSpan,
)

/** The month widgets without calendar access. */
class EmptyMonth private constructor() {
    companion object {
        @JvmField
        val instance = EmptyMonth()
    }
}

/** Widget defaults. */
object WidgetDefaults {
    /** How many days, today included, an agenda of [span] lists. */
    @JvmStatic
    fun visibleDayCount(span: AgendaRange, today: LocalDate, firstDay: java.time.DayOfWeek): Int = maxOf(span.days, 1)
}

/** Placed widgets. */
class WidgetManager(context: Context) {
    companion object {
        /** The AppWidgetManager id of a Glance widget id. */
        @JvmStatic
        fun appWidgetIdOf(id: androidx.glance.GlanceId): Int =
            GlanceBridge.appWidgetIdOf(id)
    }
}

/** ContextCompat's permission check. */
object ContextCompatHolder {
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}

/** The settings flow type of CalendarWidgetUtils.observeSettings. */
typealias DataFlow = Flow<Any?>
