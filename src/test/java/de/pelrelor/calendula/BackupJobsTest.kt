/*
 * Runs the backup, change-backup and special-dates workers against stub calendar, contacts and
 * document providers on the host runtime. It then checks the files in a temporary folder, the
 * calendar rows and the stored settings. Each test begins in setUp, which registers the stubs,
 * backs the document tree with a fresh temporary directory, grants the permissions and clears the
 * settings store, so no setting carries over between tests. Helpers insert calendars, events and
 * contact dates, and run enqueues one worker and polls WorkManager until it ends or waits for a
 * retry. The last two tests drive the main screen through MainHarness instead.
 */
package de.pelrelor.calendula

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.app.NotificationManager
import android.content.ContentUris
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import android.provider.ContactsContract
import androidx.datastore.preferences.core.edit
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.pelrelor.calendula.data.backup.BackupChangeJob
import de.pelrelor.calendula.data.backup.BackupWorker
import de.pelrelor.calendula.data.contacts.SpecialDatesSyncWorker
import de.pelrelor.calendula.stubs.ContactsProviderStub
import de.pelrelor.calendula.stubs.CalendarProviderStub
import de.pelrelor.calendula.stubs.FolderDocumentsProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppSettings
import unnamed.get
import unnamed.set
import unnamed.settingsDataStore
import java.io.File
import java.nio.file.Files
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.time.LocalDateTime
import java.time.ZoneId

/** The automatic backup into a SAF folder, the backup after a change, the contacts' special dates; the backup's setup on the backup page. */
@RunWith(HostTestRunner::class)
class BackupJobsTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A fresh temporary directory for each test; FolderDocumentsProvider serves it as the tree the
     * backups are written into, and files() lists it.
     */
    private lateinit var folder: File
    /**
     * Maps a calendar name to its provider row id and is filled by calendar(); event() looks names
     * up with getValue, so a calendar must be created before its events.
     */
    private val calendars = mutableMapOf<String, Long>()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(CalendarProviderStub::class.java, CalendarProviderStub.AUTHORITY)
        folder = Files.createTempDirectory("backup").toFile()
        FolderDocumentsProvider.register(folder)
        Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsProviderStub.AUTHORITY)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CONTACTS)
        runBlocking { app.settingsDataStore.edit { it.clear() } }
    }

    /**
     * Inserts a visible, synced local calendar with owner access in the Europe/Berlin zone and
     * returns the id parsed from the inserted URI; the !! fails the test if the stub rejects the
     * insert.
     */
    private fun calendar(name: String): Long = ContentUris.parseId(app.contentResolver.insert(CalendarContract.Calendars.CONTENT_URI, ContentValues().apply {
        put(CalendarContract.Calendars.NAME, name); put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
        put(CalendarContract.Calendars.CALENDAR_COLOR, 0xFF1E88E5.toInt()); put(CalendarContract.Calendars.VISIBLE, 1)
        put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        put(CalendarContract.Calendars.ACCOUNT_NAME, "local"); put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
        put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
        put(CalendarContract.Calendars.OWNER_ACCOUNT, "local"); put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, "Europe/Berlin")
    })!!).also { calendars[name] = it }

    private fun event(calendar: String, title: String, start: LocalDateTime, minutes: Long = 60): Long {
        // The wall-clock time is read in Europe/Berlin, so the stored start depends on that zone's
        // offset on that day; the end adds minutes times 60,000 ms, which is 3,600,000 ms for the
        // default 60.
        val begin = start.atZone(ZoneId.of("Europe/Berlin")).toInstant().toEpochMilli()
        return ContentUris.parseId(app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendars.getValue(calendar)); put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, begin); put(CalendarContract.Events.DTEND, begin + minutes * 60_000)
            put(CalendarContract.Events.EVENT_TIMEZONE, "Europe/Berlin")
        })!!)
    }

    /**
     * Turns automatic backup on into the stub tree and sets how many timestamped snapshots per
     * calendar are kept; runBlocking returns only once the edit is stored, so a worker started
     * afterwards sees it.
     */
    private fun enableBackup(keep: Int = 3) = runBlocking {
        app.settingsDataStore.edit {
            it[AppSettings.autoBackupEnabled] = true
            it[AppSettings.autoBackupFolderUri] = FolderDocumentsProvider.treeUri().toString()
            it[AppSettings.autoBackupKeep] = keep
        }
    }

    /** Enqueues [worker] as WorkManager does and lets it run: its state once finished (or waiting for a retry). */
    private fun run(worker: Class<out ListenableWorker>, input: Data = Data.EMPTY): WorkInfo {
        val wm = WorkManager.getInstance(app)
        val request = OneTimeWorkRequest.Builder(worker).setInputData(input).build()
        wm.enqueue(request)
        // At most 300 rounds, each advancing the main looper by 100 ms and sleeping 20 ms so
        // WorkManager's background threads can progress; after that the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val info = wm.getWorkInfoById(request.id).get()!!
            // && binds tighter than ||, so this returns on any finished state, or on ENQUEUED once
            // at least one attempt has run, which is how a worker waiting for its retry shows.
            if (info.state.isFinished || info.runAttemptCount > 0 && info.state == WorkInfo.State.ENQUEUED) return info
        }
        error("work did not finish")
    }

    /**
     * Sorted names of the folder's files; list() is null when the folder does not exist, and the
     * !! turns that into a failure.
     */
    private fun files() = folder.list()!!.sorted()

    /**
     * Inserts one contact data row of the event kind, a birthday unless type says otherwise; the
     * date is stored as given, so both a full date and a yearless --MM-DD form can be used.
     */
    private fun contact(id: Long, name: String, date: String, type: Int = ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
        app.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put(ContactsContract.Data.CONTACT_ID, id); put(ContactsContract.Data.DISPLAY_NAME, name)
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)
            put(ContactsContract.CommonDataKinds.Event.START_DATE, date); put(ContactsContract.CommonDataKinds.Event.TYPE, type)
        })
    }

    /** The calendars by name, each with its events' "title|start date (UTC)|rrule|allDay". */
    private fun eventsByCalendar(): Map<String, List<String>> {
        val names = mutableMapOf<Long, String>()
        app.contentResolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf("_id", "calendar_displayName"), null, null, null)!!
            .use { c -> while (c.moveToNext()) names[c.getLong(0)] = c.getString(1) }
        val out = mutableMapOf<String, MutableList<String>>()
        // Sorted by title, so each calendar's list has a stable order to compare against.
        app.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("calendar_id", "title", "dtstart", "rrule", "allDay"), null, null, "title")!!
            .use { c ->
                while (c.moveToNext()) out.getOrPut(names.getValue(c.getLong(0))) { mutableListOf() } +=
                    "${c.getString(1)}|${Instant.ofEpochMilli(c.getLong(2)).atZone(ZoneOffset.UTC).toLocalDate()}|${c.getString(3)}|${c.getInt(4)}"
            }
        return out
    }

    /**
     * Matches the timestamp suffix of a snapshot name: an underscore, date and time as digit
     * groups joined by hyphens and an underscore, then .ics at the end; a stable copy such as
     * Work.ics has no such suffix.
     */
    private val stamp = Regex("_\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}\\.ics$")

    /**
     * One run writes, for each calendar, a stable copy named after the calendar and one
     * timestamped snapshot, so two calendars give four files. Work.ics starts with the calendar
     * header, names its calendar and holds only its own event, and the Work snapshot has the same
     * text.
     */
    @Test
    fun backupRunWritesSnapshotsAndStableCopies() {
        calendar("Work"); calendar("Private")
        event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        event("Private", "Party", LocalDateTime.of(2026, 12, 19, 20, 0))
        enableBackup()
        assertEquals(WorkInfo.State.SUCCEEDED, run(BackupWorker::class.java).state)
        assertEquals(listOf("Private.ics", "Work.ics"), files().filterNot { stamp.containsMatchIn(it) })
        assertEquals(2, files().count { stamp.containsMatchIn(it) })
        val work = File(folder, "Work.ics").readText()
        assertTrue(work, work.startsWith("BEGIN:VCALENDAR") && "X-WR-CALNAME:Work" in work && "SUMMARY:Dentist" in work && "Party" !in work)
        assertEquals(work, File(folder, files().first { it.startsWith("Work_") }).readText())
    }

    /**
     * With keep = 2, three runs a little over a second apart produce three snapshot names, yet
     * only two remain afterwards, next to the stable copy.
     */
    @Test
    fun regularRunsKeepTheNumberOfSnapshotsSet() {
        calendar("Work")
        event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        enableBackup(keep = 2)
        repeat(3) {
            if (it > 0) Thread.sleep(1100) // snapshots are named by the second
            assertEquals(WorkInfo.State.SUCCEEDED, run(BackupWorker::class.java).state)
        }
        val snapshots = files().filter { it.startsWith("Work_") }
        assertEquals(files().toString(), 2, snapshots.size)
        assertTrue(files().contains("Work.ics"))
        // The record lists what is in the folder.
        val record = runBlocking { app.settingsDataStore.data.first()[AppSettings.autoBackupFiles] }
        // autoBackupFiles maps keys to lists of file names; flattened and filtered to Work
        // snapshots, it must name exactly the snapshot files left in the folder.
        assertEquals(snapshots.toSet(), record.values.flatten().filter { it.startsWith("Work_") }.toSet())
    }

    /**
     * The first failed regular run goes back to ENQUEUED for a retry and posts nothing. The second
     * posts notification 2 on the backup channel, and the failure count reaches 2. Once the folder
     * is back, a successful regular run removes the notification and resets the count to 0.
     */
    @Test
    fun twoFailedRunsInARowPostTheNotificationAndASuccessCancelsIt() {
        calendar("Work")
        event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        enableBackup()
        // File.delete removes a directory only when it is empty, which holds here because no run
        // has written yet.
        folder.delete() // the folder is gone (or access revoked)
        val nm = app.getSystemService(NotificationManager::class.java)!!
        assertEquals(WorkInfo.State.ENQUEUED, run(BackupWorker::class.java).state) // a failed regular run is retried
        assertEquals(0, nm.activeNotifications.size)
        run(BackupWorker::class.java)
        val posted = nm.activeNotifications.single()
        assertEquals(2, posted.id)
        assertEquals("backup", posted.notification.channelId)
        assertEquals(2, runBlocking { app.settingsDataStore.data.first()[AppSettings.autoBackupFailures] })
        // A change run that fails still ends as success (never retried).
        assertEquals(WorkInfo.State.SUCCEEDED, run(BackupWorker::class.java, workDataOf("change_run" to true)).state)
        folder.mkdirs()
        assertEquals(WorkInfo.State.SUCCEEDED, run(BackupWorker::class.java).state)
        assertEquals(0, nm.activeNotifications.size)
        assertEquals(0, runBlocking { app.settingsDataStore.data.first()[AppSettings.autoBackupFailures] })
    }

    /**
     * With change backups on, one regular run fills the folder, then a title change in Work
     * reaches BackupChangeJob through JobParameters naming the events URI as changed content. The
     * job must run the unique change work and finish without asking to be rescheduled. It must
     * rewrite only Work.ics, with no new snapshot, and register itself again for the next change.
     */
    @Test
    fun calendarChangeJobQueuesAChangeRunThatRewritesOnlyTheChangedCalendar() {
        calendar("Work"); calendar("Private")
        val dentist = event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        event("Private", "Party", LocalDateTime.of(2026, 12, 19, 20, 0))
        enableBackup()
        runBlocking { app.settingsDataStore.edit { it[AppSettings.autoBackupOnChange] = true } }
        run(BackupWorker::class.java)
        val before = files()
        val privateText = File(folder, "Private.ics").readText()
        app.contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, dentist),
            ContentValues().apply { put(CalendarContract.Events.TITLE, "Dentist (moved)") }, null, null)
        // Waits past the current second, so a snapshot written by the change run would get a name
        // different from the regular run's and show up in the file list.
        Thread.sleep(1100)

        // The change run waits for a battery that is not low: the host reports one at 80 %.
        app.sendStickyBroadcast(android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
            .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100)
            .putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_DISCHARGING))
        val job = Robolectric.buildService(BackupChangeJob::class.java).create().get()
        // The parameters JobScheduler hands over when the calendar provider reports the change.
        val params = android.app.job.JobParameters::class.java.constructors.single { it.parameterCount == 13 }.newInstance(null, null,
            85327873, android.os.PersistableBundle(), android.os.Bundle(), null, 0, false, false, false,
            arrayOf(CalendarContract.Events.CONTENT_URI), arrayOf(CalendarContract.AUTHORITY), null) as android.app.job.JobParameters
        assertTrue(job.onStartJob(params))
        val wm = WorkManager.getInstance(app)
        var infos: List<WorkInfo> = emptyList()
        // Polls the unique change work for up to 300 rounds until it exists and every entry is
        // finished; if time runs out, the asserts below fail on the last list read.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            infos = wm.getWorkInfosForUniqueWork("auto-backup-change").get()
            if (infos.isNotEmpty() && infos.all { it.state.isFinished }) break
        }
        assertEquals(WorkInfo.State.SUCCEEDED, infos.single().state)
        assertTrue(shadowOf(job).isJobFinished)
        assertTrue(!shadowOf(job).isRescheduleNeeded)
        // The change run rewrote the stable copy only (no new snapshot), and left the other calendar alone.
        assertEquals(before, files())
        assertTrue("SUMMARY:Dentist (moved)" in File(folder, "Work.ics").readText())
        assertEquals(privateText, File(folder, "Private.ics").readText())
        // The job is armed again for the next change.
        val pending = app.getSystemService(android.app.job.JobScheduler::class.java)!!.getPendingJob(85327873)
        assertEquals(CalendarContract.Events.CONTENT_URI, pending!!.triggerContentUris!!.single().uri)
    }

    /**
     * A Private.ics the app did not write, with stable copies turned off, blocks Private, so the
     * first regular run counts one failure. A later change run that writes Work's changed event
     * must still store a last run at or after its start, a success, and a failure count back at 0.
     */
    @Test
    fun changeRunThatWritesOneCalendarIsRecordedBesideAnUnchangedBlockedOne() {
        calendar("Work"); calendar("Private")
        val dentist = event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
        event("Private", "Party", LocalDateTime.of(2026, 12, 19, 20, 0))
        // A file of that name that the app did not write: without stable copies, Private is not written.
        File(folder, "Private.ics").writeText("BEGIN:VCALENDAR\r\nEND:VCALENDAR\r\n")
        enableBackup()
        runBlocking {
            app.settingsDataStore.edit {
                it[AppSettings.autoBackupOnChange] = true
                // Written through a raw key of that name with default true, not through an
                // AppSettings member.
                it[unnamed.PrefKeys.booleanKey("auto_backup_stable_copies", true)] = false
            }
        }
        run(BackupWorker::class.java)
        assertEquals(1, stored(AppSettings.autoBackupFailures))
        app.contentResolver.update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, dentist),
            ContentValues().apply { put(CalendarContract.Events.TITLE, "Dentist (moved)") }, null, null)
        Thread.sleep(1100) // snapshots are named by the second
        // Taken before the run, so a last-run time stored by this run is at least this value.
        val startedAt = System.currentTimeMillis()
        assertEquals(WorkInfo.State.SUCCEEDED, run(BackupWorker::class.java, workDataOf("change_run" to true)).state)
        assertTrue("SUMMARY:Dentist (moved)" in File(folder, "Work.ics").readText())
        // The run that wrote Work is recorded as a success.
        assertTrue(stored(AppSettings.autoBackupLastRun) >= startedAt)
        assertEquals(true, stored(AppSettings.autoBackupLastSuccess))
        assertEquals(0, stored(AppSettings.autoBackupFailures))
    }

    /**
     * Ann's dated birthday becomes a yearly all-day event titled with her birth year. Bob's
     * yearless date lands in 1972 under his bare name, and the anniversary goes to its own
     * Anniversaries calendar. A repeat run leaves the rows unchanged, a deleted contact loses its
     * event, a renamed one is retitled, and without READ_CONTACTS the run still succeeds and keeps
     * the events.
     */
    @Test
    fun specialDatesRunTurnsContactsIntoYearlyEventsAndFollowsTheirChanges() {
        contact(1, "Ann", "1990-03-05")
        contact(2, "Bob", "--07-14") // a date without a year
        contact(3, "Cleo & Dan", "2015-06-20", ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY)
        runBlocking { app.settingsDataStore.edit { it[AppSettings.specialDatesEnabled] = true } }
        assertEquals(WorkInfo.State.SUCCEEDED, run(SpecialDatesSyncWorker::class.java).state)
        val first = eventsByCalendar()
        println(first)
        assertEquals(listOf("Ann (1990)|1990-03-05|FREQ=YEARLY|1", "Bob|1972-07-14|FREQ=YEARLY|1"), first["Birthdays"])
        assertEquals(listOf("Cleo & Dan (2015)|2015-06-20|FREQ=YEARLY|1"), first["Anniversaries"])
        // A second run changes nothing.
        run(SpecialDatesSyncWorker::class.java)
        assertEquals(first, eventsByCalendar())
        // A removed contact loses its event; a changed name is updated.
        app.contentResolver.delete(ContactsContract.Data.CONTENT_URI, "contact_id = ?", arrayOf("1"))
        app.contentResolver.update(ContactsContract.Data.CONTENT_URI, ContentValues().apply { put(ContactsContract.Data.DISPLAY_NAME, "Bobby") },
            "contact_id = ?", arrayOf("2"))
        run(SpecialDatesSyncWorker::class.java)
        assertEquals(listOf("Bobby|1972-07-14|FREQ=YEARLY|1"), eventsByCalendar()["Birthdays"])
        // Without READ_CONTACTS the run succeeds; nothing is removed.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        assertEquals(WorkInfo.State.SUCCEEDED, run(SpecialDatesSyncWorker::class.java).state)
        assertEquals(listOf("Bobby|1972-07-14|FREQ=YEARLY|1"), eventsByCalendar()["Birthdays"])
    }

    /**
     * Reads one key from the settings store's current snapshot; first() takes a single emission,
     * so the value is what was stored at the time of the call.
     */
    private fun <T> stored(key: unnamed.PrefKey<T>): T = runBlocking { app.settingsDataStore.data.first()[key] }

    /**
     * Special dates from the screen: Settings › Special dates, "Import all" asks for the contacts permission; refused, the import
     * stays off; granted at the next request, the import is on and its sync fills the Birthdays calendar. A kind
     * turned off (after its question) loses its calendar.
     */
    @Test
    fun specialDatesPageTurnsTheImportOnAndAKindOff() {
        contact(1, "Ann", "1990-03-05")
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        val h = MainHarness()
        h.setUp()
        try {
            val activity = h.launch().get()
            // Each answer reaches the activity as Android delivers it, to the permission request it started.
            fun answer(result: Int) = shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.READ_CONTACTS))
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
            h.click(activity, "Settings"); h.click(activity, "Special dates"); h.click(activity, "Import all")
            assertEquals(listOf(Manifest.permission.READ_CONTACTS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
            // Refused once, then allowed at the next request.
            answer(android.content.pm.PackageManager.PERMISSION_DENIED); h.idle()
            assertEquals(false, stored(AppSettings.specialDatesEnabled))
            h.click(activity, "Import all")
            // Granted on the host before the granted answer arrives, so any permission check the
            // app makes after the result sees it.
            shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
            answer(android.content.pm.PackageManager.PERMISSION_GRANTED); h.idle()
            assertEquals(true, stored(AppSettings.specialDatesEnabled))
            // Waits up to 100 idle steps for the sync started by the import to create the
            // Birthdays calendar.
            repeat(100) { if ("Birthdays" !in eventsByCalendar()) h.idle(0.2) }
            assertEquals(listOf("Ann (1990)|1990-03-05|FREQ=YEARLY|1"), eventsByCalendar()["Birthdays"])
            // The page's row (the drawer lists the new calendar first).
            clickWindowText(activity, "Birthdays", last = true); h.idle()
            clickWindowText(activity, "OK"); h.idle()
            // OK confirms the question the row click opened; afterwards the Birthdays kind is
            // stored off, and no event-deletion question is left on screen.
            assertEquals(false, stored(AppSettings.specialDatesTypes.getValue(unnamed.SpecialDateType.Birthdays)))
            assertTrue(app.getString(R.string.delete_selected_events_question) !in windowTexts(activity))
            // Waits the same way until the Birthdays calendar is gone.
            repeat(100) { if ("Birthdays" in eventsByCalendar()) h.idle(0.2) }
            assertTrue(eventsByCalendar().toString(), "Birthdays" !in eventsByCalendar())
        } finally {
            h.tearDown()
        }
    }

    /**
     * Automatic backup from the screen: Settings › Backup, turn the automatic backup on and pick its folder: the folder is kept
     * (persisted grant) and backed up at once; the interval dialog stores the new interval and reschedules.
     */
    @Test
    fun backupPageTurnsOnAutomaticBackupIntoThePickedFolder() {
        // Sets up the main screen through MainHarness with one Work event for the backup to write;
        // tearDown in finally runs even when an assert fails.
        val h = MainHarness()
        h.setUp()
        try {
            h.event("Work", "Dentist", LocalDateTime.of(2026, 12, 16, 10, 0))
            val activity = h.launch().get()
            // The labels are read from string resources, so the clicks follow the app's current
            // wording.
            h.click(activity, "Settings"); h.click(activity, "Backup"); h.click(activity, app.getString(R.string.label_set_content_reminder))
            assertTrue(h.texts(activity).toString(), app.getString(R.string.label_reminder_not_set) in h.texts(activity))
            h.click(activity, app.getString(R.string.title_imported_shared_file))
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
            val tree = FolderDocumentsProvider.treeUri()
            // Answers the folder picker with the stub's tree URI, as the system picker does on
            // success.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(tree))
            h.idle()
            assertEquals(tree.toString(), stored(AppSettings.autoBackupFolderUri))
            assertEquals(true, stored(AppSettings.autoBackupEnabled))
            // The app must hold a persisted, writable grant on the tree so that later runs can
            // still reach it.
            assertTrue(app.contentResolver.persistedUriPermissions.any { it.uri == tree && it.isWritePermission })
            // Waits for the backup started right after the pick to write Work.ics.
            repeat(100) { if ("Work.ics" !in files()) h.idle(0.2) }
            assertTrue(files().toString(), "Work.ics" in files())
            // The interval dialog starts at 1 day; 1 week is stored and the periodic backup follows it.
            h.click(activity, app.getString(R.string.title_shared_file_reminder)); h.click(activity, "Weeks"); h.click(activity, "Confirm")
            // One week is stored in minutes, 7 × 24 × 60 = 10,080, and the periodic work follows
            // at 7 days, 604,800,000 ms.
            assertEquals(10080L, stored(AppSettings.autoBackupIntervalMinutes))
            val periodic = WorkManager.getInstance(app).getWorkInfosForUniqueWork("auto-backup").get().single()
            assertEquals(Duration.ofDays(7).toMillis(), periodic.periodicityInfo!!.repeatIntervalMillis)
            assertTrue(h.texts(activity).toString(), app.getString(R.string.label_reminder_summary, "1 week") in h.texts(activity))
        } finally {
            h.tearDown()
        }
    }
}
