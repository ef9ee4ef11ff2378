package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * R8-merged `combine(...)` flow objects: emits combiner(latest values) whenever any source emits
 * (after each has emitted once). The combiner is a suspend function object taking one argument
 * per source (CombineStep, a suspend function reference or a lowered lambda class).
 */
class CombinedFlow private constructor(
    private val sources: List<Flow<*>>,
    private val combiner: Any,
) : Flow<Any?> {
    constructor(first: Flow<*>, second: Flow<*>, combiner: Any) : this(listOf(first, second), combiner)

    /** The trailing int is the merged-lambda discriminator of the call site; it selects nothing here. */
    constructor(first: Flow<*>, second: Flow<*>, combiner: Any, @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(listOf(first, second), combiner)

    /** combine(array) form: arity is that of the combiner, sources are combined in array order. */
    constructor(@Suppress("UNUSED_PARAMETER") arity: Int, sources: Array<out Flow<*>>, combiner: Any) :
        this(sources.toList(), combiner)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val flows = sources as List<Flow<Any?>>
        combine(flows) { values -> callSuspend(combiner, *values) }.collect(collector)
    }
}
