package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** R8-merged static holder: i = Dispatchers.IO. */
object tx0 {
    @JvmField
    val i: CoroutineDispatcher = Dispatchers.IO
}
