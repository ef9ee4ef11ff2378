/*
 * Reads the current auto-backup switch, interval and folder once each and passes them to
 * BackupManager.scheduleBackup, which is told only whether a folder is set.
 */
package unnamed

import de.pelrelor.calendula.CalendulaApp
import de.pelrelor.calendula.data.backup.BackupWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class BackupRunner(
    private val entryPoint: BackupWorker.BackupEntryPoint,
    private val app: CalendulaApp,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val settingsRepository = entryPoint.settingsRepository
        // first() takes each flow's present value and returns, so nothing here keeps observing the
        // settings.
        val enabled = settingsRepository.autoBackupEnabledFlow.first()
        val intervalMinutes = settingsRepository.autoBackupIntervalFlow.first()
        val folderUri = settingsRepository.autoBackupFolderFlow.first()
        BackupManager.scheduleBackup(app, enabled, intervalMinutes, folderUri != null)
    }
}
