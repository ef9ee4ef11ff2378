/*
 * Walks a list of items in order and stops at the first one that yields a value. That value is
 * passed through applyStyle with the request's adjustment, weight and style and is stored in the
 * state that the value property exposes. Each load goes through source.loadCached, with a fallback
 * that runs loader.load under a 15-second timeout. However the loop ends, active becomes false and
 * the callback receives the final state value along with whether the coroutine was still active.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield

class BatchLoader(
    val items: List<CalendarDate>,
    initialValue: Any?,
    val config: LoadRequest,
    val source: BatchSource,
    val callback: (ItemResult) -> Unit,
    val loader: ItemLoader,
) : ValueState<Any?> {
    val state = StateErrors.create<Any?>(initialValue)
    var active = true

    suspend fun loadWithTimeout(item: CalendarDate): Any? =
        try {
            // On timeout, withTimeout throws a subclass of CancellationException, so the catch
            // below checks whether the surrounding coroutine is still active to tell a timeout
            // apart from a real cancellation.
            withTimeout(15_000L) {
                loader.load(item)
            }
        } catch (e: CancellationException) {
            // A timeout is swallowed; a cancellation of the caller is not
            if (!coroutineContext.isActive) throw e
            null
        } catch (e2: Exception) {
            // Other failures go to the context's exception handler when one is installed and then
            // give null, so the loop moves on to the next item.
            coroutineContext[CoroutineExceptionHandler]?.handleException(
                coroutineContext,
                IllegalStateException("Unable to load font $item", e2)
            )
            null
        }

    suspend fun load() {
        try {
            for (index in items.indices) {
                val item = items[index]
                // Items whose loadMode is not 2 are skipped without being loaded.
                if (item.loadMode() == 2) {
                    val loaded = source.loadCached(item, loader) { loadWithTimeout(item) }
                    if (loaded != null) {
                        state.value = applyStyle(
                            config.adjustment,
                            loaded,
                            item,
                            config.weight,
                            config.style
                        )
                        return
                    }
                    yield()
                }
            }
        } finally {
            // This is read before active is cleared, so the callback can learn whether the loop
            // ended through cancellation.
            val stillActive = coroutineContext.isActive
            active = false
            callback.invoke(ItemResult(state.value, stillActive))
        }
    }

    override val value: Any?
        get() = state.value
}
