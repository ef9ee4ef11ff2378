package unnamed

import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime

// The automatic backup (BackupWorker): what it backs up (series of calendars), where (a folder
// of the Storage Access Framework) and what it remembers between runs (file names and content
// fingerprints per series, in the settings). Planning and naming are CalendarBackups' (Java).

/** Result of one backup run. */
enum class BackupOutcome { Written, PartlyFailed, Blocked, Failed, NothingToDo }

typealias WriteMode = BackupOutcome

/** Where the stable copy of a series went: under its stable name, under another name, or nowhere. */
enum class StableCopyResult { Landed, Renamed, Failed }

/** What one backup file holds: one calendar, or all selected calendars ("combined"). */
data class BackupItem(
    /** The calendar id as text, or "combined". */
    @JvmField val id: String,
    @JvmField val calendarIds: Set<Long>,
    /** File base name, unique ignoring case. */
    @JvmField val baseName: String,
    /** The calendar name written as X-WR-CALNAME (null for the combined file). */
    @JvmField val displayName: String?,
) {
    val title: String get() = baseName
    val eventIds: Set<Long> get() = calendarIds
    val extras: String? get() = displayName
}

typealias Series = BackupItem

typealias PlannedEntry = BackupFilePlan

val BackupFilePlan.series: BackupItem get() = target

/** The stable copy's name ("<name>-<id>.ics"), or null when none is written. */
val BackupFilePlan.stableName: String? get() = latestName

/** Snapshots superseded by this run (beyond the number kept); removed after the new one is written. */
@Suppress("UNCHECKED_CAST")
val BackupFilePlan.previousFiles: List<String> get() = prune as List<String>

/** Older snapshots kept beside the new one. */
@Suppress("UNCHECKED_CAST")
val BackupFilePlan.keptFiles: List<String> get() = keep as List<String>

/** Former stable copies of the series that no series uses any more; removed once the copy is written. */
@Suppress("UNCHECKED_CAST")
val BackupFilePlan.stableCopies: List<String> get() = staleLatest as List<String>

/** The documents of a backup folder by display name; [complete] is false while the provider is still loading. */
class FolderListing(@JvmField val files: Map<String, Uri>, @JvmField val complete: Boolean)

typealias BackupDirectory = FolderListing

/** Reads and writes backup files in a folder (through SafFileHelper). */
class BackupFileWriter(private val helper: SafFileHelper) {
    fun readDirectory(folder: Uri): FolderListing = helper.listFolder(folder)

    /** Writes [bytes] as [fileName]; returns the name the file finally has. */
    fun write(folder: Uri, directory: FolderListing, fileName: String, bytes: ByteArray): String =
        helper.writeFile(folder, directory, fileName, bytes)

    fun delete(folder: Uri, directory: FolderListing, names: Collection<String>) {
        helper.deleteFiles(directory, names)
    }

    /** Removes the superseded files [names] from the folder; returns those of them still there. */
    @Suppress("UNCHECKED_CAST")
    fun existingFiles(directory: FolderListing, names: Collection<String>): Set<String> =
        helper.deleteFiles(directory, names) as Set<String>
}

/** The zone a backup writes the local times of repeating events in. */
class ExportZone(val zone: java.time.ZoneId) {
    companion object {
        fun current(): ExportZone = ExportZone(java.time.ZoneId.systemDefault())
    }
}

/** What the backup remembers of a folder: file names per series key and content fingerprints per series. */
data class FolderBackup(
    val files: Map<String, List<String>>,
    val hashes: Map<String, String>,
) {
    fun withoutHashes(): FolderBackup = copy(hashes = emptyMap())

    fun withHash(seriesId: String, hash: String, calendarIds: Set<String>): FolderBackup =
        copy(hashes = CalendarBackups.withEntry(hashes, seriesId, hash, calendarIds))

    fun withHash(series: BackupItem, hash: String, calendarIds: Set<String>): FolderBackup = withHash(series.id, hash, calendarIds)

    fun withoutHash(series: BackupItem): FolderBackup = copy(hashes = hashes - series.id)

    @Suppress("UNCHECKED_CAST")
    fun withFiles(key: String, names: List<String>, calendarIds: Set<String>): FolderBackup =
        copy(files = CalendarBackups.replaceEntry(files, key, ArrayList(names), calendarIds) as Map<String, List<String>>)

    fun withoutFiles(key: String, stale: Collection<String>, calendarIds: Set<String>): FolderBackup {
        val left = files[key].orEmpty().filter { it !in stale }
        return copy(files = if (left.isEmpty()) files - key else files + (key to left))
    }

    /** Records the stable copy [names] of a series (and former copies still present) under [key]. */
    fun withStableCopy(entry: BackupFilePlan, series: BackupItem, key: String, copies: List<String>, names: List<String>, calendarIds: Set<String>): FolderBackup =
        withFiles(key, (names + copies).distinct(), calendarIds)
}

private val backupFolderKey = stringPreferencesKey("auto_backup_files_folder")
private val backupRunningKey = longPreferencesKey("auto_backup_running_at")

/** These settings with the start of a backup run stamped. */
fun Preferences.markRunning(): Preferences {
    val prefs = toMutablePreferences()
    prefs[backupRunningKey] = System.currentTimeMillis()
    return prefs.toPreferences()
}

/**
 * These settings with the record of [folder] changed by [update] (then [hashUpdate]); a record of
 * another folder is replaced by a fresh one.
 */
fun Preferences.withFolder(folder: String, update: (FolderBackup) -> FolderBackup, hashUpdate: ((FolderBackup) -> FolderBackup)?): Preferences {
    val prefs = toMutablePreferences()
    val current = if (prefs[backupFolderKey] == folder) {
        FolderBackup(prefs[AppSettings.autoBackupFiles], prefs[AppSettings.autoBackupFingerprints])
    } else {
        FolderBackup(emptyMap(), emptyMap())
    }
    var next = update(current)
    if (hashUpdate != null) next = hashUpdate(next)
    prefs[backupFolderKey] = folder
    prefs[AppSettings.autoBackupFiles] = next.files
    prefs[AppSettings.autoBackupFingerprints] = next.hashes
    return prefs.toPreferences()
}

/** Which calendars the backup includes: explicitly included ones, and writable ones not excluded. */
data class BackupSelection(val included: Set<Long>, val excluded: Set<Long>) {
    fun includes(calendar: CalendarEntry): Boolean =
        calendar.id in included || (calendar.id !in excluded && calendar.isSyncable && !calendar.deleted)
}

/** The backup's settings and its record of earlier runs. */
class BackupRepository(@JvmField val settings: SettingsStore) {
    val store: PreferenceStore = settings.dataStore

    private val prefs = PrefStore(store)

    val backupEnabled: Flow<Boolean> = prefs.observe(AppSettings.autoBackupEnabled)

    /** Back up after calendar changes (also decides whether fingerprints are kept). */
    val autoBackup: Flow<Boolean> = prefs.observe(AppSettings.autoBackupOnChange)

    val folderUri: Flow<String?> = prefs.observe(AppSettings.autoBackupFolderUri)

    /** Also keep a stable "<name>-<id>.ics" copy of each series beside the snapshots. */
    val writeStableCopies: Flow<Boolean> = prefs.observe(PrefKeys.booleanKey("auto_backup_stable_copies", true))

    val calendarSelection: Flow<BackupSelection> = store.data.map { p ->
        BackupSelection(p[AppSettings.autoBackupIncludedCalendars], p[AppSettings.autoBackupExcludedCalendars])
    }.distinctUntilChanged()

    /** One combined file for all calendars instead of one per calendar. */
    val includeAllSeries: Flow<Boolean> = prefs.observe(AppSettings.autoBackupCombined).map { it == true }

    val previousFileNames: Flow<Map<String, List<String>>> = prefs.observe(AppSettings.autoBackupFiles)

    val seriesHashes: Flow<Map<String, String>> = prefs.observe(AppSettings.autoBackupFingerprints)

    val snapshotsToKeep: Flow<Int> = prefs.observe(AppSettings.autoBackupKeep)

    suspend fun updateFolder(folder: String, update: (FolderBackup) -> FolderBackup) {
        store.updateData { it.withFolder(folder, update, null) }
    }

    /** Records the result of a run (see also BackupWorker.postBackupFailureNotification). */
    suspend fun recordRun(outcome: BackupOutcome, startedAt: Long) {
        store.updateData { it.recordBackup(startedAt, outcome == BackupOutcome.Written) }
    }
}

@Suppress("UNCHECKED_CAST")
fun seriesToBackUp(calendars: List<CalendarEntry>, combined: Boolean, previousNames: Map<String, List<String>>, knownNames: Set<String>): List<BackupItem> =
    CalendarBackups.buildBackupEntries(ArrayList(calendars), combined, previousNames, knownNames) as List<BackupItem>

@Suppress("UNCHECKED_CAST")
fun planEntries(series: List<BackupItem>, previousNames: Map<String, List<String>>, knownNames: Set<String>, now: LocalDateTime, keep: Int): List<BackupFilePlan> =
    CalendarBackups.buildFileStates(series, previousNames, knownNames, now, keep) as List<BackupFilePlan>

@Suppress("UNCHECKED_CAST")
fun staleEntries(series: List<BackupItem>, names: Map<String, List<String>>, knownNames: Set<String>): Map<String, List<String>> =
    CalendarBackups.collectStaleFiles(series, names, knownNames) as Map<String, List<String>>

/** Whether the stable copy must be written: its fingerprint changed, or (on a complete listing) the file is missing. */
fun needsWrite(entry: BackupFilePlan, hash: String, storedHashes: Map<String, String>, knownNames: Set<String>, listingComplete: Boolean): Boolean =
    CalendarBackups.hasChanged(entry, hash, storedHashes, knownNames, listingComplete)

fun isWritable(entry: BackupFilePlan, writeStableCopies: Boolean): Boolean = CalendarBackups.isPendingOrForced(entry, writeStableCopies)

/** Snapshots are written on regular runs, and on change runs when there are no stable copies. */
fun isFullRun(changeRun: Boolean, writeStableCopies: Boolean): Boolean = CalendarBackups.implies(!changeRun, writeStableCopies)

fun fileNameFor(title: String): String = CalendarBackups.toIcsName(title)

fun seriesKey(seriesId: String): String = CalendarBackups.toLatestKey(seriesId)

/** Written between the hashed parts of a series fingerprint. */
val hashSeparator: ByteArray get() = CalendarBackups.NEWLINE_BYTES

/** The events in a stable order (masters before their exceptions), so an unchanged calendar exports the same text. */
fun eventsForExport(events: List<ExportEvent>): List<ExportEvent> =
    events.map { it.copy(reminders = it.reminders.sorted()) }
        .sortedWith(compareBy<ExportEvent>({ it.uid }, { it.originalInstanceTime ?: Long.MIN_VALUE }, { it.start }, { it.id }))

/** The writer a batch of backup files goes through. */
typealias FileSource = BackupFileWriter

/** A planned backup file (the batch copier's name for a plan). */
typealias BackupEntry = BackupFilePlan

typealias KnownEntryState = BackupFilePlan

typealias BackupEntryResult = StableCopyResult

/** Schedules the backup that follows a calendar change. */
object BackupScheduler {
    suspend fun enqueueAfterChange(context: android.content.Context, settings: SettingsStore) {
        // A content-triggered job runs once per arming: arm it again for the next change.
        if (settings.autoBackupOnChange.first()) BackupChangeJobs.schedule(context)
        AutoBackupScheduler.scheduleChangeBackup(context)
    }
}

/** The JobScheduler job that fires when calendar events change (BackupChangeJob, job id 85327873). */
object BackupChangeJobs {
    const val JOB_ID = 85327873

    /** Arms the job: it runs a few seconds after the calendar provider reports changed events. */
    @JvmStatic
    fun schedule(context: android.content.Context) {
        val scheduler = context.getSystemService(android.app.job.JobScheduler::class.java) ?: return
        val job = android.app.job.JobInfo.Builder(
            JOB_ID,
            android.content.ComponentName(context, de.pelrelor.calendula.data.backup.BackupChangeJob::class.java),
        )
            .addTriggerContentUri(
                android.app.job.JobInfo.TriggerContentUri(
                    android.provider.CalendarContract.Events.CONTENT_URI,
                    android.app.job.JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS,
                ),
            )
            .setTriggerContentUpdateDelay(10_000L)
            .setTriggerContentMaxDelay(60_000L)
            .build()
        scheduler.schedule(job)
    }
}

/**
 * The backup schedule that BackupRunner applies at app start: AutoBackupScheduler.performBackup
 * reads the same settings (auto backup on, interval, folder set) plus the periodic and on-change
 * switches, and schedules or cancels the backup works from them.
 */
suspend fun BackupManager.scheduleBackup(
    context: android.content.Context,
    @Suppress("UNUSED_PARAMETER") enabled: Any?,
    @Suppress("UNUSED_PARAMETER") intervalMinutes: Any?,
    @Suppress("UNUSED_PARAMETER") hasFolder: Boolean,
) = AutoBackupScheduler.performBackup(context, SettingsStore(context.settingsDataStore))
