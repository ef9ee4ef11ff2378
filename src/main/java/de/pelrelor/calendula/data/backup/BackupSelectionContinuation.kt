package de.pelrelor.calendula.data.backup

import android.net.Uri
import unnamed.CalendarBackups
import unnamed.FileSource
import unnamed.SafFileHelper
import unnamed.SettingsStore

/**
 * Backs up those of the given names that the folder lists, then updates the settings entry for
 * this backup tree.
 */
internal suspend fun backupAfterCalendarChange(
    folder: SafFileHelper,
    source: FileSource,
    names: List<String>,
    tempPrefix: String,
    settings: SettingsStore,
    backupTree: Uri,
    garbage: Set<String>,
) {
    val files = folder.listFolder(backupTree).files.keys
    val exportName = CalendarBackups.toIcsName(tempPrefix)
    // This keeps the order of names, and keeps duplicates, but drops any name the folder does not
    // list.
    val selected = names.filter { it in files }
    BackupWorker.performBackup(settings, backupTree, garbage, exportName, selected)
    val treeKey = backupTree.toString()
    // The entry's key is the tree URI's string form.
    settings.send(treeKey) { tempPrefix }
}
