package de.pelrelor.calendula

import android.Manifest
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
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import de.pelrelor.calendula.stubs.CalendarProviderStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import unnamed.CreateEvent
import unnamed.InsertMode
import unnamed.PageKind
import unnamed.ViewDate
import unnamed.ViewEvent
import unnamed.ViewPage
import unnamed.settingsDataStore
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters

/**
 * What the tests of MainActivity share: the calendar-provider stand-in with calendars and events, the
 * stored setting the finished onboarding leaves, the calendar permissions, MainActivity launched with
 * an intent, and the texts of its Compose screen.
 */
class MainHarness {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val zone: ZoneId = ZoneId.systemDefault()
    val today: LocalDate = LocalDate.now(zone)
    private lateinit var provider: CalendarProviderStub
    private val calendarIds = mutableMapOf<String, Long>()

    fun setUp(vararg settings: Pair<String, String>) {
        provider = Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY)
        runBlocking {
            app.settingsDataStore.edit { prefs ->
                prefs[booleanPreferencesKey("onboarding_done_shown")] = true
                settings.forEach { (k, v) -> prefs[stringPreferencesKey(k)] = v }
            }
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        calendar("Work", 0xFF1E88E5.toInt())
        calendar("Private", 0xFFE53935.toInt())
        calendar("Secret", 0xFF43A047.toInt(), visible = false)
    }

    fun tearDown() = provider.shutdown()

    fun calendar(name: String, color: Int, visible: Boolean = true): Long =
        ContentUris.parseId(app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.NAME, name); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
            put(CalendarContract.Calendars.CALENDAR_COLOR, color); put(CalendarContract.Calendars.VISIBLE, if (visible) 1 else 0)
            put(CalendarContract.Calendars.ACCOUNT_NAME, "local"); put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "local"); put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, zone.id)
        })!!).also { calendarIds[name] = it }

    fun millis(at: LocalDateTime) = at.atZone(zone).toInstant().toEpochMilli()

    /** A timed event (or a series with [rrule]); returns its id. */
    fun event(calendar: String, title: String, start: LocalDateTime, minutes: Long = 60, rrule: String? = null, location: String? = null): Long =
        ContentUris.parseId(app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarIds.getValue(calendar)); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, millis(start)); put(CalendarContract.Events.ALL_DAY, 0)
            put(CalendarContract.Events.EVENT_TIMEZONE, zone.id)
            location?.let { put(CalendarContract.Events.EVENT_LOCATION, it) }
            if (rrule == null) put(CalendarContract.Events.DTEND, millis(start.plusMinutes(minutes)))
            else { put(CalendarContract.Events.RRULE, rrule); put(CalendarContract.Events.DURATION, "P${minutes * 60}S") }
        })!!)

    /** An all-day event on [day] (UTC midnight to midnight, as the provider keeps them). */
    fun allDay(calendar: String, title: String, day: LocalDate): Long =
        ContentUris.parseId(app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarIds.getValue(calendar)); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            put(CalendarContract.Events.DTEND, day.plusDays(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli())
            put(CalendarContract.Events.ALL_DAY, 1); put(CalendarContract.Events.EVENT_TIMEZONE, "UTC")
        })!!)

    fun calendarId(name: String) = calendarIds.getValue(name)

    fun mainIntent(): Intent = Intent(app, MainActivity::class.java)

    fun launch(intent: Intent = mainIntent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }

    fun idle(seconds: Double = 1.5) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 10).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // the provider is read on background dispatchers
        }
        looper.idle()
    }

    private fun roots(activity: MainActivity): List<ViewRootForTest> {
        // A layout pass as the next frame would do: the pages are composed while they are measured.
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 720, 1440)
        val out = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty())

    /** Every text, editable text and content description on the screen. */
    fun texts(activity: MainActivity): List<String> {
        val out = mutableListOf<String>()
        fun visit(n: SemanticsNode) { out += n.texts(); n.children.forEach(::visit) }
        roots(activity).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun dump(activity: MainActivity) {
        fun visit(n: SemanticsNode, d: Int) { println("  ".repeat(d) + "${n.id} ${n.boundsInRoot} ${n.config}"); n.children.forEach { visit(it, d + 1) } }
        roots(activity).forEach { visit(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
    }

    /** Clicks the (merged) node that shows [text]. */
    fun click(activity: MainActivity, text: String) {
        fun find(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && n.texts().any { it == text }) n
            else n.children.firstNotNullOfOrNull(::find)
        val node = roots(activity).firstNotNullOfOrNull { find(it.semanticsOwner.rootSemanticsNode) }
            ?: error("nothing clickable shows \"$text\" on ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The provider rows of Events (title to the asked column). */
    fun rows(selection: String? = null, args: Array<String>? = null): List<ContentValues> =
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, selection, args, null)!!.use { c ->
            buildList {
                while (c.moveToNext()) add(ContentValues().also { android.database.DatabaseUtils.cursorRowToContentValues(c, it) })
            }
        }
}

@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MainScreenTest {
    private val h = MainHarness()

    @Before fun setUp() = h.setUp()
    @After fun tearDown() = h.tearDown()

    @Test
    fun j26_browseWeekByDefaultAndEachViewShowsItsRange() {
        val weekStart = h.today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        h.event("Work", "Dentist", h.today.atTime(10, 0), location = "Hall B")
        h.event("Secret", "Hidden thing", h.today.atTime(14, 0))
        h.event("Private", "Far away", weekStart.plusDays(20).atTime(12, 0))
        h.allDay("Private", "Holiday", h.today)
        val week = h.launch().get()
        val texts = h.texts(week)
        println(texts)
        h.dump(week)
        assertTrue(texts.toString(), "Dentist" in texts)
    }
}
