package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors the app start hands to the widget refresh observer: kind 16 asks every widget type's
 * refresh task (map values) to run after a calendar data change, kind 17 passes a calendar event to
 * the observer, kind 18 asks one refresh task to run.
 */
class CollectorLambda(val target: Any?, val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            16 -> (target as Map<*, *>).values.forEach { (it as RefreshTask).request() }
            17 -> (target as WidgetRefreshObserver).onCalendarEvent(value)
            18 -> (target as RefreshTask).request()
            else -> throw IllegalStateException("CollectorLambda kind $kind")
        }
    }
}

/** Kind 2: a widget-relevant setting changed, so every widget type's refresh task runs. */
class PairCollectorLambda(val tasks: Collection<*>, val observer: WidgetRefreshObserver, val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        tasks.forEach { (it as RefreshTask).request() }
    }
}

/** Kind 3: the refresh block run when the week start changes (redraws every widget). */
class ObserverSuspendLambda(
    val observer: WidgetRefreshObserver,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observer.refreshAll()
    }
}

/** Kind 5: the refresh block of one widget type (redraws that type's widgets). */
class PairSuspendLambda(
    val observer: WidgetRefreshObserver,
    val type: ProviderType,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        observer.refresh(type)
    }
}

/** R8-merged flow operators taking a suspend block; kind 2 maps each value through the block. */
class TransformedFlow(val source: Flow<*>, val block: Any, val kind: Int) : Flow<Any?> {
    constructor(source: Flow<*>, block: Any, kind: Byte) : this(source, block, kind.toInt())

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            2 -> source.collect { value -> collector.emit((block as suspend (Any?) -> Any?)(value)) }
            else -> throw IllegalStateException("TransformedFlow kind $kind")
        }
    }
}
