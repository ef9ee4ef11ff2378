package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.mapLatest
import kotlin.coroutines.Continuation

// The pieces of ChangeTracker (the calendar list repository): its provider, the change signal and
// the steps of its flows (R8-merged lambda classes, one kind per call site).

/** The provider ChangeTracker reads calendars from. */
typealias CalendarRepository3 = CalendarStore

/** The lock that serialises ChangeTracker's refreshes. */
fun AccessMutex(): kotlinx.coroutines.sync.Mutex = kotlinx.coroutines.sync.Mutex()

typealias ValueFlow = Flow<Any?>

typealias CalendarRepositoryPipeline = Flow<Any?>

/** An event ChangeTracker writes. */
typealias EntryHolder = EventDraft

/** A calendar as ChangeTracker lists it ([CalendarEntry.removed] marks deleted ones). */
typealias TrackedItem = CalendarEntry

/** Selects one calendar's entries from ChangeTracker's list. */
data class CalendarKey(val calendarId: Long)

object EmptyValues {
    @JvmField val list: List<Any?> = emptyList()
}

object Flows {
    /** MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) in its `$default` call shape (bit 2: default overflow). */
    @JvmStatic
    fun sharedFlow(replay: Int, extraBufferCapacity: Int, overflow: BufferOverflow?, defaults: Int): MutableSharedFlow<Unit> =
        MutableSharedFlow(replay, extraBufferCapacity, if (defaults and 4 != 0 || overflow == null) BufferOverflow.SUSPEND else overflow)
}

/** The first value of a signal flow (kind 2: Unit, so the flow emits before any change). */
class StartStep(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") flags: Int)

/** [source] preceded by the start value of [start]. */
class StartingFlow(private val start: StartStep, private val source: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collector.emit(Unit)
        source.collect { collector.emit(it) }
    }
}

/** Flow steps by kind: 0 skips the first value (only later changes count), 7 passes the flow on. */
class SyncLock(private val kind: Int, private val source: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow: Flow<Any?> = when (kind) {
            0 -> source.drop(1)
            7 -> source
            else -> throw IllegalArgumentException("SyncLock kind $kind")
        }
        flow.collect(collector)
    }
}

/** The latest result of [transform] (a suspend function of the signal) for each signal of [source] (kind 13: mapLatest). */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class CalendarSyncLambda(
    private val source: Flow<*>,
    private val transform: Any,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.mapLatest { callSuspend(transform, it) }.collect(collector)
    }
}

/** Reloads the tracker's calendars (kind 4). */
class CalendarRepository2(private val tracker: ChangeTracker, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Int) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(signal: Any?, continuation: Continuation<Any?>): Any? = startSuspending(continuation) {
        when (kind) {
            4 -> tracker.refreshValues()
            else -> throw IllegalArgumentException("CalendarRepository2 kind $kind")
        }
    }
}

/** Reloads the tracker's calendars and keeps those of [key] (kind 0). */
class KeyedTask(private val tracker: ChangeTracker, private val key: CalendarKey, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(signal: Any?, continuation: Continuation<Any?>): Any? = startSuspending(continuation) {
        tracker.refreshValues().filter { (it as TrackedItem).id == key.calendarId }
    }
}

/** Combines a value with a change of the settings (kind 3: the value, again on every change). */
class MergeStep(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") flags: Int) :
    Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(value: Any?, change: Any?, continuation: Continuation<Any?>): Any? = value
}

/** Inserts an event through the tracker's provider; returns its id. */
class InsertTask(private val tracker: ChangeTracker, private val event: EntryHolder) : SuspendBlock2 {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        startSuspending(continuation) { tracker.store.insertEvent(event) }
}

/** Deletes the event [eventId] (kind 1). */
class TimedTask(private val tracker: ChangeTracker, private val eventId: Long, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : SuspendBlock2 {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        startSuspending(continuation) { tracker.store.removeEvent(eventId) }
}

/** Saves one occurrence (starting at [instanceStart]) of [eventId]; returns the id it is saved under (kind 0). */
class RangeTask(
    private val tracker: ChangeTracker,
    private val eventId: Long,
    private val instanceStart: Long,
    private val original: EntryHolder,
    private val updated: EntryHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock2 {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        startSuspending(continuation) { tracker.store.updateInstance(eventId, instanceStart, original, updated) }
}

/** Saves the changes from [original] to [updated] into [eventId]. */
class BatchTask(
    private val tracker: ChangeTracker,
    private val eventId: Long,
    private val original: EntryHolder,
    private val updated: EntryHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : SuspendBlock2 {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        startSuspending(continuation) { tracker.store.updateEvent(eventId, original, updated) }
}
