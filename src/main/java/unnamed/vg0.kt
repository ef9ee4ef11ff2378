package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** R8-merged static holder: J = CoroutineContext.plus, U = Flow.stateIn, plus library members others add. */
object vg0 {
    @JvmStatic
    fun J(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context.plus(other)

    @JvmStatic
    fun <T> U(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateIn(scope, started, initialValue)
}
