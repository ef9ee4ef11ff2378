package de.pelrelor.calendula

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.CalendarScreens
import unnamed.EditScope
import unnamed.EventEditorViewModel
import unnamed.Invitee
import unnamed.NeedsScope
import java.time.LocalDateTime

/** J28-J31: MainActivity opened on an event, a new event, an edit; saves land in the calendar provider (the stand-in). */
@RunWith(HostTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class EventJobsTest {
    private val h = MainHarness()

    @Before fun setUp() = h.setUp("week_start" to "SUNDAY")
    @After fun tearDown() = h.tearDown()

    private fun editor(activity: MainActivity): EventEditorViewModel {
        h.idle()
        return activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<EventEditorViewModel>().single()
    }

    private fun draft(activity: MainActivity) = editor(activity).uiState.value!!.draft

    @Test
    fun j28_openEventFromOwnExtrasAndProviderUri() {
        val id = h.event("Work", "Dentist", h.today.atTime(10, 0), location = "Hall B")
        val fromExtras = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.EVENT_ID", id)
            .putExtra("de.pelrelor.calendula.extra.BEGIN", h.millis(h.today.atTime(10, 0)))
            .putExtra("de.pelrelor.calendula.extra.END", h.millis(h.today.atTime(11, 0)))).get()
        assertEquals("Dentist" to "Hall B", draft(fromExtras).let { it.title to it.location })
        val fromUri = h.launch(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/$id"))
            .setClass(h.app, MainActivity::class.java)).get()
        assertEquals(h.today.atTime(10, 0).toString(), draft(fromUri).start.dateTime.toString().let { LocalDateTime.parse(it).toString() })
        assertTrue(h.texts(fromUri).toString(), "Dentist" in h.texts(fromUri))
    }

    @Test
    fun j29_createFromInsertIntentAndSave() {
        val begin = h.today.plusDays(2).atTime(12, 30)
        val activity = h.launch(Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.dir/event").setClass(h.app, MainActivity::class.java)
            .putExtra("title", "Lunch").putExtra("eventLocation", "Canteen").putExtra("beginTime", h.millis(begin))
            .putExtra("endTime", h.millis(begin.plusHours(1))).putExtra("rrule", "RRULE:FREQ=WEEKLY;BYDAY=MO")).get()
        val draft = draft(activity)
        assertEquals(listOf("Lunch", "Canteen", "FREQ=WEEKLY;BYDAY=MO"), listOf(draft.title, draft.location, draft.rrule))
        editor(activity).setReminders(listOf(30, 10))
        editor(activity).addAttendee(Invitee("ann@example.com", "Ann", false))
        editor(activity).save(); h.idle()
        val row = h.rows("title = ?", arrayOf("Lunch")).single()
        val id = row.getAsLong(CalendarContract.Events._ID).toString()
        fun values(uri: Uri, column: String) = h.app.contentResolver.query(uri, arrayOf(column), "event_id = ?", arrayOf(id), null)!!
            .use { c -> buildList { while (c.moveToNext()) add(c.getString(0)) } }
        assertEquals(listOf("10", "30"), values(CalendarContract.Reminders.CONTENT_URI, CalendarContract.Reminders.MINUTES).sorted())
        assertEquals(listOf("ann@example.com"), values(CalendarContract.Attendees.CONTENT_URI, CalendarContract.Attendees.ATTENDEE_EMAIL))
        assertEquals(h.millis(begin), row.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals("FREQ=WEEKLY;BYDAY=MO", row.getAsString(CalendarContract.Events.RRULE))
        assertEquals("Canteen", row.getAsString(CalendarContract.Events.EVENT_LOCATION))
    }

    @Test
    fun j29_newEventActionAndCreateExtra() {
        val fromAction = h.launch(Intent("de.pelrelor.calendula.action.NEW_EVENT").setClass(h.app, MainActivity::class.java)).get()
        assertEquals("", draft(fromAction).title)
        val day = h.today.plusDays(5)
        val fromExtra = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.CREATE", true)
            .putExtra("de.pelrelor.calendula.extra.DATE_ISO", day.toString())).get()
        assertEquals(day.toString(), draft(fromExtra).start.dateTime.date.toString())
        // An empty title is saved under the untitled label, not refused.
        editor(fromExtra).save(); h.idle()
        assertEquals(1, h.rows("dtstart = ?", arrayOf(h.millis(day.atTime(9, 0)).toString())).size)
    }

    @Test
    fun j30_editRecurringWithScopesAndMoveCalendar() {
        val first = h.today.plusDays(1).atTime(9, 0)
        val id = h.event("Work", "Standup", first, 15, rrule = "FREQ=DAILY;COUNT=10")
        fun edit(occurrence: Int): MainActivity = h.launch(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/$id"))
            .setClass(h.app, MainActivity::class.java)
            .putExtra("beginTime", h.millis(first.plusDays(occurrence.toLong()))).putExtra("endTime", h.millis(first.plusDays(occurrence.toLong()).plusMinutes(15)))).get()
        // This event: the series skips that occurrence (EXDATE) and a single event carries the change.
        val a = edit(2)
        editor(a).setTitle("Standup moved"); editor(a).save(); h.idle()
        assertEquals(NeedsScope.INSTANCE, editor(a).uiState.value!!.saveResult)
        editor(a).saveWithScope(EditScope.ThisEvent); h.idle()
        val third = first.plusDays(2).atZone(h.zone).withZoneSameInstant(java.time.ZoneOffset.UTC)
        val series = h.rows("_id = ?", arrayOf(id.toString())).single()
        assertEquals("Standup", series.getAsString(CalendarContract.Events.TITLE))
        assertEquals(third.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")), series.getAsString(CalendarContract.Events.EXDATE))
        assertEquals(h.millis(first.plusDays(2)), h.rows("title = ?", arrayOf("Standup moved")).single().getAsLong(CalendarContract.Events.DTSTART))
        // This and following: the series ends before the fifth occurrence, a new series carries the change.
        val b = edit(4)
        editor(b).setTitle("Late standup"); editor(b).saveWithScope(EditScope.FollowingEvents); h.idle()
        assertTrue(h.rows("_id = ?", arrayOf(id.toString())).single().getAsString(CalendarContract.Events.RRULE).contains("UNTIL="))
        assertEquals(h.millis(first.plusDays(4)), h.rows("title = ?", arrayOf("Late standup")).single().getAsLong(CalendarContract.Events.DTSTART))
        // Move a single event to another calendar.
        val single = h.event("Work", "Review", h.today.plusDays(3).atTime(15, 0))
        val c = h.launch(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/$single")).setClass(h.app, MainActivity::class.java)).get()
        editor(c).setCalendar(h.calendarId("Private")); editor(c).save(); h.idle()
        assertEquals(listOf(h.calendarId("Private")), h.rows("title = ?", arrayOf("Review")).map { it.getAsLong(CalendarContract.Events.CALENDAR_ID) })
    }

    @Test
    fun j31_dragMovesTheEvent() {
        val start = h.today.atTime(10, 0)
        val id = h.event("Work", "Dentist", start)
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", "Day")).get()
        val shown = h.page(activity).events.single { it.id == id }
        // What the day grid hands over when the event is dropped one hour later.
        CalendarScreens.moveEvent(h.calendarModel(activity), shown, 60); h.idle()
        val row = h.rows("_id = ?", arrayOf(id.toString())).single()
        assertEquals(h.millis(start.plusHours(1)), row.getAsLong(CalendarContract.Events.DTSTART))
        assertEquals(h.millis(start.plusHours(2)), row.getAsLong(CalendarContract.Events.DTEND))
    }
}
