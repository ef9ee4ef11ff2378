/*
 * Adds one id to the stored id set or removes one from it, and writes the set back as strings only
 * if it changed; adding 5 to {3, 5} writes nothing.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ToggleIdSetTask(
	private val owner: SettingsStore,
	private val add: Boolean,
	private val itemKey: Long
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) : Unit = toggleLock.withLock {
		val current = this.owner.repository.ids.first()
		val updated = if (this.add) current + this.itemKey else current - this.itemKey
		if (updated != current) {
			this.owner.repository.dataStore.edit { preferences ->
				preferences[selectedIdsKey] = updated.map { it.toString() }.toSet()
			}
		}
	}

	private companion object {
		/**
		 * All instances share this lock, so two toggles cannot read the same set and overwrite
		 * each other's change.
		 */
		val toggleLock = Mutex()
	}

}
