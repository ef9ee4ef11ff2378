package unnamed

import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The settings FlowHolder observes and updates: the calendars switched off in the app
 * (CalendarSettingsStore's disabled ids), those left out of the daily digest (AppSettings' key),
 * and the accounts whose missing sync access the user dismissed (stored as "name NUL type" strings).
 */
object DispatchKeys {
    @JvmField val collectionKey: PrefKey<Set<Long>> = BaseSettings.b

    @JvmField val readKey: PrefKey<Set<Long>> = AppSettings.digestExcludedCalendarIds

    @JvmField val toggleKey: PrefKey<Set<EventEntry>> =
        PrefKeys.typedKey<Set<String>>(stringSetPreferencesKey("sync_access_dismissed_accounts"), "sync_access_dismissed_accounts", PrefType.STRING_SET)
            .map({ raw ->
                raw.orEmpty().mapNotNullTo(LinkedHashSet()) { entry ->
                    entry.split('\u0000').takeIf { it.size == 2 }?.let { EventEntry(it[0], it[1]) }
                } as Set<EventEntry>
            }, { accounts -> accounts.mapTo(LinkedHashSet()) { "${it.name}\u0000${it.type}" }.ifEmpty { null } })
}

/** FlowHolder.setEnabled's update: adds [account] to the set when [value] is true, else removes it. */
class DispatchHandler(private val value: Boolean, private val account: EventEntry, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (Set<EventEntry>) -> Set<EventEntry> {
    override fun invoke(current: Set<EventEntry>): Set<EventEntry> = if (value) current + account else current - account
}
