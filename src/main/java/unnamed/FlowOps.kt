package unnamed

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/** Holder of kotlinx.coroutines.flow operators called from lowered code (first, distinctUntilChanged). */
@OptIn(FlowPreview::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
object FlowOps {
    /** flow.first() */
    @JvmStatic
    suspend fun awaitFirst(flow: Flow<*>): Any? = flow.first()

    @JvmStatic
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
