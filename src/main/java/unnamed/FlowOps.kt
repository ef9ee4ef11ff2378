package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/** Holder of kotlinx.coroutines.flow operators called from lowered code (first, distinctUntilChanged, flatMapLatest). */
@OptIn(FlowPreview::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
object FlowOps {
    /** flow.first() */
    @JvmStatic
    suspend fun awaitFirst(flow: Flow<*>): Any? = flow.first()

    /** flow.first(predicate) called with the caller's continuation; the predicate is a lowered suspend lambda. */
    @JvmStatic
    fun first(flow: Flow<Any?>, predicate: Function2<Any?, Continuation<Boolean>, Any?>, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        val test = predicate as suspend (Any?) -> Boolean
        return startSuspending(continuation) { flow.first(test) }
    }

    @JvmStatic
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** flatMapLatest with a lowered suspend transform (value, continuation) -> Flow. */
    @JvmStatic
    fun <T, R> flatMapLatest(flow: Flow<T>, transform: Function2<T, Continuation<Flow<R>>, Any?>): Flow<R> {
        @Suppress("UNCHECKED_CAST")
        val block = transform as suspend (T) -> Flow<R>
        return flow.flatMapLatest(block)
    }
}
