package unnamed

import androidx.compose.runtime.State

/** A source of a value state that can be loaded again with a value or refreshed (StateReader drives it). */
interface StateSource {
    val current: State<Any?>
    fun load(value: Any?)
    fun refresh()
}
