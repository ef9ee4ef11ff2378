package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking

/**
 * R8-merged static holder: t = Result.throwOnFailure, p = mutableStateOf(value), s = runBlocking(loweredBlock).
 *
 */
object un3 {
    @JvmStatic
    fun t(result: Any?) = ResultChecks.throwOnFailure(result)

    @JvmStatic
    fun <T> p(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun s(block: SuspendBlock2): Any? = runBlocking(block = asScopeBlock<Any?>(block))
}
