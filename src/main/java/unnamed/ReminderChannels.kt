package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.provider.CalendarContract
import android.util.Log
import de.pelrelor.calendula.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * One reminder notification channel per calendar, `reminders.calendar.<id>` (`.v<n>` once its
 * sound or importance was changed in the app: a channel's settings can only change under a new id).
 * Channels of calendars that are gone, and older versions, are removed.
 */
class ReminderChannels(
    @JvmField val context: Context,
    @JvmField val calendarStore: CalendarStore,
    @JvmField val settingsStore: SettingsStore,
) {
    /** Channel version per calendar, as last read from the settings. */
    @Volatile
    private var versions: Map<Long, Int> = emptyMap()

    /** Set when the versions changed and must be read again before channels are made. */
    @Volatile
    private var stale = true

    private val manager: NotificationManager
        get() = context.getSystemService(NotificationManager::class.java)!!

    fun channelId(calendarId: Long): String = CalendarUtils.buildReminderKey(versions[calendarId] ?: 0, calendarId)

    /** Reads the channel versions, then makes every calendar's channel and drops stale ones. */
    suspend fun sync() {
        versions = settingsStore.reminderChannelVersions.first()
        stale = false
        withContext(Dispatchers.IO) { update() }
    }

    /** Makes the channel of every calendar and removes reminder channels no calendar uses any more. */
    fun update() {
        val calendars = calendarNames()
        val wanted = HashSet<String>()
        for ((id, name) in calendars) {
            wanted.add(ensureChannel(id, name))
        }
        val manager = manager
        for (channel in manager.notificationChannels.orEmpty()) {
            if (channel.id.startsWith(PREFIX) && channel.id !in wanted) {
                manager.deleteNotificationChannel(channel.id)
            }
        }
    }

    /** The channel versions changed (a calendar's sound or style was edited): read them on the next sync. */
    fun notifyChanged() {
        stale = true
    }

    /** Whether the versions must be read again (after [notifyChanged]). */
    fun isStale(): Boolean = stale

    /**
     * The channel a reminder of [calendarId] is posted on, made if missing; null when the calendar
     * no longer exists. Every alert style uses the calendar's channel; a ring plays on top of it.
     */
    fun channelFor(calendarId: Long, style: AlertStyle): String? {
        val name = calendarNames()[calendarId] ?: return null
        return ensureChannel(calendarId, name)
    }

    /** False when the user switched the calendar's reminder channel (or all notifications) off. */
    fun canRing(calendarId: Long): Boolean {
        val manager = manager
        if (!manager.areNotificationsEnabled()) return false
        val channel = manager.getNotificationChannel(channelId(calendarId)) ?: return true
        return channel.importance != NotificationManager.IMPORTANCE_NONE
    }

    /**
     * Gives the reminders of [calendarId] the sound [sound] (null: silent) on channel version [version] (a channel's
     * sound cannot change after it is made, so the new version replaces the old channel).
     */
    fun setSound(calendarId: Long, version: Int, sound: android.net.Uri?) {
        val name = calendarNames()[calendarId] ?: return
        val old = channelId(calendarId)
        versions = versions + (calendarId to version)
        val id = channelId(calendarId)
        manager.createNotificationChannel(
            NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH).apply {
                description = context.getString(R.string.notification_channel_description)
                setSound(sound, android.media.AudioAttributes.Builder().setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION).build())
            }
        )
        if (old != id) manager.deleteNotificationChannel(old)
    }

    /** The sound of the reminder channel of [calendarId]: the default notification sound until its channel is made; null when silent. */
    fun soundOf(calendarId: Long): android.net.Uri? {
        val channel = manager.getNotificationChannel(channelId(calendarId)) ?: return android.provider.Settings.System.DEFAULT_NOTIFICATION_URI
        return channel.sound
    }

    private fun ensureChannel(calendarId: Long, name: String): String {
        val id = channelId(calendarId)
        val manager = manager
        val existing = manager.getNotificationChannel(id)
        if (existing == null || existing.name?.toString() != name) {
            // Recreating an existing id only renames it; the importance the user chose stays.
            manager.createNotificationChannel(
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH).apply {
                    description = context.getString(R.string.notification_channel_description)
                }
            )
        }
        return id
    }

    /** Display name of every calendar, by id. */
    private fun calendarNames(): Map<Long, String> {
        val names = LinkedHashMap<Long, String>()
        try {
            calendarStore.resolver().query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME),
                null, null, null
            )?.use { c ->
                while (c.moveToNext()) {
                    names[c.getLong(0)] = c.getString(1)?.takeIf { it.isNotBlank() } ?: c.getLong(0).toString()
                }
            }
        } catch (e: SecurityException) {
            Log.w("ReminderChannels", "Calendars unreadable", e)
        }
        return names
    }

    companion object {
        const val PREFIX = "reminders.calendar."
    }
}
