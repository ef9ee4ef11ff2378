/*
 * Finds calendar reminders that fell due since the last scan, posts them, optionally posts the
 * daily summary, and arms one exact alarm for the next scan. scanNow serialises callers with
 * scanMutex and calls scan, which runs scanReminders first and scheduleDailySummary second. Each
 * pass returns the time it next needs a scan, and scan arms the alarm at the earliest of these,
 * capped at one day ahead. The lastScan value in the reminder state store marks the lower bound of
 * the next scan window and advances only when both passes succeed. The private extension
 * properties at the end map the settings objects and flows onto the names this class reads.
 */
package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import android.util.Log
import de.pelrelor.calendula.data.reminders.ReminderActionReceiver
import de.pelrelor.calendula.data.reminders.ReminderScheduleReceiver
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.CalendarStore as AppPreferences
import unnamed.DailyDigestNotifier as DailySummaryNotifier
import unnamed.DailyDigestSettings as DailySummarySettings
import unnamed.FlowHolder as CalendarSelection
import unnamed.ReminderAlert as ReminderAlarm
import unnamed.ReminderChannels as NotificationChannels
import unnamed.ReminderDisplay as ScanAlarmScheduler
import unnamed.ReminderScheduler as ReminderAlarmScheduler
import unnamed.ReminderSettings as EventRepository
import unnamed.ReminderStore as ReminderStateStore
import unnamed.SettingsStore as SettingsRepository

/** Scans calendar events for due reminders and the daily summary, and keeps the scan alarm armed. */
class ReminderScanner(
    val context: Context,
    val eventRepository: EventRepository,
    @JvmField
    val preferences: AppPreferences,
    val notifier: ReminderNotifier,
    val summaryNotifier: DailySummaryNotifier,
    val channelManager: NotificationChannels,
    val receiverContext: ReminderAlarmScheduler,
    val alarmContext: ScanAlarmScheduler,
    val dataSource: ReminderStateStore,
    val dispatchers: CalendarSelection,
    val dataFlows: SettingsRepository,
    val coroutineContext: CoroutineDispatcher,
) {
    @JvmField
    var active = false
    /**
     * Held by scanNow so passes never overlap: scan reads lastScan at its start and writes it at
     * its end, and two interleaved passes could post the same window twice.
     */
    val scanMutex = Mutex()
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + coroutineContext)
    @JvmField
    val rescanEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Posts the daily summary when its slot has passed and returns the time of the next slot. */
    suspend fun scheduleDailySummary(settings: DailySummarySettings, from: Long, now: Long): Long {
        // The zone is read once so every slot in this call is computed in the same zone.
        val zone = ZoneId.systemDefault()
        // A failed read counts as no previous summary, so the duplicate check below cannot block
        // posting; the failure is only logged.
        val lastSummary = try {
            dataSource.lastDailySummary()
        } catch (e: Exception) {
            Log.w(TAG, "Could not read the last daily summary", e)
            null
        }
        val minuteOfDay = settings.minuteOfDay
        val options = settings.options
        // A slot must fall strictly after both the last scan and the last settings change, so a
        // slot an earlier scan already covered, or one before the digest was armed, is not posted.
        val notBefore = max(from, settings.changedAt)
        val time = LocalTime.of(minuteOfDay / 60, minuteOfDay % 60)
        val today = Instant.ofEpochMilli(now).atZone(zone).toLocalDate()
        val todaySlot = today.atTime(time).atZone(zone).toInstant().toEpochMilli()
        // Most recent summary slot at or before now
        val slotDate = if (todaySlot <= now) today else today.minusDays(1L)
        // Example with the slot at 20:00 and Tomorrow chosen: at 21:00 on day D the slot date is D
        // and the digest lists D+1; at 19:00 it is D-1 and lists D.
        val candidate = slotDate.plusDays(if (options.forTomorrow) 1L else 0L)
        // A slot date of yesterday with Today chosen gives a candidate before today, so
        // yesterday's digest is never posted late; a candidate equal to the stored last summary is
        // skipped as a repeat.
        val summaryDate = if (slotDate.atTime(time).atZone(zone).toInstant().toEpochMilli() <= notBefore ||
            candidate.isBefore(today) || candidate == lastSummary
        ) null else candidate
        // This is always the first slot after now. With 20:00 and now 21:00 on D it is D+1 20:00,
        // and with now 19:00 it is D 20:00.
        val nextAt = slotDate.plusDays(1L).atTime(time).atZone(zone).toInstant().toEpochMilli()
        val schedule = SummarySchedule(summaryDate, nextAt)
        // No state is written on this path. Because scan then moves lastScan past this slot, later
        // scans treat the slot as already handled.
        if (summaryDate == null || !notifier.canNotify() || summaryNotifier.isShowing()) {
            return schedule.nextAt
        }
        try {
            // Events are fetched for a three-day window, from the day before through the day after
            // the summary day, and filterEventsForDay narrows them to that day.
            val rangeStart = summaryDate.minusDays(1L).atStartOfDay(zone).toInstant().toEpochMilli()
            val rangeEnd = summaryDate.plusDays(2L).atStartOfDay(zone).toInstant().toEpochMilli()
            // The union of the digest settings' excluded IDs and the IDs from the calendar
            // selection flow.
            val calendarIds = settings.calendarIds + dispatchers.calendarIds.first()
            val events = eventRepository.events(rangeStart, rangeEnd)
            val dayEvents = filterEventsForDay(events, summaryDate, zone, calendarIds)
            summaryNotifier.post(summaryDate, dayEvents)
            // The date is stored as its ISO text only after posting, which lets the candidate ==
            // lastSummary check stop a repeat.
            dataSource.store.set(ReminderStateKeys.lastDailySummary, summaryDate.toString())
        } catch (e: Exception) {
            Log.w(TAG, "Daily summary failed", e)
            // The exception is rethrown so that scan arms its retry alarm and leaves lastScan
            // unchanged.
            throw e
        }
        return schedule.nextAt
    }

    /** Posts the reminders that fell due in (from, now] and returns when the next one is due, capped at [horizon]. */
    suspend fun scanReminders(from: Long, now: Long, horizon: Long): Long {
        // A channel sync failure is only logged, so the reminder scan still runs.
        try {
            channelManager.sync()
        } catch (e: Exception) {
            Log.w(TAG, "Reminder channel sync failed", e)
        }
        // Longest alert lead time set on any calendar reminder
        val maxMinutes = eventRepository.context.contentResolver.query(
            CalendarContract.Reminders.CONTENT_URI, arrayOf("minutes"), "method = 1", null, "minutes DESC"
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 } ?: 0
        // The window covers a week plus the longest lead time, with the lead clamped to zero
        // through one year. For example, a 2880-minute lead gives 7 + 2 = 9 days.
        val lookahead = WEEK_MS + (maxMinutes * 60000L).coerceIn(0L, YEAR_MS)
        // The query starts one day back, so events that began in the last day can still have their
        // reminders found.
        val hiddenCalendars = dataFlows.hiddenCalendars.first()
        val events = eventRepository.events(now - DAY_MS, now + lookahead)
            .filter { it.calendarId !in hiddenCalendars }
        val reminderMinutes = queryReminderMinutes(eventRepository.context.contentResolver, events.map { it.eventId }, true)
            .mapValues { (_, minutes) -> minutes.filter { it != -1 } }
        val zone = ZoneId.systemDefault()
        val allDayTime = dataFlows.allDayReminderTime.first()
        // Each event gets one candidate for each distinct lead time, so duplicate reminder rows
        // give a single trigger.
        val candidates = events.flatMap { event ->
            (reminderMinutes[event.eventId] ?: emptyList()).distinct().map { minutes ->
                val triggerAt = if (event.allDay) {
                    // All-day reminders fire at the configured time of day, some days before the start date
                    val startDate = Instant.ofEpochMilli(event.start).atZone(ZoneOffset.UTC).toLocalDate()
                    // All-day starts are read as UTC dates because all-day events are stored at
                    // UTC midnight. The reminder then fires at the configured local time, offset
                    // by the days that allDayReminderDaysBefore derives from the lead minutes.
                    startDate.minusDays(allDayReminderDaysBefore(minutes, startDate, zone, allDayTime))
                        .atTime(LocalTime.of(allDayTime / 60, allDayTime % 60)).atZone(zone).toInstant()
                        .toEpochMilli()
                } else {
                    // A timed event starting at 10:00 with a 15-minute lead triggers at 09:45.
                    event.start - minutes * 60000L
                }
                PendingReminder(event, minutes, triggerAt)
            }
        }
        // Latest due reminder per event that has not yet ended
        val due = candidates
            .filter { it.triggerAt in (from + 1L)..now }
            .filter { (it.event.end.takeIf { end -> end > 0L } ?: it.event.start) >= now }
            .groupBy { it.eventKey }
            .values
            .map { group -> group.maxBy { it.triggerAt } }
            .sortedWith(compareBy<PendingReminder>({ it.triggerAt }, { it.event.eventId }))
        // Every future candidate counts here, including those already past the due window. The
        // result is then capped at the horizon, so the next scan is never more than a day away.
        val nextTrigger = candidates.filter { it.triggerAt > now }.minOfOrNull { it.triggerAt }
        val result = ReminderScanResult(min(nextTrigger ?: horizon, horizon), due)
        // If notifications are not allowed, due reminders are not posted. The scan still advances
        // lastScan, so this window is not scanned again.
        if (notifier.canNotify()) {
            for (reminder in due) {
                val event = reminder.event
                val alarm = ReminderAlarm(
                    reminder.id, event.eventId, event.calendarId, event.start, event.end,
                    event.title, event.location, event.allDay
                )
                // Drop the exact alarm still pending for this reminder before posting it
                val receiverCtx = receiverContext.context
                // FLAG_NO_CREATE only looks up an existing matching PendingIntent and returns null
                // if there is none. Cancelling it in AlarmManager and cancelling the intent itself
                // stops the exact alarm from posting this reminder a second time.
                val pending = PendingIntent.getBroadcast(
                    receiverCtx,
                    ReminderActionReceiver.requestCode(alarm, ACTION_SHOW),
                    ReminderActionReceiver.intent(receiverCtx, ACTION_SHOW, alarm),
                    PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
                )
                if (pending != null) {
                    receiverCtx.getSystemService(AlarmManager::class.java)?.cancel(pending)
                    pending.cancel()
                }
                notifier.showReminder(alarm, false, true)
            }
        }
        return result.nextAt
    }

    /** Runs one scan pass and arms the scan alarm for the next due reminder or summary. */
    suspend fun scan() {
        // Now is read once, so the window, the horizon and the stored lastScan all use the same
        // instant.
        val now = System.currentTimeMillis()
        // Without calendar read permission the scan returns early: no alarm is armed or cancelled
        // and lastScan stays unchanged.
        if (!hasPermission(context, "android.permission.READ_CALENDAR")) return
        val lastScan = dataSource.store.get(ReminderStateKeys.lastScan)
        // A missing lastScan, or one in the future after a clock change, makes the window (from,
        // now] empty, so nothing already past is posted.
        val from = if (lastScan == null || lastScan > now) now else lastScan
        // The horizon caps each wake-up at one day, so a scan runs at least daily.
        val horizon = now + DAY_MS
        val summarySettings = dataFlows.dailySummary.first()
        var summaryNextAt: Long? = null
        var remindersNextAt: Long? = null
        try {
            if (dataFlows.remindersEnabled.first()) {
                remindersNextAt = scanReminders(from, now, horizon)
            }
            // The summary comes after the reminders pass, so a failing summary does not keep due
            // reminders from being posted.
            if (summarySettings.enabled) summaryNextAt = scheduleDailySummary(summarySettings, from, now)
        } catch (e: Exception) {
            // Retry soon so a failed scan does not leave reminders unscheduled
            val retryAt = min(summaryNextAt ?: horizon, now + RETRY_MS)
            // The retry uses the same request code and intent as the normal scan alarm, so
            // FLAG_UPDATE_CURRENT replaces any armed scan alarm instead of adding another.
            val scanCtx = alarmContext.context
            val alarmManager = scanCtx.getSystemService(AlarmManager::class.java)
            if (alarmManager != null) {
                val broadcast = PendingIntent.getBroadcast(
                    scanCtx, SCAN_REQUEST_CODE,
                    Intent(scanCtx, ReminderScheduleReceiver::class.java).setAction(ACTION_SCAN),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setExactAlarm(alarmManager, retryAt, broadcast)
            }
            // lastScan is left unchanged, so the retry scans the same window again.
            throw e
        }
        // lastScan advances only after the summary and reminders passes succeed.
        dataSource.store.set(ReminderStateKeys.lastScan, now)
        // Next is null only when both passes are off, because each enabled pass returns a time.
        val next = listOfNotNull(remindersNextAt, summaryNextAt).minOrNull()
        // With nothing left to wait for, the pending scan alarm is cancelled rather than left
        // armed.
        if (next == null) {
            val alarmManager = alarmContext.context.getSystemService(AlarmManager::class.java)
            if (alarmManager != null) {
                val scanCtx = alarmContext.context
                val broadcast = PendingIntent.getBroadcast(
                    scanCtx, SCAN_REQUEST_CODE,
                    Intent(scanCtx, ReminderScheduleReceiver::class.java).setAction(ACTION_SCAN),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                alarmManager.cancel(broadcast)
            }
        } else {
            // The cap also applies to summary times. Those can lie up to a day or more ahead, for
            // example across a daylight-saving change.
            val wakeAt = min(next, horizon)
            val scanCtx = alarmContext.context
            val alarmManager = scanCtx.getSystemService(AlarmManager::class.java)
            if (alarmManager != null) {
                val broadcast = PendingIntent.getBroadcast(
                    scanCtx, SCAN_REQUEST_CODE,
                    Intent(scanCtx, ReminderScheduleReceiver::class.java).setAction(ACTION_SCAN),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                setExactAlarm(alarmManager, wakeAt, broadcast)
            }
        }
    }

    /** Runs [scan] on [coroutineContext], one scan at a time. */
    suspend fun scanNow() = withContext(coroutineContext) {
        // Callers wait on the mutex instead of starting a concurrent scan.
        scanMutex.withLock { scan() }
    }

    /**
     * The action strings and request code must match the receivers' intents so the PendingIntent
     * lookups find the same alarms.
     */
    private companion object {
        const val TAG = "ReminderScanner"
        const val ACTION_SHOW = "de.pelrelor.calendula.reminders.SHOW"
        const val ACTION_SCAN = "de.pelrelor.calendula.reminders.SCAN"
        const val SCAN_REQUEST_CODE = 23713
        /**
         * The durations are in milliseconds: a day is 24 hours, a week is 7 days, a year is 365
         * days, and the retry delay is 15 minutes.
         */
        const val DAY_MS = 86400000L
        const val WEEK_MS = 604800000L
        const val YEAR_MS = 31536000000L
        const val RETRY_MS = 900000L
    }
}

/** Minute of the day the digest is posted at. */
private val DailySummarySettings.minuteOfDay: Int get() = timeMinutes

/** Which day the digest lists. */
private val DailySummarySettings.options: DigestDay get() = day

/** The digest lists the next day (posted the evening before). */
private val DigestDay.forTomorrow: Boolean get() = this == DigestDay.Tomorrow

/** When the digest settings were last changed: no slot before it is posted. */
private val DailySummarySettings.changedAt: Long get() = armedAtMillis

/** Calendars left out of the digest. */
@Suppress("UNCHECKED_CAST")
private val DailySummarySettings.calendarIds: Set<Long> get() = excludedCalendarIds as Set<Long>

/** Calendars excluded from the digest in the calendar list (the FlowHolder's read set). */
private val CalendarSelection.calendarIds: Flow<Set<Long>>
    get() = (readFlow as Flow<*>).map { ids -> (ids as? Collection<*>)?.filterIsInstance<Long>()?.toSet() ?: emptySet() }

/** Calendars hidden from every view in the app: their reminders are not posted. */
private val SettingsRepository.hiddenCalendars: Flow<Set<Long>>
    get() = perCalendarHiddenViews.map { all ->
        all.filterValues { views -> views is Map<*, *> && views.isNotEmpty() && views.values.all { it == true } }.keys
    }

/** Minute of the day all-day reminders fire at (default 540 = 09:00). */
private val SettingsRepository.allDayReminderTime: Flow<Int> get() = alldayReminderTimeMinutes

/** The daily digest settings. */
private val SettingsRepository.dailySummary: Flow<DailySummarySettings>
    get() = data.map { prefs ->
        DailySummarySettings(
            prefs[AppSettings.dailyDigestEnabled],
            prefs[AppSettings.dailyDigestTimeMinutes],
            prefs[AppSettings.dailyDigestDay],
            prefs[AppSettings.digestExcludedCalendarIds],
            prefs[AppSettings.dailyDigestArmedAt],
        )
    }
