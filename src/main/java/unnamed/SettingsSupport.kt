package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

// Settings helpers shared by SettingsStore and the backup and special-dates jobs.

private fun specialDateType(kind: CalendarKind): SpecialDateType = SpecialDateType.valueOf(kind.name)

/** The stored id of the managed calendar of [kind] (null while none is created). */
internal fun specialDatesCalendarKey(kind: CalendarKind): PrefKey<Long?> =
    AppSettings.specialDatesCalendars.getValue(specialDateType(kind)).map({ it }, { it })

internal fun specialDatesTypeKey(kind: CalendarKind): PrefKey<Boolean> =
    AppSettings.specialDatesTypes.getValue(specialDateType(kind))

internal fun specialDatesTitleKey(kind: CalendarKind): PrefKey<String> =
    AppSettings.specialDatesTitles.getValue(specialDateType(kind))

/** Reminder minutes of special-dates events that follow the default: on the day and a week before. */
internal val specialDatesDefaultReminders: PrefKey<List<Int>> =
    PrefKeys.stringKey("special_dates_reminder_minutes")
        .map({ raw -> if (raw == null) CalendarSync.reminderMinutes else decodeMinutes(raw) }, { encodeMinutes(it) })

/** Reminder minutes chosen for single managed calendars ("id=0,10080;..."). */
internal val specialDatesCalendarReminders: PrefKey<Map<Long, List<Int>>> =
    PrefKeys.stringKey("special_dates_calendar_reminders")
        .map({ raw -> decodeIdMap(raw) { decodeMinutes(it) } }, { encodeIdMap(it) { minutes -> encodeMinutes(minutes) } })

/** Per backup folder (tree URI) entries written by the change backup. */
internal val backupTreeEntries: PrefKey<Map<String, String>> =
    PrefKeys.stringKey("auto_backup_tree_entries")
        .map({ raw -> FingerprintsDecoder(raw) as Map<String, String> }, { FingerprintsEncoder(it) as String? })

/** The automatic backup's last run, its result and the failures since the last success. */
data class BackupState(
    val lastRun: Long,
    val lastSuccess: Boolean,
    val consecutiveFailures: Int,
) {
    companion object {
        fun of(prefs: Preferences): BackupState = BackupState(
            prefs[AppSettings.autoBackupLastRun],
            prefs[AppSettings.autoBackupLastSuccess],
            prefs[AppSettings.autoBackupFailures],
        )
    }
}

/** These preferences with the result of a backup run at [timestamp] recorded. */
fun Preferences.recordBackup(timestamp: Long, success: Boolean): Preferences {
    val prefs = toMutablePreferences()
    prefs[AppSettings.autoBackupLastRun] = timestamp
    prefs[AppSettings.autoBackupLastSuccess] = success
    prefs[AppSettings.autoBackupFailures] = if (success) 0 else prefs[AppSettings.autoBackupFailures] + 1
    return prefs.toPreferences()
}

/** Writes [value] for [calendarId] into the per-calendar map [key]; null removes the calendar's entry. */
suspend fun <V> putForCalendar(store: PrefStore, key: PrefKey<Map<Long, V>>, calendarId: Long, value: V?) {
    store.update(key) { all -> if (value == null) all - calendarId else all + (calendarId to value) }
}

/** Changes to one calendar's settings, applied inside a settings edit. */
fun interface CalendarOverrides {
    fun applyTo(prefs: MutablePreferences, calendarId: Long)
}

/** The settings as one read-only view, for values that have no typed key of their own. */
class SettingsSnapshot(private val prefs: Preferences) {
    val pinnedDates: Set<String> get() = prefs[stringSetPreferencesKey("pinned_dates")] ?: emptySet()
    val reminderUrlTemplate: String? get() = prefs[stringPreferencesKey("reminder_url_template")]
    val recentFixedTimeReminders: List<FixedTimeReminder> get() = prefs[AppSettings.recentFixedTimeReminders]
    val autoBackupPassphrase: String? get() = prefs[stringPreferencesKey("auto_backup_passphrase")]
    val autoBackupLastRun: Long get() = prefs[AppSettings.autoBackupLastRun]
    val autoBackupLastStatus: BackupState get() = BackupState.of(prefs)
    val autoBackupDirtyCounter: Int get() = prefs[intPreferencesKey("auto_backup_dirty_counter")] ?: 0
    val autoBackupLastWriteAtMillis: Long get() = prefs[longPreferencesKey("auto_backup_last_write_at")] ?: 0L
    val specialDatesCalendarId: Long? get() = prefs[specialDatesCalendarKey(CalendarKind.Birthdays)]
    val specialDatesHolidaysCalendarId: Long? get() = prefs[specialDatesCalendarKey(CalendarKind.SpecialDates)]
    val specialDatesCreatedCalendarId: Long? get() = prefs[longPreferencesKey("special_dates_created_calendar_id")]
    val birthdaysFilterToEvents: Boolean get() = prefs[booleanPreferencesKey("birthdays_filter_to_events")] ?: false
    val specialDatesUndatedCalendarId: Long? get() = prefs[longPreferencesKey("special_dates_undated_calendar_id")]
    val specialDatesHiddenKeys: Set<String> get() = prefs[stringSetPreferencesKey("special_dates_hidden_keys")] ?: emptySet()
}

/** A flow of one value read from the whole settings, emitted when it changes. */
fun <T> projectSettings(store: PrefStore, select: (SettingsSnapshot) -> T): Flow<T> =
    store.data.map { select(SettingsSnapshot(it)) }.distinctUntilChanged()
