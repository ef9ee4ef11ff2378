package unnamed

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

// The settings import (SettingsBackup): what an imported settings file holds and the import steps.

/** Re-applies the reminders of the managed special-dates calendars. */
typealias PermissionChecker = CalendarSync

/** Runs the reminder scan again after an import. */
typealias CalendarScanner = ReminderScanner

/** Switches the launcher name (app icon alias). */
typealias CalendarCatalog = AppIconManager

/** Applies the imported automatic-backup settings (reschedules the backup). */
typealias AppUpdater = SettingsStore

/** The dispatcher the app language is applied on (the main thread). */
typealias LanguageSource = kotlinx.coroutines.CoroutineDispatcher

/**
 * A calendar of an imported settings file (its account and kind, and the reminder minutes chosen
 * for it: CalendarAccount.events) — the calendar settings CalendarAccountParser reads.
 */
typealias BackupAccount = CalendarAccount

/** An imported settings file: its managed calendars (by kind name), launcher name and app language. */
data class BackupData(
    val accounts: List<BackupAccount>,
    val calendarMap: Map<String, BackupAccount>?,
    val launcherName: String?,
    val language: String?,
)

/** A calendar of the import that could not be restored (yet). */
data class PendingItem(val name: String, val type: String, val restored: Boolean)

/** How many calendars were restored, and which are left. */
data class BackupResult(val restored: Int, val pending: List<PendingItem>)

/** The reminder status of [calendarId] in this per-calendar map: its own minutes, or the default when it has none. */
fun Map<Long, List<Int>>.wrap(calendarId: Long): SyncStatus =
    this[calendarId]?.let { SyncStatus.Explicit(it) } ?: SyncStatus.Pending

/** Stores the reminder choice of each restored calendar under its new id. */
fun restoredCalendarsEdit(targets: List<kotlin.Pair<Long, BackupAccount>>): suspend (MutablePreferences) -> Unit = { prefs ->
    val chosen = prefs[specialDatesCalendarReminders].toMutableMap()
    for ((calendarId, account) in targets) {
        val minutes = account.events
        if (minutes == null) chosen.remove(calendarId) else chosen[calendarId] = minutes
    }
    prefs[specialDatesCalendarReminders] = chosen
}

/**
 * Restores the special-dates calendars when the import has special dates on: switches the feature
 * on, syncs the calendars, then maps the imported accounts onto them ([result]).
 */
fun specialDatesRestore(
    currentEnabled: Boolean,
    backup: SettingsBackup,
    result: Ref.ObjectRef<BackupResult>,
    data: BackupData,
    importedPrefs: MutablePreferences,
    completed: Set<Any?>,
    importedEnabled: Boolean,
): suspend () -> Unit = {
    if (importedEnabled) {
        if (!currentEnabled) backup.settingsStore.store.put(AppSettings.specialDatesEnabled, true)
        backup.permissionChecker.sync()
        result.element = backup.buildEventChanges(data, importedPrefs, completed, true)
    }
}

/** Runs the reminder scan again, so imported reminder settings take effect. */
fun reminderRestore(backup: SettingsBackup): suspend () -> Unit = {
    backup.scanner.scanNow()
}

/** Reschedules the automatic backup when the import changed its settings. */
fun autoBackupRestore(backup: SettingsBackup, before: Preferences, imported: MutablePreferences): suspend () -> Unit = {
    val changed = before[AppSettings.autoBackupEnabled] != imported[AppSettings.autoBackupEnabled] ||
        before[AppSettings.autoBackupIntervalMinutes] != imported[AppSettings.autoBackupIntervalMinutes] ||
        before[AppSettings.autoBackupFolderUri] != imported[AppSettings.autoBackupFolderUri]
    if (changed) AutoBackupScheduler.scheduleAutoBackup(backup.appContext, backup.updater)
}

/** Switches the launcher name to the imported one (an AppIcon constant name). */
fun launcherNameRestore(backup: SettingsBackup, name: String): suspend () -> Unit = {
    val icon = AppIcon.values().firstOrNull { it.name == name }
    if (icon != null && icon != backup.calendarCatalog.getActiveAlias()) backup.calendarCatalog.setActiveAlias(icon)
}

/** Applies the imported app language (a BCP 47 tag list; empty: the system's); a failure is listed in [failed]. */
fun languageRestore(backup: SettingsBackup, failed: ArrayList<Any?>, tags: String): suspend () -> Unit = {
    val apply = {
        try {
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags))
        } catch (e: RuntimeException) {
            failed.add("language")
        }
    }
    val dispatcher = backup.launcherConfig
    if (dispatcher != null) withContext(dispatcher) { apply() } else apply()
}
