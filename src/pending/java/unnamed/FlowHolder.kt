package unnamed

import unnamed.PrefStore as FlowScope
import unnamed.PreferenceStore as TaskHandler

class FlowHolder(
    dispatcher: TaskHandler,
) {
    val store = FlowScope(dispatcher)

    val transformFlow = store.observe(DispatchKeys.transformKey)
    val collectionFlow = store.observe(DispatchKeys.collectionKey)
    val readFlow = store.observe(DispatchKeys.readKey)
    val extraReadFlow = store.observe(DispatchKeys.extraReadKey)
    val toggleFlow = store.observe(DispatchKeys.toggleKey)

    /**
     * emitAll and emitSelected write the same collectionKey and differ only in the mode passed to
     * ResetDispatcher, 2 versus 1.
     */
    suspend fun emitAll(values: Collection<*>) {
        store.update(DispatchKeys.collectionKey, ResetDispatcher(values, 2))
    }

    suspend fun emitSelected(values: Collection<*>) {
        store.update(DispatchKeys.collectionKey, ResetDispatcher(values, 1))
    }

    suspend fun setEnabled(selected: EventEntry, value: Boolean) {
        store.update(DispatchKeys.toggleKey, DispatchHandler(value, selected, 1))
    }

    suspend fun collectWith(callback: ContentModifier) {
        store.update(DispatchKeys.transformKey, callback)
    }
}
