package unnamed

import android.util.Log
import de.pelrelor.calendula.R
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** What the reminder alert screen shows ([ReminderAlertActivity.alertState]). */
interface AlertState

/** The alert screen before the reminder's details are loaded (shown as a progress indicator). */
enum class AlertPhase : AlertState {
    INITIAL,
}

/** The reminder's details, ready to show with its Snooze and Dismiss buttons. */
data class AlertStateReady(
    @JvmField val reminder: ReminderAlert,
    @JvmField val title: String,
    /** When the event takes place, e.g. "Today, 10:00 – 11:00". */
    @JvmField val timeText: String,
    @JvmField val location: String?,
    /** The calendar's name, null when the calendar was not found. */
    @JvmField val calendarName: String?,
    /** The calendar's colour (ARGB), null when the calendar was not found. */
    @JvmField val calendarColor: Int?,
) : AlertState

/** Kind 6: loads the reminder's details (its calendar, the time text) into the alert screen. */
class AlertCoroutine(
    val activity: ReminderAlertActivity,
    val reminder: ReminderAlert,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val calendar = try {
            withContext(Dispatchers.IO) {
                activity.alertSettings.querySyncStates().firstOrNull { it.id == reminder.calendarId }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("ReminderAlertActivity", "Calendar of event ${reminder.eventId} unreadable", e)
            null
        }
        val timeText = activity.notifier.formatReminderText(reminder)
        val title = reminder.title.ifBlank { activity.getString(R.string.event_without_title) }
        activity.alertState.value = AlertStateReady(
            reminder, title, timeText, reminder.location, calendar?.label, calendar?.color
        )
    }
}

/**
 * Kind 1: while the alert screen is up, closes it once its reminder is neither ringing nor shown
 * as a notification any more (dismissed or snoozed elsewhere).
 */
class ReminderAlertTask(
    val activity: ReminderAlertActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            delay(CHECK_MS)
            val current = activity.currentReminder ?: continue
            if (!activity.notifier.isCurrentlyShown(current)) {
                activity.finish()
                return
            }
        }
    }

    private companion object {
        const val CHECK_MS = 2_000L
    }
}
