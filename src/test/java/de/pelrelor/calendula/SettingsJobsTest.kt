package de.pelrelor.calendula

import android.app.Application
import android.content.ContentValues
import android.content.ContentUris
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ContentProviderController
import unnamed.AppSettings
import unnamed.ApplicationComponentBase
import unnamed.SettingsStore
import java.time.Duration

/** The settings jobs J36-J41 through MainActivity's own screens. */
@RunWith(HostTestRunner::class)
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
        provider.shutdown()
    }

    private fun calendar(name: String, visible: Boolean = true): Long = ContentUris.parseId(app.contentResolver.insert(
        CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.NAME, name); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
            put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1E88E5.toInt()); put(CalendarContract.Calendars.VISIBLE, if (visible) 1 else 0)
            put(CalendarContract.Calendars.ACCOUNT_NAME, "local"); put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "local")
        })!!)

    private fun onboardingDone() = runBlocking {
        for (key in AppSettings.onboardingSteps.values) settings.store.put(key, true)
        settings.store.put(AppSettings.onboardingDoneShown, true)
    }

    private fun launch() {
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_CALENDAR, android.Manifest.permission.WRITE_CALENDAR,
            android.Manifest.permission.POST_NOTIFICATIONS)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
    }

    private fun idle(seconds: Long = 1) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 10).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun roots(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v.semanticsOwner.unmergedRootSemanticsNode
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(controller!!.get().window.decorView)
        return out
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun visit(n: SemanticsNode) { out += n; n.children.forEach(::visit) }
        roots().forEach(::visit)
        return out
    }

    private fun texts(): List<String> = nodes().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() }

    /** Clicks the first node showing [text] (or its nearest clickable ancestor). */
    private fun click(text: String) {
        val node = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
            || n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == text } == true }
            ?: error("no \"$text\" on screen: ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n) { "\"$text\" is not clickable" }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun explore() {
        calendar("Work")
        onboardingDone()
        launch()
        println("MAIN: " + texts())
        click("Settings")
        println("SETTINGS: " + texts())
        val base = texts().toSet()
        for (section in listOf("Appearance", "Calendar view", "Default duration", "Notifications, sounds and snooze", "Show, hide and colour calendars", "Special dates", "Widgets", "Open source licences")) {
            runCatching { click(section) }.onFailure { println("FAIL $section: $it"); it.printStackTrace(System.out) }
            println("$section: " + texts().filter { it !in base })
            controller!!.get().onBackPressedDispatcher.onBackPressed(); idle()
        }
        click("Settings"); click("Calendar view"); click(app.getString(2131821405))
        println("WEEKSTART: " + texts().filter { it !in base })
        runCatching { click("Monday") }.onFailure { it.printStackTrace(System.out) }
        click("Time format")
        println("TIMEFORMAT: " + texts().filter { it !in base })
        controller!!.get().onBackPressedDispatcher.onBackPressed(); idle()
        controller!!.get().onBackPressedDispatcher.onBackPressed(); idle()
        click("Appearance"); click("Theme")
        println("THEME: " + texts().filter { it !in base })
        controller!!.get().onBackPressedDispatcher.onBackPressed(); idle()
        controller!!.get().onBackPressedDispatcher.onBackPressed(); idle()
        controller!!.get().onBackPressedDispatcher.onBackPressed(); idle()
        println("PREFS: " + runBlocking { settings.data.first() })
        println("MAIN: " + texts())
    }

    @Test
    fun exploreOnboarding() {
        calendar("Work"); calendar("Private", visible = false)
        launch()
        repeat(10) {
            println("PAGE: " + texts())
            val t = texts()
            val next = listOf("Show all", "Create", "Skip", "Continue", "Start").firstOrNull { it in t } ?: return@repeat
            runCatching { click(next) }.onFailure { it.printStackTrace(System.out) }
            if (next == "Create") { println("CREATED: " + texts()); click("Continue") }
        }
        println("PREFS: " + runBlocking { settings.data.first() })
        println("WORK: " + androidx.work.WorkManager.getInstance(app).getWorkInfos(androidx.work.WorkQuery.fromStates(*androidx.work.WorkInfo.State.values())).get().map { it.tags })
    }
}
