/*
 * Serializes messages: prepareSendFlag holds the Mutex, publishes an xi3 pairing the message with
 * its suspended continuation in observable state, and returns whatever value resumes that
 * continuation.
 */
package unnamed

import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * Shows one message at a time; later callers wait until the current one is resumed.
 */
class MessageQueue {
    val mutex = Mutex()
    val state = mutableStateOf<xi3?>(null)

    suspend fun show(message: String, duration: SnackbarDuration = SnackbarDuration.Short): Any? =
        prepareSendFlag(yi3(message, duration))

    suspend fun prepareSendFlag(messages: yi3): Any? {
        mutex.lock()
        try {
            try {
                return suspendCancellableCoroutine { cont ->
                    state.value = xi3(messages, cont)
                }
            } finally {
                // Clears the state on resume or cancellation, before the lock passes to the next
                // waiting caller.
                state.value = null
            }
        } finally {
            mutex.unlock()
        }
    }
}
