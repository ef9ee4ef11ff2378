/*
 * Aligns device calendar visibility with the app's stored hidden IDs, and completes setup once a
 * backup folder is picked. Reconciliation reads flows from dispatchers, fetches calendars via
 * calendarRepo and applies visibility. It then hides the planned calendars and clears their
 * events. Folder selection saves settings and schedules backups.
 */
package unnamed

import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.pelrelor.calendula.data.backup.BackupWorker
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

internal suspend fun CalendarVisibility.reconcileVisibility() {
    val ctx = context
    val calendarRepo = this.calendarRepo
    val dispatchers = this.dispatchers
    try {
        // When isUpdatedApp is false, visibility is applied before any permission check.
        if (!isUpdatedApp()) {
            applyVisibility(hiddenChanged = false)
        }

        // Nothing can be reconciled without read access to the calendar provider
        if (ContextCompat.checkSelfPermission(ctx, "android.permission.READ_CALENDAR") != 0) return

        val hiddenIds = dispatchers.hiddenIdsFlow.first()

        // A missing snapshot means visibility has never been applied yet
        val previouslyApplied = dispatchers.hiddenSnapshotFlow.first()
        val firstRun = previouslyApplied == null
        // Without hidden IDs, only a first run (no snapshot stored) continues.
        if (hiddenIds.isEmpty() && !firstRun) return

        val appCalendars = calendarRepo.fetchCalendars()
        if (appCalendars.isEmpty()) return

        applyVisibility(hiddenChanged = isAnyHidden(appCalendars, hiddenIds))

        // Hiding calendars on the device needs write access
        if (hiddenIds.isEmpty() ||
            ContextCompat.checkSelfPermission(ctx, "android.permission.WRITE_CALENDAR") != 0
        ) return

        val plan = planVisibility(appCalendars, hiddenIds)
        // Stale calendars' events are cleared before any calendar is hidden.
        dispatchers.clearEventsOnce(plan.staleIds)

        plan.hide.forEach { id ->
            calendarRepo.setCalendarVisible(id, visible = false)
            dispatchers.clearEventsOnce(setOf(id))
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; other failures are only logged.
        throw e
    } catch (e: Exception) {
        Log.w("CalendarVisibility", "Calendar visibility reconcile failed; will retry", e)
    }
}

internal suspend fun BackupSetup.onBackupFolderSelected(uri: Uri) {
    // Keep read and write access to the chosen folder; failures are ignored
    try {
        context.contentResolver.takePersistableUriPermission(uri, 3)
    } catch (e: Throwable) {
    }
    settings.setBackupFolderUri(uri.toString())
    settings.setAutoBackupEnabled(true)
    BackupScheduler.schedule(context, true, settings.autoBackupTime.first(), true)
    // REPLACE cancels any queued run with the same name, leaving one immediate backup.
    WorkManager.getInstance(context).enqueueUniqueWork(
        "auto-backup-now",
        ExistingWorkPolicy.REPLACE,
        OneTimeWorkRequest.Builder(BackupWorker::class.java).build()
    )
    // Set last, so an exception in an earlier step leaves it unset.
    settings.setBackupConfigured(true)
}
