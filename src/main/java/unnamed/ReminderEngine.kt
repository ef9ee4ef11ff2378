package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.CalendarContract
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/** Columns and queries of the calendar provider the reminder scan reads. */
class CalendarProjection(@JvmField val context: Context) {
    companion object {
        /** Instances: event id, calendar id, begin, end, title, location, all day. */
        @JvmField
        val INSTANCE_PROJECTION = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.EVENT_LOCATION,
            CalendarContract.Instances.ALL_DAY,
        )

        /** Reminders: event id, minutes. */
        @JvmField
        val REMINDER_PROJECTION = arrayOf(CalendarContract.Reminders.EVENT_ID, CalendarContract.Reminders.MINUTES)

        /** Visible, not cancelled occurrences the user has not declined (a null status counts as neither). */
        const val INSTANCE_SELECTION =
            "${CalendarContract.Instances.VISIBLE} = 1 AND " +
                "(${CalendarContract.Instances.STATUS} IS NULL OR " +
                "${CalendarContract.Instances.STATUS} != ${CalendarContract.Instances.STATUS_CANCELED}) AND " +
                "(${CalendarContract.Instances.SELF_ATTENDEE_STATUS} IS NULL OR " +
                "${CalendarContract.Instances.SELF_ATTENDEE_STATUS} != ${CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED})"

        /** The occurrences in [begin, end) that reminders are taken from. */
        @JvmStatic
        fun queryInstances(resolver: ContentResolver, begin: Long, end: Long): List<ReminderEventInstance> {
            val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
                ContentUris.appendId(it, begin)
                ContentUris.appendId(it, end)
            }.build()
            val events = ArrayList<ReminderEventInstance>()
            resolver.query(uri, INSTANCE_PROJECTION, INSTANCE_SELECTION, null, null)?.use { c ->
                while (c.moveToNext()) {
                    events.add(
                        ReminderEventInstance(
                            c.getLong(0), c.getLong(1), c.getLong(2), if (c.isNull(3)) 0L else c.getLong(3),
                            c.getString(4) ?: "", c.getString(5)?.takeIf { it.isNotBlank() }, c.getInt(6) == 1
                        )
                    )
                }
            }
            return events
        }
    }
}

/** The calendar data the reminder scan works on: the event occurrences of a time window. */
class ReminderSettings(@JvmField val context: Context) {
    /** Occurrences overlapping [begin, end), visible, not cancelled and not declined. */
    fun events(begin: Long, end: Long): List<ReminderEventInstance> =
        CalendarProjection.queryInstances(context.contentResolver, begin, end)
}

/** The context the scan alarm (ReminderScheduleReceiver, request code 23713) is armed in. */
class ReminderDisplay(@JvmField val context: Context)

/** A reminder of one event occurrence, [minutes] before it, due at [triggerAt]. */
data class PendingReminder(val event: ReminderEventInstance, val minutes: Int, val triggerAt: Long) {
    val triggerMillis: Long get() = triggerAt

    /** The reminder's key: one per occurrence and lead time, stable across scans. */
    val id: Long get() = ReminderAlert.reminderKeyOf(event.eventId, event.beginMillis, minutes)

    /** The occurrence the reminder belongs to. */
    val eventKey: Long get() = event.occurrenceKey()
}

typealias ReminderTrigger = PendingReminder

/** A scan pass's result: when the next reminder is due and the reminders posted now. */
data class ReminderScanResult(val nextAt: Long, val due: List<PendingReminder>)

/** The digest's day to post now (null: none) and when the next digest slot comes. */
data class SummarySchedule(val date: LocalDate?, val nextAt: Long)

/** One line of the daily digest. */
data class DigestEvent(
    val calendarId: Long,
    val title: String,
    val startMillis: Long,
    val endMillis: Long,
    val allDay: Boolean,
)

object ReminderMath {
    /**
     * Days before its date an all-day event's reminder of [minutes] fires (at [allDayMinutes]
     * local time): the date [minutes] before that time of the event's day. For example 0 gives 0
     * (on the day), 900 (15 h) gives 1, 10080 (a week) gives 7.
     */
    @JvmStatic
    fun daysBefore(minutes: Int, startDate: LocalDate, zone: ZoneId, allDayMinutes: Int): Long {
        val time = LocalTime.of(allDayMinutes / 60, allDayMinutes % 60)
        val nominal = startDate.atTime(time).atZone(zone).minusMinutes(minutes.toLong())
        return ChronoUnit.DAYS.between(nominal.toLocalDate(), startDate).coerceAtLeast(0L)
    }
}

fun allDayReminderDaysBefore(minutes: Int, startDate: LocalDate, zone: ZoneId, allDayMinutes: Int): Long =
    ReminderMath.daysBefore(minutes, startDate, zone, allDayMinutes)

/**
 * Alert reminder minutes per event (method ALERT only when [alertsOnly]), queried 50 ids at a
 * time, the ids as parameters.
 */
fun queryReminderMinutes(resolver: ContentResolver, eventIds: List<Long>, alertsOnly: Boolean): Map<Long, List<Int>> {
    val minutesByEvent = LinkedHashMap<Long, MutableList<Int>>()
    for (batch in eventIds.distinct().chunked(50)) {
        val selection = buildString {
            if (alertsOnly) {
                append("${CalendarContract.Reminders.METHOD} = ${CalendarContract.Reminders.METHOD_ALERT} AND ")
            }
            append("${CalendarContract.Reminders.EVENT_ID} IN (${batch.joinToString(",") { "?" }})")
        }
        val ids = batch.map { it.toString() }.toTypedArray()
        resolver.query(CalendarContract.Reminders.CONTENT_URI, CalendarProjection.REMINDER_PROJECTION, selection, ids, null)
            ?.use { c ->
                while (c.moveToNext()) {
                    minutesByEvent.getOrPut(c.getLong(0)) { ArrayList() }.add(c.getInt(1))
                }
            }
    }
    return minutesByEvent
}

/**
 * The digest lines of [date]: occurrences that overlap the day (all-day ones by their UTC date),
 * outside [excludedCalendarIds], all-day first, then by start.
 */
fun filterEventsForDay(
    events: List<ReminderEventInstance>,
    date: LocalDate,
    zone: ZoneId,
    excludedCalendarIds: Set<Long>,
): List<DigestEvent> {
    val dayStart = date.atStartOfDay(zone).toInstant().toEpochMilli()
    val dayEnd = date.plusDays(1L).atStartOfDay(zone).toInstant().toEpochMilli()
    return events
        .filter { it.calendarId !in excludedCalendarIds }
        .filter { event ->
            if (event.isAllDay) {
                val first = Instant.ofEpochMilli(event.beginMillis).atZone(java.time.ZoneOffset.UTC).toLocalDate()
                val endMillis = if (event.endMillis > event.beginMillis) event.endMillis else event.beginMillis + 86_400_000L
                // The end of an all-day event is the (exclusive) midnight after its last day.
                val last = Instant.ofEpochMilli(endMillis - 1L).atZone(java.time.ZoneOffset.UTC).toLocalDate()
                !date.isBefore(first) && !date.isAfter(last)
            } else {
                val end = if (event.endMillis > event.beginMillis) event.endMillis else event.beginMillis
                event.beginMillis < dayEnd && (end > dayStart || event.beginMillis >= dayStart)
            }
        }
        .distinctBy { it.occurrenceKey() }
        .sortedWith(compareBy<ReminderEventInstance>({ !it.isAllDay }, { it.beginMillis }, { it.title }))
        .map { DigestEvent(it.calendarId, it.title, it.beginMillis, it.endMillis, it.isAllDay) }
}

/**
 * Arms [operation] at [triggerAt] even in idle: exact when the app may set exact alarms,
 * otherwise inexact (API 31+ without the permission).
 */
fun setExactAlarm(alarmManager: AlarmManager, triggerAt: Long, operation: PendingIntent) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
    } else {
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation)
    }
}

/** ReminderAlert by parameter name (Kotlin callers name the arguments). */
fun reminderAlertOf(
    id: Long,
    eventId: Long,
    calendarId: Long,
    beginMillis: Long,
    endMillis: Long,
    title: String,
    location: String?,
    allDay: Boolean,
): ReminderAlert = ReminderAlert(id, eventId, calendarId, beginMillis, endMillis, title, location, allDay)

/** ReminderEventInstance by parameter name. */
fun reminderEventInstanceOf(
    eventId: Long,
    calendarId: Long,
    beginMillis: Long,
    endMillis: Long,
    title: String,
    location: String?,
    allDay: Boolean,
): ReminderEventInstance = ReminderEventInstance(eventId, calendarId, beginMillis, endMillis, title, location, allDay)
