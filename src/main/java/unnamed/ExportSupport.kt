package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.coroutines.cancellation.CancellationException

// Exporting calendars into one .ics file: what ExportWriter (the export step) and the backup
// page's status effect (ResumableEffectTask kind 1) read, over the app's CalendarRepository (rows) and
// IcsWriter (text).

/** The calendar rows an export reads: the backup's CalendarRepository on the IO dispatcher. */
val CalendarSyncRepository.syncAdapter: CalendarRepository
    get() = CalendarRepository(calendarStore, Dispatchers.IO)

/** Reads the events of the calendars [ids] as the writer takes them (exceptions tied to their series). */
class EntryQuery(
    private val adapter: CalendarRepository,
    private val ids: Set<Long>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> List<ExportedEvent> {
    override suspend fun invoke(scope: CoroutineScope): List<ExportedEvent> {
        val zone = ExportZone.current()
        return eventsForExport(adapter.readEvents(ids)).map { it.toExportedEvent(zone) }
    }
}

/** The export's writer: IcsWriter (kind 1: the app's PRODID). */
typealias ExportFormatter = IcsWriter

/** The export text of [rows], stamped [at], named [calendarName] when one calendar is exported. */
fun IcsWriter.format(rows: List<ExportedEvent>, at: Instant, calendarName: String?): String =
    writeCalendar(rows, at, calendarName)

/** The DTSTAMP of an export. */
object ExportMetadata {
    @JvmStatic
    fun current(): Instant = Clock.System.now()
}

/** Where an export stands (ExportViewModel.uiState; the backup page's status effect, ResumableEffectTask kind 1, shows the outcome). */
sealed interface ExportStatus

class ExportIdle private constructor() : ExportStatus {
    companion object {
        @JvmField val INSTANCE = ExportIdle()
    }
}

class ExportRunning private constructor() : ExportStatus {
    companion object {
        @JvmField val INSTANCE = ExportRunning()
    }
}

class ExportCompleted private constructor() : ExportStatus {
    companion object {
        @JvmField val INSTANCE = ExportCompleted()
    }
}

/** Writing failed (file or provider). */
class ExportFailed private constructor() : ExportStatus {
    companion object {
        @JvmField val INSTANCE = ExportFailed()
    }
}

/** The calendar permission was refused. */
class ExportRejected private constructor() : ExportStatus {
    companion object {
        @JvmField val INSTANCE = ExportRejected()
    }
}

/**
 * The export view model: [exportBackup] writes the chosen calendars into the document the
 * create-document picker returned (ExportWriter); [uiState] tells the status effect the outcome.
 */
class ExportViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val uiState = MutableStateFlow<ExportStatus>(ExportIdle.INSTANCE)

    /** The app's calendar repository (the application component's binding). */
    private val repository: CalendarSyncRepository by lazy {
        dagger.hilt.EntryPoints.get(application, AppComponent::class.java).calendarSyncRepositoryProvider.get() as CalendarSyncRepository
    }

    // The backup settings page (CalendarComposeKt.BackupSettingsScreen): the calendars it offers
    // for export, the export status its snackbar effect shows, and the automatic backup's settings.
    private val settings = SettingsStore(application.settingsDataStore)

    /** The calendars shown in the app (the page exports the visible, synced, writable ones). */
    @JvmField val calendars: StateFlow<List<CalendarEntry>> =
        repository.getAllEnabledIdsFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The export status the page's effect is keyed on: the last one that is not idle, so the
     * effect's own reset of [uiState] to idle does not cancel the message it then shows.
     */
    @JvmField val backupStatus: StateFlow<ExportStatus> =
        uiState.filter { it != ExportIdle.INSTANCE }.stateIn(viewModelScope, SharingStarted.Eagerly, ExportIdle.INSTANCE)

    /** The automatic backup as the page shows it: on/off, folder, interval and the last run. */
    @JvmField val autoBackup: StateFlow<AutoBackupSettings> = combine(
        settings.store.observe(AppSettings.autoBackupEnabled), settings.store.observe(AppSettings.autoBackupFolderUri),
        settings.store.observe(AppSettings.autoBackupIntervalMinutes), settings.store.observe(AppSettings.autoBackupLastRun),
        settings.store.observe(AppSettings.autoBackupLastSuccess),
    ) { enabled, folder, interval, lastRun, success ->
        AutoBackupSettings(enabled, folder, interval, BackupRun(lastRun, success))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AutoBackupSettings(false, null, 0L, BackupRun(0L, true)))

    /** Sets the automatic backup's interval and reschedules it. */
    fun setAutoBackupIntervalMinutes(minutes: Long) {
        viewModelScope.launch {
            settings.store.put(AppSettings.autoBackupIntervalMinutes, minutes)
            AutoBackupScheduler.performBackup(getApplication(), settings)
        }
    }

    /** Turns the automatic backup on or off and schedules or cancels its works. */
    fun setAutoBackupEnabled(enabled: Boolean) {
        viewModelScope.launch {
            settings.store.put(AppSettings.autoBackupEnabled, enabled)
            AutoBackupScheduler.performBackup(getApplication(), settings)
        }
    }

    /**
     * The folder picked for automatic backups: keeps read and write access to it, turns the
     * backup on there, schedules it and queues a first backup now.
     */
    fun onBackupFolderSelected(uri: Uri) {
        val context: Application = getApplication()
        viewModelScope.launch { useBackupFolder(context, settings, uri) }
    }

    fun exportBackup(uri: Uri, calendarIds: Set<Long>) {
        if (uiState.value == ExportRunning.INSTANCE) return
        uiState.value = ExportRunning.INSTANCE
        viewModelScope.launch {
            uiState.value = try {
                ExportWriter(repository, calendarIds, uri).invoke(this)
                ExportCompleted.INSTANCE
            } catch (e: CancellationException) {
                throw e
            } catch (e: SecurityException) {
                ExportRejected.INSTANCE
            } catch (e: Exception) {
                ExportFailed.INSTANCE
            }
        }
    }
}
