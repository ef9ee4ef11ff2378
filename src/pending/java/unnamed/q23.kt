package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NonCancellable

/** R8-merged static holder: h = NonCancellable (work that must finish even when the caller is cancelled). */
object q23 {
    @JvmField
    val h: CoroutineContext = NonCancellable
}
