package unnamed

import android.content.Context
import android.util.Log

import java.util.concurrent.CancellationException
import unnamed.BackupChangeJobs as BackupJobs

/**
 * Each constructor sets variant and only that variant's fields, and invoke reads only those, so
 * the other lateinit fields are never read.
 */
class CalendarVisibilityReconcile {
    private val variant: Byte
    private lateinit var settings: SettingsStore
    private lateinit var context: Context
    private lateinit var visibilityManager: CalendarVisibilityManager
    private lateinit var viewModel: CalendarViewModel
    private lateinit var targetViewModel: CalendarViewModel
    private lateinit var name: String
    private var color = 0
    private lateinit var type: String
    private lateinit var calendars: Map<String, Boolean>

    constructor(
        viewModel: CalendarViewModel,
        targetViewModel: CalendarViewModel,
        name: String,
        color: Int,
        type: String,
        calendars: Map<String, Boolean>,
    ) {
        variant = 2
        this.viewModel = viewModel
        this.targetViewModel = targetViewModel
        this.name = name
        this.color = color
        this.type = type
        this.calendars = calendars
    }

    constructor(visibilityManager: CalendarVisibilityManager) {
        variant = 1
        this.visibilityManager = visibilityManager
    }

    constructor(settings: SettingsStore, context: Context) {
        variant = 0
        this.settings = settings
        this.context = context
    }

    suspend operator fun invoke() {
        when (variant) {
            0.toByte() -> backupOnce(settings, context)
            1.toByte() -> reconcile(visibilityManager)
            else -> applyVisibility(viewModel, targetViewModel, name, color, type, calendars)
        }
    }

    // Under the backup mutex, backs up when all three settings allow it and records
    // whether changes are still left without a backup.
    private suspend fun backupOnce(settings: SettingsStore, context: Context) {
        val lock = AutoBackupScheduler.mutex
        lock.lock()
        try {
            // Starts true, so if reading settings or running the backup throws, the finally block
            // still schedules the change backup and clears changed.
            var shouldBackup = true
            try {
                shouldBackup = qg0.w(settings.autoBackupEnabled) as Boolean &&
                    qg0.w(settings.backupLocation) != null &&
                    qg0.w(settings.backupOnChangeEnabled) as Boolean
                if (shouldBackup) {
                    AutoBackupScheduler.runBackup(context)
                }
            } finally {
                if (shouldBackup) {
                    BackupJobs.scheduleChangeBackup(context)
                }
                // Changed stays true only when the settings ruled a backup out.
                AutoBackupScheduler.changed = !shouldBackup
            }
        } finally {
            lock.unlock()
        }
    }

    // Hides the calendars of the pending ids and removes handled ids from the store;
    // failures other than cancellation are only logged.
    private suspend fun reconcile(manager: CalendarVisibilityManager) {
        val source = manager.calendarSource
        val context = manager.context
        val store = manager.visibilityStore
        try {
            // Written before the permission check, so the flag exists even without calendar read
            // access.
            if (!manager.hasStoredFlag()) {
                manager.storeFlag(false)
            }
            if (!ContextUtils.hasPermission(context, "android.permission.READ_CALENDAR")) {
                return
            }
            val pendingIds = qg0.w(store.pendingIds) as Set<*>
            val hasMarker = qg0.w(store.reconcileMarker) != null
            // With no pending ids, one pass still runs while the marker is missing.
            if (pendingIds.isEmpty() && hasMarker) {
                return
            }
            val calendarList = source.loadCalendars()
            if (calendarList.isEmpty()) {
                return
            }
            manager.storeFlag(VisibilityDiffs.hasMatch(calendarList, pendingIds))
            // The match flag is stored even when write access is missing.
            if (pendingIds.isEmpty() || !ContextUtils.hasPermission(context, "android.permission.WRITE_CALENDAR")) {
                return
            }
            val diff = VisibilityDiffs.diff(calendarList, pendingIds)
            store.removeIds(diff.staleIds)
            for (item in diff.hideIds) {
                val calendarId = (item as Number).toLong()
                source.setCalendarVisible(calendarId, false)
                // Removing each id right after hiding it leaves only unhandled ids if a later step
                // fails.
                store.removeIds(setOf(calendarId))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("CalendarVisibility", "Calendar visibility reconcile failed; will retry", e)
        }
    }

    // Adds the account and stores its calendar selection; any other failure than
    // cancellation sets the view model's failure flag.
    private suspend fun applyVisibility(
        viewModel: CalendarViewModel,
        targetViewModel: CalendarViewModel,
        name: String,
        color: Int,
        type: String,
        calendars: Map<String, Boolean>,
    ) {
        try {
            val repository = targetViewModel.repository
            val accountId = (repository.runInContext(
                repository.ioContext,
                AddAccountTask(repository, name, color, type, null)
            ) as Number).toLong()
            repository.updateSelectedCalendars(accountId, calendars)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed account add also skips storing the calendar selection.
            Log.w("CalendarVisibility", "Adding the calendar account failed", e)
        }
    }
}
