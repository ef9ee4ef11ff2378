/*
 * Scans the device calendar for alert reminders and posts the ones that have come due since the
 * previous scan, then sets one wakeup alarm for the next scan. ReminderScheduler.scheduleReminders
 * does the whole pass: it checks permission and onboarding, sizes a query window from the largest
 * reminder offset, loads event instances and their reminder minutes, turns each pair into a
 * trigger time, and posts the triggers that fall between the stored last-scan time and now. The
 * last-scan value in wakeupSource's data store is the state shared between runs, and each pass
 * overwrites it with its own start time. runScheduling runs the same pass on the injected
 * dispatcher.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import de.pelrelor.calendula.data.reminders.ReminderScheduleReceiver
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.sync.Mutex as ReminderCache
import unnamed.CalendarStore as CalendarRepository3
import unnamed.ReminderDisplay as AlarmContext
import unnamed.ReminderNotifier as AlarmSettings
import unnamed.reminderAlertOf as ReminderAlert
import unnamed.reminderEventInstanceOf as ReminderEventInstance

class ReminderScheduler(
    val context: Context,
    val calendarQuery: CalendarProjection,
    val reminderStore: CalendarRepository3,
    val alarmGate: AlarmSettings,
    val alarmConfig: AlarmContext,
    val wakeupSource: ReminderRepository,
    val dispatcherHolder: CalendarSettings,
    val scope: CoroutineDispatcher,
) {

  var scanning = false

  val pendingEvents = ReminderCache()

  val coroutineScope =
      CoroutineScope(SupervisorJob() + scope)

  /**
   * Holds at most one undelivered signal: with no replay and one buffer slot, an emit while a
   * signal is pending replaces the older one instead of suspending.
   */
  val eventChannel =
      MutableSharedFlow<Unit>(
          replay = 0,
          extraBufferCapacity = 1,
          onBufferOverflow = BufferOverflow.DROP_OLDEST,
      )

  /**
   * Builds a PendingIntent with the same request code, receiver class and action as the one set at
   * the end of scheduleReminders, so AlarmManager matches it to that alarm and cancels it.
   */
  private fun cancelScanAlarm() {
    val alarmManager =
        alarmConfig.context.getSystemService(AlarmManager::class.java) ?: return
    val pi =
        PendingIntent.getBroadcast(
            alarmConfig.context,
            23713,
            Intent(alarmConfig.context, ReminderScheduleReceiver::class.java)
                .setAction("de.pelrelor.calendula.reminders.SCAN"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    alarmManager.cancel(pi)
  }

  suspend fun scheduleReminders() {
    // Read once so the query window, the due window and the stored last-scan time all use the same
    // instant.
    val now = System.currentTimeMillis()

    val hasCalendar =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) ==
            PackageManager.PERMISSION_GRANTED
    // Without calendar permission the pass returns before touching the alarm or the stored
    // last-scan time.
    if (!hasCalendar) return

    val onboardingDone = dispatcherHolder.reminderOnboardingFlow.first()
    // Before onboarding, the scan alarm is removed and the last-scan time is moved to now, so
    // reminders that fell due earlier lie outside the first due window after onboarding.
    if (!onboardingDone) {
      cancelScanAlarm()
      wakeupSource.dataStore.edit { it[ReminderRepository.LAST_SCAN_KEY] = now }
      return
    }

    val resolver = calendarQuery.context.contentResolver

    // Sorted by minutes descending, so the first row is the largest alert offset in the whole
    // calendar; a null cursor or no rows gives 0.
    val globalMaxMinutes =
        resolver
            .query(
                CalendarContract.Reminders.CONTENT_URI,
                arrayOf(CalendarContract.Reminders.MINUTES),
                "${CalendarContract.Reminders.METHOD} = ${CalendarContract.Reminders.METHOD_ALERT}",
                null,
                "${CalendarContract.Reminders.MINUTES} DESC",
            )
            ?.use { c -> if (c.moveToFirst()) c.getInt(0) else 0 } ?: 0
    val maxMinutes = globalMaxMinutes

    // The offset is clamped to 0..365 days and a week is added. For example, a largest reminder of
    // 1440 minutes gives 86,400,000 + 604,800,000 = 691,200,000 ms, about eight days past now.
    val windowMs = (maxMinutes * 60_000L).coerceIn(0L, 365L * 86_400_000L) + 7 * 86_400_000L
    // The window also reaches one day back, so instances that began shortly before now are still
    // loaded.
    val queryStart = now - 86_400_000L
    val queryEnd = now + windowMs
    val instancesUri =
        CalendarContract.Instances.CONTENT_URI.buildUpon()
            .also {
              ContentUris.appendId(it, queryStart)
              ContentUris.appendId(it, queryEnd)
            }
            .build()

    // Keeps only visible instances that are not canceled and not declined by the user. Column
    // indexes 0–6 follow CalendarProjection.INSTANCE_PROJECTION. A null end becomes 0, a null
    // title becomes empty, and a blank location becomes null.
    val events =
        mutableListOf<ReminderEventInstance>().apply {
          resolver
              .query(
                  instancesUri,
                  CalendarProjection.INSTANCE_PROJECTION,
                  "${CalendarContract.Instances.VISIBLE} = 1 AND " +
                      "(${CalendarContract.Instances.STATUS} IS NULL OR " +
                      "${CalendarContract.Instances.STATUS} != ${CalendarContract.Instances.STATUS_CANCELED}) AND " +
                      "(${CalendarContract.Instances.SELF_ATTENDEE_STATUS} IS NULL OR " +
                      "${CalendarContract.Instances.SELF_ATTENDEE_STATUS} != ${CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED})",
                  null,
                  null,
              )
              ?.use { c ->
                while (c.moveToNext()) {
                  add(
                      ReminderEventInstance(
                          eventId = c.getLong(0),
                          calendarId = c.getLong(1),
                          beginMillis = c.getLong(2),
                          endMillis = if (c.isNull(3)) 0L else c.getLong(3),
                          title = c.getString(4) ?: "",
                          location = c.getString(5)?.takeIf { it.isNotBlank() },
                          allDay = c.getInt(6) == 1,
                      )
                  )
                }
              }
        }

    val remindersByEvent = mutableMapOf<Long, MutableList<Int>>()
    // Reminders are fetched for distinct event ids, at most 50 ids per IN clause, which keeps each
    // selection string bounded; an event with several instances is queried only once.
    events
        .map { it.eventId }
        .distinct()
        .chunked(50)
        .forEach { batch ->
          val selection =
              "${CalendarContract.Reminders.METHOD} = " +
                  "${CalendarContract.Reminders.METHOD_ALERT} AND " +
                  "${CalendarContract.Reminders.EVENT_ID} IN " +
                  "(${batch.joinToString(",")})"
          resolver
              .query(
                  CalendarContract.Reminders.CONTENT_URI,
                  CalendarProjection.REMINDER_PROJECTION,
                  selection,
                  null,
                  null,
              )
              ?.use { c ->
                while (c.moveToNext()) {
                  val eventId = c.getLong(0)
                  val minutes = c.getInt(1)
                  remindersByEvent.getOrPut(eventId) { mutableListOf() }.add(minutes)
                }
              }
        }

    // Entries with -1 minutes are dropped; an event that has only such entries keeps an empty list
    // and gets no triggers.
    val events_with_reminders =
        remindersByEvent.mapValues { it.value.filter { m -> m != -1 } }
    val zone = ZoneId.systemDefault()

    // Minute of the day at which all-day event reminders fire.
    val allDayMinutes = dispatcherHolder.allDayReminderTimeFlow.first()

    val triggers = mutableListOf<ReminderTrigger>()
    for (event in events) {
      // Events without any alert reminder row are skipped.
      val eventReminders = events_with_reminders[event.eventId] ?: continue
      // Duplicate offsets on one event collapse into a single trigger.
      for (minutes in eventReminders.distinct()) {
        val triggerMs =
            if (event.allDay) {
              val daysBefore =
                  ReminderMath.daysBefore(
                      minutes,
                      Instant.ofEpochMilli(event.beginMillis)
                          .atZone(ZoneOffset.UTC)
                          .toLocalDate(),
                      zone,
                      allDayMinutes,
                  )
              Instant.ofEpochMilli(event.beginMillis)
                  .atZone(ZoneOffset.UTC)
                  .toLocalDate()
                  .minusDays(daysBefore)
                  .atTime(
                      LocalTime.of(allDayMinutes / 60, allDayMinutes % 60)
                  )
                  .atZone(zone)
                  .toInstant()
                  .toEpochMilli()
            } else {
              // A timed event fires the given number of minutes before its begin; for example, 15
              // minutes gives begin minus 900,000 ms.
              event.beginMillis - minutes * 60_000L
            }
        triggers.add(ReminderTrigger(event, minutes, triggerMs))
      }
    }

    val lastScan =
        wakeupSource.dataStore.data.map { it[ReminderRepository.LAST_SCAN_KEY] }.first()
    // Reminders are due if they fired after the previous scan and the event is not over yet.
    val since = if (lastScan == null || lastScan > now) now else lastScan
    val dayAhead = now + 86_400_000L

    // A trigger is due if it lies in (since, now]. For example, since 1,000 and now 5,000 admits
    // 1,001 through 5,000. Events whose end, or begin when end is 0, has already passed are
    // dropped, duplicate ids are removed, and the rest are ordered by trigger and then by begin.
    val due =
        triggers
            .filter { since + 1L <= it.triggerMillis && it.triggerMillis <= now }
            .filter {
              (it.event.endMillis.takeIf { end -> end > 0L } ?: it.event.beginMillis) >= now
            }
            .distinctBy { it.id }
            .sortedWith(compareBy({ it.triggerMillis }, { it.event.beginMillis }))

    // The next alarm is the soonest future trigger, but never later than a day ahead, so a scan
    // runs at least daily even when nothing is scheduled.
    val earliest =
        triggers.filter { it.triggerMillis > now }.minOfOrNull { it.triggerMillis } ?: dayAhead
    val nextFireMs = minOf(earliest, dayAhead)

    // Without notification permission nothing is posted, yet the last-scan time below still
    // advances.
    if (alarmGate.canPostNotifications()) {
      for (reminder in due) {
        alarmGate.postReminder(
            ReminderAlert(
                id = reminder.id,
                eventId = reminder.event.eventId,
                calendarId = reminder.event.calendarId,
                beginMillis = reminder.event.beginMillis,
                endMillis = reminder.event.endMillis,
                title = reminder.event.title,
                location = reminder.event.location,
                allDay = reminder.event.allDay,
            )
        )
      }
    }

    // The next pass starts its due window at this pass's start time.
    wakeupSource.dataStore.edit { it[ReminderRepository.LAST_SCAN_KEY] = now }

    val am = alarmConfig.context.getSystemService(AlarmManager::class.java) ?: return
    // Same request code, receiver class and action as in cancelScanAlarm, so setting it replaces
    // any earlier scan alarm.
    val scanPi =
        PendingIntent.getBroadcast(
            alarmConfig.context,
            23713,
            Intent(alarmConfig.context, ReminderScheduleReceiver::class.java)
                .setAction("de.pelrelor.calendula.reminders.SCAN"),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

    // On Android 12 and later without exact-alarm access, the alarm falls back to an inexact
    // while-idle alarm, which the system may deliver late.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
      am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextFireMs, scanPi)
    } else {
      am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, nextFireMs, scanPi)
    }
  }

  /**
   * Runs the whole pass, with its content provider queries and data store reads, on the dispatcher
   * passed in as scope.
   */
  suspend fun runScheduling() {
    withContext(scope) { scheduleReminders() }
  }
}

/** Minute of the day all-day reminders fire at (default 540 = 09:00). */
@Suppress("UNCHECKED_CAST")
private val CalendarSettings.allDayReminderTimeFlow: Flow<Int> get() = alldayReminderTimeFlow as Flow<Int>
