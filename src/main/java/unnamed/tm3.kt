package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull

/** R8-merged static holder: g = SupervisorJob(), C = withTimeoutOrNull, u = Modifier.rotate, plus library members others add. */
object tm3 {
    @JvmStatic
    fun g(): CompletableJob = SupervisorJob()

    /** Modifier.rotate(degrees) */
    @JvmStatic
    fun u(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)

    /** withTimeoutOrNull(timeMillis, loweredBlock) */
    @JvmStatic
    suspend fun C(timeMillis: Long, block: SuspendBlock2): Any? = withTimeoutOrNull(timeMillis, asScopeBlock<Any?>(block))
}
