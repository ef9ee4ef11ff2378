package unnamed

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.SnackbarVisuals
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** The message shown by MessageQueue (material3's SnackbarVisuals implementation). */
class yi3(
    override val message: String,
    override val duration: SnackbarDuration,
    override val actionLabel: String? = null,
    override val withDismissAction: Boolean = false,
) : SnackbarVisuals

/** The message on screen with the caller waiting for its result (material3's SnackbarData implementation). */
class xi3(
    override val visuals: SnackbarVisuals,
    private val continuation: CancellableContinuation<Any?>,
) : SnackbarData {
    override fun performAction() {
        if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
    }

    override fun dismiss() {
        if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
    }
}
