package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** R8-merged static holder: kotlinx.coroutines launch (H) and withContext (U), plus library members others add. */
object yp3 {
    /** `launch$default(scope, context, start, block, defaults)`. */
    @JvmStatic
    fun H(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: SuspendBlock2, defaults: Int): Job =
        scope.launch(defaultContext(context, defaults), defaultStart(start, defaults), asScopeBlock<Unit>(block))

    @JvmStatic
    fun H(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** withContext(context) { ... } */
    @JvmStatic
    @JvmName("withContextLambda")
    suspend fun <T> U(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** withContext(context, loweredBlock) */
    @JvmStatic
    @JvmName("withContextBlock")
    suspend fun U(context: CoroutineContext, block: SuspendBlock2): Any? = withContext(context, asScopeBlock<Any?>(block))

    /** withContext(context, loweredBlock) called with the caller's continuation. */
    @JvmStatic
    fun U(context: CoroutineContext, block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { withContext(context, asScopeBlock<Any?>(block)) }
}
