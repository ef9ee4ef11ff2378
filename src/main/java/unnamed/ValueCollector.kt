package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector<Any?> whose emit is also reachable as process (the name the lowered state machines
 * use). Implement one of the two: each defaults to the other.
 */
interface ValueCollector : FlowCollector<Any?> {
    suspend fun process(value: Any?) {
        emit(value)
    }

    override suspend fun emit(value: Any?) {
        process(value)
    }
}
