package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Holder of kotlinx.coroutines builders called from lowered code (launch `$default` shape, withContext). */
object CoroutineBuilders {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: SuspendBlock2, defaults: Int): Job =
        scope.launch(defaultContext(context, defaults), defaultStart(start, defaults), asScopeBlock<Unit>(block))

    /** withContext(context, loweredBlock) called with the caller's continuation. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { withContext(context, asScopeBlock<Any?>(block)) }
}
