package de.pelrelor.calendula.data.backup

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.security.MessageDigest
import java.time.LocalDateTime
import unnamed.AppComponent
import unnamed.BackupFilePlan
import unnamed.FileSource
import unnamed.FolderListing
import unnamed.SettingsRepository
import unnamed.SettingsStore
import unnamed.keptFiles
import unnamed.markRunning
import unnamed.previousFiles
import unnamed.series
import unnamed.stableCopies
import unnamed.stableName
import unnamed.withFolder
import unnamed.BackupDirectory
import unnamed.BackupFileWriter
import unnamed.BackupOutcome
import unnamed.BackupRepository
import unnamed.CalendarRepository
import unnamed.ExportZone
import unnamed.FolderBackup
import unnamed.FunctionDispatcher
import unnamed.PlannedEntry
import unnamed.Series
import unnamed.SeriesExporter
import unnamed.StableCopyResult
import unnamed.eventsForExport
import unnamed.fileNameFor
import unnamed.hasPermission
import unnamed.hashSeparator
import unnamed.isFullRun
import unnamed.isWritable
import unnamed.needsWrite
import unnamed.planEntries
import unnamed.seriesKey
import unnamed.seriesToBackUp
import unnamed.staleEntries

/**
 * Runs one backup of the selected calendars into the saved backup folder, either as a regular
 * run or as a run triggered by a change (`change_run` in the input data).
 */
class BackupWorker(
    context: Context,
    parameters: WorkerParameters,
) : CoroutineWorker(context, parameters) {

    /** Hilt entry point; the application component behind it supplies the dependencies. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Deps

    /** Entry point of the application's backup scheduling and of the change job. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerEntryPoint {
        fun settingsStore(): SettingsStore
    }

    /** Entry point of the schedule kept in line with the backup settings (BackupRunner). */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BackupEntryPoint {
        val settingsRepository: SettingsRepository
    }

    /** A backup run as requested: a regular run or a run after a change. */
    data class Request(val changeRun: Boolean)

    /**
     * State of one batch of series copied into a folder: where to ([folder], listed as
     * [backupTree]), through which writer ([source]), what is recorded ([settings]: the record,
     * [remoteNames]: file names per series, [remoteFiles]: fingerprints per series, [garbage]: the
     * ids of all calendars), and the counts so far.
     */
    class BatchCopier(
        val folder: Uri,
        val backupTree: FolderListing,
        val source: FileSource,
        val settings: BackupRepository,
        val garbage: Set<String>,
        val replaceExisting: Boolean,
        val remoteNames: Map<String, List<String>>,
        val remoteFiles: Map<String, String>,
        val tempPrefix: String,
    ) {
        /** File names of the stable copies written. */
        val backedUp: MutableList<String> = ArrayList()
        var ok: Int = 0
        var fail: Int = 0
    }

    override suspend fun doWork(): Result {
        val deps = EntryPointAccessors.fromApplication(applicationContext, Deps::class.java)
        val changeRun = inputData.getBoolean("change_run", false)
        if (!changeRun) {
            val component = deps as AppComponent
            return runBackup(component, component.backupRepository(), false)
        }
        try {
            val component = deps as AppComponent
            runBackup(component, component.backupRepository(), true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("BackupWorker", "Backup after a change failed", e)
        }
        // A change run always ends as success, even when it threw, so WorkManager never retries
        // it.
        return Result.success()
    }

    /** Backs up under [companion], so that two runs never work on the folder at the same time. */
    suspend fun runBackup(
        component: AppComponent,
        backups: BackupRepository,
        changeRun: Boolean,
    ): Result = companion.withLock {
        // The start time is taken after the lock is held, so time spent waiting for another run is
        // not counted.
        val startedAt = System.currentTimeMillis()
        if (!backups.backupEnabled.first()) return Result.success()
        if (changeRun && !backups.autoBackup.first()) return Result.success()
        // Without a saved folder the work fails outright instead of retrying.
        val folderUri = backups.folderUri.first() ?: return Result.failure()

        val outcome = try {
            val folder = Uri.parse(folderUri)
            performBackup(component, backups, folder, changeRun, backups.writeStableCopies.first())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("BackupWorker", "Automatic backup failed", e)
            BackupOutcome.Failed
        }

        // NothingToDo leaves the last recorded run as it was.
        if (outcome != BackupOutcome.NothingToDo) {
            withContext(Dispatchers.IO) {
                postBackupFailureNotification(backups.settings, outcome, startedAt)
            }
        }
        // Only a failed regular run is retried; partly failed and blocked runs, and every change
        // run, end as success.
        if (outcome == BackupOutcome.Failed && !changeRun) Result.retry() else Result.success()
    }

    suspend fun performBackup(
        deps: Deps,
        backups: BackupRepository,
        folder: Uri,
        changeRun: Boolean,
        writeStableCopies: Boolean,
    ): BackupOutcome {
        val fullRun = isFullRun(changeRun, writeStableCopies)
        val component = deps as AppComponent
        val calendarRepository = component.calendarRepository.get()
        val writer = component.backupFileWriter.get()
        if (!hasPermission(applicationContext, "android.permission.READ_CALENDAR")) {
            return BackupOutcome.Failed
        }
        val calendars = calendarRepository.calendars().first()
        val selection = backups.calendarSelection.first()
        val includeAllSeries = backups.includeAllSeries.first()
        // This check comes before markRunning, so a run with no selected calendar leaves the
        // stored state untouched.
        if (calendars.none { selection.includes(it) }) return BackupOutcome.NothingToDo
        backups.store.updateData { it.markRunning() }

        val directory = writer.readDirectory(folder)
        val previousNames = backups.previousFileNames.first()
        var knownNames: Set<String> = directory.files.keys
        // When the listing is incomplete, names recorded by earlier runs also count as known.
        if (!directory.complete) {
            knownNames = knownNames + previousNames.values.flatten()
        }
        val series = seriesToBackUp(
            calendars.filter { selection.includes(it) },
            includeAllSeries,
            previousNames,
            knownNames,
        )
        if (series.isEmpty()) return BackupOutcome.NothingToDo

        val zone = ExportZone.current()
        val storedHashes = backups.seriesHashes.first()
        val autoBackup = backups.autoBackup.first()
        // Fingerprints are recorded only while automatic backup is on, so with it off the stored
        // ones are cleared instead of being left behind.
        if (!autoBackup && storedHashes.isNotEmpty()) {
            backups.updateFolder(folder.toString()) { it.withoutHashes() }
        }

        // On a change run: the fingerprint every series has now, null where it could not be read.
        val currentHashes: Map<String, String?> =
            if (!changeRun) {
                emptyMap()
            } else {
                series.associate { item ->
                    item.id to readSeries(calendarRepository, zone, item)?.let { seriesHash(item, it) }
                }
            }
        // A change run stops here only when every series was read and its fingerprint equals the
        // stored one; a single unreadable series (null) forces the full loop.
        if (changeRun &&
            series.all { item ->
                val hash = currentHashes[item.id]
                hash != null && hash == storedHashes[item.id]
            }
        ) {
            // Nothing changed; a run is only needed for a file missing from a completely listed folder.
            if (writeStableCopies ||
                !directory.complete ||
                series.all { item ->
                    directory.files.containsKey(fileNameFor(item.title)) ||
                        (previousNames[seriesKey(item.id)] ?: emptyList()).any { directory.files.containsKey(it) }
                }
            ) {
                return BackupOutcome.NothingToDo
            }
        }

        val now = LocalDateTime.now()
        val plan = planEntries(series, previousNames, knownNames, now, backups.snapshotsToKeep.first())
        // These are the ids of all calendars, not only the selected ones.
        val calendarIds = calendars.map { it.id.toString() }.toSet()
        // written: series stored; missed: series not stored; blocked: of those, series that may
        // not be written; unchanged: series left alone because their fingerprint did not change.
        var written = 0
        var missed = 0
        val settledIds = LinkedHashSet<String>()
        var blocked = 0
        var unchanged = 0
        for (entry in plan) {
            val item = entry.series
            val currentHash: String?
            if (changeRun) {
                currentHash = currentHashes[item.id]
                if (currentHash == null) {
                    missed++
                    continue
                }
            } else {
                currentHash = null
            }

            // A blocked entry still has its fingerprint recorded when one can be computed. On a
            // change run, an unchanged fingerprint counts it as unchanged rather than missed.
            if (!isWritable(entry, writeStableCopies)) {
                val hash = currentHash
                    ?: if (autoBackup) readSeries(calendarRepository, zone, item)?.let { seriesHash(item, it) } else null
                if (hash != null) {
                    backupEntry(autoBackup, storedHashes, backups, folder, calendarIds, entry, hash)
                }
                if (changeRun && currentHash == storedHashes[item.id]) {
                    unchanged++
                } else {
                    missed++
                    blocked++
                }
                continue
            }

            if (currentHash != null) {
                backupEntry(autoBackup, storedHashes, backups, folder, calendarIds, entry, currentHash)
                if (!needsWrite(entry, currentHash, storedHashes, directory.files.keys, directory.complete)) {
                    if (directory.files.containsKey(entry.stableName)) {
                        // An entry counts as settled without a write only when its stable name is
                        // present in the listing.
                        settledIds.add(item.id)
                    }
                    continue
                }
            }

            val text = readSeries(calendarRepository, zone, item)
            if (text == null) {
                missed++
                continue
            }
            val hash = seriesHash(item, text)
            // A change run already recorded the fingerprint before deciding whether to write.
            if (!changeRun) {
                backupEntry(autoBackup, storedHashes, backups, folder, calendarIds, entry, hash)
            }
            val bytes = text.toByteArray()
            withContext(Dispatchers.IO) {
                // An entry with a stable name gets a new snapshot only on a full run. Otherwise
                // only its stable copy is written (backupOneItem: one item of this batch, counted).
                val copier = BatchCopier(folder, directory, writer, backups, calendarIds, autoBackup, previousNames, storedHashes, hash)
                copier.backupOneItem(entry.stableName != null && !fullRun, entry, entry, bytes)
                // A landed stable copy settles the series.
                if (copier.backedUp.isNotEmpty()) {
                    settledIds.add(item.id)
                }
                if (copier.ok > 0) written++ else missed++
            }
        }

        // Only once every planned series is settled are files no longer belonging to one removed.
        if (settledIds.size == plan.size) {
            // The names are read again because the writes above updated the recorded file names.
            val latestNames = backups.previousFileNames.first()
            for ((seriesId, staleFiles) in staleEntries(series, latestNames, knownNames)) {
                withContext(Dispatchers.IO) {
                    writer.delete(folder, directory, staleFiles)
                    backups.updateFolder(folder.toString()) { it.withoutFiles(seriesId, staleFiles, calendarIds) }
                }
            }
        }

        // With no misses, the run reports NothingToDo when nothing was written, so no run is
        // recorded.
        if (missed == 0 && written == 0) return BackupOutcome.NothingToDo
        if (missed == 0) return BackupOutcome.Written
        // Blocked requires that nothing was written and that every miss was a series that may not
        // be written.
        if (written == 0 && missed == blocked) return BackupOutcome.Blocked
        if (written == 0) return BackupOutcome.Failed
        return BackupOutcome.PartlyFailed
    }

    companion object {
        /**
         * One lock per process, shared by every BackupWorker, regular and change runs alike.
         */
        @JvmField
        val companion = Mutex()

        /** Backs up one planned series into the batch's folder (a new snapshot); false when it failed. */
        suspend fun backupEntry(
            folder: Uri,
            backupTree: FolderListing,
            source: FileSource,
            settings: BackupRepository,
            garbage: Set<String>,
            state: BackupFilePlan,
            payload: ByteArray,
        ): Boolean = backupSeries(source, folder, backupTree, settings, garbage, state, payload)

        /** Writes the stable copy of one planned series into the batch's folder. */
        suspend fun copySeries(
            replaceExisting: Boolean,
            remoteNames: Map<String, List<String>>,
            settings: BackupRepository,
            backupTree: FolderListing,
            folder: Uri,
            source: FileSource,
            remoteFiles: Map<String, String>,
            garbage: Set<String>,
            state: BackupFilePlan,
            payload: ByteArray,
            tempPrefix: String,
        ): StableCopyResult = writeStableCopy(
            replaceExisting, remoteFiles, settings, folder, source, backupTree, remoteNames, garbage, state, payload, tempPrefix,
        )

        /**
         * Records a backup written into [backupTree] after a change: the files [selected] under
         * [exportName], and the [garbage] files of that series forgotten.
         */
        suspend fun performBackup(
            settings: SettingsStore,
            backupTree: Uri,
            garbage: Set<String>,
            exportName: String,
            selected: List<String>,
        ) {
            settings.dataStore.updateData { prefs ->
                prefs.withFolder(backupTree.toString(), { record ->
                    val kept = record.withoutFiles(exportName, garbage, emptySet())
                    kept.copy(files = kept.files + (exportName to selected.filter { it !in garbage }))
                }, null)
            }
        }

        /** Exports one series as text, or returns null when it cannot be read. */
        private suspend fun readSeries(
            calendarRepository: CalendarRepository,
            zone: ExportZone,
            series: Series,
        ): String? {
            try {
                // Any exception other than cancellation yields null, which callers count as a
                // missed series.
                val events = withContext(calendarRepository.dispatcher) {
                    calendarRepository.readEvents(series.eventIds)
                }
                val list = eventsForExport(events)
                return SeriesExporter().export(list, zone, series.extras)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.w("BackupWorker", "Reading one series failed", e)
                return null
            }
        }

        /** The first 16 bytes, in hex, of a SHA-256 over the series' file name and the exported text. */
        @Suppress("UNCHECKED_CAST")
        private fun seriesHash(
            series: Series,
            text: String,
        ): String {
            val fileName = fileNameFor(series.title)
            val digest = MessageDigest.getInstance("SHA-256")
            // The file name is hashed first, so renaming a series changes its fingerprint even
            // when its events do not.
            digest.update(fileName.toByteArray())
            digest.update(hashSeparator)
            // Blank lines and the DTSTAMP lines (the export's time) are skipped, and lineSequence
            // splits on \n, \r\n and \r, so blank lines, the time of the export and line-ending
            // style do not change the fingerprint. The separator after each line keeps "ab" + "c"
            // apart from "a" + "bc".
            for (line in text.lineSequence().filterNot { it.isBlank() }.filterNot(FunctionDispatcher(15) as (String) -> Boolean)) {
                digest.update(line.toByteArray())
                digest.update(hashSeparator)
            }
            // Taking 16 of the 32 digest bytes, each as two hex digits, gives a 32-character
            // string.
            return digest.digest().take(16).joinToString("", transform = FunctionDispatcher(16) as (Byte) -> CharSequence)
        }

        /** Records which files of the folder belong to a series. */
        private suspend fun writeSeriesEntry(
            backups: BackupRepository,
            folder: Uri,
            calendarIds: Set<String>,
            seriesId: String,
            files: List<String>,
        ) {
            val uri = folder.toString()
            backups.store.updateData { state ->
                state.withFolder(uri, { it.withFiles(seriesId, files, calendarIds) }, null)
            }
        }

        /** Records the fingerprint of a series that has no stable copy, when it changed. */
        private suspend fun backupEntry(
            recordHashes: Boolean,
            storedHashes: Map<String, String>,
            backups: BackupRepository,
            folder: Uri,
            calendarIds: Set<String>,
            entry: PlannedEntry,
            hash: String,
        ) {
            val seriesId = entry.series.id
            // Entries with a stable name get their fingerprint through writeStableCopy instead.
            if (entry.stableName == null && recordHashes && storedHashes[seriesId] != hash) {
                backups.updateFolder(folder.toString()) { it.withHash(seriesId, hash, calendarIds) }
            }
        }

        private suspend fun backupSeries(
            writer: BackupFileWriter,
            folder: Uri,
            directory: BackupDirectory,
            backups: BackupRepository,
            calendarIds: Set<String>,
            entry: PlannedEntry,
            bytes: ByteArray,
        ): Boolean {
            try {
                val name = writer.write(folder, directory, entry.fileName, bytes)
                // The new file is recorded before the folder is checked, so it stays listed even
                // if that check throws. The second call then keeps only the earlier files that are
                // still present.
                writeSeriesEntry(
                    backups,
                    folder,
                    calendarIds,
                    entry.series.id,
                    entry.previousFiles + entry.keptFiles + name,
                )
                // Afterwards, only the earlier files that are still in the folder stay listed.
                val present = writer.existingFiles(directory, entry.previousFiles)
                val stillThere = entry.previousFiles.filter { it in present }
                writeSeriesEntry(
                    backups,
                    folder,
                    calendarIds,
                    entry.series.id,
                    stillThere + entry.keptFiles + name,
                )
                return true
            } catch (e: Exception) {
                Log.w("BackupWorker", "Backup of one series failed", e)
                return false
            }
        }

        /** Writes the stable copy of a series under its stable name. */
        private suspend fun writeStableCopy(
            recordHashes: Boolean,
            storedHashes: Map<String, String>,
            backups: BackupRepository,
            folder: Uri,
            writer: BackupFileWriter,
            directory: BackupDirectory,
            previousNames: Map<String, List<String>>,
            calendarIds: Set<String>,
            entry: PlannedEntry,
            bytes: ByteArray,
            hash: String,
        ): StableCopyResult {
            val series = entry.series
            val seriesId = series.id
            val stableName = checkNotNull(entry.stableName)
            var written: String? = null
            try {
                val key = seriesKey(seriesId)
                // The old fingerprint is dropped before writing, so if the write throws, no
                // matching fingerprint is left and a later change run cannot skip this series as
                // unchanged.
                if (recordHashes && storedHashes.containsKey(seriesId)) {
                    backups.updateFolder(folder.toString()) { it.withoutHash(series) }
                }
                written = writer.write(folder, directory, stableName, bytes)
                // The stable name stays listed if the copy landed there or it was known before.
                val keepStableName =
                    written == stableName || (previousNames[key] ?: emptyList()).contains(stableName)
                val files = listOfNotNull(written, if (keepStableName) stableName else null)
                sendSeriesUpdate(
                    backups,
                    folder,
                    series,
                    calendarIds,
                    entry,
                    key,
                    files,
                    entry.stableCopies,
                    if (recordHashes) hash else null,
                )
                val present = writer.existingFiles(directory, entry.stableCopies)
                sendSeriesUpdate(
                    backups,
                    folder,
                    series,
                    calendarIds,
                    entry,
                    key,
                    files,
                    entry.stableCopies.filter { it in present },
                    null,
                )
            } catch (e: Exception) {
                Log.w("BackupWorker", "Stable copy of one series failed", e)
            }
            return when {
                // Null means the write itself threw; a failure while recording afterwards still
                // reports where the copy landed.
                written == null -> StableCopyResult.Failed
                written == stableName -> StableCopyResult.Landed
                else -> StableCopyResult.Renamed
            }
        }

        private suspend fun sendSeriesUpdate(
            backups: BackupRepository,
            folder: Uri,
            series: Series,
            calendarIds: Set<String>,
            entry: PlannedEntry,
            key: String,
            files: List<String>,
            copies: List<String>,
            hash: String?,
        ) {
            val uri = folder.toString()
            val hashUpdate = hash?.let { value ->
                { record: FolderBackup -> record.withHash(series, value, calendarIds) }
            }
            backups.store.updateData { state ->
                state.withFolder(
                    uri,
                    { it.withStableCopy(entry, series, key, copies, files, calendarIds) },
                    hashUpdate,
                )
            }
        }
    }
}
