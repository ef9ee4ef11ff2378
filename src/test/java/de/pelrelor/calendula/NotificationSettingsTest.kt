package de.pelrelor.calendula

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import dagger.hilt.internal.GeneratedComponentManager
import de.pelrelor.calendula.stubs.CalendarProviderStub
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.datastore.preferences.core.edit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.*

private const val MIN = 60_000L

@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp-xhdpi")
class NotificationSettingsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var provider: CalendarProviderStub
    private var controller: ActivityController<MainActivity>? = null
    private val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val settings get() = component.settingsStoreProvider.get() as SettingsStore

    @Before fun setUp() { provider = Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY) }
    @After fun tearDown() { provider.shutdown() }

    private fun calendar(name: String, visible: Boolean = true): Long = insertLocalCalendar(app.contentResolver, name, visible = visible)

    private fun launch() {
        runBlocking {
            for (key in AppSettings.onboardingSteps.values) settings.store.put(key, true)
            settings.store.put(AppSettings.onboardingDoneShown, true)
        }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR,
            android.Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        repeat(100) { if (texts().isEmpty()) idle() }
    }

    private fun idle(seconds: Long = 1) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 10).toInt()) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    private fun texts(): List<String> = windowTexts(controller!!.get())

    /** Clicks the first (or [last]) node showing [text] (or its nearest clickable ancestor). */
    private fun click(text: String, last: Boolean = false) { clickWindowText(controller!!.get(), text, last); idle() }

    private fun event(calendarId: Long, title: String, start: Long) {
        val id = ContentUris.parseId(app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start); put(CalendarContract.Events.DTEND, start + 60 * MIN)
            put(CalendarContract.Events.EVENT_TIMEZONE, "UTC"); put(CalendarContract.Events.HAS_ALARM, 1)
        })!!)
        app.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, id); put(CalendarContract.Reminders.MINUTES, 15)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
    }

    /** Titles of the posted reminder notifications. */
    private fun posted(): List<String> = app.getSystemService(android.app.NotificationManager::class.java)!!.activeNotifications
        .filter { it.id == 1 }.map { it.notification.extras.getCharSequence("android.title").toString() }

    private fun <T> stored(key: PrefKey<T>): T = runBlocking { key.read(settings.data.first()) }
    private fun <T> put(key: PrefKey<T>, value: T) = runBlocking { settings.store.put(key, value) }

    // The page's row titles (by the string ids the page's rows use).
    private val snoozeRow get() = app.getString(0x7f11031a)
    private val allDayTimeRow get() = app.getString(0x7f110276)
    private val reminderCalendarsRow get() = app.getString(0x7f1102b2)
    private val digestExcludedRow get() = app.getString(0x7f1102b1)
    private val fullScreenRow get() = app.getString(0x7f110308)

    /** The value shown under a row's [title] (the row's next text). */
    private fun value(title: String): String = texts().let { it[it.indexOf(title) + 1] }

    /** Settings, then its Notifications page (after a restart Settings opens on the page last shown). */
    private fun openPage() {
        click("Settings")
        if (snoozeRow !in texts()) click("Notifications, sounds and snooze")
    }

    private fun timeText(minutes: Int) = android.text.format.DateFormat.getTimeFormat(app)
        .format(java.util.Date(java.time.LocalDate.now().atTime(minutes / 60, minutes % 60).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()))

    /** Notification settings: each row shows the stored value its own dialog edits; a change is stored, shown again after a restart, and followed. */
    @Test
    fun notificationsPageShowsStoresAndReminderScanFollows() {
        val work = calendar("Work"); val home = calendar("Home")
        put(AppSettings.snoozeMinutes, 15); put(AppSettings.alldayReminderTimeMinutes, 8 * 60)
        launch()
        openPage()
        assertEquals("15 minutes", value(snoozeRow))
        assertEquals(timeText(8 * 60), value(allDayTimeRow))
        assertEquals("Work, Home", value(reminderCalendarsRow))
        // A switch: reminders off, and on again.
        click(app.getString(0x7f11030b))
        assertEquals(false, stored(AppSettings.remindersEnabled))
        // (the access row below tells what the system grants, not the switch)
        assertEquals(app.getString(0x7f1102fa), value(app.getString(0x7f1102ef)))
        click(app.getString(0x7f11030b))
        assertEquals(true, stored(AppSettings.remindersEnabled))
        // A choice dialog: the snooze length.
        click(snoozeRow); click("30 min", last = true)
        assertEquals(30, stored(AppSettings.snoozeMinutes))
        // A time picker: the all-day reminder time takes the hour the dialog shows.
        click(allDayTimeRow); click("10 o'clock", last = true); click("Done", last = true)
        val allDayTime = stored(AppSettings.alldayReminderTimeMinutes)
        assertTrue(allDayTime != 8 * 60)
        assertEquals(timeText(allDayTime), value(allDayTimeRow))
        // A calendar picker: reminders only for Work (Home muted).
        click(reminderCalendarsRow); click("Home", last = true); click("Done", last = true)
        assertEquals(setOf(home), stored(AppSettings.mutedReminderCalendarIds))
        // The digest: switched on; its day dialog and its time picker.
        click(app.getString(0x7f1102b5))
        assertEquals(true, stored(AppSettings.dailyDigestEnabled))
        click("Tomorrow's events"); click("Today", last = true)
        assertEquals(DigestDay.Today, stored(AppSettings.dailyDigestDay))
        click("20:00"); click("7 o'clock", last = true); click("Done", last = true)
        val digestTime = stored(AppSettings.dailyDigestTimeMinutes)
        assertTrue(digestTime != 20 * 60)
        // After a restart of the activity the page shows the stored values.
        controller!!.recreate()
        repeat(100) { if (texts().isEmpty()) idle() }
        openPage()
        assertEquals("30 minutes", value(snoozeRow))
        assertEquals(timeText(allDayTime), value(allDayTimeRow))
        assertEquals("Work", value(reminderCalendarsRow))
        assertEquals(app.getString(0x7f1102bb, app.getString(0x7f1102b7), timeText(digestTime)), value(app.getString(0x7f1102b5)))
        // Followed: the reminder scan posts the due reminder of Work, not that of muted Home.
        val now = System.currentTimeMillis()
        event(work, "Work call", now + 10 * MIN); event(home, "Home call", now + 10 * MIN)
        runBlocking { (component.reminderStoreProvider.get() as ReminderStore).dataStore.edit { it[ReminderStateKeys.lastScan] = now - 10 * MIN } }
        app.sendBroadcast(android.content.Intent("de.pelrelor.calendula.reminders.SCAN")
            .setComponent(android.content.ComponentName(app, de.pelrelor.calendula.data.reminders.ReminderScheduleReceiver::class.java)))
        repeat(100) { if (posted().isEmpty()) idle() }
        assertEquals(listOf("Work call"), posted())
    }

    /** The per-calendar reminders page: each section is headed by its calendar's name, then its reminders switch, which mutes that calendar. */
    @Test
    fun perCalendarPageHeadsEachSectionWithItsCalendar() {
        val work = calendar("Work"); val home = calendar("Home")
        launch()
        click("Settings"); click(app.getString(R.string.settings_calendars_summary))
        val title = app.getString(0x7f1102a2); val summary = app.getString(0x7f1102a3)
        val t = texts() // (the drawer behind lists the calendars first)
        for (name in listOf("Work", "Home")) assertEquals(listOf(name, title, summary), t.subList(t.lastIndexOf(name), t.lastIndexOf(name) + 3))
        click(title)
        assertEquals(setOf(if (t.lastIndexOf("Work") < t.lastIndexOf("Home")) work else home), stored(AppSettings.mutedReminderCalendarIds))
    }

    /** A calendar muted on the per-calendar reminders page keeps its section there, switch off, with the excluded row whose tap turns its reminders on again. */
    @Test
    fun mutedCalendarKeepsItsSectionAndIsTurnedOnAgain() {
        val names = listOf("Errands", "Kids", "Health")
        val kids = names.map { calendar(it) }[1]
        launch()
        click("Settings"); click(app.getString(R.string.settings_calendars_summary))
        val title = app.getString(R.string.calendar_reminders_title); val summary = app.getString(R.string.calendar_reminders_summary)
        val excludedRow = app.getString(R.string.excluded_calendar_summary)
        // Kids' section: from its heading (the drawer behind lists the calendars first) to the next heading.
        fun section(): List<SemanticsNode> = windowNodes(controller!!.get()).let { n ->
            val heading = { s: String -> { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == s } == true } }
            val from = n.indexOfLast(heading("Kids"))
            n.subList(from, names.map { n.indexOfLast(heading(it)) }.filter { it > from }.minOrNull() ?: n.size)
        }
        fun switch() = section().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        switch().config[SemanticsActions.OnClick].action!!.invoke(); idle()
        assertEquals(setOf(kids), stored(AppSettings.mutedReminderCalendarIds))
        val texts = section().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }
        assertEquals(listOf("Kids", title, summary), texts.take(3))
        assertEquals(androidx.compose.ui.state.ToggleableState.Off, switch().config[SemanticsProperties.ToggleableState])
        assertEquals(listOf(reminderCalendarsRow, excludedRow), texts.takeLast(2))
        click(excludedRow)
        assertEquals(emptySet<Long>(), stored(AppSettings.mutedReminderCalendarIds))
        assertEquals(androidx.compose.ui.state.ToggleableState.On, switch().config[SemanticsProperties.ToggleableState])
    }

    /** The rows this page rests on: the full-screen permission row opens its system page; the digest calendars row lists what it picks; the sound row takes the picker's result. */
    @Test
    fun fullScreenDigestCalendarsAndSoundRows() {
        val work = calendar("Work"); calendar("Home")
        launch()
        openPage()
        // Android 14+: full-screen reminders need the user's grant (not given here); the row opens its settings page.
        assertEquals(app.getString(0x7f11030a), value(fullScreenRow))
        click(fullScreenRow)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", opened.action)
        assertEquals("package:" + app.packageName, opened.dataString)
        // The digest's excluded calendars: none shown as a dash; Work picked is stored and listed.
        assertEquals("\u2014", value(digestExcludedRow))
        click(digestExcludedRow); click("Work", last = true); click("Done", last = true)
        assertEquals(setOf(work), stored(AppSettings.digestExcludedCalendarIds))
        assertEquals("Work", value(digestExcludedRow))
        // The sound row opens the ringtone picker on the calendars' sound (the default); its pick is shown.
        val soundRow = app.getString(0x7f1102f0)
        repeat(30) { if (value(soundRow) != app.getString(0x7f1102f2)) idle() }
        assertEquals(app.getString(0x7f1102f2), value(soundRow))
        click(soundRow)
        val activity = controller!!.get()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(android.media.RingtoneManager.ACTION_RINGTONE_PICKER, picker.action)
        assertEquals(android.provider.Settings.System.DEFAULT_NOTIFICATION_URI,
            picker.getParcelableExtra<android.net.Uri>(android.media.RingtoneManager.EXTRA_RINGTONE_EXISTING_URI))
        assertEquals(soundRow, picker.getStringExtra(android.media.RingtoneManager.EXTRA_RINGTONE_TITLE))
        val picked = android.net.Uri.parse("content://media/internal/audio/media/7")
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent()
            .putExtra(android.media.RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
        // (a sound whose ringtone has no title)
        repeat(30) { if (value(soundRow) != app.getString(0x7f1102f1)) idle() }
        assertEquals(app.getString(0x7f1102f1), value(soundRow))
        // Followed: Work's reminder is posted on a new version of its channel, which plays the picked sound.
        val now = System.currentTimeMillis()
        event(work, "Work call", now + 10 * MIN)
        runBlocking { (component.reminderStoreProvider.get() as ReminderStore).dataStore.edit { it[ReminderStateKeys.lastScan] = now - 10 * MIN } }
        app.sendBroadcast(android.content.Intent("de.pelrelor.calendula.reminders.SCAN")
            .setComponent(android.content.ComponentName(app, de.pelrelor.calendula.data.reminders.ReminderScheduleReceiver::class.java)))
        repeat(100) { if (posted().isEmpty()) idle() }
        val nm = app.getSystemService(android.app.NotificationManager::class.java)!!
        val channel = nm.getNotificationChannel(nm.activeNotifications.single { it.id == 1 }.notification.channelId)
        assertEquals("reminders.calendar.$work.v1", channel.id)
        assertEquals(picked, channel.sound)
    }

    /** Cancelling the ringtone picker keeps the calendars' sound (here the default), it does not make them silent. */
    @Test
    fun cancelledSoundPickerKeepsTheSound() {
        calendar("Work")
        launch()
        openPage()
        val soundRow = app.getString(0x7f1102f0)
        repeat(30) { if (value(soundRow) != app.getString(0x7f1102f2)) idle() }
        click(soundRow)
        val activity = controller!!.get()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_CANCELED, null)
        idle(3)
        assertEquals(app.getString(0x7f1102f2), value(soundRow))
    }
}
