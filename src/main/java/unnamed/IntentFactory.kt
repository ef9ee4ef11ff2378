package unnamed

import android.content.Context
import android.content.Intent

/**
 * Reminder intents: the extras a reminder travels in, the action intents to ReminderActionReceiver
 * and their request codes (AppUtils' companion holds the implementations).
 */
object IntentFactory {
    /** The reminder an intent carries, or null without alert_key. */
    @JvmStatic
    fun reminderFromIntent(intent: Intent): ReminderAlert? = AppUtils.readReminderAlert(intent)

    @JvmStatic
    fun putReminderExtras(intent: Intent, rp: ReminderAlert) = AppUtils.putReminderExtras(intent, rp)

    /** An explicit intent to ReminderActionReceiver with [action] and the reminder's extras. */
    @JvmStatic
    fun buildReminderIntent(context: Context, action: String, rp: ReminderAlert): Intent =
        AppUtils.buildReminderIntent(context, action, rp)

    /** Request code of the PendingIntent for [action] on [rp]: one per reminder and action. */
    @JvmStatic
    fun encodeAction(rp: ReminderAlert, action: String): Int = AppUtils.encodeAction(rp, action)

    @JvmStatic
    fun requestCode(rp: ReminderAlert, action: String): Int = encodeAction(rp, action)

    @JvmStatic
    fun intent(context: Context, action: String, rp: ReminderAlert): Intent = buildReminderIntent(context, action, rp)
}

/** The same intents under the name the snooze coroutine uses. */
typealias ReminderIntents = IntentFactory
