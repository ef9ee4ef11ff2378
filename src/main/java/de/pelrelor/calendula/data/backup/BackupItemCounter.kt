package de.pelrelor.calendula.data.backup

import unnamed.BackupEntry
import unnamed.BackupEntryResult
import unnamed.KnownEntryState
import unnamed.BackupRepository

/**
 * Backs up one entry and counts it as ok or failed. Returns the counter's value before this item.
 */
internal suspend fun BackupWorker.BatchCopier.backupOneItem(
    skipUpload: Boolean,
    entry: BackupEntry,
    state: KnownEntryState,
    payload: ByteArray,
): Int {
    val mainOk =
        when {
            skipUpload -> null
            else ->
                BackupWorker.backupEntry(
                    folder,
                    backupTree,
                    source,
                    settings,
                    garbage,
                    state,
                    payload,
                )
        }
    val copy =
        if (state.latestName != null) {
            BackupWorker.copySeries(
                replaceExisting,
                remoteNames,
                settings,
                backupTree,
                folder,
                source,
                remoteFiles,
                garbage,
                state,
                payload,
                tempPrefix,
            )
        } else {
            // With no latestName there is no copy, so with skipUpload set as well the item counts
            // as ok.
            null
        }
    // Only a copy that landed adds the file name.
    if (copy == BackupEntryResult.Landed) backedUp += entry.fileName
    // Without a main upload, the item counts as ok unless its copy failed.
    val success = mainOk ?: (copy != BackupEntryResult.Failed)
    // The postfix increment returns the old value: with ok at 3, this returns 3 and leaves ok at
    // 4.
    return if (success) ok++ else fail++
}
