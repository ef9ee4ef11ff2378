package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

/** Holder: a flow held as state in a scope (stateIn, started eagerly). */
object StateHelper {
    @JvmStatic
    fun hold(flow: Flow<Any?>, scope: CoroutineScope, initial: Any?): StateFlow<Any?> = flow.stateIn(scope, SharingStarted.Eagerly, initial)
}

/** Holder: flow operators (distinctUntilChanged). */
object ListOps {
    @JvmStatic
    fun distinctFlow(flow: Flow<Any?>): Flow<Any?> = flow.distinctUntilChanged()
}

/**
 * Failure steps of the calendar view model's page flow (catch): kind 13 turns the failure into an
 * error page. arity and completion are the lowered SuspendLambda constructor arguments.
 */
class CatchStep(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) {
    fun invoke(error: Throwable): Any? = when (kind.toInt()) {
        13 -> DayPageError(error)
        else -> throw IllegalStateException("CatchStep: no body for kind $kind")
    }
}
