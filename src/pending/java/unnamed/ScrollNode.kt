package unnamed

// The scroll node that PointerWaitLambda drives: its scroll logic in lowered (continuation-passing) form.

/** A scrollable node and its logic. */
class ScrollNode(@JvmField val scrollLogic: ScrollLogic)

/** Scrolling in lowered form: each call takes the continuation and may return COROUTINE_SUSPENDED. */
interface ScrollLogic {
    /** Dispatches a drag delta (packed offset) and returns the consumed amount. */
    fun applyOffset(packedOffset: Long, continuation: kotlin.coroutines.Continuation<Any?>): Any?
    /** Runs [block] with the scroll mutex held at [priority]. */
    fun scroll(priority: ScrollPriority, block: ScrollBlock, continuation: kotlin.coroutines.Continuation<Any?>): Any?
    /** Ends a drag with the given velocity (packed), flinging when [fling] is set. */
    fun release(velocity: Long, fling: Boolean, continuation: kotlin.coroutines.Continuation<Any?>): Any?
}

object ScrollActions {
    @JvmStatic
    fun applyOffset(logic: ScrollLogic, packedOffset: Long, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        logic.applyOffset(packedOffset, continuation)
}

/** A scroll step: the packed delta to scroll by. */
class ScrollBlock(@JvmField val delta: Long, @JvmField val continuation: kotlin.coroutines.Continuation<Any?>?)

enum class ScrollPriority { Default, UserInput, PreventUserInput }

/** A pointer effect's packed value (an offset or velocity). */
class SnapshotEffect(@JvmField val packedValue: Long)
