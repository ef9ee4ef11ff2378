/*
 * Adapts two suspend operations for lowered callers that hand in their own continuation: running a
 * lowered block in another coroutine context, and awaiting a flow's first value.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** withContext(context, loweredBlock) called with the caller's continuation. */
object ContextSwitch {
    @JvmStatic fun runIn(context: CoroutineContext, block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { withContext(context, asScopeBlock<Any?>(block)) }
}

/**
 * Merged holder: firstValue = Flow.first() with the caller's continuation.
 */
@OptIn(ExperimentalCoroutinesApi::class)
object CommonOps {
    /**
     * Flow.first stops collecting after the first element and throws NoSuchElementException if the
     * flow completes without emitting.
     */
    @JvmStatic fun firstValue(flow: Flow<*>, continuation: Continuation<*>): Any? = startSuspending(continuation) { flow.first() }
}
