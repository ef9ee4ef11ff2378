package unnamed

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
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
            // CoroutineTask kind 17: the reminder's calendar from activity.calendarDataSource.
            withContext(Dispatchers.IO, asScopeBlock<EventItem?>(CoroutineTask(activity, reminder, null, 17.toByte())))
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

/** The reminder alert screen's body: the event, its calendar, time and place, Snooze and Dismiss. */
object ReminderAlertScreen {
    @Composable
    @JvmStatic
    fun AlertContent(state: AlertStateReady, onDismiss: () -> Unit, onSnooze: () -> Unit, modifier: Modifier?) {
        Column(
            modifier = (modifier ?: Modifier).fillMaxSize().safeDrawingPadding().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (state.calendarName != null) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    state.calendarColor?.let { color ->
                        Box(Modifier.size(12.dp).background(Color(color), CircleShape))
                    }
                    Text(state.calendarName, style = MaterialTheme.typography.labelLarge)
                }
            }
            Text(state.title, style = MaterialTheme.typography.headlineMedium, textAlign = TextAlign.Center)
            Text(state.timeText, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            state.location?.let { Text(it, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center) }
            Spacer(Modifier.height(24.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                OutlinedButton(onClick = onSnooze) { Text(stringResource(R.string.reminder_action_snooze)) }
                Button(onClick = onDismiss) { Text(stringResource(R.string.reminder_action_dismiss)) }
            }
        }
    }
}
