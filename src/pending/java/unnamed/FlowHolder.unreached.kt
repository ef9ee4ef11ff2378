// tasks: members of FlowHolder.kt that nothing in the build reads or calls and that need keys existing nowhere (DispatchKeys.transformKey/extraReadKey; emitAll/emitSelected's ResetDispatcher shape); moved verbatim, they wait here.

    val transformFlow = store.observe(DispatchKeys.transformKey)

    val extraReadFlow = store.observe(DispatchKeys.extraReadKey)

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

    suspend fun collectWith(callback: ContentModifier) {
        store.update(DispatchKeys.transformKey, callback)
    }
