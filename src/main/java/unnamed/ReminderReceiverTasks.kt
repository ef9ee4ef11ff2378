package unnamed

import android.content.BroadcastReceiver
import android.provider.CalendarContract
import android.util.Log
import androidx.datastore.preferences.core.edit
import de.pelrelor.calendula.data.reminders.EventReminderReceiver
import de.pelrelor.calendula.data.reminders.ReminderActionReceiver
import de.pelrelor.calendula.data.reminders.ReminderScheduleReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 15: a scan request (own alarm, boot, update, clock or zone change) runs one reminder scan. */
class ScheduleCoroutine(
    val receiver: ReminderScheduleReceiver,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit, LoweredFunction2 {
    /** As ComposeHelpersKt.launchAsyncReceiver runs it: (scope, continuation). */
    override fun h(p1: Any?, p2: Any?): Any? = startSuspending(p2 as Continuation<*>) { invoke(p1 as CoroutineScope) }
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            receiver.scheduler.scanNow()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The scan arms its own retry alarm; the broadcast just ends.
            Log.w("ReminderScheduleReceiver", "Reminder scan failed", e)
        }
    }
}

/** Kind 9: SHOW (a snoozed reminder's alarm) posts the reminder again. */
class ReceiverCoroutine(
    val receiver: ReminderActionReceiver,
    val reminder: ReminderAlert,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit, LoweredFunction2 {
    /** As ComposeHelpersKt.launchAsyncReceiver runs it: (scope, continuation). */
    override fun h(p1: Any?, p2: Any?): Any? = startSuspending(p2 as Continuation<*>) { invoke(p1 as CoroutineScope) }
    override suspend fun invoke(scope: CoroutineScope) {
        receiver.notifier.showReminder(reminder, false, true)
    }
}

/**
 * Kind 21: the calendar provider's EVENT_REMINDER. Posts the provider's alerts that fell due since
 * the last one handled (and whose event has not ended), then finishes the broadcast.
 */
class ReminderSuspendAction(
    val receiver: EventReminderReceiver,
    val pendingResult: BroadcastReceiver.PendingResult,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            postFiredAlerts()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("EventReminderReceiver", "Calendar alerts could not be posted", e)
        } finally {
            pendingResult.finish()
        }
    }

    private suspend fun postFiredAlerts() {
        val notifier = receiver.notifier
        val store = receiver.reminderStore
        val now = System.currentTimeMillis()
        // A first alert looks back one hour; later ones continue after the last alarm handled.
        val since = store.store.get(ReminderStateKeys.lastProviderAlert) ?: (now - HOUR_MS)
        val alerts = ArrayList<ReminderAlert>()
        var latest = since
        notifier.context.contentResolver.query(
            CalendarContract.CalendarAlerts.CONTENT_URI,
            arrayOf(
                CalendarContract.CalendarAlerts.EVENT_ID,
                CalendarContract.CalendarAlerts.CALENDAR_ID,
                CalendarContract.CalendarAlerts.BEGIN,
                CalendarContract.CalendarAlerts.END,
                CalendarContract.CalendarAlerts.TITLE,
                CalendarContract.CalendarAlerts.EVENT_LOCATION,
                CalendarContract.CalendarAlerts.ALL_DAY,
                CalendarContract.CalendarAlerts.MINUTES,
                CalendarContract.CalendarAlerts.ALARM_TIME,
            ),
            "${CalendarContract.CalendarAlerts.ALARM_TIME} > ? AND ${CalendarContract.CalendarAlerts.ALARM_TIME} <= ?",
            arrayOf(since.toString(), now.toString()),
            "${CalendarContract.CalendarAlerts.ALARM_TIME} ASC"
        )?.use { c ->
            while (c.moveToNext()) {
                val eventId = c.getLong(0)
                val begin = c.getLong(2)
                val end = if (c.isNull(3)) 0L else c.getLong(3)
                latest = maxOf(latest, c.getLong(8))
                // An event already over gets no reminder.
                if ((end.takeIf { it > 0L } ?: begin) < now) continue
                alerts.add(
                    ReminderAlert(
                        ReminderAlert.reminderKeyOf(eventId, begin, c.getInt(7)), eventId, c.getLong(1), begin, end,
                        c.getString(4) ?: "", c.getString(5)?.takeIf { it.isNotBlank() }, c.getInt(6) == 1
                    )
                )
            }
        }
        for (alert in alerts.distinctBy { it.key }) {
            notifier.postReminder(alert)
        }
        if (latest > since) store.dataStore.edit { it[ReminderStateKeys.lastProviderAlert] = latest }
    }

    private companion object {
        const val HOUR_MS = 3_600_000L
    }
}
