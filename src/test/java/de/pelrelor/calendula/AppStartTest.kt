/*
 * Checks what the application's start does on the host runtime. The default uncaught-exception
 * handler is a CrashHandler that keeps the earlier one, and the widget refresh observer from the
 * app's component is started. The daily maintenance work is enqueued, and an app language that
 * AppCompat has stored, when present, becomes the default locale.
 */
package de.pelrelor.calendula

import android.app.Application
import android.content.res.Resources
import android.os.LocaleList
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import unnamed.AppComponent
import unnamed.CrashHandler
import unnamed.WidgetRefreshObserver
import java.util.concurrent.TimeUnit

/** CalendulaApp.onCreate, as Android runs it when the process starts. */
@RunWith(HostTestRunner::class)
class AppStartTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Test
    fun startInstallsTheCrashHandlerWiresWidgetsAndEnqueuesTheMaintenanceWork() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)
        // The handler that was there before (the host's) is kept and handed on to.
        assertNotNull((handler as CrashHandler).previous)
        val component = (app as CalendulaApp).componentManager().generatedComponent() as AppComponent
        assertTrue((component.widgetRefreshObserverProvider.get() as WidgetRefreshObserver).started.get())
        // Unique work under this name yields exactly one entry, so single() fails if the start
        // enqueued none or several; both the repeat interval and the initial delay must be one
        // day, 86,400,000 ms.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("reminder-scan-maintenance").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        assertEquals(TimeUnit.DAYS.toMillis(1), work.periodicityInfo!!.repeatIntervalMillis)
        assertEquals(TimeUnit.DAYS.toMillis(1), work.initialDelayMillis)
    }

    @Test
    fun storedAppLanguageIsAppliedElseTheSystemLocales() {
        // This is the file in which AppCompat records per-app locales; writing it by hand makes
        // the next start find a stored language of de-DE.
        val file = "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
        val before = LocaleList.getDefault()
        try {
            app.openFileOutput(file, 0).use {
                it.write("<?xml version='1.0' encoding='utf-8' standalone='yes' ?><locales application_locales=\"de-DE\" />".toByteArray())
            }
            // Called again by hand, after the runner's own start, so that this start reads the
            // file just written.
            app.onCreate()
            assertEquals("de-DE", LocaleList.getDefault().toLanguageTags())
            app.deleteFile(file)
            app.onCreate()
            assertEquals(Resources.getSystem().configuration.locales, LocaleList.getDefault())
            // A second start keeps one maintenance work (unique name).
            assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("reminder-scan-maintenance").get().size)
        } finally {
            // Restores the process-wide default so the locale set here does not leak into later
            // tests.
            LocaleList.setDefault(before)
        }
    }
}
