/*
 * Drives the app's .ics import, backup export and event search through a shared MainHarness and
 * checks what lands in the calendar provider, in files or on screen. Each test builds its input
 * (an .ics file in the cache dir or events added through the harness), then either calls
 * ImportUseCase and ExportViewModel directly or clicks through the launched activity. Both of
 * those work off the main thread, so every result is read through await, which keeps the main
 * looper running until a state appears. The harness's setUp and tearDown bracket every test.
 */
package de.pelrelor.calendula

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import android.provider.DocumentsContract
import de.pelrelor.calendula.stubs.FolderDocumentsProvider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.launch
import unnamed.CalendarEventEntry
import unnamed.ExportCompleted
import unnamed.ExportRunning
import unnamed.ExportViewModel
import unnamed.ImportDone
import unnamed.ImportResult
import unnamed.ImportUseCase
import unnamed.ImportWarning
import unnamed.ManyEventsResult
import unnamed.NothingToImport
import unnamed.PageResult
import unnamed.ParsedCalendar
import unnamed.SearchViewModel
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime

/** Importing an .ics file, exporting calendars to one, searching events (sharing one event is in EventJobsTest). */
@RunWith(HostTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class IcsJobsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own harness, which owns the app,
     * its calendars (Work, Private, Secret) and the launched activities.
     */
    private val h = MainHarness()

    @Before fun setUp() = h.setUp()
    @After fun tearDown() = h.tearDown()

    /**
     * Reads the dialog's own window, because its views are not part of the activity's view tree;
     * window!! needs a dialog that has been created.
     */
    private fun texts(dialog: Dialog): List<String> = screenTexts(dialog.window!!.decorView)

    /**
     * Idling after the click lets the click's effects (a toast, a provider write, a new dialog)
     * land before the caller asserts on them.
     */
    private fun click(dialog: Dialog, text: String) {
        clickText(dialog.window!!.decorView, text)
        h.idle()
    }

    /**
     * trimIndent removes the raw string's common indentation, so a folded line keeps exactly the
     * one extra leading space it was written with; for example " omma\;" in
     * foldedAndEscapedLinesAndTheDateForms becomes a continuation line. Replacing "\n" with "\r\n"
     * gives the CRLF line ends iCalendar uses.
     */
    private fun icsFile(name: String, text: String): Uri =
        Uri.fromFile(File(h.app.cacheDir, name).apply { writeText(text.trimIndent().replace("\n", "\r\n")) })

    /**
     * One event in Europe/Berlin time with an escaped comma in its LOCATION and one all-day event.
     * The UIDs one@test and two@test are what the duplicate checks key on, and X-WR-CALNAME is
     * what the dialog shows as "Imported from Club".
     */
    private val twoEvents = """
        BEGIN:VCALENDAR
        VERSION:2.0
        PRODID:-//Test//EN
        X-WR-CALNAME:Club
        BEGIN:VEVENT
        UID:one@test
        DTSTAMP:20261201T000000Z
        SUMMARY:Club night
        DTSTART;TZID=Europe/Berlin:20261218T190000
        DTEND;TZID=Europe/Berlin:20261218T220000
        LOCATION:Hall B\, Berlin
        END:VEVENT
        BEGIN:VEVENT
        UID:two@test
        DTSTAMP:20261201T000000Z
        SUMMARY:New Year
        DTSTART;VALUE=DATE:20270101
        DTEND;VALUE=DATE:20270102
        END:VEVENT
        END:VCALENDAR
    """

    /** Waits (running the main looper) until [done] holds. */
    private fun <T> await(what: String, value: () -> T?): T {
        // Each round checks the value first, so a ready value returns at once. Otherwise it
        // advances the paused main looper by 50 ms and sleeps 10 ms of real time so that
        // background work can go on. 200 rounds give about 10 s of looper time and 2 s of sleep.
        repeat(200) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10)
        }
        // error throws IllegalStateException, which fails the test with the awaited step's name.
        error("timed out waiting for $what")
    }

    /** Reads [uri] as the import dialog does and imports its events into [calendar]: the counts. */
    private fun import(uri: Uri, calendar: String): ImportResult {
        // Follows the dialog's two asynchronous steps: open parses the file, then importInto
        // writes the parsed events into the chosen calendar.
        val importer = ImportUseCase(h.app)
        importer.open(uri, true)
        // Only a ManyEventsResult ends this wait, so a file that parses to NothingToImport times
        // out here. aFileWithoutEventsOrWithAMalformedLine checks that case on its own.
        val parsed = await("the parse") { importer.uiState.value as? ManyEventsResult }
        // The parsed events and warnings are cast to the element types that ParsedCalendar takes;
        // these generic casts are not checked at runtime.
        @Suppress("UNCHECKED_CAST")
        importer.importInto(h.calendarId(calendar), ParsedCalendar(parsed.events as List<CalendarEventEntry>, parsed.warnings as Set<ImportWarning>))
        // Returns the counts from the ImportDone state, which tests compare as
        // ImportResult(imported, skipped, failed, …), as the toast text shows.
        return await("the import") { (importer.uiState.value as? ImportDone)?.result }
    }

    /**
     * The calendar id goes in as a selection argument string, so rows of other calendars never
     * match.
     */
    private fun rows(calendar: String) = h.rows("calendar_id = ?", arrayOf(h.calendarId(calendar).toString()))

    /** Exports [calendars] as the export page does into a document the create-document picker made: its text. */
    private fun export(vararg calendars: String): String {
        // The file name carries the calendar names, so export("Work", "Private") writes
        // calendula-backup-Work-Private.ics, and two exports in one test don't overwrite each
        // other.
        val name = "calendula-backup-${calendars.joinToString("-")}.ics"
        // Stands in for the create-document picker: the provider serves folder as a tree, and the
        // new document is created in its root. The !! fails the test if the provider refuses to
        // create it.
        FolderDocumentsProvider.register(folder)
        val tree = FolderDocumentsProvider.treeUri()
        val document = DocumentsContract.createDocument(h.app.contentResolver,
            DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)), "text/calendar", name)!!
        val model = ExportViewModel(h.app)
        model.exportBackup(document, calendars.map { h.calendarId(it) }.toSet())
        // Takes the first state other than ExportRunning and expects it to be ExportCompleted, so
        // a failed export shows as a wrong state rather than as a timeout.
        assertEquals(ExportCompleted.INSTANCE, await("the export") { model.uiState.value.takeIf { it != ExportRunning.INSTANCE } })
        // The provider keeps documents as plain files under folder by their display name, so the
        // written text is read straight from disk.
        return File(folder, name).readText()
    }

    /**
     * Created on first use, as one temporary directory per test instance, and shared by every
     * export of that test.
     */
    private val folder: File by lazy { Files.createTempDirectory("export").toFile() }

    private fun millis(text: String) = Instant.parse(text).toEpochMilli()

    @Test
    fun sharedIcsFileIsImportedIntoTheChosenCalendarOnce() {
        val uri = icsFile("club.ics", twoEvents)
        val intent = h.mainIntent().setAction(Intent.ACTION_VIEW).setDataAndType(uri, "text/calendar")
        h.launch(intent)
        val dialog = ShadowDialog.getLatestDialog()
        val shown = texts(dialog)
        assertTrue(shown.toString(), shown.containsAll(listOf("2 events", "Imported from Club", "Work", "Private", "Confirm")))
        // Confirming right away keeps the dialog's preselected target, which is the first calendar
        // offered.
        click(dialog, "Confirm") // into the first calendar offered: Work
        assertEquals("Import: 2 events (0 skipped, 0 failed)", ShadowToast.getTextOfLatestToast())
        val work = rows("Work").associateBy { it.getAsString("title") }
        assertEquals(setOf("Club night", "New Year"), work.keys)
        val club = work.getValue("Club night")
        // 19:00 in Berlin in December is CET (UTC+1), so it is stored as 18:00Z; the end, 22:00,
        // is stored as 21:00Z.
        assertEquals(millis("2026-12-18T18:00:00Z"), club.getAsLong("dtstart"))
        assertEquals(millis("2026-12-18T21:00:00Z"), club.getAsLong("dtend"))
        assertEquals("Europe/Berlin", club.getAsString("eventTimezone"))
        assertEquals("Hall B, Berlin", club.getAsString("eventLocation"))
        assertEquals("one@test", club.getAsString("uid2445"))
        val newYear = work.getValue("New Year")
        // An all-day event is stored at UTC midnight of its date, whatever the device's zone.
        assertEquals(1, newYear.getAsInteger("allDay"))
        assertEquals(millis("2027-01-01T00:00:00Z"), newYear.getAsLong("dtstart"))
        // The same file again, now shared (SEND) by another app as content: both UIDs are there already.
        val shared = Uri.parse("content://org.other.mail.files/attachments/club.ics")
        // Robolectric's resolver has no provider for this authority; the registered supplier lets
        // openInputStream serve the first file's bytes for the content URI.
        shadowOf(h.app.contentResolver).registerInputStreamSupplier(shared) { File(uri.path!!).inputStream() }
        h.launch(h.mainIntent().setAction(Intent.ACTION_SEND).setType("text/calendar").putExtra(Intent.EXTRA_STREAM, shared))
        click(ShadowDialog.getLatestDialog(), "Confirm")
        // Both UIDs already exist in Work, so nothing is added and both events count as skipped.
        assertEquals("Import: 0 events (2 skipped, 0 failed)", ShadowToast.getTextOfLatestToast())
        assertEquals(2, rows("Work").size)
    }

    @Test
    fun foldedAndEscapedLinesAndTheDateForms() {
        val uri = icsFile("forms.ics", """
            BEGIN:VCALENDAR
            VERSION:2.0
            BEGIN:VEVENT
            UID:utc@test
            SUMMARY:A very long title that a writer folded over two lines\, with a c
             omma\; a semicolon and a \\ backslash
            DESCRIPTION:First line\nSecond line
            DTSTART:20261218T090000Z
            DURATION:PT1H30M
            END:VEVENT
            BEGIN:VEVENT
            UID:floating@test
            SUMMARY:Floating
            DTSTART:20261218T090000
            DTEND:20261218T100000
            END:VEVENT
            BEGIN:VEVENT
            UID:zone@test
            SUMMARY:New York
            DTSTART;TZID=America/New_York:20260701T090000
            DTEND;TZID=America/New_York:20260701T100000
            END:VEVENT
            BEGIN:VEVENT
            UID:days@test
            SUMMARY:Two days
            DTSTART;VALUE=DATE:20261224
            DTEND;VALUE=DATE:20261226
            END:VEVENT
            END:VCALENDAR
        """)
        // All four date forms are imported: UTC with a DURATION, floating, TZID and all-day.
        assertEquals(ImportResult(4, 0, 0, 0), import(uri, "Private"))
        val byUid = rows("Private").associateBy { it.getAsString("uid2445") }
        val folded = byUid.getValue("utc@test")
        // After unfolding (CRLF plus one space removed), \, becomes a comma, \; a semicolon and \\
        // a single backslash.
        assertEquals("A very long title that a writer folded over two lines, with a comma; a semicolon and a \\ backslash", folded.getAsString("title"))
        assertEquals("First line\nSecond line", folded.getAsString("description"))
        assertEquals(millis("2026-12-18T09:00:00Z"), folded.getAsLong("dtstart"))
        // DTSTART 09:00Z plus DURATION PT1H30M gives the end at 10:30Z.
        assertEquals(millis("2026-12-18T10:30:00Z"), folded.getAsLong("dtend"))
        // A time without a zone is the device's local time.
        assertEquals(LocalDateTime.of(2026, 12, 18, 9, 0).atZone(h.zone).toInstant().toEpochMilli(), byUid.getValue("floating@test").getAsLong("dtstart"))
        // New York in July is on EDT (UTC−4), so 09:00 local time is 13:00Z.
        assertEquals(millis("2026-07-01T13:00:00Z"), byUid.getValue("zone@test").getAsLong("dtstart"))
        assertEquals("America/New_York", byUid.getValue("zone@test").getAsString("eventTimezone"))
        val days = byUid.getValue("days@test")
        assertEquals(1, days.getAsInteger("allDay"))
        assertEquals(millis("2026-12-24T00:00:00Z"), days.getAsLong("dtstart"))
        // DTEND of a DATE value is exclusive: the 24th and 25th end at midnight of the 26th.
        assertEquals(millis("2026-12-26T00:00:00Z"), days.getAsLong("dtend"))
        assertEquals("UTC", days.getAsString("eventTimezone"))
    }

    @Test
    fun aFileWithoutEventsOrWithAMalformedLine() {
        val importer = ImportUseCase(h.app)
        importer.open(icsFile("empty.ics", "BEGIN:VCALENDAR\nVERSION:2.0\nEND:VCALENDAR"), true)
        // A calendar with no VEVENT parses to the NothingToImport state instead of an empty list
        // of events.
        assertEquals(NothingToImport, await("the parse") { importer.uiState.value })
        // Putting a line with no colon in place of LOCATION shows that a malformed line is dropped
        // on its own: both events still import, and none fails.
        val malformed = icsFile("malformed.ics", twoEvents.replace("LOCATION:Hall B\\, Berlin", "this line has no colon"))
        assertEquals(ImportResult(2, 0, 0, 0), import(malformed, "Work"))
        // Club night is imported with no location, because the dropped line was its only LOCATION.
        assertEquals(null, rows("Work").single { it.getAsString("title") == "Club night" }.getAsString("eventLocation"))
    }

    @Test
    fun duplicateUidsAreSkippedInTheTargetCalendarOnly() {
        val uri = icsFile("club.ics", twoEvents)
        assertEquals(ImportResult(2, 0, 0, 0), import(uri, "Work"))
        // The second import into the same calendar finds both UIDs and skips both.
        assertEquals(ImportResult(0, 2, 0, 0), import(uri, "Work"))
        // The duplicate check looks only at the target calendar, so Private accepts the same UIDs.
        assertEquals(ImportResult(2, 0, 0, 0), import(uri, "Private")) // the same UIDs in another calendar
        // An event without a UID is never a duplicate.
        val noUid = icsFile("nouid.ics", twoEvents.replace("UID:one@test", "X-NOTE:none"))
        // Without a UID the first event is imported again, while two@test is still skipped: one
        // imported, one skipped.
        assertEquals(ImportResult(1, 1, 0, 0), import(noUid, "Work"))
    }

    @Test
    fun exportWritesEveryEventOfTheChosenCalendarsIntoOneFile() {
        h.event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        h.event("Private", "Party", LocalDateTime.of(2026, 12, 19, 20, 0))
        // Secret is not among the exported calendars, so its event must not appear in the file.
        h.event("Secret", "Not exported", LocalDateTime.of(2026, 12, 19, 20, 0))
        val both = export("Work", "Private")
        // The file starts with a CRLF-terminated VCALENDAR line; trimEnd allows trailing line ends
        // after END:VCALENDAR.
        assertTrue(both, both.startsWith("BEGIN:VCALENDAR\r\n") && both.trimEnd().endsWith("END:VCALENDAR"))
        assertTrue(both, "PRODID:" in both && "SUMMARY:Dentist" in both && "SUMMARY:Party" in both && "Not exported" !in both)
        // Exactly one VEVENT for each of the two chosen calendars' events.
        assertEquals(2, Regex("BEGIN:VEVENT").findAll(both).count())
        assertTrue(both, "X-WR-CALNAME" !in both) // named only when one calendar is exported
        assertTrue(export("Work").contains("X-WR-CALNAME:Work"))
    }

    /** Export from the screen: Settings › Backup › Export calendars, keep one calendar, pick the file: it holds that calendar. */
    @Test
    fun backupPageExportsTheCheckedCalendarsIntoThePickedFile() {
        h.event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        h.event("Private", "Party", LocalDateTime.of(2026, 12, 19, 20, 0))
        val activity = h.launch().get()
        // The row is found by its string resource rather than by literal text.
        h.click(activity, "Settings"); h.click(activity, "Backup"); h.click(activity, h.app.getString(R.string.title_get_shared_content))
        val dialog = ShadowDialog.getLatestDialog()
        // Both offered calendars start checked, so clicking Private unchecks it and leaves only
        // Work.
        click(dialog, "Private") // both offered calendars start checked
        click(dialog, "Export")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // The picker's suggested title is dated with today's date, unlike the calendar-named files
        // written by the export helper.
        val name = "calendula-backup-${LocalDate.now()}.ics"
        assertEquals(name, request.intent.getStringExtra(Intent.EXTRA_TITLE))
        FolderDocumentsProvider.register(folder)
        val tree = FolderDocumentsProvider.treeUri()
        val document = DocumentsContract.createDocument(h.app.contentResolver,
            DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)), "text/calendar", name)!!
        // Hands the picker's result back to the activity, as the system would after the user picks
        // the document.
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(document))
        // The export runs in the background, so the test waits until the file has content.
        val text = await("the exported file") { File(folder, name).takeIf { it.length() > 0 }?.readText() }
        assertTrue(text, "SUMMARY:Dentist" in text && "X-WR-CALNAME:Work" in text && "Party" !in text)
    }

    /** The page's import row: Settings › Backup › Import from file opens a calendar file, which the import dialog brings in. */
    @Test
    fun backupPageImportsThePickedCalendarFile() {
        val activity = h.launch().get()
        h.click(activity, "Settings"); h.click(activity, "Backup"); h.click(activity, h.app.getString(R.string.label_import_from_file))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        // The open-document request must at least offer text/calendar among its MIME types.
        assertTrue("text/calendar" in request.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!)
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(icsFile("club.ics", twoEvents)))
        h.idle()
        // The dialog appears only after the background parse, so the test waits for a showing
        // dialog that lists "2 events".
        val dialog = await("the import dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && "2 events" in texts(it) } }
        click(dialog, "Confirm") // into the first calendar offered: Work
        h.idle()
        assertEquals(listOf("Club night", "New Year"), rows("Work").map { it.getAsString("title") }.sorted())
    }

    /** The page's export rules: only synced calendars are offered; one goes straight to the picker; a failed write is told; none offered shows the hint. */
    @Test
    fun backupPageOffersOnlySyncedCalendars() {
        h.event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        // SYNC_EVENTS on a calendar row decides whether the backup page offers that calendar.
        fun sync(calendar: String, on: Boolean) = h.app.contentResolver.update(
            ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, h.calendarId(calendar)),
            ContentValues().apply { put(CalendarContract.Calendars.SYNC_EVENTS, if (on) 1 else 0) }, null, null)
        // With Private unsynced only Work is offered, and with one calendar offered the click goes
        // straight to the picker without a dialog.
        sync("Private", false)
        val activity = h.launch().get()
        h.click(activity, "Settings"); h.click(activity, "Backup")
        // A document that can't be written: the export fails and the page says so.
        h.click(activity, h.app.getString(R.string.title_get_shared_content))
        val failing = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(failing.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.parse("content://nowhere/document/1")))
        await("the failure message") { "Backup failed".takeIf { it in h.texts(activity) } }
        h.click(activity, h.app.getString(R.string.title_get_shared_content))
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        val file = File(h.app.cacheDir, "one.ics").apply { createNewFile() }
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        val text = await("the exported file") { file.takeIf { it.length() > 0 }?.readText() }
        assertTrue(text, "X-WR-CALNAME:Work" in text && "SUMMARY:Dentist" in text)
        // Without a synced calendar the page offers no export but says why.
        sync("Work", false)
        val again = h.launch().get()
        h.click(again, "Settings"); h.click(again, "Backup")
        assertTrue(h.texts(again).toString(), h.app.getString(R.string.hint_get_shared_content) in h.texts(again))
    }

    @Test
    fun exportThenImportGivesTheSameEventsWithFoldingAndEscaping() {
        val long = "Quarterly planning, budget; review \\ and a title long enough that its line must be folded twice over"
        // 2026-12-14 is a Monday, so the weekly BYDAY=MO series with COUNT=5 starts on its first
        // occurrence; the returned id is the series row.
        val series = h.event("Work", long, LocalDateTime.of(2026, 12, 14, 9, 30), 45, rrule = "FREQ=WEEKLY;BYDAY=MO;COUNT=5")
        h.app.contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, series),
            ContentValues().apply { put("description", "Agenda:\n1. Budget\n2. Hiring") }, null, null)
        // A 15-minute alert reminder on the series, which has to come back after the round trip.
        h.app.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put("event_id", series); put("minutes", 15); put("method", CalendarContract.Reminders.METHOD_ALERT)
        })
        h.allDay("Work", "Holiday", LocalDate.of(2026, 12, 24))
        val text = export("Work")
        // Content lines are at most 75 octets, folded with CRLF and a space; text values are escaped.
        assertTrue(text, text.split("\r\n").all { it.toByteArray().size <= 75 })
        assertTrue(text, "\r\n " in text)
        // Removing every CRLF followed by a space restores the logical lines before the escapes
        // are checked.
        val unfolded = text.replace("\r\n ", "")
        assertTrue(unfolded, "SUMMARY:Quarterly planning\\, budget\\; review \\\\ and a title" in unfolded)
        assertTrue(unfolded, "DESCRIPTION:Agenda:\\n1. Budget\\n2. Hiring" in unfolded)

        val file = File(h.app.cacheDir, "export.ics").apply { writeText(text) }
        // The series and the all-day Holiday are imported into Private as two events.
        assertEquals(ImportResult(2, 0, 0, 0), import(Uri.fromFile(file), "Private"))
        val original = rows("Work").associateBy { it.getAsString("title") }
        val copy = rows("Private").associateBy { it.getAsString("title") }
        assertEquals(original.keys, copy.keys)
        for (title in original.keys) {
            // These columns are compared as strings, so a shifted start, a lost all-day flag, a
            // changed rule or a changed description each fail with the title and column named.
            for (column in listOf("dtstart", "allDay", "rrule", "description")) {
                assertEquals("$title $column", original.getValue(title).getAsString(column), copy.getValue(title).getAsString(column))
            }
        }
        val copied = copy.getValue(long).getAsLong("_id")
        // The copied event's reminders are read from the Reminders table by the copy's own _id.
        val reminders = h.app.contentResolver.query(CalendarContract.Reminders.CONTENT_URI, arrayOf("minutes"), "event_id = ?", arrayOf(copied.toString()), null)!!
            .use { c -> buildList { while (c.moveToNext()) add(c.getInt(0)) } }
        assertEquals(listOf(15), reminders)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the result list is laid out when the screen draws
    fun searchFindsEventsByTextAndAQueryChangeClearsTheSelection() {
        h.event("Work", "Dentist", LocalDateTime.now().plusDays(1))
        h.event("Private", "Dentist checkup", LocalDateTime.now().plusDays(20), location = "Main street")
        h.event("Work", "Standup", LocalDateTime.now().plusDays(22))
        val activity = h.launch().get()
        h.click(activity, "Search events")
        // The search screen's view model (the screen took it from the app's factory).
        val search = activity.viewModelStore.keys().map { activity.viewModelStore[it] }.filterIsInstance<SearchViewModel>().single()
        fun found(query: String): List<String> {
            search.setQuery(query)
            // Waits for a PageResult for this exact query, so results still showing for the
            // previous query are not taken.
            return await("results for $query") { (search.results.value as? PageResult)?.takeIf { it.query == query } }.items().map { it.title }
        }
        assertEquals(setOf("Dentist", "Dentist checkup"), found("dent").toSet())
        h.idle()
        val decor = activity.window.decorView
        // Drawing the decor view into a bitmap makes the lazily laid-out result list compose its
        // rows, so their texts become readable.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        h.idle()
        val shown = h.texts(activity)
        // Only the dentist events match "dent"; the location of the checkup shows in its row.
        assertTrue(shown.toString(), "Dentist checkup" in shown && "Main street" in shown && "Standup" !in shown)
        assertEquals(listOf("Dentist checkup"), found("main st")) // the location matches too
        // Selects the one result by writing to the flow behind the selection directly.
        search.selectedIdsFlow.value = setOf((search.results.value as PageResult).items().single().id)
        search.setQuery("main st")
        // Setting the query it already has keeps the selection.
        assertEquals(1, (search.selectedIds.value as Set<*>).size) // the same query keeps the selection
        assertEquals(emptyList<String>(), found("zzz"))
        // A different query clears the selection even when it finds nothing.
        assertEquals(emptySet<Long>(), search.selectedIds.value) // a changed query clears it
    }

    @Test
    fun importOfARuleWithBothUntilAndCountKeepsOnlyUntil() {
        val uri = icsFile("swim.ics", """
            BEGIN:VCALENDAR
            VERSION:2.0
            BEGIN:VEVENT
            UID:swim@test
            SUMMARY:Morning swim
            DTSTART:20261221T070000Z
            DTEND:20261221T080000Z
            RRULE:FREQ=DAILY;COUNT=10;UNTIL=20261224T070000Z
            END:VEVENT
            END:VCALENDAR
        """)
        // A rule may end by UNTIL or by COUNT, not both: the import repairs it to its end date.
        assertEquals(ImportResult(1, 0, 0, 0), import(uri, "Work"))
        // COUNT=10 is dropped and UNTIL is kept, so the series ends on 2026-12-24.
        assertEquals("FREQ=DAILY;UNTIL=20261224T070000Z", rows("Work").single().getAsString("rrule"))
    }

    @Test
    fun importedExclusionDatesAreWrittenWithAsciiDigitsUnderAnArabicLocale() {
        val uri = icsFile("holidays.ics", """
            BEGIN:VCALENDAR
            VERSION:2.0
            BEGIN:VEVENT
            UID:walk@test
            SUMMARY:Winter walk
            DTSTART;VALUE=DATE:20261221
            DTEND;VALUE=DATE:20261222
            RRULE:FREQ=DAILY;COUNT=5
            EXDATE;VALUE=DATE:20261223
            END:VEVENT
            END:VCALENDAR
        """)
        // The default locale is JVM-wide, so it is restored in finally; otherwise the Arabic
        // locale would leak into later tests.
        val locale = java.util.Locale.getDefault()
        try {
            // A device language whose numbers use other digits (Arabic here): the excluded day is still written as the provider reads it.
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
            assertEquals(ImportResult(1, 0, 0, 0), import(uri, "Work"))
        } finally {
            java.util.Locale.setDefault(locale)
        }
        // The excluded day is stored in ASCII digits as yyyyMMdd, which is the form the provider
        // reads.
        assertEquals("20261223", rows("Work").single().getAsString("exdate"))
    }

    @Test
    fun exportWritesDatesWithAsciiDigitsUnderAnArabicLocale() {
        h.event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        h.allDay("Work", "Holiday", LocalDate.of(2026, 12, 24))
        // The expected UTC start is formatted before the locale is switched, under the runner's
        // own locale.
        val start = LocalDateTime.of(2026, 12, 16, 10, 0).atZone(h.zone).withZoneSameInstant(java.time.ZoneOffset.UTC)
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        val locale = java.util.Locale.getDefault()
        val text = try {
            // A device language whose numbers use other digits (Arabic here): the file keeps the digits iCalendar reads.
            java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"))
            export("Work")
        } finally {
            java.util.Locale.setDefault(locale)
        }
        // Both the timed start in UTC form and the all-day DATE start must appear with the digits
        // iCalendar reads.
        assertTrue(text, "DTSTART:$start" in text && "DTSTART;VALUE=DATE:20261224" in text)
    }
}
