/*
 * Kotlin-side counterparts of the state factories: a mutable state with the default
 * structural-equality policy, and a StateFlow read as Compose State inside callComposable.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.StateFlow

/** mutableStateOf, StateFlow.collectAsState(). */
object StateHelpers {
    @JvmStatic fun <T> mutableValueOf(value: T): MutableState<T> = mutableStateOf(value)
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = callComposable(composer) { flow.collectAsState() }
}
