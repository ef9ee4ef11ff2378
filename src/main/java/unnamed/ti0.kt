package unnamed

import androidx.compose.ui.input.key.key
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * R8-merged static holder: j = CoroutineScope(context), c0 = coroutineScope, m0 = key of a key event;
 * plus library members others add.
 */
object ti0 {
    @JvmStatic
    fun j(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** coroutineScope(loweredBlock) */
    @JvmStatic
    @JvmName("coroutineScopeBlock")
    suspend fun c0(block: SuspendBlock2): Any? = coroutineScope(asScopeBlock<Any?>(block))

    /** coroutineScope(loweredBlock) called with the caller's continuation. */
    @JvmStatic
    fun c0(block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { coroutineScope(asScopeBlock<Any?>(block)) }

    /** The packed Key value (key code in the upper 32 bits) of a key event. */
    @JvmStatic
    fun m0(event: android.view.KeyEvent): Long = ComposeKeyEvent(event).key.keyCode
}
