package unnamed

import android.content.BroadcastReceiver
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/** R8-merged static holder: I = BroadcastReceiver.goAsync(context, block) (as in Glance), w = Flow.first(); plus members others add. */
object qg0 {
    /**
     * Runs [block] in a new scope on [context] while the broadcast is kept alive with goAsync(); the
     * pending result is finished when the block ends, fails or is cancelled.
     */
    @JvmStatic
    fun I(receiver: BroadcastReceiver, context: CoroutineContext, block: suspend (CoroutineScope) -> Unit) {
        val parentScope = CoroutineScope(context)
        val pendingResult = receiver.goAsync()
        parentScope.launch {
            try {
                try {
                    coroutineScope { block(this) }
                } catch (e: Throwable) {
                    if (e !is CancellationException || e.cause != null) {
                        Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
                    }
                } finally {
                    parentScope.cancel()
                }
            } finally {
                try {
                    pendingResult.finish()
                } catch (e: IllegalStateException) {
                    Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
                }
            }
        }
    }

    /** flow.first() */
    @JvmStatic
    @JvmName("firstSuspending")
    suspend fun w(flow: Flow<*>): Any? = flow.first()

    /** flow.first() called with the caller's continuation. */
    @JvmStatic
    fun w(flow: Flow<*>, continuation: Continuation<*>): Any? = startSuspending(continuation) { flow.first() }
}
