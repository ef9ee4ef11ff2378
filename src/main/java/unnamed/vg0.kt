package unnamed

import kotlin.coroutines.CoroutineContext

/** R8-merged static holder: J = CoroutineContext.plus, plus library members others add. */
object vg0 {
    @JvmStatic
    fun J(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context.plus(other)
}
