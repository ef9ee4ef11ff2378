package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat
import java.util.concurrent.ConcurrentHashMap
import kotlin.Pair

/**
 * Selects reminders: which ring a RING_STOP stops (the ring service gets it as match_kind 0..3 and
 * match_value) and which one a dismissal or a new post replaces.
 */
interface OccurrencePredicate {
    fun matches(alert: ReminderAlert): Boolean
}

/** One reminder, by its key (match_kind 0). */
data class FilterByKey(val value: Long) : OccurrencePredicate {
    override fun matches(alert: ReminderAlert): Boolean = alert.key == value
}

/** Every reminder of one event occurrence, by occurrence key (match_kind 1). */
typealias FilterByCalendar = OccurrenceKeyFilter

/** The occurrence key an [OccurrenceKeyFilter] selects, as the ring-stop extra carries it. */
val OccurrenceKeyFilter.value: Long get() = occurrenceKey

/** Every reminder of one calendar (match_kind 2). */
data class FilterByCalendarAll(val value: Long) : OccurrencePredicate {
    override fun matches(alert: ReminderAlert): Boolean = alert.calendarId == value
}

/** No restriction: every reminder (match_kind 3). */
object FilterNone : OccurrencePredicate {
    override fun matches(alert: ReminderAlert): Boolean = true
    override fun toString(): String = "FilterNone"
}

/**
 * The key a ringing reminder is handed over by: its event occurrence. A newer reminder of the same
 * occurrence carries the ring on; a reminder of another occurrence is handed back.
 */
fun alertKey(rp: ReminderAlert): Long = rp.occurrenceKey()

/** Intent.getParcelableExtra with a class on every API level. */
fun <T> Intent.getParcelableExtraCompat(name: String, clazz: Class<T>): T? =
    IntentCompat.getParcelableExtra(this, name, clazz)

/** How a due reminder is delivered. */
enum class DeliveryDecision {
    /** Not shown at all (reminders off, no permission, calendar muted or gone). */
    Drop,
    /** Rung by the ring service. */
    Ring,
    /** Shown as a notification (plain or full screen). */
    HandBack,
}

/** Posts and cancels the app's notifications; the platform manager is at hand for queries. */
class NotificationHelper(context: Context) {
    @JvmField
    val context: Context = context

    @JvmField
    val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!

    private val compat = NotificationManagerCompat.from(context)

    /** Throws SecurityException without POST_NOTIFICATIONS on API 33+; callers catch it. */
    @Suppress("MissingPermission")
    fun notify(tag: String?, id: Int, notification: Notification) {
        compat.notify(tag, id, notification)
    }

    fun cancel(tag: String?, id: Int) {
        compat.cancel(tag, id)
    }

    fun areNotificationsEnabled(): Boolean = compat.areNotificationsEnabled()
}

/**
 * NotificationCompat.Builder with the fields the notifiers set directly: [notification] is a
 * template whose icon and flags [build] applies; [contentTitle], [contentText], [category],
 * [timeoutAfter] and [contentIntent] set the builder's values.
 */
class NotificationBuilder(context: Context, channelId: String) : NotificationCompat.Builder(context, channelId) {
    /** Template: its icon and flags go into the built notification. */
    @JvmField
    val notification = Notification()

    /** An alarm that rings now: shown at once, even when it is the ring service's foreground notification. */
    @JvmField
    var ongoingAlarm = false

    @set:JvmName("assignContentTitle")
    @get:JvmName("readContentTitle")
    var contentTitle: CharSequence? = null
        set(value) {
            field = value
            setContentTitle(value)
        }

    @set:JvmName("assignContentText")
    @get:JvmName("readContentText")
    var contentText: CharSequence? = null
        set(value) {
            field = value
            setContentText(value)
        }

    @set:JvmName("assignCategory")
    @get:JvmName("readCategory")
    var category: String? = null
        set(value) {
            field = value
            setCategory(value)
        }

    @set:JvmName("assignTimeoutAfter")
    @get:JvmName("readTimeoutAfter")
    var timeoutAfter: Long = 0L
        set(value) {
            field = value
            setTimeoutAfter(value)
        }

    @set:JvmName("assignContentIntent")
    @get:JvmName("readContentIntent")
    var contentIntent: PendingIntent? = null
        set(value) {
            field = value
            setContentIntent(value)
        }

    /** Sets or clears [mask] in the template's flags. */
    fun setFlag(mask: Int, value: Boolean) {
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun setStyle(style: LineListStyle): NotificationBuilder {
        setStyle(style.toInboxStyle())
        return this
    }

    override fun build(): Notification {
        if (notification.icon != 0) setSmallIcon(notification.icon)
        if (ongoingAlarm) setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
        val built = super.build()
        built.flags = built.flags or notification.flags
        return built
    }

    companion object {
        /** Longest text a notification keeps (as NotificationCompat cuts it). */
        const val MAX_LENGTH = 5 * 1024

        @JvmStatic
        fun limitLength(text: CharSequence): CharSequence =
            if (text.length > MAX_LENGTH) text.subSequence(0, MAX_LENGTH) else text
    }
}

/** Expanded notification with one line per entry (NotificationCompat.InboxStyle). */
class LineListStyle {
    @JvmField
    var title: CharSequence? = null

    @JvmField
    var summary: CharSequence? = null

    /** Whether [summary] is shown. */
    @JvmField
    var summarySet = false

    @JvmField
    var lines: ArrayList<CharSequence> = ArrayList()

    fun toInboxStyle(): NotificationCompat.InboxStyle {
        val style = NotificationCompat.InboxStyle()
        title?.let { style.setBigContentTitle(it) }
        if (summarySet) style.setSummaryText(summary)
        for (line in lines) style.addLine(line)
        return style
    }
}

/**
 * What the process knows about reminders being rung or shown: shared by the notifier, the ring
 * service and the alert screen.
 */
class ReminderState {
    /** Reminders handed to the ring service, by key, with the time the ring was asked for. */
    val ringing = ConcurrentHashMap<Long, Pair<ReminderAlert, Long>>()

    /** The reminder alerting now: the one the ring service rings (the alert screen stays up longer for it). */
    @Volatile
    @JvmField
    var activeAlert: ReminderAlert? = null

    /** The reminder the ring service rings now (the active alert). */
    var current: ReminderAlert?
        get() = activeAlert
        set(value) {
            activeAlert = value
        }

    /** Set when the ringing reminder was replaced while the service went down: it is handed back. */
    @Volatile
    var superseded = false

    /** Whether the last stop asked for the ringing reminder to be shown as a notification again. */
    @Volatile
    var handBack = false

    /** The reminder was dismissed: it neither rings nor is shown any more. */
    fun clearAlert(rp: ReminderAlert) {
        ringing.remove(rp.key)
        if (activeAlert?.key == rp.key) activeAlert = null
    }

    fun removeRinging(rp: ReminderAlert) {
        ringing.remove(rp.key)
    }

    /** The ring service no longer rings [rp]. */
    fun untrack(rp: ReminderAlert) {
        ringing.remove(rp.key)
    }

    /** The ring service handled a start for [rp]: unless it rings it now, it is no longer tracked. */
    fun onStartHandled(rp: ReminderAlert) {
        if (current?.key != rp.key) ringing.remove(rp.key)
    }
}
