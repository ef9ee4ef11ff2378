/*
 * Suspending task that, on its first run, calls awaitWithContext with the stored context and
 * returns COROUTINE_SUSPENDED when that call suspends. invoke builds a fresh task for each
 * continuation and starts it.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ContextSuspendTask(
    val context: Context,
    sm: Continuation<Any?>?,
    val mode: Byte
) : em4(1, sm), (Any?) -> Any? {
    var started = false

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val sm = obj as Continuation<Any?>
        return when (mode) {
            0.toByte() -> ContextSuspendTask(context, sm, 0).u(Unit)
            else -> ContextSuspendTask(context, sm, 1).u(Unit)
        }
    }

    /**
     * The first call starts the wait and sets started. A later resumption passes the resumed value
     * through un3.t and returns it.
     */
    override fun u(o: Any?): Any? {
        var result = o
        if (started) {
            if (started) {
                un3.t(result)
            } else {
                lp.g("call to 'resume' before 'invoke' with coroutine")
                result = null
            }
        } else {
            un3.t(result)
            started = true
            result = awaitWithContext(context, this)
            if (result === COROUTINE_SUSPENDED) {
                result = COROUTINE_SUSPENDED
            }
        }
        return result
    }
}
