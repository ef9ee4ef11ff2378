/*
 * Runs the secondary state's store load on that store's own dispatcher, passing the given timeout,
 * key, flags and label. Any failure is reported by setting the primary state's signal to true.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

internal class ProviderLookupTask(
	private val primary: ProviderState,
	private val secondary: ProviderState,
	private val timeoutMillis: Long,
	private val key: String,
	private val flags: Int,
	private val label: String
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) : Unit {
		try {
			val store = this.secondary.store
			withContext(store.dispatcher) {
				store.load(timeoutMillis = this@ProviderLookupTask.timeoutMillis,
					key = this@ProviderLookupTask.key,
					flags = this@ProviderLookupTask.flags,
					label = this@ProviderLookupTask.label)
			}
		} catch (e: CancellationException) {
			// Cancellation is rethrown so the caller's scope still stops.
			throw e
		} catch (e: Exception) {
			this.primary.signal.value = true
		}
	}

}
