/*
 * Drives the reminder pipeline on a host test runner. Events and reminder rows are written into a
 * stub calendar provider, and the scan is started by explicit broadcasts to
 * ReminderScheduleReceiver, by the maintenance worker, or by calling the scanner directly. Each
 * test then reads back what came out: active notifications, alarms scheduled in the shadow
 * AlarmManager, started services and sent broadcasts. Notification actions travel as broadcasts
 * built by IntentFactory, and the ring service and the alert screen are built through Robolectric
 * controllers. Every test relies on setUp having inserted the one calendar and cleared the
 * preferences, and most of them poll with waitFor because the work runs asynchronously.
 */
package de.pelrelor.calendula

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.service.notification.StatusBarNotification
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import de.pelrelor.calendula.data.reminders.ReminderScheduleReceiver
import de.pelrelor.calendula.stubs.CalendarProviderStub
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.withLock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.android.controller.ServiceController
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.pelrelor.calendula.data.reminders.EventReminderReceiver
import de.pelrelor.calendula.data.reminders.ReminderMaintenanceWorker
import de.pelrelor.calendula.data.reminders.ReminderRingService
import de.pelrelor.calendula.ui.reminders.ReminderAlertActivity
import org.junit.Assert.assertFalse
import unnamed.AlertStyle
import unnamed.AppSettings
import unnamed.IntentFactory
import unnamed.PrefKey
import unnamed.ReminderAlert
import unnamed.ReminderNotifier
import unnamed.ReminderState
import unnamed.SettingsStore
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertNull
import unnamed.DailyDigestSettings
import unnamed.DigestDay
import java.time.ZoneId
import unnamed.AppComponent
import unnamed.ReminderScanner
import unnamed.ReminderStateKeys
import unnamed.ReminderStore
import java.time.Duration

/** Reminders: the scan, the provider's broadcast, the notification's actions, the ring, the alert screen, the digest. */
@RunWith(HostTestRunner::class)
class ReminderJobsTest {
    /**
     * Looked up on each access, so the getter always returns the application of the running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The cast requires the test application to be CalendulaApp; each component getter below
     * resolves a fresh instance through its provider.
     */
    private val component get() = (app as CalendulaApp).componentManager().generatedComponent() as AppComponent
    /**
     * The tests use the scanner's scanMutex to wait out running scans, and call its scan methods
     * directly to check the returned next-trigger times.
     */
    private val scanner get() = component.reminderScannerProvider.get() as ReminderScanner
    private val nm get() = app.getSystemService(NotificationManager::class.java)!!
    /**
     * Id of the single calendar inserted in setUp; every event() and alert() belongs to it, and it
     * stays 0 until setUp has run.
     */
    private var calendarId = 0L

    @Before
    fun setUp() {
        // Installs the stub under its authority before anything is inserted, so the resolver calls
        // below reach it.
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY)
        // Granted before the calendar insert and before any scan; without the read permission the
        // start-up scan stops at once, as the comment below notes.
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR",
            "android.permission.POST_NOTIFICATIONS")
        // A local, visible calendar that the owner can write, set to UTC; the !! fails the test at
        // once if the insert returns no URI.
        calendarId = ContentUris.parseId(app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.NAME, "Work"); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Work")
            put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1E88E5.toInt()); put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.ACCOUNT_NAME, "local"); put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "local"); put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, "UTC")
        })!!)
        // The scan that the app start launched has run (without the permission it stops at once).
        Thread.sleep(300)
        // Taking and releasing scanMutex with an empty block waits for any scan that holds it, so
        // a late start-up scan cannot post or arm alarms during the test.
        runBlocking { scanner.scanMutex.withLock { } }
        // The preference store is one per process (a DataStore delegate): start each test from the defaults.
        @Suppress("UNCHECKED_CAST")
        runBlocking { (component.preferenceStoreProvider.get() as DataStore<Preferences>).edit { it.clear() } }
    }

    /**
     * Inserts an event in UTC, adds one alert-method reminder row for each value in minutes, and
     * returns the event id; for example, start now+10 min with 15 gives a reminder due at now-5
     * min.
     */
    private fun event(title: String, start: Long, end: Long, vararg minutes: Int, allDay: Boolean = false, location: String? = null): Long {
        val id = ContentUris.parseId(app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start); put(CalendarContract.Events.DTEND, end)
            put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0); put(CalendarContract.Events.EVENT_TIMEZONE, "UTC")
            location?.let { put(CalendarContract.Events.EVENT_LOCATION, it) }
            // HAS_ALARM is 1 only when reminder rows follow, which keeps the flag consistent with
            // the rows.
            put(CalendarContract.Events.HAS_ALARM, if (minutes.isEmpty()) 0 else 1)
        })!!)
        // The reminder rows are inserted after the event because each one needs its id.
        for (m in minutes) app.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, id); put(CalendarContract.Reminders.MINUTES, m)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        return id
    }

    /**
     * Moves the scan window's lower end. Tests set it to now-10 min so that a reminder due 5
     * minutes ago falls between the last scan and now.
     */
    private fun setLastScan(millis: Long) = runBlocking {
        (component.reminderStoreProvider.get() as ReminderStore).dataStore.edit { it[ReminderStateKeys.lastScan] = millis }
    }

    /** Lets the main looper and the background dispatchers run until [done] holds (at most 10 s). */
    private fun waitFor(rounds: Int = 100, done: () -> Boolean): Boolean {
        // Each round advances the main looper by 100 ms of shadow time, then sleeps 50 ms of real
        // time so that the background dispatchers can progress; 100 rounds give 10 s of looper
        // time.
        val looper = shadowOf(Looper.getMainLooper())
        repeat(rounds) {
            looper.idleFor(Duration.ofMillis(100))
            // Returns as soon as the condition holds. Callers that pass { false } use waitFor only
            // as a fixed wait.
            if (done()) return true
            Thread.sleep(50)
        }
        // One last check after the final sleep, so work finished in that gap still counts.
        return done()
    }

    /**
     * Reminder notifications are posted with id 1, and the digest with id 2, as
     * dailyDigestListsTheDayOfItsSlot asserts; filtering on 1 keeps the two apart.
     */
    private fun reminders(): List<StatusBarNotification> = nm.activeNotifications.filter { it.id == 1 }

    /**
     * Picks the scan alarm by the request code and the SCAN action of its PendingIntent;
     * lastOrNull takes the latest one, since the start-up scan may have armed one earlier.
     */
    private fun scanAlarm(): ShadowAlarmManager.ScheduledAlarm? =
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.lastOrNull { alarm ->
            alarm.operation?.let { shadowOf(it).requestCode == 23713 && shadowOf(it).savedIntent.action == SCAN } == true
        }

    /**
     * The explicit component sends the action straight to ReminderScheduleReceiver, whatever
     * intent filters are declared.
     */
    private fun broadcast(action: String) = app.sendBroadcast(Intent(action).setComponent(ComponentName(app, ReminderScheduleReceiver::class.java)))

    @Test
    fun scanPostsTheDueReminderOnceAndArmsTheNextAlarm() {
        val now = System.currentTimeMillis()
        // Reminder 15 minutes before a start 10 minutes ahead, so it fell due 5 minutes ago,
        // inside the window opened by setLastScan below.
        val dentist = event("Dentist", now + 10 * MIN, now + 70 * MIN, 15)
        // Its reminder is due at now + 3 h - 30 min, the trigger the next scan alarm is expected
        // to carry.
        event("Later", now + 3 * HOUR, now + 4 * HOUR, 30)
        setLastScan(now - 10 * MIN)
        broadcast(SCAN)
        // The next scan comes when the next reminder is due ("Later", 30 minutes before its start);
        // the start-up scan may arm its own alarm first.
        assertTrue("reminder posted", waitFor { reminders().isNotEmpty() && scanAlarm()?.triggerAtTime == now + 3 * HOUR - 30 * MIN })
        val posted = reminders().single()
        assertEquals("Dentist", posted.notification.extras.getCharSequence("android.title").toString())
        // Its text gives the event's times (start – end).
        assertTrue(posted.notification.extras.getCharSequence("android.text").toString().contains(" – "))
        // The tag is the occurrence key of event id and start time, so each occurrence gets its
        // own notification slot.
        assertEquals(unnamed.ReminderAlert.occurrenceKeyOf(dentist, now + 10 * MIN).toString(), posted.tag)

        // A second scan (boot) does not post it again.
        nm.cancelAll()
        broadcast("android.intent.action.BOOT_COMPLETED")
        // Nothing positive to wait for, so 20 rounds (2 s of looper time) give the boot scan time
        // to run.
        waitFor(20) { false }
        assertTrue(reminders().isEmpty())
    }

    private val settings get() = component.settingsStoreProvider.get() as SettingsStore
    private val notifier get() = component.reminderNotifierProvider.get() as ReminderNotifier
    private fun <T> put(key: PrefKey<T>, value: T) = runBlocking { settings.store.put(key, value) }

    /**
     * Builds an alert directly, without a scan: its key comes from event id, begin and 15 minutes,
     * and it ends one hour after begin.
     */
    private fun alert(eventId: Long, begin: Long, title: String, location: String? = null) =
        ReminderAlert(ReminderAlert.reminderKeyOf(eventId, begin, 15), eventId, calendarId, begin, begin + HOUR, title, location, false)

    /**
     * Scheduled alarms whose PendingIntent carries the given action, for example SHOW alarms armed
     * by a snooze.
     */
    private fun alarmsFor(action: String) = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .filter { a -> a.operation?.let { shadowOf(it).savedIntent.action == action } == true }

    /**
     * Sends the intent IntentFactory builds for the action and alert, in the same way a
     * notification button would.
     */
    private fun action(action: String, rp: ReminderAlert) = app.sendBroadcast(IntentFactory.buildReminderIntent(app, action, rp))

    @Test
    fun maintenanceWorkerPostsOnlyAfterReminderOnboarding() {
        val now = System.currentTimeMillis()
        event("Standup", now + 10 * MIN, now + 40 * MIN, 15)
        setLastScan(now - 10 * MIN)
        val wm = WorkManager.getInstance(app)
        // Enqueues a one-time run of the maintenance worker and blocks until WorkManager reports
        // it SUCCEEDED.
        fun runWorker() {
            val request = OneTimeWorkRequest.Builder(ReminderMaintenanceWorker::class.java).build()
            wm.enqueue(request)
            assertTrue(waitFor { wm.getWorkInfoById(request.id).get()?.state == WorkInfo.State.SUCCEEDED })
        }
        // Before the reminder step of the onboarding: nothing is posted, the scan alarm is cancelled.
        runWorker()
        assertTrue(reminders().isEmpty())
        // With the reminder onboarding step not done, the worker leaves no scan alarm scheduled.
        assertEquals(null, scanAlarm())
        put(AppSettings.reminderOnboardingDone, true)
        // Set again so that the window still covers the Standup reminder, due 5 minutes before
        // now, for the second run.
        setLastScan(now - 10 * MIN)
        runWorker()
        assertTrue(waitFor { reminders().isNotEmpty() && scanAlarm() != null })
    }

    @Test
    fun providerReminderBroadcastPostsTheAlert() {
        val now = System.currentTimeMillis()
        // Reminder 5 minutes before a start 5 minutes ahead, so it is due now.
        val id = event("Review", now + 5 * MIN, now + HOUR, 5)
        // Alert row in the provider's alerts table, scheduled, with its alarm time one second ago.
        app.contentResolver.insert(CalendarContract.CalendarAlerts.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.CalendarAlerts.EVENT_ID, id); put(CalendarContract.CalendarAlerts.BEGIN, now + 5 * MIN)
            put(CalendarContract.CalendarAlerts.END, now + HOUR); put(CalendarContract.CalendarAlerts.ALARM_TIME, now - 1000)
            put(CalendarContract.CalendarAlerts.MINUTES, 5); put(CalendarContract.CalendarAlerts.STATE, CalendarContract.CalendarAlerts.STATE_SCHEDULED)
        })
        // The broadcast's URI ends in the same alarm time as the alert row inserted above.
        app.sendBroadcast(Intent("android.intent.action.EVENT_REMINDER", android.net.Uri.parse("content://com.android.calendar/${now - 1000}"))
            .setComponent(ComponentName(app, EventReminderReceiver::class.java)))
        assertTrue(waitFor { reminders().isNotEmpty() })
        assertEquals("Review", reminders().single().notification.extras.getCharSequence("android.title").toString())
    }

    @Test
    fun snoozeDismissShowAndTheLinkOrMapAction() {
        val now = System.currentTimeMillis()
        // The event has no reminder rows; its notifications here come only from postReminder.
        val id = event("Sync", now + 10 * MIN, now + HOUR)
        val rp = alert(id, now + 10 * MIN, "Sync", "https://meet.example/x")
        // A browser and a map app are installed.
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("org.browser", "org.browser.Main"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("org.browser", "org.browser.Main"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https"); addDataScheme("geo") })
        runBlocking { notifier.postReminder(rp) }
        val posted = reminders().single()
        // A location that is a link adds "Open link" after Snooze and Dismiss.
        assertEquals(listOf("Snooze", "Dismiss", "Open link"), posted.notification.actions.map { it.title.toString() })
        // A tap opens the event in the app.
        val open = shadowOf(posted.notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals(id, open.getLongExtra("de.pelrelor.calendula.extra.EVENT_ID", -1L))
        // Taken just before the snooze is sent; the assertion below allows 5 s of slack around the
        // expected trigger.
        val snoozedAt = System.currentTimeMillis()
        action(SNOOZE, rp)
        assertTrue(waitFor { alarmsFor(SHOW).isNotEmpty() })
        assertTrue(reminders().isEmpty())
        // Snooze length: snooze_minutes, 10 by default.
        assertEquals((snoozedAt + 10 * MIN).toDouble(), alarmsFor(SHOW).single().triggerAtTime.toDouble(), 5000.0)
        // SHOW posts the snoozed reminder again, and DISMISS then removes it.
        action(SHOW, rp)
        assertTrue(waitFor { reminders().isNotEmpty() })
        action(DISMISS, rp)
        assertTrue(waitFor { reminders().isEmpty() })

        // A place instead of a link: "Open in maps".
        val place = alert(id, now + 10 * MIN, "Sync", "Hall B, Berlin")
        // A location that is not a link makes the last action "Open in maps".
        runBlocking { notifier.postReminder(place) }
        assertEquals("Open in maps", reminders().single().notification.actions.last().title.toString())
        // A full-screen one is dismissed by swiping it away.
        runBlocking { settings.setReminderAlertStyle(calendarId, AlertStyle.FullScreen); notifier.postReminder(place) }
        assertEquals(DISMISS, shadowOf(reminders().single().notification.deleteIntent).savedIntent.action)
    }

    @Test
    fun ringingReminderRingsInTheForegroundUntilStoppedOrTenMinutes() {
        val now = System.currentTimeMillis()
        val rp = alert(event("Alarm", now + 5 * MIN, now + HOUR), now + 5 * MIN, "Alarm")
        runBlocking { settings.setReminderAlertStyle(calendarId, AlertStyle.FullScreenRing) }
        // The notifier hands a ringing reminder to the ring service (RING).
        runBlocking { notifier.postReminder(rp) }
        // postReminder starts the ring service instead of posting; this is the intent it sent.
        val ring = shadowOf(app).nextStartedService
        assertEquals("de.pelrelor.calendula.reminders.RING", ring.action)
        fun startRing(startId: Int): ServiceController<ReminderRingService> {
            // Builds the service from that intent and delivers a start command with flags 0 and
            // the given startId, then waits 2 s for it to settle.
            val controller = Robolectric.buildService(ReminderRingService::class.java, ring).create().startCommand(0, startId)
            waitFor(20) { false }
            return controller
        }
        var controller = startRing(1)
        val service = shadowOf(controller.get())
        // The service has moved to the foreground with this notification id.
        assertEquals(171, service.lastForegroundNotificationId)
        // While it rings, the shared ReminderState holds the ringing alert.
        assertEquals(rp.key, (component.reminderStateProvider.get() as ReminderState).activeAlert?.key)
        // A stop for another reminder leaves the ring alone; one for this key stops it.
        controller.withIntent(Intent(app, ReminderRingService::class.java).setAction("de.pelrelor.calendula.reminders.RING_STOP")
            .putExtra("match_kind", 0).putExtra("match_value", rp.key + 1)).startCommand(0, 2)
        assertFalse(service.isStoppedBySelf)
        controller.withIntent(Intent(app, ReminderRingService::class.java).setAction("de.pelrelor.calendula.reminders.RING_STOP")
            .putExtra("match_kind", 0).putExtra("match_value", rp.key)).startCommand(0, 3)
        // Runs the main looper so the stop completes before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(service.isStoppedBySelf)

        // Without a stop it ends ten minutes after the reminder was placed.
        controller = startRing(4)
        assertFalse(shadowOf(controller.get()).isStoppedBySelf)
        // Ten minutes of shadow time with no stop request; the service then stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun refusedForegroundStartHandsTheReminderBackAsAFullScreenAlert() {
        val now = System.currentTimeMillis()
        val rp = alert(event("Alarm", now + 5 * MIN, now + HOUR), now + 5 * MIN, "Alarm")
        runBlocking { settings.setReminderAlertStyle(calendarId, AlertStyle.FullScreenRing) }
        runBlocking { notifier.postReminder(rp) }
        // The service is created but not started yet, so the refusal below can be set up before
        // the first start command.
        val controller = Robolectric.buildService(ReminderRingService::class.java, shadowOf(app).nextStartedService).create()
        // The system refuses the foreground start, as it does for an app in the background.
        shadowOf(controller.get()).setThrowInStartForeground(android.app.ForegroundServiceStartNotAllowedException("refused"))
        controller.startCommand(0, 1)
        assertTrue(waitFor { reminders().isNotEmpty() })
        // Handed back in the calendar's style: a full-screen alert (dismissed by swiping), not a silent notification.
        val posted = reminders().single().notification
        // A deleteIntent is present at all only for the full-screen style.
        assertNotNull(posted.deleteIntent)
        assertEquals(DISMISS, shadowOf(posted.deleteIntent).savedIntent.action)
        // After handing the reminder back, the service stops itself.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
    }

    @Test
    fun alertScreenShowsTheEventAndSnoozes() {
        val now = System.currentTimeMillis()
        val rp = alert(event("Flight", now + 5 * MIN, now + HOUR), now + 5 * MIN, "Flight")
        runBlocking { notifier.postReminder(rp) }
        // The alert's extras are written onto an explicit intent, the kind the alert screen
        // expects.
        val intent = Intent(app, ReminderAlertActivity::class.java).also { IntentFactory.putReminderExtras(it, rp) }
        val controller = Robolectric.buildActivity(ReminderAlertActivity::class.java, intent).setup()
        waitFor(30) { false }
        val root = controller.get().window.decorView
        assertTrue(screenTexts(root).toString(), screenTexts(root).contains("Flight"))
        // clickText presses the element showing "Snooze"; the snooze goes out as a broadcast and
        // the screen finishes.
        clickText(root, "Snooze")
        waitFor(10) { false }
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == SNOOZE })
        assertTrue(controller.get().isFinishing)

        // Without a reminder in the intent the screen closes at once.
        val empty = Robolectric.buildActivity(ReminderAlertActivity::class.java, Intent(app, ReminderAlertActivity::class.java)).create()
        // create() alone is enough: the screen finishes already during creation.
        assertTrue(empty.get().isFinishing)
    }

    @Test
    fun dailyDigestListsTheDayOfItsSlot() {
        val zone = ZoneId.systemDefault()
        val now = System.currentTimeMillis()
        // The slot passed a minute ago; the digest (default: for tomorrow) lists the day after the slot's day.
        val slot = Instant.ofEpochMilli(now - MIN).atZone(zone)
        val day = slot.toLocalDate().plusDays(1)
        // Epoch millis of hour h, local time, on the day the digest should list.
        fun at(h: Int) = day.atTime(h, 0).atZone(zone).toInstant().toEpochMilli()
        event("Breakfast", at(8), at(9)); event("Meeting", at(14), at(15))
        // Two days before the listed day; it must not appear in the digest text.
        event("Not that day", at(14) - 2 * DAY, at(15) - 2 * DAY)
        put(AppSettings.dailyDigestEnabled, true)
        // The slot as minutes after midnight; for a slot at 14:37 this is 877.
        put(AppSettings.dailyDigestTimeMinutes, slot.hour * 60 + slot.minute)
        setLastScan(now - 5 * MIN)
        broadcast(SCAN)
        assertTrue(waitFor { nm.activeNotifications.any { it.tag == "daily_digest" } })
        val digest = nm.activeNotifications.single { it.tag == "daily_digest" }
        // The digest has id 2 and its own channel, apart from reminders with id 1.
        assertEquals(2, digest.id)
        assertEquals("daily_digest", digest.notification.channelId)
        assertEquals("Breakfast, Meeting", digest.notification.extras.getCharSequence("android.text").toString())
        // The title ends with the count of listed events: two here.
        assertTrue(digest.notification.extras.getCharSequence("android.title").toString().endsWith(": 2 events"))
    }

    @Test
    fun digestThatFailedToLoadIsPostedByTheNextScan() {
        val zone = ZoneId.systemDefault()
        val now = System.currentTimeMillis()
        val slot = Instant.ofEpochMilli(now - MIN).atZone(zone)
        val day = slot.toLocalDate().plusDays(1)
        event("Breakfast", day.atTime(8, 0).atZone(zone).toInstant().toEpochMilli(), day.atTime(9, 0).atZone(zone).toInstant().toEpochMilli())
        // The rescan that the new event starts has run.
        Thread.sleep(2500)
        runBlocking { scanner.scanMutex.withLock { } }
        // Reminders off, the digest on; its slot passed a minute ago.
        put(AppSettings.remindersEnabled, false)
        put(AppSettings.dailyDigestEnabled, true)
        put(AppSettings.dailyDigestTimeMinutes, slot.hour * 60 + slot.minute)
        setLastScan(now - 5 * MIN)
        // The calendar provider fails during one scan (as while it restarts).
        val provider = org.robolectric.shadows.ShadowContentResolver.getProvider(CalendarContract.CONTENT_URI)
        // The replacement stub throws on every query, so the scan fails partway.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, object : CalendarProviderStub() {
            override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?,
                sortOrder: String?): android.database.Cursor = throw IllegalStateException("provider restarting")
        })
        try {
            // runCatching swallows the failure, so the test can go on to check that no digest was
            // posted.
            runBlocking { runCatching { scanner.scanNow() } }
        } finally {
            // Restored even if the scan throws, so the later broadcast scan reads real data.
            org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(CalendarContract.AUTHORITY, provider)
        }
        assertTrue(nm.activeNotifications.none { it.tag == "daily_digest" })
        // The next regular scan posts the digest that the failed one missed.
        broadcast(SCAN)
        assertTrue(waitFor { nm.activeNotifications.any { it.tag == "daily_digest" } })
        assertEquals("Breakfast", nm.activeNotifications.single { it.tag == "daily_digest" }.notification.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun dueReminders_fellDueSinceTheLastScanAndTheirEventHasNotEnded() {
        val now = System.currentTimeMillis()
        val from = now - 10 * MIN
        event("Due", now + 10 * MIN, now + HOUR, 15)               // 15 min before: 5 min ago
        event("At last scan", now + 5 * MIN, now + HOUR, 15)      // exactly at the last scan: posted then
        event("Over", now - 8 * MIN, now - MIN, 0)                // fell due, but the event has ended
        event("Not yet", now + 2 * HOUR, now + 3 * HOUR, 60)      // due in an hour: the next scan
        // Scans from the last scan (now-10 min) up to now and looks ahead one day; it returns the
        // next reminder time, that of "Not yet": now + 2 h - 60 min = now + 1 h.
        val next = runBlocking { scanner.scanReminders(from, now, now + DAY) }
        assertEquals(listOf("Due"), reminders().map { it.notification.extras.getCharSequence("android.title").toString() })
        assertEquals(now + HOUR, next)
        // Nothing due and nothing ahead: the next scan comes at the horizon.
        nm.cancelAll()
        // The window lies after every event and no reminder lies ahead, so the returned trigger is
        // the horizon itself.
        assertEquals(now + 5 * HOUR, runBlocking { scanner.scanReminders(now + 3 * HOUR, now + 4 * HOUR, now + 5 * HOUR) })
        assertTrue(reminders().isEmpty())
    }

    @Test
    fun allDayReminders_fireAtTheSetTimeOfDayTheGivenDaysBefore() {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        fun allDay(date: LocalDate, minutes: Int) {
            // All-day events are stored from UTC midnight to the next UTC midnight.
            val start = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
            event("All day $date", start, start + DAY, minutes, allDay = true)
        }
        fun at(date: LocalDate, h: Int) = date.atTime(h, 0).atZone(zone).toInstant().toEpochMilli()
        // Scans an empty window starting now and looks 30 days ahead; only the returned next
        // trigger matters.
        fun nextTrigger(): Long { val now = System.currentTimeMillis(); return runBlocking { scanner.scanReminders(now, now, now + 30 * DAY) } }
        // 15 hours before an all-day event three days ahead: the day before, at 09:00 (the default time).
        allDay(today.plusDays(3), 900)
        // 900 minutes is 15 hours before midnight, which lands on the day before; the reminder
        // fires at that day's reminder time.
        assertEquals(at(today.plusDays(2), 9), nextTrigger())
        // Moving the all-day reminder time to 08:00 moves the trigger to 08:00 on the same day.
        put(AppSettings.alldayReminderTimeMinutes, 8 * 60)
        assertEquals(at(today.plusDays(2), 8), nextTrigger())
        // At the start (0 minutes): on the day itself.
        allDay(today.plusDays(1), 0)
        // This reminder, on tomorrow at 08:00, comes before the other one on the day after, so it
        // becomes the next trigger.
        assertEquals(at(today.plusDays(1), 8), nextTrigger())
    }

    @Test
    fun snooze_waitsTheSetMinutesAtLeastOne() {
        val now = System.currentTimeMillis()
        val rp = alert(event("Call", now + 10 * MIN, now + HOUR), now + 10 * MIN, "Call")
        fun snoozedFor(): Long {
            runBlocking { notifier.postReminder(rp) }
            val at = System.currentTimeMillis()
            action(SNOOZE, rp)
            assertTrue(waitFor { alarmsFor(SHOW).isNotEmpty() })
            val alarm = alarmsFor(SHOW).single()
            // Cancelling the alarm lets the next call's single() find only its own SHOW alarm.
            app.getSystemService(AlarmManager::class.java)!!.cancel(alarm.operation!!)
            // Adding 30 s before the integer division rounds to the nearest minute; a trigger 5
            // min 1.2 s after at gives (301200 + 30000) / 60000 = 5.
            return (alarm.triggerAtTime - at + 30_000L) / MIN
        }
        put(AppSettings.snoozeMinutes, 5)
        assertEquals(5L, snoozedFor())
        put(AppSettings.snoozeMinutes, 0)
        // A snooze length of 0 is raised to one minute.
        assertEquals(1L, snoozedFor())
    }

    @Test
    fun digest_listsTodayOrTomorrowOnceItsSlotHasPassed() {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        fun at(date: LocalDate, h: Int, m: Int = 0) = date.atTime(h, m).atZone(zone).toInstant().toEpochMilli()
        event("Today", at(today, 10), at(today, 11)); event("Tomorrow", at(today.plusDays(1), 10), at(today.plusDays(1), 11))
        fun digest(day: DigestDay, now: Long): Long {
            // Digest enabled, slot at 7*60+30 = 450 minutes (07:30), for the given day and with no
            // calendars excluded.
            val settings = DailyDigestSettings(true, 7 * 60 + 30, day, emptySet<Long>(), 0L)
            // Runs the digest step on a window from one hour before now to now; the return value
            // is the next slot.
            return runBlocking { scanner.scheduleDailySummary(settings, now - HOUR, now) }
        }
        // The listed text of the active digest, or null when none is posted.
        fun listed() = nm.activeNotifications.singleOrNull { it.tag == "daily_digest" }?.notification?.extras?.getCharSequence("android.text")?.toString()
        // Before 07:30 nothing is posted; the next slot is today's.
        assertEquals(at(today, 7, 30), digest(DigestDay.Today, at(today, 7)))
        assertNull(listed())
        // After it: today's events, next slot tomorrow.
        assertEquals(at(today.plusDays(1), 7, 30), digest(DigestDay.Today, at(today, 8)))
        assertEquals("Today", listed())
        // The same day is not posted twice.
        nm.cancelAll()
        // A second pass at 08:10 on the same day posts nothing, because today's digest was already
        // posted.
        digest(DigestDay.Today, at(today, 8, 10))
        assertNull(listed())
        // "Tomorrow": the next day's events.
        digest(DigestDay.Tomorrow, at(today, 8))
        assertEquals("Tomorrow", listed())
    }

    /**
     * The action strings match those on the app's reminder intents, and MIN, HOUR and DAY are
     * durations in milliseconds.
     */
    companion object {
        const val SNOOZE = "de.pelrelor.calendula.reminders.SNOOZE"
        const val SHOW = "de.pelrelor.calendula.reminders.SHOW"
        const val DISMISS = "de.pelrelor.calendula.reminders.DISMISS"
        const val DAY = 86_400_000L
        const val SCAN = "de.pelrelor.calendula.reminders.SCAN"
        const val MIN = 60_000L
        const val HOUR = 3_600_000L
    }
}
