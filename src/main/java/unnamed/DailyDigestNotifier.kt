/*
 * Builds and posts one notification that summarizes a day's events, or cancels it when the day has
 * none. postDigest makes sure the "daily_digest" channel exists and reads the time-format and
 * week-start settings from the store. It then turns each event into a time-and-title line and
 * fills a line-list style with up to six of those lines. The notification expires when the next
 * day begins, and a tap opens MainActivity at noon of that day through a calendar time URI.
 * Posting and cancelling use the same tag "daily_digest" and id 2, so a later call replaces or
 * removes the earlier digest.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.util.Log
import de.pelrelor.calendula.MainActivity
import de.pelrelor.calendula.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.Objects
import kotlinx.coroutines.flow.first
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import unnamed.NotificationHelper as NotificationPoster
import unnamed.formatDateRange as formatEventTime

/**
 * Posts a summary notification listing the events of one day.
 * A day without events cancels it instead.
 */
class DailyDigestNotifier(
    val context: Context,
    val settingsStore: SettingsStore,
) {
    /**
     * Recreating a channel that already exists only updates its name and description, so calling
     * this before every post leaves the user's importance choice for the channel as it is.
     */
    fun createChannel() {
        val systemService = context.getSystemService(NotificationManager::class.java)
        systemService.createNotificationChannel(
            NotificationChannel(
                "daily_digest",
                context.getString(R.string.channel_daily_digest_name),
                NotificationManager.IMPORTANCE_DEFAULT
            ).apply {
                description = context.getString(R.string.channel_daily_digest_desc)
            }
        )
    }

    /**
     * Returns false when the channel has not been created yet; otherwise it compares the channel's
     * current importance with 0.
     */
    fun isChannelBlocked(): Boolean {
        return (context.getSystemService(
            NotificationManager::class.java
        ).getNotificationChannel("daily_digest")
            ?: return false).importance == 0
    }

    /**
     * Whether the digest is kept from showing: the user switched its channel off, so the scan does
     * not post (nor mark as posted) a digest.
     */
    fun isShowing(): Boolean = isChannelBlocked()

    /** Posts the digest of [date] (cancels it for a day without events). */
    suspend fun post(date: LocalDate, events: List<DigestEvent>) = postDigest(date, events)

    suspend fun postDigest(date: LocalDate, events: List<DigestEvent>) {
        val poster = NotificationPoster(context)
        // Cancelling uses the same tag and id 2 as the notify call below, so it removes whatever
        // digest is currently shown, and it returns before the channel is created.
        if (events.isEmpty()) {
            poster.cancel("daily_digest", 2)
            return
        }
        createChannel()
        val systemDefault = ZoneId.systemDefault()
        val default = Locale.getDefault()
        // Only the first emission of each settings flow is read, so a setting changed after this
        // point does not affect a digest that is already being built.
        val use24Hour = resolveUses24Hour(
            settingsStore.timeFormat.first(),
            DateFormat.is24HourFormat(context)
        )
        val now = LocalDate.now(systemDefault)
        // The resolved week start goes through its ISO number and back to a DayOfWeek, and the
        // result is handed to formatEventTime.
        val day = DayOfWeek.of(
            isoDayNumber(resolveFirstDay(settingsStore.weekStart.first(), default))
        )
        val dateTimeFormatterOfPattern = DateTimeFormatter.ofPattern(
            DateFormat.getBestDateTimePattern(default, "EEEdMMM"),
            default
        )
        val string = dateTimeFormatterOfPattern.format(date)
        // Today's date comes from the system zone, so the header follows the device clock: the
        // summarized date itself gives the today label with the formatted date, the next day gives
        // the tomorrow label, and any other day gives the formatted date with its first letter
        // capitalized.
        val string3 = if (date == now) {
            context.getString(
                R.string.widget_list_day_label,
                context.getString(R.string.date_today),
                string
            )
        } else if (date == now.plusDays(1L)) {
            context.getString(
                R.string.widget_list_day_label,
                context.getString(R.string.date_tomorrow),
                string
            )
        } else {
            string.capitalizeFirst(default)
        }
        // All-day events show this string in place of a time range, and the same string is also
        // passed as an argument to formatEventTime.
        val string2 = context.getString(R.string.date_blocked)
        val arrayList = ArrayList<String>(events.size)
        for (event in events) {
            val s2 = if (event.allDay) {
                string2
            } else {
                formatEventTime(
                    event.startMillis,
                    event.endMillis,
                    event.allDay,
                    systemDefault,
                    default,
                    use24Hour,
                    date,
                    day,
                    string2,
                    context.getString(R.string.date_tomorrow),
                    context.getString(2131821113)
                )
            }
            var title = event.title
            // A title that is empty or only whitespace falls back to the no-title string, which is
            // the same rule the collapsed text applies below.
            if (title.isBlank()) {
                title = context.getString(R.string.no_title)
            }
            arrayList.add(context.getString(R.string.widget_tooltip_event, s2, title))
        }
        val resources = context.resources
        val size = events.size
        // The plural form is chosen by the event count, and the day label and the count fill the
        // string's arguments; for example, three events select the form for 3.
        val quantityString = resources.getQuantityString(
            R.plurals.notification_daily_summary_title,
            size,
            string3,
            size
        )
        // Expanded view: at most six event lines, plus a count of the rest
        val style = LineListStyle()
        style.summarySet = false
        style.lines = ArrayList()
        style.title = NotificationBuilder.limitLength(quantityString)
        for (charSequence in arrayList.take(6)) {
            if (charSequence != null) {
                style.lines.add(NotificationBuilder.limitLength(charSequence))
            }
        }
        // With 9 events, more is 3 and the summary uses the plural for three further events; with
        // 6 or fewer events no summary is set and summarySet stays false.
        if (arrayList.size > 6) {
            val more = arrayList.size - 6
            style.summary = NotificationBuilder.limitLength(
                context.resources.getQuantityString(
                    R.plurals.notification_daily_summary_more,
                    more,
                    more
                )
            )
            style.summarySet = true
        }
        val notificationBuilder = NotificationBuilder(context, "daily_digest")
        notificationBuilder.notification.icon = R.drawable.ic_notification
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(quantityString)
        // The collapsed text joins every title, not only the first six, before it passes through
        // limitLength.
        notificationBuilder.contentText = NotificationBuilder.limitLength(
            events.joinToString(", ") { event ->
                event.title.ifBlank { context.getString(R.string.no_title) }
            }
        )
        notificationBuilder.setStyle(style)
        notificationBuilder.category = "reminder"
        notificationBuilder.setFlag(16, true)
        // Expire the notification when the day after the summarized one begins
        val epochMilli = date.plusDays(1L).atStartOfDay(systemDefault).toInstant()
            .toEpochMilli() - System.currentTimeMillis()
        // A digest built after that midnight would get a zero or negative delay, so the value is
        // clamped to at least 1; a digest posted at 20:00 for today gets four hours in
        // milliseconds.
        notificationBuilder.timeoutAfter = if (epochMilli < 1L) 1L else epochMilli
        // The defaults argument 12 has bit 4 set, so TimeValue ignores the second and returns
        // 12:00:00, which is then taken in the system zone as epoch milliseconds for the URI.
        val openAt = DateTimeValue(DateValue(date), TimeValue(12, 0, 0, 12, 0))
            .toInstantAt(systemTimeZone())
            .toEpochMillis()
        val intent = Intent(
            "android.intent.action.VIEW",
            Objects.requireNonNull(Uri.parse("content://com.android.calendar/time/$openAt"))
        ).setClass(context, MainActivity::class.java)
            .addFlags(268435456)
        // FLAG_UPDATE_CURRENT keeps a matching existing pending intent but replaces its extras,
        // and Android 12 and later require an explicit mutability flag such as FLAG_IMMUTABLE.
        notificationBuilder.contentIntent = PendingIntent.getActivity(
            context,
            53614,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification: Notification = notificationBuilder.build()
        // A SecurityException from notify is logged and swallowed, so the caller carries on
        // without this digest.
        try {
            poster.notify("daily_digest", 2, notification)
        } catch (e: SecurityException) {
            Log.w("DailyDigestNotifier", "Could not post the daily summary", e)
        }
    }
}

/** Whether times show on the 24-hour clock: the app setting, AUTO following the system. */
private fun resolveUses24Hour(format: TimeFormat, systemUses24Hour: Boolean): Boolean =
    DisplayPrefs.resolveUse24Hour(format, systemUses24Hour)

/** The first day of the week: the setting, or the locale's. */
private fun resolveFirstDay(weekStart: WeekStart, locale: Locale): DayOfWeek =
    DisplayPrefs.resolveFirstDayOfWeek(weekStart, locale)

/** ISO number of [day]: Monday 1 .. Sunday 7. */
private fun isoDayNumber(day: DayOfWeek): Int = day.value

private fun String.capitalizeFirst(locale: Locale): String = DateOps.capitalizeFirst(this, locale)

/** [date] as a date value (the tap target's day). */
private fun DateValue(date: LocalDate): LocalDate = date

/** A time of day; the lowered call passes a defaults mask for the seconds and nanoseconds. */
@Suppress("UNUSED_PARAMETER")
private fun TimeValue(hour: Int, minute: Int, second: Int, defaults: Int, marker: Any?): LocalTime =
    LocalTime.of(hour, minute, if (defaults and 4 != 0) 0 else second)

private fun DateTimeValue(date: LocalDate, time: LocalTime): LocalDateTime = LocalDateTime.of(date, time)

/**
 * atZone moves a time that falls in a daylight-saving gap forward and takes the earlier offset in
 * an overlap.
 */
private fun LocalDateTime.toInstantAt(zone: ZoneId): Instant = atZone(zone).toInstant()

private fun systemTimeZone(): ZoneId = ZoneId.systemDefault()

private fun Instant.toEpochMillis(): Long = toEpochMilli()
