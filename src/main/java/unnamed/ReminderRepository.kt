package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.time.LocalDate
import kotlinx.coroutines.flow.first

/** Preference keys of the reminder engine's own state. */
object ReminderStateKeys {
    /** When the last reminder scan ran: reminders due after it and up to now are posted next. */
    @JvmField
    val lastScan: Preferences.Key<Long> = longPreferencesKey("reminders_last_scan")

    /** Alarm time of the last calendar-provider alert posted (EVENT_REMINDER). */
    @JvmField
    val lastProviderAlert: Preferences.Key<Long> = longPreferencesKey("reminders_last_provider_alert")

    /** The date (ISO) of the last daily digest posted. */
    @JvmField
    val lastDailySummary: Preferences.Key<String> = stringPreferencesKey("reminders_last_daily_summary")
}

/** The reminder engine's state (last scan, last digest) in the app's preference store. */
open class ReminderRepository(@JvmField val dataStore: DataStore<Preferences>) {
    /** Single typed reads and writes. */
    class StateAccess(private val dataStore: DataStore<Preferences>) {
        suspend fun <T> get(key: Preferences.Key<T>): T? = dataStore.data.first()[key]

        suspend fun <T> set(key: Preferences.Key<T>, value: T) {
            dataStore.edit { it[key] = value }
        }
    }

    @JvmField
    val store = StateAccess(dataStore)

    /** The day the last digest was posted for, or null if none was (or the stored value is unreadable). */
    suspend fun lastDailySummary(): LocalDate? =
        store.get(ReminderStateKeys.lastDailySummary)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }

    companion object {
        @JvmField
        val LAST_SCAN_KEY: Preferences.Key<Long> = ReminderStateKeys.lastScan
    }
}

/** The reminder state store as the component binds it. */
class ReminderStore(dataStore: DataStore<Preferences>) : ReminderRepository(dataStore)
