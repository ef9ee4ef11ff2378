/*
 * Wraps delegate as a cold flow: each collect forwards every upstream value to a new
 * DedupingCollector built around the downstream collector. seenKeys, results, lock, visited and
 * done belong to this instance, so repeated collections share that state instead of starting
 * fresh.
 */
package unnamed

import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CollectingFlowCollector(
        val delegate: Flow<Any?>,
        val seenKeys: Set<Any?>,
        val results: Ref.ObjectRef<EventSync>,
        val lock: SyncLock,
        val visited: HashSet<Any?>,
        val done: AtomicBoolean,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        delegate.collect(
                DedupingCollector(
                        collector = collector,
                        seenKeys = seenKeys,
                        results = results,
                        lock = lock,
                        visited = visited,
                        done = done,
                )
        )
    }
}
