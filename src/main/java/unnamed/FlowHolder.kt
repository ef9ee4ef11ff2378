/*
 * Exposes three flows observed from a store built on the dispatcher, and setEnabled writes the
 * toggle key.
 */
package unnamed

import unnamed.PrefStore as FlowScope
import unnamed.PreferenceStore as TaskHandler

class FlowHolder(
    dispatcher: TaskHandler,
) {
    val store = FlowScope(dispatcher)

    val collectionFlow = store.observe(DispatchKeys.collectionKey)
    val readFlow = store.observe(DispatchKeys.readKey)
    val toggleFlow = store.observe(DispatchKeys.toggleKey)

    /**
     * Declared suspend, so it must be called from a coroutine.
     */
    suspend fun setEnabled(selected: EventEntry, value: Boolean) {
        store.update(DispatchKeys.toggleKey, DispatchHandler(value, selected, 1))
    }
}
