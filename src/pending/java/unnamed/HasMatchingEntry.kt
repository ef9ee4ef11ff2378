package unnamed

import kotlinx.coroutines.flow.first

/** Turns syncing of [accountId] on or off and reports whether the fresh snapshot shows that state. */
suspend fun hasMatchingEntry(owner: CalendarSettingsModel, accountId: Long, event: Boolean): Boolean {
    owner.repository.setSyncEnabled(listOf(accountId), event)
    // The write has already bumped the version, so this first emission reloads the snapshot.
    return owner.repository.observeSyncStates().first().any { it.id == accountId && it.syncEvents == event }
}
