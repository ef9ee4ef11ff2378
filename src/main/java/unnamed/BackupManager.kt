package unnamed

/** The receiver of scheduleBackup (BackupSupport.kt), which BackupRunner.kt calls. */
object BackupManager {
}
