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
import org.robolectric.annotation.GraphicsMode
import unnamed.CalendarViewModel
import unnamed.CreateEvent
import unnamed.DayPageState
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

    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /**
     * Ends the activities and lets the last frame run: Compose keeps the main thread's Choreographer for
     * the whole JVM, and a frame still scheduled when the test ends would never come in the next one.
     */
    fun tearDown() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        idle(1.0)
        provider.shutdown()
    }

    fun calendar(name: String, color: Int, visible: Boolean = true): Long =
        insertLocalCalendar(app.contentResolver, name, color, visible, zone.id).also { calendarIds[name] = it }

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

    /** The provider's VISIBLE of calendar [name]. */
    fun visible(name: String): Int =
        app.contentResolver.query(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId(name)),
            arrayOf(CalendarContract.Calendars.VISIBLE), null, null, null)!!.use { it.moveToFirst(); it.getInt(0) }

    fun mainIntent(): Intent = Intent(app, MainActivity::class.java)

    fun launch(intent: Intent = mainIntent()): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { c ->
            launched += c
            idle()
            // The screen waits for the stored settings (onboarding done) before it shows the calendar.
            repeat(20) { if (c.get().viewModelStore.keys().none { it.endsWith("CalendarViewModel") }) idle(0.5) }
            idle()
        }

    fun idle(seconds: Double = 1.5) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((seconds * 10).toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20) // the provider is read on background dispatchers
        }
        looper.idle()
    }

    /** A layout pass as the next frame would do: the pages are composed while they are measured. */
    private fun layout(activity: MainActivity) {
        val decor = activity.window.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 720, 1440)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every text, editable text and content description on the screen and its dialogs. */
    fun texts(activity: MainActivity): List<String> {
        layout(activity)
        return windowNodes(activity).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text) +
                n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }
    }

    /** Clicks the node that shows [text] (or its nearest clickable ancestor). */
    fun click(activity: MainActivity, text: String) {
        layout(activity)
        clickWindowText(activity, text)
        idle()
    }

    /** The provider rows of Events (title to the asked column). */
    fun rows(selection: String? = null, args: Array<String>? = null): List<ContentValues> =
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, null, selection, args, null)!!.use { c ->
            buildList {
                while (c.moveToNext()) add(ContentValues().also { android.database.DatabaseUtils.cursorRowToContentValues(c, it) })
            }
        }

    /** The calendar screen's view model (the one MainActivity's screen got from the app's factory). */
    fun calendarModel(activity: MainActivity): CalendarViewModel =
        activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<CalendarViewModel>().singleOrNull()
            ?: error("no calendar screen on ${texts(activity)}")

    /** The shown page's days and the titles of its events. */
    fun page(activity: MainActivity): DayPageState = calendarModel(activity).page.value as DayPageState

    fun titles(activity: MainActivity): List<String> = page(activity).events.map { it.title }
}

fun kotlinx.datetime.LocalDate.toJava(): LocalDate = LocalDate.of(year, monthNumber, dayOfMonth)

@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
class MainScreenTest {
    private val h = MainHarness()

    @Before fun setUp() = h.setUp("drawer_view_order" to "Agenda,Day,!Month,Week,MultiDay,Timeline", "week_start" to "SUNDAY")
    @After fun tearDown() = h.tearDown()

    private val weekStart get() = h.today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)) // en-US weeks

    @Test
    fun browseWeekByDefaultWithNextTodayAndDrawerOrder() {
        h.event("Work", "Dentist", h.today.atTime(10, 0), location = "Hall B")
        h.event("Secret", "Hidden thing", h.today.atTime(14, 0))
        h.event("Private", "Far away", weekStart.plusDays(20).atTime(12, 0))
        h.event("Work", "Standup", weekStart.plusDays(1).atTime(9, 0), 15, rrule = "FREQ=WEEKLY;BYDAY=MO")
        h.allDay("Private", "Holiday", h.today)
        val activity = h.launch().get()
        val page = h.page(activity)
        assertEquals(PageKind.Week, page.kind)
        assertEquals((0L..6).map { weekStart.plusDays(it) }, page.days.map { it.toJava() })
        assertEquals(setOf("Dentist", "Holiday", "Standup"), h.titles(activity).toSet()) // the hidden calendar stays hidden
        val texts = h.texts(activity)
        // The drawer lists the pages in drawer_view_order, without the hidden Month.
        val drawer = texts.filter { it in setOf("Month", "Week", "Multi-day view", "Day", "Agenda", "Timeline") }
        assertEquals(listOf("Agenda", "Day", "Week", "Multi-day view", "Timeline"), drawer)
        // Next page: the following week with the next Standup; Today goes back.
        h.calendarModel(activity).shift(1); h.idle()
        assertEquals(weekStart.plusDays(7), h.page(activity).day.toJava())
        assertEquals(listOf("Standup"), h.titles(activity))
        h.click(activity, "Today")
        assertEquals(weekStart, h.page(activity).day.toJava())
    }

    @Test
    fun drawerCalendarSwitchHidesTheCalendarAndItsEvents() {
        h.event("Work", "Dentist", h.today.atTime(10, 0))
        h.event("Private", "Lunch", h.today.atTime(12, 0))
        val activity = h.launch().get()
        assertEquals(setOf("Dentist", "Lunch"), h.titles(activity).toSet())
        h.click(activity, "Private") // the calendar's switch in the drawer's calendar list
        h.idle()
        assertEquals(listOf("Dentist"), h.titles(activity))
        assertEquals(0, h.visible("Private"))
        // The hidden calendar's switch shows it again with its events.
        h.event("Secret", "Hidden thing", h.today.atTime(14, 0))
        h.click(activity, "Secret")
        h.idle()
        assertEquals(setOf("Dentist", "Hidden thing"), h.titles(activity).toSet())
        assertEquals(1, h.visible("Secret"))
    }

    @Test
    fun drawerDismissesAnAccountTheAppCannotRead() {
        // A syncing calendar of a Google account that AccountManager does not show the app.
        val adapters = android.content.ContentResolver.getSyncAdapterTypes() // the shadow keeps them across tests
        org.robolectric.shadows.ShadowContentResolver.setSyncAdapterTypes(
            arrayOf(android.content.SyncAdapterType(CalendarContract.AUTHORITY, "com.google", true, true)))
        try {
            h.app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Team"); put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.com")
                put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google")
            })
            val activity = h.launch().get()
            assertTrue(h.texts(activity).toString(), "com.google" in h.texts(activity)) // the no-access entry
            h.click(activity, h.app.getString(R.string.calendar_list_dismiss)) // its dismiss button
            h.idle()
            assertFalse("com.google" in h.texts(activity))
            assertTrue("Team" in h.texts(activity)) // its calendars stay listed
        } finally {
            org.robolectric.shadows.ShadowContentResolver.setSyncAdapterTypes(adapters)
        }
    }

    @Test
    fun calendarListSectionSwitches() {
        h.calendar("Archive", 0xFF757575.toInt())
        h.app.contentResolver.update(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, h.calendarId("Archive")),
            ContentValues().apply { put(CalendarContract.Calendars.SYNC_EVENTS, 0) }, null, null)
        h.event("Work", "Dentist", h.today.atTime(10, 0))
        h.event("Secret", "Hidden thing", h.today.atTime(14, 0))
        val activity = h.launch().get()
        assertEquals(listOf("Dentist"), h.titles(activity))
        // The account group's heading: some of its calendars are hidden, so all are shown.
        h.click(activity, "local")
        h.idle()
        assertEquals(setOf("Dentist", "Hidden thing"), h.titles(activity).toSet())
        // All shown: all hidden, except a calendar that does not sync (left out of the group's switch).
        h.click(activity, "local")
        h.idle()
        assertEquals(emptyList<String>(), h.titles(activity))
        assertEquals(listOf(0, 0, 0, 1), listOf("Work", "Private", "Secret", "Archive").map(h::visible))
        // The all-calendars section counts every calendar: Archive is shown, so not all are; all are shown.
        h.click(activity, h.app.getString(R.string.calendar_group_title))
        h.idle()
        assertEquals(listOf(1, 1, 1, 1), listOf("Work", "Private", "Secret", "Archive").map(h::visible))
        assertEquals(setOf("Dentist", "Hidden thing"), h.titles(activity).toSet())
    }

    @Test
    fun datePickerGoesToThePickedDay() {
        val activity = h.launch().get()
        val target = h.today.withDayOfMonth(if (h.today.dayOfMonth > 15) 3 else 25)
        h.click(activity, h.texts(activity).first { it.matches(Regex("\\w{3}, \\w{3} \\d+")) }) // the title: the week's first day
        val label = target.format(java.time.format.DateTimeFormatter.ofPattern("MMMM d, yyyy", java.util.Locale.US))
        h.click(activity, h.texts(activity).first { it.contains(label) }) // a day of the picker's month
        h.click(activity, h.app.getString(R.string.action_confirm))
        assertTrue(h.page(activity).days.map { it.toJava() }.toString(), target in h.page(activity).days.map { it.toJava() })
    }

    @Test
    fun eachViewShowsItsRange() {
        h.event("Work", "Dentist", h.today.atTime(10, 0))
        h.event("Private", "In three weeks", h.today.plusDays(21).atTime(12, 0))
        h.event("Private", "Far away", h.today.plusDays(60).atTime(12, 0))
        fun open(kind: String) = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", kind)).get()
        val month = h.page(open("Month"))
        assertEquals(42, month.days.size)
        assertEquals(h.today.withDayOfMonth(1).with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)), month.day.toJava())
        val agenda = open("Agenda")
        assertEquals(h.today, h.page(agenda).day.toJava())
        assertEquals(30, h.page(agenda).days.size)
        assertEquals(listOf("Dentist", "In three weeks"), h.titles(agenda))
        val day = h.page(open("Day"))
        assertEquals(listOf(h.today), day.days.map { it.toJava() })
        assertEquals(listOf("Dentist"), day.events.map { it.title })
        assertEquals(3, h.page(open("MultiDay")).days.size)
    }

    @Test
    fun agendaPageShowsItsRangeHeaderAndTheEventsByDay() {
        h.event("Work", "Dentist", h.today.atTime(10, 0), location = "Hall B")
        h.event("Private", "In three weeks", h.today.plusDays(21).atTime(12, 0))
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", "Agenda")).get()
        h.texts(activity) // a layout pass, then a draw: the list places its items when it is drawn
        val decor = activity.window.decorView
        decor.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1440, android.graphics.Bitmap.Config.ARGB_8888)))
        h.idle()
        val texts = h.texts(activity)
        // The header row: the page's range, today to 29 days on, then the expand toggle; the days with events follow.
        val end = h.today.plusDays(29)
        val range = texts.indexOfFirst { it.contains(" – ") && it.endsWith("${end.dayOfMonth}, ${end.year}") }
        assertTrue(texts.toString(), range >= 0)
        val dentist = texts.indexOf("Dentist")
        assertTrue(texts.toString(), range < dentist && dentist < texts.indexOf("In three weeks"))
        assertEquals("10:00 AM – 11:00 AM · Hall B", texts[dentist + 1])
        h.click(activity, h.app.getString(R.string.expand_title_collapsed))
        assertTrue(h.app.getString(R.string.expand_title_expanded) in h.texts(activity))
    }

    @Test
    fun openDateFromOutsideAndOnNewIntent() {
        val target = h.today.plusDays(45)
        h.event("Work", "Target day", target.atTime(11, 0))
        val controller = h.launch(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/time/${h.millis(target.atTime(12, 0))}"))
            .setClass(h.app, MainActivity::class.java))
        val activity = controller.get()
        assertEquals(PageKind.Week, h.page(activity).kind)
        assertTrue(target in h.page(activity).days.map { it.toJava() })
        assertEquals(listOf("Target day"), h.titles(activity))
        // A widget's day tap while the activity runs: SOURCE_VIEW names the page, DATE_ISO the day.
        controller.newIntent(h.mainIntent().putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", "Day")
            .putExtra("de.pelrelor.calendula.extra.DATE_ISO", h.today.plusDays(3).toString()))
        h.idle()
        assertEquals(PageKind.Day, h.page(activity).kind)
        assertEquals(h.today.plusDays(3), h.page(activity).day.toJava())
    }

    /** A calendar link without a path opens the calendar on its default page. */
    @Test
    fun calendarLinkWithoutPathOpensTheCalendar() {
        h.event("Work", "Dentist", h.today.atTime(10, 0))
        val activity = h.launch(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar")).setClass(h.app, MainActivity::class.java)).get()
        assertEquals(PageKind.Week, h.page(activity).kind)
        assertEquals(listOf("Dentist"), h.titles(activity))
    }

    /** An edit link without a path names no event, so the editor opens on a new one. */
    @Test
    fun editLinkWithoutPathOpensANewEvent() {
        val activity = h.launch(Intent(Intent.ACTION_EDIT).setDataAndType(Uri.parse("content://com.android.calendar"), "vnd.android.cursor.item/event")
            .setClass(h.app, MainActivity::class.java)).get()
        assertTrue(h.texts(activity).toString(), "Done" in h.texts(activity))
    }

    @Test
    fun intentParsers() {
        val extra = "de.pelrelor.calendula.extra."
        fun nav(i: Intent) = MainActivity.resolveNavigation(i)
        // 1 time URI beats OPEN_VIEW; the date is read in the system zone.
        val time = Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/time/${h.millis(LocalDateTime.of(2026, 1, 1, 12, 0))}"))
            .putExtra(extra + "OPEN_VIEW", "Agenda")
        assertEquals("2026-01-01", (nav(time) as ViewDate).date)
        assertNull((nav(time) as ViewDate).source)
        // 2 OPEN_VIEW: an unknown name still gives ViewPage(null).
        assertEquals(PageKind.Agenda, (nav(Intent().putExtra(extra + "OPEN_VIEW", "Agenda")) as ViewPage).kind)
        assertNull((nav(Intent().putExtra(extra + "OPEN_VIEW", "Nope")) as ViewPage).kind)
        // 3 NEW_EVENT ignores DATE_ISO; 4 CREATE passes it on.
        assertNull((nav(Intent("de.pelrelor.calendula.action.NEW_EVENT").putExtra(extra + "DATE_ISO", "2026-05-05")) as CreateEvent).dateIso)
        assertEquals("2026-05-05", (nav(Intent().putExtra(extra + "CREATE", true).putExtra(extra + "DATE_ISO", "2026-05-05")) as CreateEvent).dateIso)
        // 5 SOURCE_VIEW + EVENT_ID -> ViewEvent (and parseEventExtras leaves it alone); 6 SOURCE_VIEW + DATE_ISO -> ViewDate.
        val widgetTap = Intent().putExtra(extra + "SOURCE_VIEW", "Agenda").putExtra(extra + "EVENT_ID", 7L).putExtra(extra + "BEGIN", 100L)
        assertEquals(listOf(7L, 100L, 0L), (nav(widgetTap) as ViewEvent).let { listOf(it.eventId, it.begin, it.end) })
        assertNull(MainActivity.parseEventExtras(widgetTap))
        assertEquals(PageKind.Day, (nav(Intent().putExtra(extra + "SOURCE_VIEW", "Day").putExtra(extra + "DATE_ISO", "2026-02-03")) as ViewDate).source)
        assertNull(nav(Intent().putExtra(extra + "SOURCE_VIEW", "Bogus").putExtra(extra + "DATE_ISO", "2026-02-03")))
        // Own extras: a missing time is 0; -1 is no event.
        assertEquals(listOf(9L, 0L, 0L), MainActivity.parseEventExtras(Intent().putExtra(extra + "EVENT_ID", 9L))!!.toList())
        assertNull(MainActivity.parseEventExtras(Intent().putExtra(extra + "EVENT_ID", -1L)))
        // Provider URIs: missing times are Long.MIN_VALUE; a non-numeric id is no event.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/42")).putExtra("beginTime", 5L)
        assertEquals(listOf(42L, 5L, Long.MIN_VALUE), MainActivity.parseViewEventUri(view)!!.toList())
        assertNull(MainActivity.parseViewEventUri(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/x"))))
        val edit = Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/42"))
        assertEquals(listOf(42L, Long.MIN_VALUE, Long.MIN_VALUE), MainActivity.parseEditUri(edit)!!.toList())
        assertNull(MainActivity.buildInsertRequest(edit))
        assertNull(MainActivity.parseEditUri(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/42"))))
        // Shared files: content:/file: except the calendar provider's own links.
        assertEquals(Uri.parse("content://x.provider/a.ics"), MainActivity.getIntentUri(Intent(Intent.ACTION_VIEW, Uri.parse("content://x.provider/a.ics"))))
        assertNull(MainActivity.getIntentUri(view))
        assertNull(MainActivity.getIntentUri(Intent(Intent.ACTION_VIEW, Uri.parse("https://x/a.ics"))))
        assertEquals(Uri.parse("file:///sdcard/a.ics"), MainActivity.getIntentUri(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/a.ics"))))
    }

    @Test
    fun insertRequestRules() {
        val utcDay = { d: LocalDate -> d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }
        // All day: the end extra is exclusive, the days are read in UTC.
        val allDay = MainActivity.buildInsertRequest(Intent(Intent.ACTION_INSERT).putExtra("allDay", true)
            .putExtra("beginTime", utcDay(LocalDate.of(2026, 3, 10))).putExtra("endTime", utcDay(LocalDate.of(2026, 3, 12))))!!
        assertEquals(kotlinx.datetime.LocalDate(2026, 3, 10), allDay.update.start.date)
        assertEquals(kotlinx.datetime.LocalDate(2026, 3, 11), allDay.update.end.date)
        assertEquals(InsertMode.Insert, allDay.mode)
        // Timed: an end before the start becomes start + 1 h and the request is open-ended; "RRULE:" is stripped.
        val begin = h.millis(LocalDateTime.of(2026, 3, 10, 9, 30))
        val timed = MainActivity.buildInsertRequest(Intent(Intent.ACTION_INSERT).putExtra("beginTime", begin).putExtra("endTime", begin - 1)
            .putExtra("title", "Lunch").putExtra("rrule", "RRULE:FREQ=WEEKLY;BYDAY=MO"))!!
        assertEquals(kotlinx.datetime.LocalDateTime(2026, 3, 10, 10, 30), timed.update.end)
        assertEquals(InsertMode.InsertOpenEnded, timed.mode)
        assertEquals("FREQ=WEEKLY;BYDAY=MO", timed.update.recurrenceRule)
        assertEquals("Lunch" to "", timed.update.title to timed.update.location)
        assertNull(MainActivity.buildInsertRequest(Intent(Intent.ACTION_INSERT).putExtra("rrule", "RRULE:"))!!.update.recurrenceRule)
        // EDIT without an event id is a new event too.
        assertFalse(MainActivity.buildInsertRequest(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events"))) == null)
    }

    /** show_week_numbers: each row of the month page starts with its week's number (en-US weeks from Sunday), under the weekday names. */
    @Test
    fun monthPageShowsWeekNumbers() {
        runBlocking { h.app.settingsDataStore.edit { it[booleanPreferencesKey("show_week_numbers")] = true } }
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", "Month")).get()
        val numbers = h.page(activity).days.map { it.toJava() }.chunked(7)
            .map { it.first().get(java.time.temporal.WeekFields.SUNDAY_START.weekOfWeekBasedYear()).toString() }
        val texts = h.texts(activity)
        assertEquals(numbers, texts.drop(texts.indexOf("Sat") + 1).take(6))
    }
}
