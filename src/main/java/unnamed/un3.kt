package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * R8-merged static holder: t = Result.throwOnFailure, p = mutableStateOf(value).
 *
 */
object un3 {
    @JvmStatic
    fun t(result: Any?) = ResultChecks.throwOnFailure(result)

    @JvmStatic
    fun <T> p(value: T): MutableState<T> = mutableStateOf(value)
}
