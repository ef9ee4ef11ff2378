package de.pelrelor.calendula

import android.app.Activity
import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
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
import de.pelrelor.calendula.stubs.FolderDocumentsProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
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

/** The settings pages, the settings file and the first-run wizard through MainActivity's own screens. */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class SettingsJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var provider: CalendarProviderStub
    private var controller: ActivityController<MainActivity>? = null

    private val component get() = (app as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponentBase
    private val settings get() = component.settingsStoreProvider.get() as SettingsStore

    @Before
    fun setUp() {
        provider = Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY)
    }

    @After
    fun tearDown() {
        // Compose keeps the main thread's Choreographer for the whole JVM: the activity ends and its last frame runs
        // here, else a frame still scheduled would never come in the next test.
        controller?.let { runCatching { it.pause().stop().destroy() } }
        idle()
        provider.shutdown()
    }

    private fun calendar(name: String, visible: Boolean = true): Long = insertLocalCalendar(app.contentResolver, name, visible = visible)

    private fun onboardingDone() = runBlocking {
        for (key in AppSettings.onboardingSteps.values) settings.store.put(key, true)
        settings.store.put(AppSettings.onboardingDoneShown, true)
    }

    private fun launch() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR,
            android.Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first screen waits for the settings read on a background thread.
        repeat(100) { if (texts().isEmpty()) idle() }
    }

    private fun idle(seconds: Long = 1) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 10).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(): List<String> = windowTexts(controller!!.get())

    /** Clicks the first (or [last]) node showing [text] (or its nearest clickable ancestor). */
    private fun click(text: String, last: Boolean = false) { clickWindowText(controller!!.get(), text, last); idle() }

    /** Runs [block] on the main thread as the screen's coroutines do, letting the main looper run until it ends. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class, kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun <T> onMain(block: suspend () -> T): T {
        val job = kotlinx.coroutines.GlobalScope.async(kotlinx.coroutines.Dispatchers.Main) { block() }
        repeat(300) { if (!job.isCompleted) idle() }
        return job.getCompleted()
    }

    private fun back() { controller!!.get().onBackPressedDispatcher.onBackPressed(); idle() }

    private fun <T> stored(key: unnamed.PrefKey<T>): T = runBlocking { key.read(settings.data.first()) }

    private fun work(name: String) = androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /** Each settings section opens with its stored values; a change is stored, shown again and followed by the app (a calendar's sync row: a sync request). */
    @Test
    fun settingsSectionsStoreChangesAndTheAppFollows() {
        calendar("Work")
        onboardingDone()
        launch()
        click("Settings")
        for ((link, shows) in listOf("Appearance" to "Heading font", "Calendar view" to "Show week numbers",
                "Default duration" to "Default calendar", "Notifications, sounds and snooze" to "Daily digest",
                "Show, hide and colour calendars" to "Alert sound", "Widgets" to "Widget settings are changed from the widget itself.",
                "Open source licences" to "Licences of the open source libraries used")) {
            click(link)
            assertTrue("$link shows $shows", shows in texts())
            if (link == "Show, hide and colour calendars") {
                // The calendar's sync row asks its account's sync adapter for a sync.
                assertTrue(texts().none { it.startsWith("CalendarEntry(") })
                click("Sync")
                val account = android.accounts.Account("local", CalendarContract.ACCOUNT_TYPE_LOCAL)
                assertEquals(1, org.robolectric.shadows.ShadowContentResolver.getStatus(account, CalendarContract.AUTHORITY).syncRequests)
            }
            back()
        }
        click("Calendar view"); click("Week starts on"); click("Monday")
        assertEquals(unnamed.FixedWeekStart(java.time.DayOfWeek.MONDAY), stored(unnamed.AppSettings.weekStart))
        click("Time format"); click("24-hour")
        assertEquals(unnamed.TimeFormat.H24, stored(unnamed.AppSettings.timeFormat))
        assertTrue("Monday" in texts())
        back()
        click("Appearance"); click("Theme"); click("Dark")
        assertEquals(ThemeMode.DARK, stored(AppSettings.primarySetting))
        back(); back()
        val main = texts()
        assertEquals("Mon", main.first())
        assertTrue("13:00" in main)
        // After a restart of the activity the pages show the stored values again.
        controller!!.recreate(); idle()
        click("Settings"); click("Calendar view")
        assertTrue(listOf("Monday", "24-hour").all { it in texts() })
        back(); click("Appearance")
        assertTrue("Dark" in texts())
    }

    private fun event(calendarId: Long, title: String, start: java.time.LocalDateTime): Long = ContentUris.parseId(app.contentResolver.insert(
        CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            val begin = start.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
            put(CalendarContract.Events.CALENDAR_ID, calendarId); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, begin); put(CalendarContract.Events.DTEND, begin + 3600000L); put(CalendarContract.Events.ALL_DAY, 0)
            put(CalendarContract.Events.EVENT_TIMEZONE, java.time.ZoneId.systemDefault().id)
        })!!)

    private fun visible(id: Long) = (component.calendarStoreProvider.get() as CalendarStore).calendars().single { it.id == id }.visible

    /** The calendar-visibility reconcile of the app start (CalendulaApp.onCreate's launch block, LaunchLambda kind 0), as at the next start. */
    private fun reconcileAtStart() = runBlocking {
        LaunchLambda(dagger.hilt.EntryPoints.get(app, AppComponent::class.java), null, 0.toByte()).invoke(this)
    }

    /** A calendar hidden in a restored settings file (hidden_calendar_ids) is hidden on the device at the next start: its events leave the views. */
    @Test
    fun calendarsHiddenInTheAppAreHiddenOnTheDeviceAtStart() {
        val work = calendar("Work"); val home = calendar("Home")
        val noon = java.time.LocalDate.now().atTime(12, 0)
        event(work, "Dentist", noon); event(home, "Yoga", noon.plusHours(2))
        onboardingDone()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR)
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/43")
        shadowOf(app.contentResolver).registerInputStream(document, java.io.ByteArrayInputStream(("""{"format":"calendula-settings","version":1,
            "exportedAt":${System.currentTimeMillis()},"settings":{},"calendars":[{"account_name":"local","account_type":"LOCAL",
            "display_name":"Work","hidden":true}]}""").toByteArray()))
        assertTrue(onMain { SettingsTransfer.importFrom(app, document) } is BackupSuccess)
        assertEquals(setOf(work), stored(BaseSettings.a))
        reconcileAtStart()
        assertEquals(false, visible(work))
        launch()
        // The week page's events (what its grid draws): the hidden calendar's event is gone.
        val model = controller!!.get().viewModelStore.let { st -> st.keys().map { st[it] } }.filterIsInstance<CalendarViewModel>().single()
        assertEquals(listOf("Yoga"), (model.page.value as DayPageState).events.map { it.title })
    }

    /** The reconcile's rules: without write access only the notice flag is stored and the ids kept; with it, ids of calendars gone are dropped, hidden ones leave the set, others stay visible. */
    @Test
    fun visibilityReconcileHidesOnlyWithWriteAccessAndEmptiesTheSet() {
        val work = calendar("Work"); val home = calendar("Home")
        runBlocking { settings.store.put(BaseSettings.a, setOf(work, 999L)) }
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR)
        reconcileAtStart()
        assertEquals(true, visible(work))
        assertEquals(setOf(work, 999L), stored(BaseSettings.a))
        assertEquals(true, stored(BaseSettings.c))
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_CALENDAR)
        reconcileAtStart()
        assertEquals(listOf(false, true), listOf(visible(work), visible(home)))
        assertEquals(emptySet<Long>(), stored(BaseSettings.a))
    }

    /** The settings file written to a picked document is the JSON envelope; restoring it brings the settings back. */
    @Test
    fun settingsFileExportThenRestoreBringsSettingsBack() {
        onboardingDone()
        runBlocking { settings.store.put(AppSettings.primarySetting, ThemeMode.DARK); settings.store.put(AppSettings.snoozeMinutes, 30) }
        // The document the user picked (ACTION_CREATE_DOCUMENT / ACTION_OPEN_DOCUMENT) and its contents.
        val document = Uri.parse("content://com.android.providers.downloads.documents/document/42")
        val written = java.io.ByteArrayOutputStream()
        shadowOf(app.contentResolver).registerOutputStream(document, written)
        // The settings root's rows hand the picked document (ACTION_CREATE_DOCUMENT / ACTION_OPEN_DOCUMENT) on.
        fun pick(row: String, action: String) {
            click(row)
            val request = shadowOf(controller!!.get()).nextStartedActivityForResult
            assertEquals(action, request.intent.action)
            shadowOf(controller!!.get()).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))
            repeat(30) { idle() }
        }
        launch()
        click("Settings")
        pick("Save settings to a file", Intent.ACTION_CREATE_DOCUMENT)
        assertEquals("Settings saved", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        val json = JSONObject(written.toString("UTF-8"))
        assertEquals("calendula-settings", json.getString("format"))
        assertEquals(1, json.getInt("version"))
        assertTrue(json.getLong("exportedAt") > 0)
        runBlocking { settings.store.put(AppSettings.primarySetting, ThemeMode.LIGHT); settings.store.put(AppSettings.snoozeMinutes, 10) }
        shadowOf(app.contentResolver).registerInputStream(document, java.io.ByteArrayInputStream(written.toByteArray()))
        pick("Restore settings from a file", Intent.ACTION_OPEN_DOCUMENT)
        assertEquals("Settings restored", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(ThemeMode.DARK, stored(AppSettings.primarySetting))
        assertEquals(30, stored(AppSettings.snoozeMinutes))
    }

    /** The settings file reader's rejections: another format, a newer or broken version, no JSON, too large; a BOM is fine. */
    @Test
    fun settingsFileRejectsWhatIsNoCalendulaSettingsFile() {
        val backup = component.settingsBackupProvider.get() as SettingsBackup
        fun problem(text: String) = (onMain { backup.importSettings(text) } as? BackupFailure)?.kind
        val now = System.currentTimeMillis()
        assertEquals(BackupProblem.NOT_A_BACKUP, problem("""{"format":"x","version":1,"exportedAt":$now,"settings":{}}"""))
        assertEquals(BackupProblem.NOT_A_BACKUP, problem("not json"))
        assertEquals(BackupProblem.NOT_A_BACKUP, problem("[1,2]"))
        assertEquals(BackupProblem.NEWER_VERSION, problem("""{"format":"calendula-settings","version":2,"exportedAt":$now,"settings":{}}"""))
        assertEquals(BackupProblem.INVALID_DATA, problem("""{"format":"calendula-settings","version":0,"exportedAt":$now,"settings":{}}"""))
        assertEquals(BackupProblem.INVALID_DATA, problem("""{"format":"calendula-settings","version":"one","exportedAt":$now,"settings":{}}"""))
        assertEquals(BackupProblem.INVALID_DATA, problem("""{"format":"calendula-settings","version":1,"settings":{}}"""))
        assertEquals(BackupProblem.TOO_LARGE, problem("{" + " ".repeat(8388608) + "}"))
        assertEquals(null, problem("\ufeff{\"format\":\"calendula-settings\",\"version\":1,\"exportedAt\":$now,\"settings\":{\"snooze_minutes\":15}}"))
        assertEquals(15, stored(AppSettings.snoozeMinutes))
    }

    /** A font picked in the appearance page is copied into the app and the app's headings use it; a file that is no font is refused. */
    @Test
    fun pickedFontIsCopiedInAndUsed() {
        onboardingDone()
        launch()
        click("Settings"); click("Appearance"); click("Heading font"); click("Custom font")
        val activity = controller!!.get()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertTrue("font/ttf" in request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!)
        val font = File(app.cacheDir, "picked.ttf").apply { writeBytes(ClassLoader.getSystemResourceAsStream("fonts/AndroidClock.ttf")!!.readBytes()) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(font)))
        idle(2)
        val copied = File(app.filesDir, "fonts/brand.ttf")
        assertTrue(copied.readBytes().contentEquals(font.readBytes()))
        assertEquals("custom", stored(AppSettings.brandFont))
        assertTrue("Custom font" in texts())
        // A text file is no font: the copied font stays.
        // The font dialog is still open (its rows come after the page's): pick a file again.
        click("Custom font", last = true)
        val again = shadowOf(activity).nextStartedActivityForResult
        val text = File(app.cacheDir, "notes.txt").apply { writeText("no font") }
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(text)))
        idle(2)
        assertTrue(copied.readBytes().contentEquals(font.readBytes()))
        // The main page draws its headings in the imported font (the theme's typography), its body text in the system font.
        back(); back(); back()
        fun family(text: String) = windowNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            .let { n -> mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { n.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) } }
            .single().layoutInput.style.fontFamily
        val heading = family("Calendula") as androidx.compose.ui.text.font.FontListFontFamily
        assertTrue(heading.fonts.single().toString().startsWith("Font(file=${copied.path},"))
        assertEquals(androidx.compose.ui.text.font.FontFamily.SansSerif, family("Choose which calendars are shown."))
    }

    /** Runs the first-run wizard by its buttons; [folder] is picked on the backup page (else it is skipped). */
    private fun runWizard(folder: Uri?, seen: MutableList<String>) {
        launch()
        repeat(12) {
            val shown = texts()
            if (shown.firstOrNull()?.startsWith("Step ") == true) seen += shown[0] + " " + shown[1]
            when {
                "Welcome to Calendula" in shown -> click("Continue")
                "Hidden calendars" in shown -> { click("Show all"); click("Continue") }
                "Your calendar" in shown -> { click("Create"); click("Continue") }
                "Automatic backup" in shown -> if (folder == null) click("Skip") else {
                    click("Choose folder")
                    val activity = controller!!.get()
                    val request = shadowOf(activity).nextStartedActivityForResult
                    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(folder))
                    idle(2)
                }
                "Start view" in shown -> { click("Month"); click("Continue") }
                "Month view" in shown && "Continuous" in shown -> { click("Continuous"); click("Continue") }
                "All set" in shown -> click("Start")
                "Continue" in shown -> click("Continue")
                else -> return
            }
        }
    }

    /** The wizard's pages in order, each storing what it sets, ending on the main screen. */
    @Test
    fun onboardingWizardStoresEachPageAndEndsOnTheMainScreen() {
        calendar("Work"); val hidden = calendar("Private", visible = false)
        val pages = mutableListOf<String>()
        runWizard(null, pages)
        assertEquals(listOf("Welcome to Calendula", "Hidden calendars", "Your calendar", "Reminders", "Automatic backup", "Start view",
            "Month view", "Calendar visibility", "All set").mapIndexed { i, title -> "Step ${i + 1} of 9 $title" }, pages)
        assertEquals(true, stored(AppSettings.onboardingDoneShown))
        assertEquals(PageKind.Month, stored(AppSettings.defaultView))
        assertEquals(MonthViewStyle.Continuous, stored(AppSettings.monthViewStyle))
        assertEquals(true, stored(AppSettings.remindersEnabled))
        // On the wizard's pages the hidden calendar is shown again, a local calendar was created.
        val calendars = (component.calendarStoreProvider.get() as CalendarStore).calendars()
        assertTrue(calendars.first { it.id == hidden }.visible)
        assertEquals(CalendarContract.ACCOUNT_TYPE_LOCAL, calendars.single { it.name == "Personal" }.accountType)
        assertTrue(work("auto-backup").isEmpty())
        assertTrue("Settings" in texts())
    }

    /** The folder picked on the wizard's backup page is kept (persisted grant), the periodic backup is scheduled and a first backup is written there. */
    @Test
    fun pickedBackupFolderIsStoredAndTheBackupScheduled() {
        event(calendar("Work"), "Dentist", java.time.LocalDateTime.of(2026, 12, 16, 10, 0))
        val dir = java.nio.file.Files.createTempDirectory("backup").toFile()
        FolderDocumentsProvider.register(dir)
        val folder = FolderDocumentsProvider.treeUri()
        runWizard(folder, mutableListOf())
        assertEquals(folder.toString(), stored(AppSettings.autoBackupFolderUri))
        assertEquals(true, stored(AppSettings.autoBackupEnabled))
        val periodic = work("auto-backup").single()
        assertEquals(Duration.ofDays(1).toMillis(), periodic.periodicityInfo!!.repeatIntervalMillis)
        repeat(30) { if ("Work.ics" !in dir.list()!!) idle() }
        assertTrue(dir.list()!!.toList().toString(), "Work.ics" in dir.list()!!)
    }

    /** The backup interval and keep rules: at least 15 minutes, 1 to 50 copies; the schedule follows interval and on-change. */
    @Test
    fun backupIntervalAndKeepRules() {
        runBlocking {
            settings.store.put(AppSettings.autoBackupIntervalMinutes, 5L)
            assertEquals(15L, stored(AppSettings.autoBackupIntervalMinutes))
            settings.store.put(AppSettings.autoBackupKeep, 0)
            assertEquals(1, stored(AppSettings.autoBackupKeep))
            settings.store.put(AppSettings.autoBackupKeep, 99)
            assertEquals(50, stored(AppSettings.autoBackupKeep))
            settings.store.put(AppSettings.autoBackupFolderUri, "content://com.android.externalstorage.documents/tree/primary%3AB")
            settings.store.put(AppSettings.autoBackupEnabled, true)
            settings.store.put(AppSettings.autoBackupIntervalMinutes, 120L)
            settings.store.put(AppSettings.autoBackupOnChange, true)
            AutoBackupScheduler.performBackup(app, settings)
        }
        assertEquals(Duration.ofMinutes(120).toMillis(), work("auto-backup").single().periodicityInfo!!.repeatIntervalMillis)
        assertTrue(app.getSystemService(android.app.job.JobScheduler::class.java).getPendingJob(85327873) != null)
        runBlocking { settings.store.put(AppSettings.autoBackupEnabled, false); AutoBackupScheduler.performBackup(app, settings) }
        assertTrue(work("auto-backup").all { it.state == androidx.work.WorkInfo.State.CANCELLED })
    }
}

