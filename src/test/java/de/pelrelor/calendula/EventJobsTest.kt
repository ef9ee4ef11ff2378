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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import unnamed.AccountId
import unnamed.AccountViewModel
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
        val fromUri = h.launch(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/$id"))
            .setClass(h.app, MainActivity::class.java)).get()
        // Both open the details page (not the editor): title, location and the occurrence's time.
        for (activity in listOf(fromExtras, fromUri)) {
            h.idle()
            val texts = h.texts(activity)
            assertTrue(texts.toString(), "Dentist" in texts && "Hall B" in texts && texts.any { "10:00" in it && "11:00" in it })
            assertTrue(activity.viewModelStore.keys().none { activity.viewModelStore[it] is EventEditorViewModel })
        }
        // Share hands the event's .ics (the FileProvider's Uri) to a chooser.
        h.click(fromUri, "Share"); h.idle()
        val chooser = org.robolectric.Shadows.shadowOf(fromUri).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val stream = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://de.pelrelor.calendula.fileprovider", "${stream.scheme}://${stream.authority}")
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
        h.click(activity, "Done")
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
    fun editorRulesAllDayAndEmptyTitle() {
        val activity = h.launch(Intent("de.pelrelor.calendula.action.NEW_EVENT").setClass(h.app, MainActivity::class.java)).get()
        val model = editor(activity)
        val day = kotlinx.datetime.LocalDate(2027, 3, 10)
        model.setStart(kotlinx.datetime.LocalDateTime(day, kotlinx.datetime.LocalTime(10, 0)))
        model.setEnd(kotlinx.datetime.LocalDateTime(day, kotlinx.datetime.LocalTime(12, 0)))
        // An end before the start moves the start along, keeping the two hours; a new start keeps them too.
        model.setEnd(kotlinx.datetime.LocalDateTime(day, kotlinx.datetime.LocalTime(9, 0))); h.idle()
        assertEquals("2027-03-10T07:00", draft(activity).start.dateTime.toString())
        model.setStart(kotlinx.datetime.LocalDateTime(day, kotlinx.datetime.LocalTime(14, 0))); h.idle()
        assertEquals("2027-03-10T16:00", draft(activity).end.dateTime.toString())
        // All day, saved with an empty title: the untitled label, UTC midnights as the provider keeps all-day events.
        model.setAllDay(true); model.save(); h.idle()
        val row = h.rows("dtstart = ?", arrayOf(java.time.LocalDate.of(2027, 3, 10).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli().toString())).single()
        assertEquals("Untitled", row.getAsString(CalendarContract.Events.TITLE))
        assertEquals(1, row.getAsInteger(CalendarContract.Events.ALL_DAY))
        assertEquals("UTC", row.getAsString(CalendarContract.Events.EVENT_TIMEZONE))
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
    fun j30_deleteWithScopes() {
        val first = h.today.plusDays(1).atTime(9, 0)
        val id = h.event("Work", "Standup", first, 15, rrule = "FREQ=DAILY;COUNT=10")
        val single = h.event("Work", "Review", h.today.plusDays(3).atTime(15, 0))
        val activity = h.launch().get()
        // The event details' view model (the app's own factory) deletes the shown occurrence, the rest, or the event.
        fun delete(eventId: Long, begin: Long, scope: EditScope): Boolean {
            val model = ViewModelProvider(activity)[AccountViewModel::class.java]
            val watching = model.viewModelScope.launch { model.accountFlow.collect {} }
            model.load(AccountId(eventId, begin, begin + 15 * 60_000L)); h.idle()
            var result: Boolean? = null
            model.delete(scope) { result = it }; h.idle()
            watching.cancel()
            return result == true
        }
        fun series() = h.rows("_id = ?", arrayOf(id.toString())).single()
        fun utc(at: LocalDateTime) = at.atZone(h.zone).withZoneSameInstant(java.time.ZoneOffset.UTC)
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss"))
        // This event: the series' EXDATE gets the occurrence.
        assertTrue(delete(id, h.millis(first.plusDays(2)), EditScope.ThisEvent))
        assertTrue(series().getAsString(CalendarContract.Events.EXDATE), utc(first.plusDays(2)) in series().getAsString(CalendarContract.Events.EXDATE))
        // This and following: the series ends a second before the occurrence (UNTIL replaces COUNT).
        assertTrue(delete(id, h.millis(first.plusDays(5)), EditScope.FollowingEvents))
        assertEquals("FREQ=DAILY;UNTIL=${utc(first.plusDays(5).minusSeconds(1))}Z", series().getAsString(CalendarContract.Events.RRULE))
        // All: the row goes.
        assertTrue(delete(single, Long.MIN_VALUE, EditScope.AllEvents))
        assertEquals(0, h.rows("_id = ? AND deleted = 0", arrayOf(single.toString())).size)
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
