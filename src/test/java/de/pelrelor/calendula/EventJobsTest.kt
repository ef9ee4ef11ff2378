package de.pelrelor.calendula

import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.compose.ui.semantics.getOrNull
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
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
import unnamed.EditScope
import unnamed.EventEditorViewModel
import unnamed.Invitee
import unnamed.NeedsScope
import unnamed.RecurringEventRepository
import unnamed.move
import unnamed.settingsDataStore
import java.time.LocalDateTime

/** MainActivity opened on an event, a new event, an edit; saves land in the calendar provider (the stand-in). */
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
    fun openEventFromOwnExtrasAndProviderUri() {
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
    }

    @Test
    fun theSameEventAskedForAgainIsReadAgain() {
        val id = h.event("Work", "Dentist", h.today.atTime(10, 0))
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.EVENT_ID", id)).get()
        // The details page's view model (the app's factory) asked for the shown event again after it changed.
        val model = ViewModelProvider(activity)[AccountViewModel::class.java]
        h.app.contentResolver.update(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
            android.content.ContentValues().apply { put(CalendarContract.Events.TITLE, "Dentist moved") }, null, null)
        model.load(model.query!!); h.idle()
        assertEquals("Dentist moved", (model.accountFlow.value as unnamed.ResultState.Ready).event!!.details.title)
    }

    @Test
    fun shareFromTheDetailsPageOpensTheChooser() {
        val id = h.event("Work", "Lunch @ 12:30", h.today.atTime(12, 30))
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.EVENT_ID", id)).get()
        // Share (ResumableEffectTask kind 2) hands the event's .ics, a FileProvider Uri readable by the receiver, to a chooser.
        h.click(activity, "Share"); h.idle()
        val chooser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf(Intent.ACTION_SEND, "text/calendar", "content://de.pelrelor.calendula.fileprovider"),
            listOf(send.action, send.type, "${stream.scheme}://${stream.authority}"))
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // Written to cache/shared_ics/<title cleaned to a file name>.ics.
        assertTrue(stream.toString(), java.io.File(h.app.cacheDir, "shared_ics/Lunch__1230.ics").isFile && stream.path!!.endsWith("Lunch__1230.ics"))
        assertTrue(h.app.contentResolver.openInputStream(stream)!!.bufferedReader().readText().contains("SUMMARY:Lunch @ 12:30"))
    }

    @Test
    fun aTapOnAnEventOpensTheDetailsOrWithTheSettingTheEditor() {
        h.event("Work", "Dentist", h.today.atTime(10, 0))
        // The day page's blocks are laid out when the screen draws.
        fun tap(): MainActivity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", "Day")).get().also {
            it.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1440, android.graphics.Bitmap.Config.ARGB_8888)))
            h.idle(); h.click(it, "Dentist")
        }
        fun editorOpen(activity: MainActivity) = activity.viewModelStore.keys().any { activity.viewModelStore[it] is EventEditorViewModel }
        val details = tap()
        assertTrue(h.texts(details).toString(), "Share" in h.texts(details) && !editorOpen(details))
        runBlocking { h.app.settingsDataStore.edit { it[booleanPreferencesKey("tap_opens_editor")] = true } }
        assertTrue(editorOpen(tap()))
    }

    @Test
    fun twoDayAllDayUntitledEventShownAndShared() {
        val day = h.today.plusDays(3)
        val id = h.allDay("Work", "", day)
        h.app.contentResolver.update(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), android.content.ContentValues().apply {
            put(CalendarContract.Events.DTEND, day.plusDays(2).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli()) }, null, null)
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.EVENT_ID", id)).get()
        // The details page: the untitled text the pages show, and both days.
        val format = java.time.format.DateTimeFormatter.ofPattern("EEE, MMM d, yyyy")
        assertTrue(h.texts(activity).toString(), "(No title)" in h.texts(activity) &&
            "All day · ${format.format(day)} – ${format.format(day.plusDays(1))}" in h.texts(activity))
        // Shared: DTEND is the day after the last (exclusive), as the export writes it.
        h.click(activity, "Share"); h.idle()
        val send = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val ics = h.app.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.bufferedReader().readText()
        assertTrue(ics, "DTEND;VALUE=DATE:${day.plusDays(2).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)}" in ics)
    }

    @Test
    fun createFromInsertIntentAndSave() {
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
    fun eachOpeningOfTheEditorShowsItsOwnEvent() {
        val begin = h.today.plusDays(2).atTime(12, 30)
        val activity = h.launch(Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.dir/event").setClass(h.app, MainActivity::class.java)
            .putExtra("title", "Lunch").putExtra("eventLocation", "Canteen").putExtra("description", "Bring cash")
            .putExtra("beginTime", h.millis(begin)).putExtra("endTime", h.millis(begin.plusHours(1)))).get()
        h.click(activity, "Done")
        // "+" after the INSERT: an empty form; the calendar picked shows in its row and is the one saved into.
        h.click(activity, "Add event")
        // The editor's texts (over the calendar page, after its drawer).
        fun form() = h.texts(activity).dropWhile { it != "Settings" }
        assertTrue(form().toString(), form().none { it in setOf("Lunch", "Canteen", "Bring cash") })
        val title = windowNodes(activity).first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.SetText) != null }
        title.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Walk"))
        clickWindowText(activity, "Calendar"); h.idle()
        clickWindowText(activity, "Private", last = true); h.idle()
        assertEquals("Private", form().let { it[it.indexOf("Calendar") + 1] })
        h.click(activity, "Done")
        assertEquals(listOf(h.calendarId("Private")), h.rows("title = ?", arrayOf("Walk")).map { it.getAsLong(CalendarContract.Events.CALENDAR_ID) })
        // A second "+" starts empty again.
        h.click(activity, "Add event")
        assertEquals("", draft(activity).title)
        assertTrue(form().toString(), "Walk" !in form())
    }

    @Test
    fun newEventFollowsTheStoredDurationTimeFormatAndCalendarReminder() {
        runBlocking { h.app.settingsDataStore.edit {
            it[androidx.datastore.preferences.core.intPreferencesKey("default_event_duration_minutes")] = 90
            it[androidx.datastore.preferences.core.stringPreferencesKey("time_format")] = "H24"
            // The calendar's own reminder (the stored form: duplicates and unreadable minutes dropped).
            it[androidx.datastore.preferences.core.stringPreferencesKey("per_calendar_reminder_override")] = "${h.calendarId("Work")}=0,0,x"
        } }
        val activity = h.launch().get()
        h.click(activity, "Add event")
        val draft = draft(activity)
        val start = java.time.LocalTime.of(draft.start.dateTime.hour, draft.start.dateTime.minute)
        assertEquals(listOf(h.calendarId("Work"), 90L), listOf(draft.calendarId, java.time.Duration.between(
            draft.start.dateTime.toString().let(LocalDateTime::parse), draft.end.dateTime.toString().let(LocalDateTime::parse)).toMinutes()))
        // 24-hour times in the form, as stored.
        val form = h.texts(activity).dropWhile { it != "Settings" }
        assertTrue(form.toString(), start.toString() in form && start.plusMinutes(90).toString() in form)
        h.click(activity, "Done")
        val row = h.rows("title = ?", arrayOf("Untitled")).single()
        assertEquals(90 * 60_000L, row.getAsLong(CalendarContract.Events.DTEND) - row.getAsLong(CalendarContract.Events.DTSTART))
        val id = row.getAsLong(CalendarContract.Events._ID).toString()
        assertEquals(listOf(0), h.app.contentResolver.query(CalendarContract.Reminders.CONTENT_URI, arrayOf(CalendarContract.Reminders.MINUTES),
            "event_id = ?", arrayOf(id), null)!!.use { c -> buildList { while (c.moveToNext()) add(c.getInt(0)) } })
        // The reminder's alarm: the scan arms itself for the start (the next full hour, still to come).
        h.app.sendBroadcast(android.content.Intent("de.pelrelor.calendula.reminders.SCAN")
            .setComponent(android.content.ComponentName(h.app, de.pelrelor.calendula.data.reminders.ReminderScheduleReceiver::class.java)))
        val alarms = org.robolectric.Shadows.shadowOf(h.app.getSystemService(android.app.AlarmManager::class.java))
        val due = row.getAsLong(CalendarContract.Events.DTSTART)
        var found = false
        for (i in 0 until 50) { h.idle(0.2); found = alarms.scheduledAlarms.any { it.triggerAtTime == due }; if (found) break }
        assertTrue(alarms.scheduledAlarms.map { it.triggerAtTime - due }.toString(), found)
    }

    @Test
    fun newEventActionAndCreateExtra() {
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
    fun editRecurringWithScopesAndMoveCalendar() {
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
        // The new series takes the occurrences that remain of the ten: four came before (one of them excluded).
        assertEquals("FREQ=DAILY;COUNT=6", h.rows("title = ?", arrayOf("Late standup")).single().getAsString(CalendarContract.Events.RRULE))
        assertEquals(h.millis(first.plusDays(4)), h.rows("title = ?", arrayOf("Late standup")).single().getAsLong(CalendarContract.Events.DTSTART))
        // Move a single event to another calendar.
        val single = h.event("Work", "Review", h.today.plusDays(3).atTime(15, 0))
        val c = h.launch(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/$single")).setClass(h.app, MainActivity::class.java)).get()
        editor(c).setCalendar(h.calendarId("Private")); editor(c).save(); h.idle()
        assertEquals(listOf(h.calendarId("Private")), h.rows("title = ?", arrayOf("Review")).map { it.getAsLong(CalendarContract.Events.CALENDAR_ID) })
    }

    @Test
    fun deleteWithScopes() {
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
    fun descriptionLinksAndPhoneNumbersOpenBrowserAndDialer() {
        val id = h.event("Work", "Dentist", h.today.atTime(10, 0), rrule = "FREQ=WEEKLY;BYDAY=MO")
        h.app.contentResolver.update(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
            android.content.ContentValues().apply { put(CalendarContract.Events.DESCRIPTION, "Call +49 30 1234567 or <a href=\"https://example.com/plan\">see the plan</a>.") }, null, null)
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.EVENT_ID", id)).get()
        h.idle()
        assertTrue(h.texts(activity).toString(), "Weekly on Mon" in h.texts(activity))
        // The HTML description shows as text; its link and the number in it are tappable: the browser (VIEW)
        // and the dialer (DIAL, not CALL).
        val links = linkActions(activity, "Call +49 30 1234567 or see the plan.")
        assertEquals(2, links.size)
        val opened = links.map { it.invoke(); org.robolectric.Shadows.shadowOf(activity).nextStartedActivity }
        assertEquals(setOf("${Intent.ACTION_DIAL} tel:+49301234567", "${Intent.ACTION_VIEW} https://example.com/plan"),
            opened.map { "${it.action} ${it.data!!.scheme}:${it.data!!.schemeSpecificPart}" }.toSet())
    }

    @Test
    fun phoneNumberRules() {
        fun numbers(text: String) = (unnamed.PhoneNumberMatcher.findPhoneMatches(text) as List<unnamed.PhoneMatch>).map { it.number }
        // A number with its dial pauses (dialled too); one in a link or a mail address is none.
        assertEquals(listOf("0301234567,,4711#"), numbers("Call 030 1234567,,4711# please"))
        assertEquals(emptyList<String>(), numbers("See https://example.com/0301234567 or 0301234567@example.com"))
        // Meeting ids, dates, times and amounts are not phone numbers.
        assertEquals(emptyList<String>(), numbers("Meeting ID: 301 234 5678"))
        assertEquals(emptyList<String>(), numbers("On 12.03.2024 from 10.30 - 11.45"))
        assertEquals(emptyList<String>(), numbers("Costs 1.234.567 EUR"))
    }

    @Test
    fun htmlDescriptionRules() {
        val parsed = unnamed.HtmlParser.parseHtml("<p>Agenda &amp; notes</p><ul><li>One</li><li><b>Two</b></li></ul>" +
            "<p>Dial <a href='tel:+4930123'>us</a><br>Bye</p><script>x()</script>")
        assertEquals("Agenda & notes\n• One\n• Two\nDial us\nBye", parsed.text)
        val bold = (parsed.styles as List<unnamed.StyleSpan>).single()
        assertEquals(listOf(unnamed.FormatStyle.Bold, "Two"), listOf(bold.format, parsed.text.substring(bold.start, bold.end)))
        val link = (parsed.links as List<unnamed.LinkSpan>).single()
        assertEquals(listOf("tel:+4930123", "us"), listOf(link.href, parsed.text.substring(link.start, link.end)))
        // Text without a known tag stays as it is (an "a < b" included); only listed schemes become links.
        assertEquals("a < b &amp; c", unnamed.HtmlParser.parseHtml("a < b &amp; c").text)
        assertEquals(emptyList<Any>(), unnamed.HtmlParser.parseHtml("<a href=\"javascript:x()\">x</a>").links)
    }

    /** The tap actions of the links inside the text node that shows [text]. */
    private fun linkActions(activity: MainActivity, text: String): List<() -> Unit> {
        val decor = activity.window.decorView
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(1440, android.view.View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 720, 1440); h.idle(0.2)
        fun find(n: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsNode? =
            if (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text)?.any { it.text == text } == true) n
            else n.children.firstNotNullOfOrNull(::find)
        fun clicks(n: androidx.compose.ui.semantics.SemanticsNode): List<() -> Unit> =
            n.children.flatMap { c -> listOfNotNull(c.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick)?.action?.let { a -> { a.invoke(); Unit } }) + clicks(c) }
        val node = composeRoots(decor).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) } ?: error("no \"$text\" on ${h.texts(activity)}")
        return clicks(node)
    }

    @Test
    fun dragAnOccurrenceOnTheWeekGridAsksItsScope() {
        val start = h.today.atTime(4, 0)
        val id = h.event("Work", "Standup", start.minusDays(7), rrule = "FREQ=DAILY;COUNT=30")
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", "Week")).get()
        // Long-press today's block and drag it one block height (its hour) down: the grid's own gesture.
        val block = eventBounds(activity, "Standup", start)
        touch(activity, android.view.MotionEvent.ACTION_DOWN, block.centerX(), block.centerY())
        // The long-press timeout runs on kotlinx' default delay (a real-time thread), then resumes on the main looper.
        h.idle(0.6); Thread.sleep(700); h.idle(0.5)
        for (step in 1..6) { touch(activity, android.view.MotionEvent.ACTION_MOVE, block.centerX(), block.centerY() + block.height() * step / 6f); h.idle(0.1) }
        touch(activity, android.view.MotionEvent.ACTION_UP, block.centerX(), block.centerY() + block.height())
        h.idle()
        // A repeating event asks which occurrences move; "This event" moves only today's (an exception an hour later).
        h.click(activity, "This event"); h.idle()
        val series = h.rows("_id = ?", arrayOf(id.toString())).single()
        assertEquals(h.millis(start.minusDays(7)), series.getAsLong(CalendarContract.Events.DTSTART))
        val moved = h.rows("original_id = ?", arrayOf(id.toString())).single { it.getAsLong(CalendarContract.Events.DTSTART) != null && it.getAsString(CalendarContract.Events.TITLE) == "Standup" }
        assertEquals(h.millis(start.plusHours(1)), moved.getAsLong(CalendarContract.Events.DTSTART))
    }

    @Test
    fun dropRulesSingleEventsMoveAtOnceSeriesByScope() {
        val single = h.event("Work", "Dentist", h.today.atTime(10, 0))
        val first = h.today.minusDays(3).atTime(8, 0)
        val series = h.event("Work", "Standup", first, 15, rrule = "FREQ=DAILY;COUNT=20")
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", "Day")).get()
        val moves = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<RecurringEventRepository>().single()
        fun shown(title: String) = h.page(activity).events.first { it.title == title && java.time.Instant.ofEpochMilli(it.start.toEpochMilliseconds()).atZone(h.zone).toLocalDate() == h.today }
        // A single event is saved at once (no question), a toast tells where it went.
        moves.move(shown("Dentist"), 90); h.idle()
        assertEquals(h.millis(h.today.atTime(11, 30)), h.rows("_id = ?", arrayOf(single.toString())).single().getAsLong(CalendarContract.Events.DTSTART))
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast().startsWith("Moved to"))
        // A drop while the scope question is open waits its turn; "All events" moves the whole series by the same hour.
        moves.move(shown("Standup"), 60); h.idle()
        moves.move(shown("Dentist"), 30); h.idle()
        h.click(activity, "All events"); h.idle(3.0)
        assertEquals(h.millis(first.plusHours(1)), h.rows("_id = ?", arrayOf(series.toString())).single().getAsLong(CalendarContract.Events.DTSTART))
        assertEquals(h.millis(h.today.atTime(12, 0)), h.rows("_id = ?", arrayOf(single.toString())).single().getAsLong(CalendarContract.Events.DTSTART))
    }

    @Test
    fun aMovedEventIsDraggedAgainFromWhereItStands() {
        // A single event on the week's first day (its block is the only one of that title on the grid).
        val start = h.today.with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.SUNDAY)).atTime(9, 0)
        val id = h.event("Work", "Budget review", start)
        val activity = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.OPEN_VIEW", "Week")).get()
        // Long-press the block where it stands and drag it [hours] block heights (its hour) down or up; the drop saves at once.
        fun drag(from: LocalDateTime, hours: Int) {
            val block = eventBounds(activity, "Budget review", from)
            touch(activity, android.view.MotionEvent.ACTION_DOWN, block.centerX(), block.centerY())
            h.idle(0.6); Thread.sleep(700); h.idle(0.5)
            for (step in 1..6) { touch(activity, android.view.MotionEvent.ACTION_MOVE, block.centerX(), block.centerY() + block.height() * hours * step / 6f); h.idle(0.1) }
            touch(activity, android.view.MotionEvent.ACTION_UP, block.centerX(), block.centerY() + block.height() * hours)
            h.idle()
        }
        fun startInProvider() = h.rows("_id = ?", arrayOf(id.toString())).single().getAsLong(CalendarContract.Events.DTSTART)
        drag(start, 1)
        assertEquals(h.millis(start.plusHours(1)), startInProvider())
        // The moved block drags again, down and back up, and the provider follows each drop.
        drag(start.plusHours(1), 1)
        assertEquals(h.millis(start.plusHours(2)), startInProvider())
        drag(start.plusHours(2), -1)
        assertEquals(h.millis(start.plusHours(1)), startInProvider())
    }

    /** The window bounds of the event block titled [title] that starts at [at] (its semantics node). */
    private fun eventBounds(activity: MainActivity, title: String, at: LocalDateTime): android.graphics.RectF {
        val day = at.toLocalDate()
        fun all(n: androidx.compose.ui.semantics.SemanticsNode): List<androidx.compose.ui.semantics.SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        fun blocks() = composeRoots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }.filter { n ->
            (n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().map { it.text } +
                n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription).orEmpty()).any { title in it }
        }
        var nodes = emptyList<androidx.compose.ui.semantics.SemanticsNode>()
        // The grid comes a few frames after the page (texts() lays the screen out each time).
        for (i in 0 until 10) {
            h.texts(activity); composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            nodes = blocks().filter { it.boundsInWindow.height > 0f }
            if (nodes.isNotEmpty()) break
            h.idle(0.5)
        }
        // Today's column: the blocks of one title lie side by side, one per day from the week's first.
        val first = page(activity).days.first().toJava()
        val sorted = nodes.map { it.boundsInWindow }.distinctBy { it.left }.sortedBy { it.left }
        val r = sorted[java.time.temporal.ChronoUnit.DAYS.between(first, day).toInt()]
        return android.graphics.RectF(r.left, r.top, r.right, r.bottom)
    }

    private fun page(activity: MainActivity) = h.page(activity)

    private fun touch(activity: MainActivity, action: Int, x: Float, y: Float) {
        val now = android.os.SystemClock.uptimeMillis()
        val event = android.view.MotionEvent.obtain(now, now, action, x, y, 0)
        activity.window.decorView.dispatchTouchEvent(event)
        event.recycle()
    }

    @Test
    fun editorSaveFailureShowsTheErrorDialog() {
        // With no calendar to write to, Done fails the save: the editor shows its error dialog and stays open.
        h.app.contentResolver.delete(CalendarContract.Calendars.CONTENT_URI, null, null)
        val activity = h.launch(Intent("de.pelrelor.calendula.action.NEW_EVENT").setClass(h.app, MainActivity::class.java)).get()
        editor(activity).setTitle("Lunch")
        h.click(activity, "Done")
        val texts = h.texts(activity)
        assertTrue(texts.toString(), "Could not save the event" in texts && "Lunch" in texts)
        assertEquals(0, h.rows().size)
    }

    @Test
    fun editorImportFromFileOpensTheDocumentPicker() {
        val activity = h.launch(Intent("de.pelrelor.calendula.action.NEW_EVENT").setClass(h.app, MainActivity::class.java)).get()
        h.click(activity, h.app.getString(de.pelrelor.calendula.R.string.label_import_from_file))
        val picker = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.action)
        assertTrue("text/calendar" in picker.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!)
    }

    // editor: series move, default reminder
    @Test
    fun editorAllEventsFromALaterOccurrenceKeepsTheSeriesStart() {
        val first = h.today.plusDays(1).atTime(9, 0)
        val id = h.event("Work", "Yoga", first, rrule = "FREQ=WEEKLY;COUNT=8")
        val fourth = first.plusWeeks(3)
        val activity = h.launch(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/$id")).setClass(h.app, MainActivity::class.java)
            .putExtra("beginTime", h.millis(fourth)).putExtra("endTime", h.millis(fourth.plusHours(1)))).get()
        // Only the place changes, saved for all events: the series keeps its first start.
        editor(activity).setLocation("Gym")
        h.click(activity, "Done"); h.click(activity, "All events")
        val series = h.rows("_id = ?", arrayOf(id.toString())).single()
        assertEquals(listOf<Any>(h.millis(first), "Gym"), listOf(series.getAsLong(CalendarContract.Events.DTSTART), series.getAsString(CalendarContract.Events.EVENT_LOCATION)))
    }

    @Test
    fun editorRemindersRowShowsTheCalendarsDefault() {
        runBlocking { h.app.settingsDataStore.edit {
            it[androidx.datastore.preferences.core.stringPreferencesKey("per_calendar_reminder_override")] = "${h.calendarId("Work")}=30"
        } }
        val id = h.event("Work", "Review", h.today.plusDays(3).atTime(15, 0))
        val activity = h.launch(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/$id")).setClass(h.app, MainActivity::class.java)).get()
        // The event has no reminders of its own: its Reminders row, added from "More fields", names the calendar's default.
        h.click(activity, "More fields"); h.click(activity, "Reminders")
        val texts = h.texts(activity)
        assertTrue(texts.toString(), "Default: 30 minutes before" in texts)
    }

    @Test
    fun editorRemindersRowWithoutRemindersOpensTheChoiceAndSaves() {
        val activity = h.launch().get()
        h.click(activity, "Add event")
        // No default reminders: the row says so, and a tap opens the reminder choice; the one chosen is saved.
        h.click(activity, "More fields"); h.click(activity, "Reminders")
        h.click(activity, "Default: No reminder")
        h.click(activity, "10 minutes before")
        h.click(activity, "Done")
        val id = h.rows("title = ?", arrayOf("Untitled")).single().getAsLong(CalendarContract.Events._ID).toString()
        assertEquals(listOf(10), h.app.contentResolver.query(CalendarContract.Reminders.CONTENT_URI, arrayOf(CalendarContract.Reminders.MINUTES),
            "event_id = ?", arrayOf(id), null)!!.use { c -> buildList { while (c.moveToNext()) add(c.getInt(0)) } })
    }

    // details: same request again, delete scopes
    @Test
    fun theSameViewDeliveredAgainShowsTheChangedEvent() {
        val id = h.event("Work", "Dentist", h.today.plusDays(30).atTime(10, 0), location = "Hall B")
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/$id")).setClass(h.app, MainActivity::class.java)
        val controller = h.launch(view)
        // A sync changes the shown event; the same VIEW delivered to the running activity shows it as it is now.
        h.app.contentResolver.update(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), android.content.ContentValues().apply {
            put(CalendarContract.Events.TITLE, "Dentist moved"); put(CalendarContract.Events.EVENT_LOCATION, "Hall C") }, null, null)
        controller.newIntent(view); h.idle()
        val texts = h.texts(controller.get())
        assertTrue(texts.toString(), "Dentist moved" in texts && "Hall C" in texts)
    }

    @Test
    fun deleteOnTheDetailsPageOfARepeatingEventAsksWhichEvents() {
        val first = h.today.plusDays(1).atTime(9, 0)
        val id = h.event("Work", "Standup", first, 15, rrule = "FREQ=DAILY;COUNT=10")
        fun delete(occurrence: Long, scope: String) = h.launch(h.mainIntent().putExtra("de.pelrelor.calendula.extra.EVENT_ID", id)
            .putExtra("de.pelrelor.calendula.extra.BEGIN", h.millis(first.plusDays(occurrence)))
            .putExtra("de.pelrelor.calendula.extra.END", h.millis(first.plusDays(occurrence).plusMinutes(15)))).get()
            .also { h.click(it, "Delete"); h.click(it, scope); h.idle() }
        // This and following: the series ends a second before the shown occurrence.
        delete(5, "This and following events")
        val until = first.plusDays(5).minusSeconds(1).atZone(h.zone).withZoneSameInstant(java.time.ZoneOffset.UTC)
        assertEquals("FREQ=DAILY;UNTIL=${until.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss"))}Z",
            h.rows("_id = ?", arrayOf(id.toString())).single().getAsString(CalendarContract.Events.RRULE))
        // All events: the series goes.
        delete(2, "All events")
        assertEquals(0, h.rows("_id = ? AND deleted = 0", arrayOf(id.toString())).size)
    }

    @Test
    fun thisEventOnTheDetailsPageOfAPlainViewDeletesOnlyTheShownFirstOccurrence() {
        val first = h.today.plusDays(1).atTime(16, 30)
        val id = h.event("Work", "Piano lesson", first, 45, rrule = "FREQ=WEEKLY;COUNT=5")
        // Opened as other apps send it: no begin/end, so the page shows the first occurrence.
        val activity = h.launch(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/$id"))
            .setClass(h.app, MainActivity::class.java)).get()
        h.click(activity, "Delete"); h.click(activity, "This event"); h.idle()
        // The series stays; of its occurrences only the first is gone.
        assertEquals(1, h.rows("_id = ? AND deleted = 0", arrayOf(id.toString())).size)
        val range = CalendarContract.Instances.CONTENT_URI.buildUpon().appendPath(h.millis(first.minusDays(1)).toString())
            .appendPath(h.millis(first.plusWeeks(6)).toString()).build()
        val begins = h.app.contentResolver.query(range, arrayOf(CalendarContract.Instances.BEGIN), "event_id = ?", arrayOf(id.toString()), "begin")!!
            .use { c -> buildList { while (c.moveToNext()) add(c.getLong(0)) } }
        assertEquals((1L..4L).map { h.millis(first.plusWeeks(it)) }, begins)
    }

    @Test
    fun editorUntitledRepeatingEventIsSavedWithTheUntitledLabel() {
        val id = h.event("Work", "", h.today.plusDays(1).atTime(9, 0), rrule = "FREQ=DAILY;COUNT=3")
        val activity = h.launch(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/$id")).setClass(h.app, MainActivity::class.java)).get()
        // No title and no place: Done fills in the untitled label, then asks which events; the series gets the label.
        editor(activity).save(); h.idle()
        assertEquals(NeedsScope.INSTANCE, editor(activity).uiState.value!!.saveResult)
        editor(activity).saveWithScope(EditScope.AllEvents); h.idle()
        assertEquals("Untitled", h.rows("_id = ?", arrayOf(id.toString())).single().getAsString(CalendarContract.Events.TITLE))
    }

    @Test
    fun editorOverwritingANewerVersionKeepsTheChosenOccurrenceScope() {
        val first = h.today.plusDays(1).atTime(9, 0)
        val id = h.event("Work", "Standup", first, 15, rrule = "FREQ=DAILY;COUNT=5")
        val third = first.plusDays(2)
        val activity = h.launch(Intent(Intent.ACTION_EDIT, Uri.parse("content://com.android.calendar/events/$id")).setClass(h.app, MainActivity::class.java)
            .putExtra("beginTime", h.millis(third)).putExtra("endTime", h.millis(third.plusMinutes(15)))).get()
        // The series changes elsewhere while the third occurrence is edited: saving only this event meets the newer
        // version, and saving over it still changes only this event.
        h.app.contentResolver.update(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
            android.content.ContentValues().apply { put(CalendarContract.Events.EVENT_LOCATION, "Hall B") }, null, null)
        editor(activity).setTitle("Standup moved"); editor(activity).saveWithScope(EditScope.ThisEvent); h.idle()
        assertTrue(editor(activity).uiState.value!!.saveResult is unnamed.Conflict)
        editor(activity).saveOverwriting(); h.idle()
        assertEquals("Standup", h.rows("_id = ?", arrayOf(id.toString())).single().getAsString(CalendarContract.Events.TITLE))
        assertEquals(h.millis(third), h.rows("title = ?", arrayOf("Standup moved")).single().getAsLong(CalendarContract.Events.DTSTART))
    }

    @Test
    fun editorImportFromFileKeepsAnEscapedBackslashBeforeTheLetterN() {
        val activity = h.launch(Intent("de.pelrelor.calendula.action.NEW_EVENT").setClass(h.app, MainActivity::class.java)).get()
        val file = java.io.File(h.app.cacheDir, "backup.ics").apply {
            writeText("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nSUMMARY:Backup\r\nDTSTART:20270310T090000Z\r\n" +
                "DESCRIPTION:Copy to C:\\\\new\\nthen check it\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n")
        }
        // An escaped backslash before an n is a backslash and the letter; the escaped n after it is a line break.
        editor(activity).importFrom(Uri.fromFile(file)); h.idle()
        assertEquals("Copy to C:\\new\nthen check it", draft(activity).description)
    }

    @Test
    fun repeatRuleEndDateIsWrittenWithAsciiDigitsInEveryLocale() {
        val rule = unnamed.RepeatRule(unnamed.RepeatFrequency.Weekly, 1, unnamed.EndsOnDate(kotlinx.datetime.LocalDate(2027, 3, 10)), setOf(java.time.DayOfWeek.WEDNESDAY))
        // The last second of the end date, in UTC, as the calendar provider reads UNTIL.
        val until = LocalDateTime.of(2027, 3, 10, 23, 59, 59).atZone(h.zone).withZoneSameInstant(java.time.ZoneOffset.UTC)
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        val locale = java.util.Locale.getDefault()
        try {
            // A device language whose numbers use other digits (Arabic here).
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
            assertEquals("FREQ=WEEKLY;BYDAY=WE;UNTIL=$until", unnamed.RecurrenceRules.format(rule))
        } finally {
            java.util.Locale.setDefault(locale)
        }
    }

    @Test
    fun detailsPageShowsADescriptionWithAStrayListEnd() {
        val id = h.event("Work", "Dentist", h.today.plusDays(30).atTime(10, 0))
        h.app.contentResolver.update(android.content.ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), android.content.ContentValues().apply {
            put(CalendarContract.Events.DESCRIPTION, "<p>Bring the card</p></ul>") }, null, null)
        // A closing list tag without its opening one is passed over; the rest of the description shows.
        val activity = h.launch(Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.calendar/events/$id")).setClass(h.app, MainActivity::class.java)).get()
        val texts = h.texts(activity)
        assertTrue(texts.toString(), texts.any { "Bring the card" in it })
    }
}
