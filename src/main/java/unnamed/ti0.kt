package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.ui.input.key.KeyEvent as ComposeKeyEvent

/**
 * R8-merged static holder: j = CoroutineScope(context), V = scope.cancel, c0 = coroutineScope,
 * Z = StateFlow.collectAsState, m0/o0 = key and type of a key event; plus library members others add.
 */
object ti0 {
    @JvmStatic
    fun j(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun V(scope: CoroutineScope, cause: java.util.concurrent.CancellationException?) = scope.cancel(cause)

    /** coroutineScope(loweredBlock) */
    @JvmStatic
    @JvmName("coroutineScopeBlock")
    suspend fun c0(block: SuspendBlock2): Any? = coroutineScope(asScopeBlock<Any?>(block))

    /** coroutineScope(loweredBlock) called with the caller's continuation. */
    @JvmStatic
    fun c0(block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { coroutineScope(asScopeBlock<Any?>(block)) }

    /** collectAsState() of a StateFlow inside lowered composable code. */
    @JvmStatic
    fun <T> Z(flow: StateFlow<T>, composer: Composer): State<T> = LoweredCompose.collectAsState(flow, composer)

    /** The packed Key value (key code in the upper 32 bits) of a key event. */
    @JvmStatic
    fun m0(event: android.view.KeyEvent): Long = ComposeKeyEvent(event).key.keyCode

    /** The key event type as packed by Compose: 2 = KeyDown, 1 = KeyUp, 0 = Unknown. */
    @JvmStatic
    fun o0(event: android.view.KeyEvent): Int = when (ComposeKeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}
