package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withTimeoutOrNull

/** R8-merged static holder: g = SupervisorJob(), C = withTimeoutOrNull, plus library members others add. */
object tm3 {
    @JvmStatic
    fun g(): CompletableJob = SupervisorJob()

    /** withTimeoutOrNull(timeMillis, loweredBlock) */
    @JvmStatic
    suspend fun C(timeMillis: Long, block: SuspendBlock2): Any? = withTimeoutOrNull(timeMillis, asScopeBlock<Any?>(block))
}
