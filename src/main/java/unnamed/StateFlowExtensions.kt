@file:JvmName("StateFlowExtensions")

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * StateFlowImpl.updateState(expected, new) under its internal name: with expected == null the
 * value is set unconditionally, otherwise only while the current value equals expected.
 */
fun <T> MutableStateFlow<T>.updateState(expected: Any?, newValue: T): Boolean {
    if (expected == null) {
        value = newValue
        return true
    }
    @Suppress("UNCHECKED_CAST")
    return compareAndSet(expected as T, newValue)
}

/** ReadonlyStateFlow's wrapped state ("source"/"delegate" in the lowered code): the flow itself. */
val <T> StateFlow<T>.source: StateFlow<T> get() = this
val <T> StateFlow<T>.delegate: StateFlow<T> get() = this
