package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.coroutines.cancellation.CancellationException

// J33, exporting calendars into one .ics file: what ExportWriter (the export step) and
// ResumableEffectTask kind 1 (its status effect) read, over the app's CalendarRepository (rows)
// and IcsWriter (text).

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

/** Where an export stands (ExportViewModel.uiState; ResumableEffectTask kind 1 shows the outcome). */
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
 * The export view model (J33): [exportBackup] writes the chosen calendars into the document the
 * create-document picker returned (ExportWriter); [uiState] tells the status effect the outcome.
 */
class ExportViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val uiState = MutableStateFlow<ExportStatus>(ExportIdle.INSTANCE)

    /** The app's calendar repository (the application component's binding). */
    private val repository: CalendarSyncRepository by lazy {
        dagger.hilt.EntryPoints.get(application, AppComponent::class.java).calendarSyncRepositoryProvider.get() as CalendarSyncRepository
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
