/*
 * Keeps a cached snapshot of the store's items and exposes it through flows and suspend operations
 * that run on scope. refreshValues reloads through store.loadAll under the queue mutex, but only
 * when counter, the first value of settings.keysFlow or an empty cache shows the snapshot is
 * stale. buildPipeline merges the signal flow with a mapping of settings.keysFlow, and createFlow
 * and createFlowFor chain further steps onto it, apply distinct and move the result onto scope.
 * The init block registers a listener with the store, and the remaining suspend methods wrap task
 * objects in withContext on scope.
 */
package unnamed

import java.io.Serializable
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicLong

class ChangeTracker(
    @JvmField val store: CalendarRepository3,
    @JvmField val settings: CalendarSettingsStore,
    @JvmField val timeSource: CalendarSettings,
    @JvmField val scope: Dispatcher
) {
    /**
     * Key set seen at the last reload, null before the first one, so any non-null set read then
     * counts as a change.
     */
    @JvmField
    var lastKeys: Set<*>? = null

    @JvmField
    val signal: kotlinx.coroutines.flow.MutableSharedFlow<Unit> = Flows.sharedFlow(0, 1, null, 4)

    @JvmField
    val counter = AtomicLong(0L)

    init {
        store.addListener(ResultProvider(13, this))
    }

    @JvmField
    val queue = AccessMutex()

    /**
     * Starts below the counter's initial 0, so the first refreshValues call reloads even if the
     * counter was never incremented.
     */
    @JvmField
    var lastVersion = -1L

    /**
     * An empty cache is treated as stale, so a store whose loadAll returns nothing is reloaded on
     * every call.
     */
    @JvmField
    var cachedValues: List<*> = EmptyValues.list

    fun createFlow(): ValueFlow {
        val i = buildPipeline()
        val h = CalendarRepository2(this, null, 4)
        val j1 = CalendarSyncLambda(i, h, null, 13)
        return CalendarRepository.flowOnContext(CalendarRepository.distinct(SyncLock(7, j1)), scope)
    }

    // Reloads the cached values only when the version or the key set changed, or nothing is cached yet.
    suspend fun refreshValues(): List<*> {
        val lock = queue
        // Holding the mutex across the check and the reload keeps cachedValues, lastVersion and
        // lastKeys updated together, and finally releases it even if loading throws.
        lock.lock()
        try {
            val key = counter.get()
            val keys = CalendarRepository.firstValue(settings.keysFlow) as Set<*>
            if (key != lastVersion || keys != lastKeys || cachedValues.isEmpty()) {
                cachedValues = store.loadAll()
                lastVersion = key
                lastKeys = keys
            }
            return cachedValues
        } finally {
            lock.unlock(null)
        }
    }

    fun buildPipeline(): CalendarRepositoryPipeline {
        val sy1 = StartStep(2, null, 0)
        val settings2 = StartingFlow(sy1, signal)
        val c = settings.keysFlow
        val hx = MappedFlow(c, 5)
        return CalendarRepository.mergeFlows(settings2, SyncLock(0, hx))
    }

    suspend fun getActive(oz: EntryHolder): Any? {
        return CoroutineUtils.withContext(scope, InsertTask(this, oz))
    }

    suspend fun waitFor(l: Long) {
        CoroutineUtils.withContext(scope, TimedTask(this, l, null, 1))
    }

    fun createFlowFor(j1: CalendarKey): ValueFlow {
        val i = buildPipeline()
        val ky1 = KeyedTask(this, j1, null, 0)
        val j2 = CalendarSyncLambda(i, ky1, null, 13)
        val w = SyncLock(7, j2)
        val b = settings.changesFlow
        val ly1 = MergeStep(3, null, 0)
        return CalendarRepository.flowOnContext(
            CalendarRepository.distinct(
                CombinedFlow(
                    w,
                    b,
                    ly1,
                    0
                )
            ),
            scope
        )
    }

    suspend fun processRange(l: Long, l1: Long, oz: EntryHolder, oz1: EntryHolder): Any? {
        return CoroutineUtils.withContext(
            scope,
            RangeTask(this, l, l1, oz, oz1, null, 0)
        )
    }

    suspend fun processEach(l: Long, oz: EntryHolder, oz1: EntryHolder) {
        CoroutineUtils.withContext(
            scope,
            BatchTask(this, l, oz, oz1, null)
        )
    }

    companion object {
        @JvmStatic
        suspend fun collectActiveIds(tracker: ChangeTracker): Serializable {
            val iterable = tracker.refreshValues() as Iterable<*>
            val list = ArrayList<Any?>()
            for (o in iterable) {
                if (!(o as TrackedItem).removed) {
                    list.add(o)
                }
            }
            // The LinkedHashSet keeps first-seen order and drops repeated ids, so active items
            // with ids 3, 5, 3 give {3, 5}.
            val set = LinkedHashSet<Long>()
            val size = list.size
            var i1 = 0
            while (i1 < size) {
                val o = list.get(i1)
                i1++
                val a = (o as TrackedItem).id
                set.add(a)
            }
            return set
        }
    }
}
