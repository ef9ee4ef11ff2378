package de.pelrelor.calendula.widget

import de.pelrelor.calendula.clickText
import de.pelrelor.calendula.screenTexts
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import de.pelrelor.calendula.HostTestRunner
import de.pelrelor.calendula.MainActivity
import de.pelrelor.calendula.R
import de.pelrelor.calendula.stubs.CalendarProviderStub
import de.pelrelor.calendula.widget.agenda.AgendaWidgetReceiver
import de.pelrelor.calendula.widget.countdown.CountdownWidgetReceiver
import de.pelrelor.calendula.widget.date.DateWidgetReceiver
import de.pelrelor.calendula.widget.month.MonthWidgetReceiver
import de.pelrelor.calendula.widget.quickadd.QuickAddWidgetReceiver
import de.pelrelor.calendula.widget.split.MonthDayWidgetReceiver
import de.pelrelor.calendula.widget.today.TodayWidgetReceiver
import de.pelrelor.calendula.widget.upcoming.UpcomingWidgetReceiver
import de.pelrelor.calendula.widget.week.WeekStripWidgetReceiver
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import android.app.Activity
import android.app.AlarmManager
import android.net.Uri
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import de.pelrelor.calendula.widget.config.WidgetConfigActivity
import de.pelrelor.calendula.widget.month.ResetMonthAction
import de.pelrelor.calendula.widget.month.ShiftMonthAction
import de.pelrelor.calendula.widget.split.ResetMonthDayAction
import de.pelrelor.calendula.widget.split.SelectDayAction
import kotlinx.coroutines.runBlocking
import unnamed.AbstractWidgetReceiver
import unnamed.ProviderGate
import unnamed.WidgetRedrawSupport
import unnamed.WidgetRedrawer
import unnamed.WidgetTick
import unnamed.WidgetUpdates
import java.time.format.TextStyle
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** Widgets: each widget drawn from its receiver on Glance, the refresh receivers and the config screen. */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class WidgetJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val awm get() = AppWidgetManager.getInstance(app)
    private val zone = ZoneId.systemDefault()
    private val now = System.currentTimeMillis()
    private val hour = 3_600_000L
    private var calendarId = 0L
    private var dentist = 0L
    private var standup = 0L

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY)
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        calendarId = ContentUris.parseId(app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Calendars.NAME, "Work"); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Work")
            put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1E88E5.toInt()); put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.ACCOUNT_NAME, "local"); put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, "local"); put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, zone.id)
        })!!)
        // Running now (so today in every widget's range) and one starting in 2 h 10 min.
        dentist = event("Dentist", now - hour / 2, now + hour / 2)
        standup = event("Standup", now + 2 * hour + 10 * 60_000, now + 3 * hour)
        // The receivers' throttle and cool-downs are statics that outlive a test.
        (AbstractWidgetReceiver.throttle.lastRun as AtomicLong).set(0)
        ProviderGate.lastChangeMs.set(0)
        WidgetRedrawSupport.lastRedrawTime.set(0)
    }

    @After
    fun tearDown() {
        // The widgets' Glance sessions (work) end with the test, as they end with the process.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        idle(5)
    }

    private fun event(title: String, start: Long, end: Long, allDay: Boolean = false): Long =
        ContentUris.parseId(app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, start); put(CalendarContract.Events.DTEND, end)
            put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
            put(CalendarContract.Events.EVENT_TIMEZONE, if (allDay) "UTC" else zone.id)
        })!!)

    /** Delivers [intent] to [receiver] as the host does (with a pending result for goAsync). */
    private fun deliver(receiver: BroadcastReceiver, intent: Intent) {
        val create = Class.forName("org.robolectric.shadows.ShadowBroadcastPendingResult")
            .getDeclaredMethod("create", Int::class.javaPrimitiveType, String::class.java, android.os.Bundle::class.java, Boolean::class.javaPrimitiveType)
            .apply { isAccessible = true }
        receiver.setPendingResult(create.invoke(null, 0, null, null, false) as BroadcastReceiver.PendingResult)
        receiver.onReceive(app, intent)
    }

    /** Places a widget of [cls] as the home screen does (bound, with its size) and delivers APPWIDGET_UPDATE to its receiver only. */
    private fun place(cls: Class<out AppWidgetProvider>, width: Int = 320, height: Int = 320): Int {
        // A new id in each test: Glance keeps the DataStore of `appWidget-<id>` open for the whole run.
        val id = ++lastId * 10
        // Each update draws the views anew, as a host's list views show the list items of the update.
        shadowOf(awm).setAlwaysRecreateViewsDuringUpdate(true)
        // The app's refresh of all widgets after the calendar changes of setUp runs first, while no widget is placed.
        repeat(10) { idle(1); Thread.sleep(250) }
        // Bound in one step with the size the home screen reports (dp), as the size modes read it: the app's
        // calendar refresh draws every widget id it finds, and an id without its info draws Glance's error layout.
        shadowOf(awm).addInstalledProvider(AppWidgetProviderInfo().apply { provider = ComponentName(app, cls); minWidth = width; minHeight = height })
        awm.bindAppWidgetIdIfAllowed(id, ComponentName(app, cls), android.os.Bundle().apply {
            for (key in listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)) putInt(key, width)
            for (key in listOf(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)) putInt(key, height)
        })
        update(cls, id)
        return id
    }

    private fun update(cls: Class<out AppWidgetProvider>, id: Int) =
        deliver(cls.getDeclaredConstructor().newInstance(), Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(ComponentName(app, cls)).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id)))

    private fun idle(rounds: Int) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(rounds) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    /** The texts of widget [id]'s RemoteViews once [done] holds for them (at most ~60 s: a loaded machine draws late). */
    private fun texts(id: Int, rounds: Int = 1200, done: (List<String>) -> Boolean = { it.isNotEmpty() }): List<String> {
        var out = emptyList<String>()
        repeat(rounds) {
            idle(1)
            Thread.sleep(30)
            out = shadowOf(awm).getViewFor(id)?.let { textsOf(laidOut(it)) } ?: emptyList()
            if (done(out)) return out
        }
        return out
    }

    /** The texts shown in [v]; of a list, those of all its items (scrolled through). With [drawn], only those drawn with a size. */
    private fun textsOf(v: View, drawn: Boolean = false): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotEmpty() && (!drawn || v.width > 0 && v.height > 0)) out += v.text.toString()
            if (v is android.widget.AdapterView<*>) v.adapter?.let { a -> for (i in 0 until a.count) walk(a.getView(i, null, v)) }
            else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(v)
        return out
    }

    /** Widget [id]'s view laid out as the home screen lays out a widget of 360x400 dp. */
    private fun laidOut(v: View): View = v.also {
        val d = app.resources.displayMetrics.density
        v.measure(View.MeasureSpec.makeMeasureSpec((360 * d).toInt(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec((400 * d).toInt(), View.MeasureSpec.EXACTLY))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    private fun shows(id: Int, vararg wanted: String): List<String> {
        val texts = texts(id) { t -> wanted.all { w -> t.any { it.contains(w) } } }
        wanted.forEach { w -> assertTrue("'$w' in $texts", texts.any { it.contains(w) }) }
        return texts
    }

    @Test
    fun agendaListsTheEventsAndItsNewEventButtonOpensTheEditor() {
        val id = place(AgendaWidgetReceiver::class.java)
        shows(id, "Dentist", "Standup")
        assertEquals(MainActivity::class.java.name, tap(id, app.getString(R.string.widget_action_new_event))?.component?.className)
    }

    private fun descriptions(v: View?): List<String> = when {
        v == null -> emptyList()
        v is ViewGroup -> listOfNotNull(v.contentDescription?.let { "$it(${v.javaClass.simpleName},${v.hasOnClickListeners()})" }) + (0 until v.childCount).flatMap { descriptions(v.getChildAt(it)) }
        else -> listOfNotNull(v.contentDescription?.let { "$it(${v.javaClass.simpleName},${v.hasOnClickListeners()})" })
    }

    /** Taps the view of widget [id] that shows or describes [text] (its clickable parent) as the home screen does: the activity started. */
    private fun tap(id: Int, text: String): Intent? {
        shadowOf(app).clearNextStartedActivities()
        var view = findByDescription(shadowOf(awm).getViewFor(id), text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue("'$text' tappable in ${descriptions(shadowOf(awm).getViewFor(id))}", view != null && view.performClick())
        idle(5)
        return shadowOf(app).nextStartedActivity
    }

    private fun findByDescription(v: View?, text: String): View? {
        if (v == null) return null
        if (v.contentDescription?.toString() == text || (v is TextView && v.text.toString() == text)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findByDescription(v.getChildAt(i), text)?.let { return it }
        return null
    }
    @Test
    fun monthDaySelectsADay() {
        // Two days ahead: the running event (which may end after midnight) is not on that day.
        val later = LocalDate.now(zone).plusDays(2)
        event("Later", later.atTime(10, 0).atZone(zone).toInstant().toEpochMilli(), later.atTime(11, 0).atZone(zone).toInstant().toEpochMilli())
        val id = place(MonthDayWidgetReceiver::class.java)
        shows(id, "Dentist")
        runBlocking { SelectDayAction().onAction(app, glanceId(id), actionParametersOf(SelectDayAction.dateKey to later.toString())) }
        shows(id, "Later")
        absent(id, "Dentist")
        // Back to today: the month and the selected day are today's again.
        runBlocking { ResetMonthDayAction().onAction(app, glanceId(id), actionParametersOf()) }
        shows(id, "Dentist")
    }
    @Test
    fun quickAddOpensTheEditor() {
        val id = place(QuickAddWidgetReceiver::class.java)
        shows(id, "New event")
        assertEquals(MainActivity::class.java.name, tap(id, app.getString(R.string.widget_action_new_event))?.component?.className)
    }
    @Test fun date() { shows(place(DateWidgetReceiver::class.java), "${LocalDate.now(zone).dayOfMonth}") }
    @Test fun upcoming() { shows(place(UpcomingWidgetReceiver::class.java), "Standup") }

    private fun glanceId(id: Int) = GlanceAppWidgetManager(app).getGlanceIdBy(id)
    private fun monthName(plus: Long) = LocalDate.now(zone).plusMonths(plus).month.getDisplayName(TextStyle.FULL, Locale.getDefault())
    private fun delete(eventId: Long) = app.contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null)
    private fun absent(id: Int, text: String) {
        idle(20)
        val texts = texts(id)
        assertFalse("'$text' in $texts", texts.any { it.contains(text) })
    }

    @Test
    fun monthShiftsAndResets() {
        val id = place(MonthWidgetReceiver::class.java)
        // The month grid draws the month's events in its day cells.
        shows(id, monthName(0), "Dentist")
        runBlocking {
            repeat(2) { ShiftMonthAction().onAction(app, glanceId(id), actionParametersOf(ShiftMonthAction.deltaKey to 1)) }
        }
        shows(id, monthName(2))
        runBlocking { ResetMonthAction().onAction(app, glanceId(id), actionParametersOf()) }
        shows(id, monthName(0))
        // The title opens the app (its month view).
        assertEquals(MainActivity::class.java.name, tap(id, texts(id).first { it.startsWith(monthName(0)) })?.component?.className)
    }

    @Test
    fun monthWidgetsAtALauncherSizeDrawEveryDayOfTheMonthAndMarkAllDayEventsOnTheirDayOnly() {
        val today = LocalDate.now(zone)
        // A day whose number is drawn once in the grid, away from the events of yesterday (the running one near midnight) to tomorrow.
        val holiday = today.withDayOfMonth(if (today.dayOfMonth in 14..17) 19 else 15)
        event("Holiday", holiday.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(),
            holiday.plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(), allDay = true)
        val days = (1..today.lengthOfMonth()).map { "$it" }
        for (cls in listOf(MonthWidgetReceiver::class.java, MonthDayWidgetReceiver::class.java)) {
            val id = place(cls, 360, 400)
            shows(id, "Dentist")
            // Every day of the month (in all seven columns) is drawn with a size, and the month widget's event chips.
            val drawn = textsOf(laidOut(shadowOf(awm).getViewFor(id)), drawn = true)
            (days + if (cls == MonthWidgetReceiver::class.java) listOf("Dentist", "Holiday") else emptyList())
                .forEach { assertTrue("'$it' drawn in $drawn", it in drawn) }
        }
        // The month+day grid marks the all-day event's day with a dot under its number, not the day after.
        val cells = findAll(laidOut(shadowOf(awm).getViewFor(lastId * 10))) { it is TextView && it.text.toString() in listOf("${holiday.dayOfMonth}", "${holiday.dayOfMonth + 1}") }
            .associate { (it as TextView).text.toString() to (it.parent as ViewGroup).let { cell -> (0 until cell.childCount).count { i -> cell.getChildAt(i).visibility == View.VISIBLE } } }
        assertEquals(mapOf("${holiday.dayOfMonth}" to 2, "${holiday.dayOfMonth + 1}" to 1), cells)
    }

    private fun findAll(v: View, match: (View) -> Boolean): List<View> =
        listOf(v).filter(match) + if (v is ViewGroup) (0 until v.childCount).flatMap { findAll(v.getChildAt(it), match) } else emptyList()

    @Test
    fun monthWidgetEastOfUtcDrawsAnAllDayEventOnItsDayOnly() {
        val default = java.util.TimeZone.getDefault()
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val today = LocalDate.now(ZoneId.systemDefault())
            val holiday = today.withDayOfMonth(if (today.dayOfMonth in 14..17) 19 else 15)
            event("Holiday", holiday.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(),
                holiday.plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(), allDay = true)
            val id = place(MonthWidgetReceiver::class.java, 360, 400)
            shows(id, "Holiday")
            val grid = laidOut(shadowOf(awm).getViewFor(id))
            fun left(v: View): Int = v.left + ((v.parent as? View)?.let(::left) ?: 0)
            val day = findAll(grid) { it is TextView && it.text.toString() == "${holiday.dayOfMonth}" }.single()
            // One bar, one day cell wide, under the day's number (not also on the day after).
            val bars = findAll(grid) { it is TextView && it.text.toString() == "Holiday" && it.width > 0 }
            assertEquals(listOf(true), bars.map { Math.abs(left(it) - left(day)) < 5 && Math.abs(it.width - day.width) < 5 })
        } finally {
            java.util.TimeZone.setDefault(default)
        }
    }

    @Test
    fun listWidgetsAtALauncherSizeListEveryDayOfTheirRange() {
        // An event on each of the next 12 days: more rows than a widget column draws (10).
        val titles = (1..12).map { "Day$it" }
        titles.forEachIndexed { i, t -> event(t, now + (i + 1) * 24 * hour, now + (i + 1) * 24 * hour + hour) }
        shows(place(AgendaWidgetReceiver::class.java, 360, 400), *(titles + app.getString(R.string.action_open_agenda)).toTypedArray())
        shows(place(UpcomingWidgetReceiver::class.java, 360, 400), "Day1", "Day6")
    }

    @Test
    fun countdownShowsTheNextEventAndArmsItsTick() {
        val id = place(CountdownWidgetReceiver::class.java)
        // The running event has not ended, so it is the next one.
        shows(id, "Dentist")
        val tick = shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent }.single { it.component?.className == WidgetTickReceiver::class.java.name }
        assertEquals(id, tick.getIntExtra("appWidgetId", 0))
        assertEquals("COUNTDOWN", tick.getStringExtra(WidgetTick.EXTRA_KIND))
    }

    @Test
    fun tickRedrawsOneWidgetOfAKnownKind() {
        val id = place(CountdownWidgetReceiver::class.java)
        shows(id, "Dentist")
        // Pinned to the later event in the widget's state only: nothing else redraws the widget.
        runBlocking {
            updateAppWidgetState(app, glanceId(id)) { it[stringPreferencesKey("cfg_countdown_mode")] = "SPECIFIC"; it[longPreferencesKey("cfg_countdown_event")] = standup }
        }
        val tick = Intent(app, WidgetTickReceiver::class.java).putExtra("appWidgetId", id)
        deliver(WidgetTickReceiver(), Intent(tick).putExtra(WidgetTick.EXTRA_KIND, "FOO"))
        deliver(WidgetTickReceiver(), Intent(tick).putExtra("appWidgetId", 0).putExtra(WidgetTick.EXTRA_KIND, "COUNTDOWN"))
        absent(id, "Standup")
        deliver(WidgetTickReceiver(), Intent(tick).putExtra(WidgetTick.EXTRA_KIND, "COUNTDOWN"))
        shows(id, "Standup")
    }

    @Test
    fun countdownSkipsAllDayEndedAndFarEventsUnlessPinned() {
        delete(dentist); delete(standup)
        event("Holiday", LocalDate.now(zone).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(),
            LocalDate.now(zone).plusDays(1).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli(), allDay = true)
        event("Over", now - 3 * hour, now - 2 * hour)
        val far = event("Far", now + 40 * 24 * hour, now + 40 * 24 * hour + hour)
        val id = place(CountdownWidgetReceiver::class.java)
        // NEXT looks 30 days ahead: nothing to count down to.
        val texts = texts(id).also { idle(10) }.let { texts(id) }
        assertTrue(texts.toString(), texts.isNotEmpty() && texts.none { it in listOf("Holiday", "Over", "Far") })
        // SPECIFIC (a pinned event) looks 730 days ahead.
        runBlocking {
            updateAppWidgetState(app, glanceId(id)) { it[stringPreferencesKey("cfg_countdown_mode")] = "SPECIFIC"; it[longPreferencesKey("cfg_countdown_event")] = far }
        }
        deliver(WidgetTickReceiver(), Intent(app, WidgetTickReceiver::class.java).putExtra("appWidgetId", id).putExtra(WidgetTick.EXTRA_KIND, "COUNTDOWN"))
        shows(id, "Far")
    }

    @Test
    fun todayAndWeekStripShowOnlyTheirDays() {
        val today = LocalDate.now(zone)
        event("Tomorrow", today.plusDays(1).atTime(10, 0).atZone(zone).toInstant().toEpochMilli(), today.plusDays(1).atTime(11, 0).atZone(zone).toInstant().toEpochMilli())
        event("Later", today.plusDays(10).atTime(10, 0).atZone(zone).toInstant().toEpochMilli(), today.plusDays(10).atTime(11, 0).atZone(zone).toInstant().toEpochMilli())
        val todayId = place(TodayWidgetReceiver::class.java)
        shows(todayId, "Dentist")
        absent(todayId, "Tomorrow")
        val weekId = place(WeekStripWidgetReceiver::class.java)
        shows(weekId, "Dentist")
        absent(weekId, "Later")
    }

    @Test
    fun updateReceiverRefreshesOnSystemEventsAndProviderChangesAtMostEvery15Minutes() {
        val id = place(AgendaWidgetReceiver::class.java)
        shows(id, "Dentist")
        idle(10)
        val rounds = AtomicInteger()
        val counter = Runnable { rounds.incrementAndGet() }
        WidgetUpdates.observers.add(counter)
        try {
            fun send(action: String) = deliver(WidgetUpdateReceiver(), Intent(action, Uri.parse("content://com.android.calendar")))
            fun waitRounds(n: Int) { repeat(50) { if (rounds.get() >= n) return; idle(1) }; idle(5); assertEquals(n, rounds.get()) }
            send(Intent.ACTION_PROVIDER_CHANGED); waitRounds(1)
            send(Intent.ACTION_PROVIDER_CHANGED); waitRounds(1)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
            send(Intent.ACTION_PROVIDER_CHANGED); waitRounds(2)
            event("Lunch", now + hour, now + 2 * hour)
            send(Intent.ACTION_TIMEZONE_CHANGED); waitRounds(3)
            shows(id, "Lunch")
            send(Intent.ACTION_DATE_CHANGED); waitRounds(4)
            send(WidgetUpdates.ROLLOVER_ACTION); waitRounds(5)
        } finally {
            WidgetUpdates.observers.remove(counter)
        }
        // Each round arms the rollover alarm for the next local midnight.
        val midnight = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)!!).scheduledAlarms.any {
            it.triggerAtTime == midnight && shadowOf(it.operation).savedIntent.action == WidgetUpdates.ROLLOVER_ACTION })
    }

    @Test
    fun redrawReceiverRedrawsTheWidgets() {
        val id = place(TodayWidgetReceiver::class.java)
        val agenda = place(AgendaWidgetReceiver::class.java)
        val later = LocalDate.now(zone).plusDays(5).atTime(10, 0).atZone(zone).toInstant().toEpochMilli()
        event("Later", later, later + hour)
        shows(id, "Dentist")
        event("Lunch", now - 60_000, now + 60_000)
        deliver(WidgetRedrawReceiver(), Intent(WidgetRedrawer.ACTION_REDRAW))
        shows(id, "Lunch")
        // Each widget is redrawn with its own kind's content: the agenda keeps its range.
        shows(agenda, "Lunch", "Later")
    }

    @Test
    fun configScreenStoresThePinnedEventAndSetsTheResult() {
        val id = place(CountdownWidgetReceiver::class.java)
        shows(id, "Dentist")
        val controller = Robolectric.buildActivity(WidgetConfigActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClassName(app, WidgetConfigActivity::class.java.name)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup()
        val activity = controller.get()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        waitFor { "Standup" in screenTexts(frame(activity)) }
        // The first choice counts down to the next event.
        assertTrue(screenTexts(frame(activity)).toString(), app.getString(R.string.widget_action_next) in screenTexts(frame(activity)))
        clickText(activity.window.decorView, "Standup")
        idle(5)
        clickText(activity.window.decorView, "Done")
        waitFor { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        shows(id, "Standup")
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(100) { if (done()) return; idle(1); Thread.sleep(30) }
    }

    /** The activity's window drawn once (the lazy list composes its rows when it is laid out and drawn). */
    private fun frame(activity: Activity): View = activity.window.decorView.also { v ->
        v.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)))
    }

    companion object { private var lastId = 0 }
}
