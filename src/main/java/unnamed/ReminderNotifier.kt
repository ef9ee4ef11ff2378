/*
 * Decides whether a due reminder is dropped, rung through ReminderRingService as a full-screen
 * alarm, or posted to the tray, then builds and posts or cancels its notification. The public
 * entry points share the ReminderState: its ringing map keyed by reminder key and its activeAlert.
 * Together with the tray notification with id 1, tagged by occurrence key and carrying the
 * reminder key in its extras, these decide whether a reminder is shown, ringing or superseded. A
 * ring starts by handing a prebuilt notification to a foreground service; if that start fails, the
 * reminder is posted as a full-screen notification instead.
 */
package unnamed

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.text.format.DateFormat
import android.util.Log

import de.pelrelor.calendula.MainActivity
import de.pelrelor.calendula.R
import de.pelrelor.calendula.data.reminders.ReminderRingService
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import java.util.Objects

import kotlinx.coroutines.flow.first
import kotlin.Pair
import android.provider.CalendarContract
import androidx.core.app.NotificationCompat.Action as NotificationAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import unnamed.DisplayPrefs as CalendarWidgetUtils

/**
 * Posts reminder notifications and starts or stops the ring of full-screen reminders.
 */
class ReminderNotifier(
  @JvmField val context: Context,
  val dispatchers: SettingsStore,
  val scopes: FlowHolder,
  val settings: CalendarStore,
  val channels: ReminderChannels,
  val state: ReminderState
) {
  /**
   * Drops the reminder when reminders are off, notifications cannot be posted, the calendar is
   * muted or hidden, or the provider has no row for the calendar (isEnabled gives null). Otherwise
   * only a style that is still FullScreenRing after the channel check rings; every other style is
   * HandBack.
   */
  suspend fun decideDelivery(j: ReminderAlert): DeliveryDecision {
    if (!dispatchers.remindersEnabled.first() || !canPostNotifications() || isCalendarMuted(j.calendarId) || settings.isEnabled(j.calendarId) == null) {
      return DeliveryDecision.Drop
    }
    return when (resolveRingKind(j)) {
      AlertStyle.FullScreenRing -> DeliveryDecision.Ring
      else -> DeliveryDecision.HandBack
    }
  }

  /** Whether reminders can be posted at all (permission granted, notifications on). */
  fun canNotify(): Boolean = canPostNotifications()

  /** Posts a reminder the scan found due. */
  suspend fun showReminder(rp: ReminderAlert, notificationOnly: Boolean, ringAllowed: Boolean) =
    postReminder(rp, notificationOnly, ringAllowed)

  /** Posts a due reminder in the calendar's alert style. */
  suspend fun postReminder(rp: ReminderAlert) = postReminder(rp, false, true)

  /** The user dismissed the reminder: its notification goes and any ring stops. */
  fun dismiss(rp: ReminderAlert) = dismissReminder(rp)

  /**
   * The ring of [rp] ended without the user dismissing it (stopped, taken over, refused by the
   * system): the reminder goes back to the tray without ringing, in the calendar's style when
   * [handBack], else as a plain notification.
   */
  suspend fun dismiss(rp: ReminderAlert, handBack: Boolean) {
    // Passing ringAllowed as false means postReminder never starts a new ring here, so the
    // reminder lands in the tray; notificationOnly is the inverse of handBack.
    state.untrack(rp)
    postReminder(rp, !handBack, false)
  }

  /** A snooze of a reminder that a newer one of the same occurrence replaced does nothing. */
  fun shouldSkipSnooze(rp: ReminderAlert): Boolean = isSuperseded(rp)

  /** Whether [rp] should still ring (re-checked while it rings). */
  suspend fun checkStillActive(rp: ReminderAlert): Boolean =
    !isSuperseded(rp) && decideDelivery(rp) == DeliveryDecision.Ring

  /**
   * True only when notifications can be posted, the calendar's channel can ring and the calendar
   * is not muted.
   */
  suspend fun isSilenced(rp: ReminderAlert): Boolean {
    if (!canPostNotifications()) return false
    if (!channels.canRing(rp.calendarId)) return false
    return !isCalendarMuted(rp.calendarId)
  }

  /**
   * The occurrence-tagged notification is cancelled only while it still carries this reminder's
   * key, so dismissing an older reminder leaves a newer one of the same occurrence in place.
   */
  fun dismissReminder(rp: ReminderAlert) {
    val h = NotificationHelper(context)
    val activeKey = findActiveReminderKey(rp)
    val key = rp.key
    if (activeKey != null && activeKey == key) {
      h.cancel(rp.occurrenceKey().toString(), 1)
    }
    h.cancel(key.toString(), 1)
    stopRinging(FilterByKey(key), false)
    state.clearAlert(rp)
  }

  /**
   * Returns early when neither a ringing entry nor the active alert matches, so no stop intent is
   * sent for nothing.
   */
  fun stopRinging(ev: OccurrencePredicate, handBack: Boolean) {
    val matchesRinging = state.ringing.values.any { ev.matches(it.first) }
    val active = state.activeAlert
    if (!matchesRinging && (active == null || !ev.matches(active))) {
      return
    }

    val a = context
    val f = state

    // The filter travels as a kind code and a long value: 0 for a key, 1 for a calendar, 2 for all
    // of a calendar, and 3 with value 0 for any other predicate.
    val fc = when (ev) {
      is FilterByKey -> Pair(0, ev.value)
      is FilterByCalendar -> Pair(1, ev.value)
      is FilterByCalendarAll -> Pair(2, ev.value)
      else -> Pair(3, 0L)
    }

    val intValue = fc.first
    val longValue = fc.second

    val intent = Intent(a, ReminderRingService::class.java)
      .setAction("de.pelrelor.calendula.reminders.RING_STOP")
      .putExtra("match_kind", intValue)
      .putExtra("match_value", longValue)
      .putExtra("hand_back", handBack)
    // startService can throw, for example while the app may not start services from the
    // background.
    try {
      a.startService(intent)
    } catch (e: Exception) {
      Log.w("ReminderRingService", "Could not stop the ring", e)
      // Only with no ring tracked does the fallback record handBack in the state and stop the
      // service outright; otherwise the service is left running.
      if (f.ringing.isEmpty()) {
        f.handBack = handBack
        a.stopService(Intent(a, ReminderRingService::class.java))
      }
    }
  }

  /**
   * FullScreenRing falls back to FullScreen when the calendar's channel cannot ring.
   */
  suspend fun resolveRingKind(j: ReminderAlert): AlertStyle = RingModeResolver.resolve(dispatchers.alertStyles.first(), j.calendarId).let { ring ->
    if (ring == AlertStyle.FullScreenRing && !channels.canRing(j.calendarId)) AlertStyle.FullScreen else ring
  }

  suspend fun postReminder(rp: ReminderAlert, notificationOnly: Boolean, ringAllowed: Boolean) {
    if (isCalendarMuted(rp.calendarId)) return
    // notificationOnly forces a plain notification; without ringAllowed a ringing style becomes
    // silent full-screen.
    var ring = if (notificationOnly) AlertStyle.Notification else resolveRingKind(rp).let { r ->
      if (r == AlertStyle.FullScreenRing && !ringAllowed) AlertStyle.FullScreen else r
    }

    // A reminder that is already the active alert, already in the tray under its own key, or
    // already ringing is not rung a second time.
    if (ring == AlertStyle.FullScreenRing) {
      if (isCurrentlyShown(rp)) return
      if (state.ringing.containsKey(rp.key)) return
    }
    val title = rp.title.ifBlank { context.getString(R.string.event_without_title) }
    val subtitle = buildSubtitle(rp)
    // A ring channel is only looked up for the ringing style; a missing calendar or a failed
    // lookup gives null and leads to the full-screen fallback.
    val notifyChannel = if (ring == AlertStyle.FullScreenRing) {
      try {
        channels.channelFor(rp.calendarId, ring) ?: run {
          Log.i("ReminderNotifier", "Dropped the reminder of event ${rp.eventId}: calendar ${rp.calendarId} is gone")
          null
        }
      } catch (e: Exception) {
        Log.w("ReminderNotifier", "No channel for the reminder of event ${rp.eventId}", e)
        null
      }
    } else {
      null
    }
    if (notifyChannel != null) {
      val a = context
      val f = state
      val notification = buildNotification(rp, notifyChannel, title, subtitle, ring, silent = false)
      val intent = Intent(a, ReminderRingService::class.java).setAction("de.pelrelor.calendula.reminders.RING").also { IntentFactory.putReminderExtras(it, rp) }.putExtra("notification", notification).putExtra("since", System.currentTimeMillis())

      // The reminder is recorded as ringing before the service starts, so a repeated post sees it,
      // and is removed again if the start fails.
      f.ringing.compute(rp.key) { _, _ -> Pair(rp, System.currentTimeMillis()) }
      val accepted = try {
        // The wake lock only keeps the device awake until the ring service has started.
        a.getSystemService(PowerManager::class.java)?.runCatching {
          newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "calendula:reminder-ring").apply {
            setReferenceCounted(false)
            acquire(30_000)
          }
        }
        a.startForegroundService(intent)
        true
      } catch (e: Exception) {
        Log.w("ReminderRingService", "Could not start the ring for event ${rp.eventId}", e)
        f.removeRinging(rp)
        false
      }
      // Once the service accepts the ring, the occurrence's tray notification is cancelled and the
      // service's own notification takes over.
      if (accepted) {
        NotificationHelper(context).cancel(rp.occurrenceKey().toString(), 1)
        clearOrphanedNotifications(rp)
        return
      }
      // On failure any ring of the occurrence is stopped and the reminder continues as a
      // full-screen notification.
      stopRinging(FilterByCalendar(rp.occurrenceKey()), false)
      ring = AlertStyle.FullScreen
    } else if (ring == AlertStyle.FullScreenRing) {
      ring = AlertStyle.FullScreen
    } else if (ringAllowed) {
      stopRinging(FilterByCalendar(rp.occurrenceKey()), false)
    }
    // Channel lookup and posting run under the channels lock, so two posts for one occurrence do
    // not interleave.
    val channelId = synchronized(channels) {
      val b = try {
        channels.channelFor(rp.calendarId, AlertStyle.Notification)
      } catch (e: Exception) {
        Log.w("ReminderChannels", "No channel for calendar ${rp.calendarId}", e)
        null
      }
      b?.also { channel ->
        val notification = buildNotification(rp, channel, title, subtitle, ring, notificationOnly)
        val h = NotificationHelper(context)
        clearOrphanedNotifications(rp)
        try {
          // Tagging by occurrence key with id 1 makes a newer reminder of the same occurrence
          // replace the older notification; a SecurityException here is only logged.
          h.notify(rp.occurrenceKey().toString(), 1, notification)
        } catch (e: SecurityException) {
          Log.w("ReminderNotifier", "Could not post reminder for event ${rp.eventId}", e)
        }
      }
    } ?: run {
      // Without a tray channel nothing is posted.
      Log.i("ReminderNotifier", "Dropped the reminder of event ${rp.eventId}: no channel for calendar ${rp.calendarId}")
      return
    }
  }

  /**
   * The request code comes from the reminder and the action, so snooze and dismiss intents of
   * different reminders stay separate PendingIntents.
   */
  fun actionPendingIntent(rp: ReminderAlert, s: String): PendingIntent {
    val z = IntentFactory.encodeAction(rp, s)
    val a = context
    return PendingIntent.getBroadcast(a, z, IntentFactory.buildReminderIntent(a, s, rp), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
  }

  fun alertPendingIntent(rp: ReminderAlert): PendingIntent {
    val z = IntentFactory.encodeAction(rp, "de.pelrelor.calendula.reminders.ALERT_SCREEN")
    // A data URI per reminder key makes each activity intent distinct under Intent.filterEquals,
    // so FLAG_UPDATE_CURRENT never merges two reminders' alert screens.
    val intent = Intent(context, ReminderAlertActivity::class.java).setData(Uri.parse("calendula://reminder-alert/${rp.key}")).also { IntentFactory.putReminderExtras(it, rp) }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION)
    return PendingIntent.getActivity(context, z, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
  }

  /**
   * The ringing style gets the alarm category, maximum priority, the alert screen as content
   * intent and an ongoing flag; other styles open the event, may offer a link or map action and
   * cancel on tap.
   */
  fun buildNotification(rp: ReminderAlert, s: String, title: String, text: String, ring: AlertStyle, silent: Boolean): Notification = run {
    val modern = ring == AlertStyle.FullScreenRing
    val fullScreen = ring.isFullScreen()
    NotificationBuilder(context, s).apply {
      notification.icon = R.drawable.ic_notification_24
      setContentTitle(title)
      setContentText(text)
      setWhen(rp.beginMillis)
      setShowWhen(false)
      setCategory(if (modern) Notification.CATEGORY_ALARM else Notification.CATEGORY_EVENT)
      setPriority(if (modern) Notification.PRIORITY_MAX else Notification.PRIORITY_HIGH)
      // This key is read back by findActiveReminderKey, and its absence marks a notification for
      // clearOrphanedNotifications.
      addExtras(Bundle().apply { putLong("de.example.calendula.reminder_key", rp.key) })
      setContentIntent(
        if (modern) {
          alertPendingIntent(rp)
        } else {
          val z = IntentFactory.encodeAction(rp, "de.pelrelor.calendula.reminders.OPEN")
          PendingIntent.getActivity(context, z, MainActivity.eventIntent(context, rp.eventId, rp.beginMillis, rp.endMillis), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
      )
      addAction(
        NotificationAction(R.drawable.ic_alarm_24, context.getString(R.string.reminder_action_snooze), actionPendingIntent(rp, "de.pelrelor.calendula.reminders.SNOOZE"))
      )
      addAction(
        NotificationAction(R.drawable.ic_cancel_24, context.getString(R.string.reminder_action_dismiss), actionPendingIntent(rp, "de.pelrelor.calendula.reminders.DISMISS"))
      )
      if (!modern) {
        // The first link in the location, without trailing punctuation.
        val linkUrl = rp.location?.let { location -> urlRegex.find(location)?.value?.trimEnd('.', ',', ';', ')', '>') }
        val pi = linkUrl?.let { u ->
          Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse(u))).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).takeIf {
            // The link action is offered only when some installed app can open the link.
            it.resolveActivity(context.packageManager) != null
          }?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
          }
        }
        if (pi != null) {
          addAction(
            NotificationAction(R.drawable.ic_arrow_forward_24, context.getString(R.string.reminder_action_open_link), pi)
          )
        } else {
          // Only offer a map search when the location has more than a link in it.
          val name = rp.location?.trim()?.takeIf { it.isNotEmpty() }?.takeIf { urlRegex.replace(it, "").any(Character::isLetterOrDigit) }
          val n = name?.let {
            IntentQueries.mapSearchIntents(it).firstOrNull { candidate ->
              candidate.resolveActivity(context.packageManager) != null
            }?.let {
              PendingIntent.getActivity(context, 0, it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }
          }
          if (n != null) {
            addAction(
              NotificationAction(R.drawable.ic_map_pin_24, context.getString(R.string.event_detail_open_maps), n)
            )
          }
        }
      }
      // Swiping a full-screen notification away counts as dismissing the reminder.
      if (fullScreen) setDeleteIntent(actionPendingIntent(rp, "de.pelrelor.calendula.reminders.DISMISS"))
      if (modern) {
        setFlag(Notification.FLAG_ONGOING_EVENT, true)
        ongoingAlarm = true
      } else {
        setFlag(Notification.FLAG_AUTO_CANCEL, true)
        val ra = findActiveReminderKey(rp)
        // When the tray already holds this reminder's notification, reposting it updates it
        // without alerting again.
        setFlag(Notification.FLAG_ONLY_ALERT_ONCE, ra != null && ra == rp.key)
      }
      if (silent) setSilent(true)
      // From API 34 the app must be allowed to use full-screen intents; below that the intent is
      // always set for full-screen styles.
      if (fullScreen && (Build.VERSION.SDK_INT < 34 || context.getSystemService(NotificationManager::class.java).canUseFullScreenIntent())) {
        setFullScreenIntent(alertPendingIntent(rp), true)
      }
    }.build()
  }

  /**
   * Cancels id-1 notifications on the "reminders" channel that lack the key extra but match this
   * reminder's begin time and title, the same blank-title fallback included.
   */
  fun clearOrphanedNotifications(rp: ReminderAlert) {
    val a = context
    val h = NotificationHelper(a)
    h.notificationManager.activeNotifications?.asList().orEmpty().asSequence().filter {
      it.id == 1 && it.notification.channelId == "reminders"
    }.filterNot {
      it.notification.extras.containsKey("de.example.calendula.reminder_key")
    }.filter {
      it.notification.`when` == rp.beginMillis
    }.filter {
      it.notification.extras.getCharSequence("android.title")?.toString() == rp.title.ifBlank { a.getString(R.string.event_without_title) }
    }.forEach {
      h.cancel(it.tag, it.id)
    }
  }

  /**
   * Joins the time text and the location with " · "; a null location is left out, with no
   * separator.
   */
  suspend fun buildSubtitle(rp: ReminderAlert): String = listOfNotNull(formatReminderText(rp), rp.location).joinToString(" · ")

  suspend fun formatReminderText(j: ReminderAlert): String {
    val a = context
    val n = dispatchers.timeFormat.first()
    val m = CalendarWidgetUtils.isVisibleMode(n, DateFormat.is24HourFormat(a))
    val k = ZoneId.systemDefault()
    val l = Locale.getDefault()
    val weekStart = dispatchers.firstDayOfWeek.first()
    return formatDateRange(j.beginMillis, j.endMillis, j.isAllDay, k, l, m, LocalDate.now(k), DayOfWeek.of(CalendarWidgetUtils.resolveFirstDayOfWeek(weekStart, l).isoDayNumber()), a.getString(R.string.date_clamp_line_today), a.getString(R.string.date_clamp_line_tomorrow), a.getString(R.string.date_clamp_line_yesterday))
  }

  /**
   * A calendar is muted when listed in the settings, listed by the FlowHolder, or hidden in the
   * provider; a missing calendar (null) does not count as muted here.
   */
  suspend fun isCalendarMuted(calendarId: Long): Boolean = calendarId in dispatchers.mutedCalendarIds.first() || calendarId in scopes.pageState.first() || settings.isEnabled(calendarId).let { enabled -> enabled == false }

  /**
   * Returns the reminder key stored on the occurrence's tray notification, or null when there is
   * no such notification or it lacks the key.
   */
  fun findActiveReminderKey(rp: ReminderAlert): Long? {
    val s = rp.occurrenceKey().toString()
    return NotificationHelper(context).notificationManager.activeNotifications?.asList().orEmpty().firstNotNullOfOrNull { statusBarNotification ->
      statusBarNotification.takeIf { it.tag == s && it.id == 1 }
    }?.notification?.extras?.takeIf { it.containsKey("de.example.calendula.reminder_key") }?.getLong("de.example.calendula.reminder_key")
  }

  fun isCurrentlyShown(rp: ReminderAlert): Boolean = state.activeAlert?.key == rp.key || findActiveReminderKey(rp) == rp.key

  /**
   * The active alert decides when it belongs to the same occurrence: active key 7 against rp key 5
   * gives true. Otherwise the tray notification's key is compared, and no notification gives
   * false.
   */
  fun isSuperseded(rp: ReminderAlert): Boolean = state.activeAlert?.takeIf { it.occurrenceKey() == rp.occurrenceKey() }?.let { it.key != rp.key } ?: findActiveReminderKey(rp)?.let { it != rp.key } == true

  /**
   * POST_NOTIFICATIONS is a runtime permission only from API 33, and notifications can still be
   * switched off for the app.
   */
  fun canPostNotifications(): Boolean = (Build.VERSION.SDK_INT < 33 || context.hasPermission("android.permission.POST_NOTIFICATIONS")) && NotificationHelper(context).notificationManager.areNotificationsEnabled()
}

/** The first link in a location text. */
private val urlRegex = Regex("""https?://\S+""", RegexOption.IGNORE_CASE)

/** Alert style per calendar ("id=style;..."). */
private val SettingsStore.alertStyles: Flow<Map<Long, AlertStyle>> get() = reminderAlertStyles

private val SettingsStore.firstDayOfWeek: Flow<WeekStart> get() = weekStart

/** Calendars whose reminders are muted in the reminder settings. */
private val SettingsStore.mutedCalendarIds: Flow<Set<Long>> get() = mutedReminderCalendarIds

/** Calendars switched off in the app (the FlowHolder's collection of ids). */
private val FlowHolder.pageState: Flow<Set<Long>>
  get() = (collectionFlow as Flow<*>).map { ids -> (ids as? Collection<*>)?.filterIsInstance<Long>()?.toSet() ?: emptySet() }

/** Whether the calendar is shown (provider VISIBLE); null when the calendar no longer exists. */
private fun CalendarStore.isEnabled(calendarId: Long): Boolean? =
  try {
    // Reads VISIBLE for the one calendar row; no row gives null.
    resolver().query(
      CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars.VISIBLE),
      "${CalendarContract.Calendars._ID} = ?", arrayOf(calendarId.toString()), null
    )?.use { c -> if (c.moveToFirst()) c.getInt(0) != 0 else null }
  } catch (e: SecurityException) {
    // Without calendar read permission the calendar is treated as missing.
    null
  }

/** Full-screen styles show over the lock screen. */
private fun AlertStyle.isFullScreen(): Boolean = this != AlertStyle.Notification

/** Whether times show on the 24-hour clock (AUTO follows the system). */
private fun CalendarWidgetUtils.isVisibleMode(format: TimeFormat, systemUses24Hour: Boolean): Boolean =
  resolveUse24Hour(format, systemUses24Hour)

/**
 * ISO numbering runs from Monday as 1 to Sunday as 7.
 */
private fun DayOfWeek.isoDayNumber(): Int = value
