package de.pelrelor.calendula

import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import android.os.Looper
import android.service.quicksettings.TileService
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import de.pelrelor.calendula.qs.NewEventTileService
import de.pelrelor.calendula.ui.crash.CrashReportActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CreateEvent
import unnamed.settingsDataStore
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** The quick-settings tile and the crash capture (crash screen, in-app notice). */
@RunWith(HostTestRunner::class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class TileAndCrashTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val crashDir get() = File(app.filesDir, "crash")

    /** The system UI's side of a bound tile: it records the activity the tile asks to open. */
    private fun qsHost(started: MutableList<PendingIntent>): Intent =
        Intent(TileService.ACTION_QS_TILE).putExtras(qsServiceExtras { started += it })

    @Test
    fun tileClickOpensTheEditorForANewEventToday() {
        val started = mutableListOf<PendingIntent>()
        val tile = Robolectric.buildService(NewEventTileService::class.java, qsHost(started)).create().bind().get()
        tile.onClick()
        val intent = shadowOf(started.single()).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // MainActivity reads it as "create an event on today's date".
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        assertEquals(CreateEvent(LocalDate.now(ZoneId.systemDefault()).toString()), activity.viewAction.value)
    }

    companion object {
        /** What the handler that the app installs hands each crash on to: the one there before the app started. */
        val handedOn = mutableListOf<Throwable>()

        @JvmStatic fun beforeApplicationCreate(@Suppress("UNUSED_PARAMETER") app: android.app.Application) =
            Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn += e }
    }

    private fun crash(message: String) =
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException(message))

    @Test
    fun twoCrashesWithinTenSecondsOpenTheCrashReport() {
        crash("first")
        crash("boom")
        // Each crash is handed on to the handler that was there before.
        assertEquals(listOf("first", "boom"), handedOn.map { it.message })
        // The report starts with the app's name and version.
        assertTrue(File(crashDir, "last_crash.txt").readText().startsWith("Calendula 2.25.1 (22501)\n"))
        assertTrue(File(crashDir, "last_crash.txt").readText().contains("java.lang.IllegalStateException: boom"))
        assertEquals(2, File(crashDir, "crash_times.txt").readLines().size)

        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertTrue(main.isFinishing)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(CrashReportActivity::class.java.name, next.component!!.className)
        val report = Robolectric.buildActivity(CrashReportActivity::class.java, next).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screenTexts(report.get().window.decorView).any { it.contains("IllegalStateException: boom") })
        // Resuming the report screen forgets the crash times.
        assertFalse(File(crashDir, "crash_times.txt").exists())
        // "Share report": the share sheet with the trace; the report is cleared and the screen closes.
        clickText(report.get().window.decorView, "Share report")
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("boom"))
        assertFalse(File(crashDir, "last_crash.txt").exists())
        assertTrue(report.get().isFinishing)
    }

    @Test
    fun crashesFurtherApartShowTheInAppNotice() {
        crashDir.mkdirs()
        File(crashDir, "last_crash.txt").writeText("Calendula 1.0\njava.lang.IllegalStateException: boom")
        File(crashDir, "crash_times.txt").writeText("1000\n12000\n")
        val first = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertFalse(first.isFinishing)
        assertTrue((first.crashReport.value as String).contains("boom"))

        // 1000 and 9000 ms are within ten seconds: the crash screen.
        File(crashDir, "crash_times.txt").writeText("1000\n9000\n")
        assertTrue(Robolectric.buildActivity(MainActivity::class.java).create().get().isFinishing)
    }

    @Test
    fun theInAppNoticeSaysTheAppStoppedAndItsButtonSharesTheReport() {
        crashDir.mkdirs()
        File(crashDir, "last_crash.txt").writeText("Calendula 2.25.1 (22501)\njava.lang.IllegalStateException: boom")
        runBlocking { app.settingsDataStore.edit { it[booleanPreferencesKey("onboarding_done_shown")] = true } }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = main.get().window.decorView
        // The main screen shows once the settings are read on a background thread.
        repeat(100) { if ("Calendula 2.25.1 (22501)" !in screenTexts(screen)) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }
        assertTrue("${screenTexts(screen)}", screenTexts(screen).containsAll(listOf("Calendula stopped", "Calendula 2.25.1 (22501)")))
        clickText(screen, "Share report")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)
        main.pause().stop().destroy()
    }
}
