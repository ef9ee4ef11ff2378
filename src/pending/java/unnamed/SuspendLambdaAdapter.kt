/*
 * A single FlowCollector serves many unrelated collectors, chosen by kind. Each branch casts
 * first, second and the incoming value to its own types, so a kind paired with other types fails
 * with ClassCastException at the first emission. The state that lives across emissions sits in the
 * shared Ref objects and lists passed in through first and second. Kinds 3 and 4 stop the upstream
 * flow by throwing AbortFlowException with this collector attached.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/**
 * Flow collector whose behaviour is selected by [kind]; [first] and [second]
 * hold the values captured for that behaviour.
 */
class SuspendLambdaAdapter(
  val kind: Int,
  val first: Any?,
  val second: Any?,
) : FlowCollector<Any?> {

    /** Emits [SharingCommand.START] once, the first time [count] is positive. */
    suspend fun emitStartOnce(count: Int) {
        // Counts of zero or below are ignored. Because the flag lives in a shared BooleanRef,
        // START is sent at most once, however many positive counts arrive.
        if (count > 0) {
            val started = first as BooleanRef
            if (!started.element) {
                started.element = true
                val collector = second as FlowCollector<Any?>
                collector.emit(SharingCommand.START)
            }
        }
    }

    /** Emits the result of the captured suspend block. */
    suspend fun emitBlockResult() {
        // The block runs again on every call, and each result is emitted.
        val collector = first as FlowCollector<Any?>
        val block = second as (suspend () -> Any?)
        collector.emit(block())
    }

    /**
     * Any kind other than 0 to 12 falls to the else branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
    // The emitted value is ignored; every emission shows a new toast.
    0 -> {
val context = first as Context
val message = second as String
val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
toast.show()
    }
    1 -> {
emitBlockResult()
    }
    2 -> {
        // Skips the first value and forwards every later one.
val frameCounter = first as IntRef
val skipped = frameCounter.element
if (skipped >= 1) {
    (second as FlowCollector<Any?>).emit(value)
} else {
    // The counter goes from 0 to 1 on the first value and then stays at 1.
    frameCounter.element = skipped + 1
}
    }
    3 -> {
        // Forwards values while the predicate holds, then aborts the flow.
val fetcher = first as SuspendPredicate
// A value that fails the predicate is not forwarded.
val hasMore = fetcher.invoke(value) as Boolean
if (hasMore) {
    val collector = second as FlowCollector<Any?>
    collector.emit(value)
} else {
    throw AbortFlowException(this)
}
    }
    4 -> {
        // Stores the first matching value and aborts the flow.
val limitedSequence = first as (suspend (Any?) -> Any?)
// Values that do not match are dropped. Since the flow is aborted right after, found keeps only
// the first match.
val isLimitReached = limitedSequence(value) as Boolean
if (isLimitReached) {
    val found = second as ObjectRef
    found.element = value
    throw AbortFlowException(this)
}
    }
    5 -> {
val collector = first as FlowCollector<Any?>
val limitedSequence = second as (suspend (Any?) -> Any?)
// The callback's result is discarded. If it throws, the value is not forwarded.
limitedSequence(value)
collector.emit(value)
    }
    6 -> {
        // Tracks the active interactions and publishes one bit per kind.
val event = value as Interaction
val pointerEvent = second as InteractionTracker
val builder = first as InteractionList
var pass = 0
// Removal uses the enter, focus or press interaction stored in the ending event. Any other
// interaction leaves the list unchanged, but the bits are still recomputed.
when (event) {
  is HoverEnter -> {
    builder.add(event)
  }
  is FocusGained -> {
    builder.add(event)
  }
  is PressStart -> {
    builder.add(event)
  }
  is HoverExit -> {
    builder.remove(event.enter)
  }
  is FocusLost -> {
    builder.remove(event.focus)
  }
  is PressRelease -> {
    builder.remove(event.press)
  }
  is PressCancel -> {
    builder.remove(event.press)
  }
}
val originalCallback = builder.content
val flags = builder.size
// The bits are rebuilt from the whole list, so a bit clears only when no matching interaction
// remains. For example, hover plus press gives 2 or 4 = 6.
for (i in 0 until flags) {
    val request = originalCallback[i] as Interaction
    when (request) {
        is HoverEnter -> { pass = pass or 2 }
        is FocusGained -> { pass = pass or 1 }
        is PressStart -> { pass = pass or 4 }
        else -> { }
    }
}
pointerEvent.flags.intValue = pass
    }
    7 -> {
val measuredElapsed = value as Measurement
val targetWaitAction = second as MutableState<Boolean>
// Only status 0 sets the flag to true.
targetWaitAction.value = measuredElapsed.status == 0
val animatable = first as AnimatableState
// The progress goes through Easing.transform before it is snapped.
val easing = Easing.transform(measuredElapsed.progress)
animatable.snapTo(easing)
    }
    8 -> {
        // Emits the watched names that occur in the incoming set, if any.
val tracker = first as FlowCollector<Any?>
val scopeValues = value as Set<*>
// Every watched name that equals an element of the set is added. Repeated names in units are each
// added.
val filter = EaseInterpolator()
val units = second as Array<String>
val iterator = units.iterator()
while (iterator.hasNext()) {
    val item1 = iterator.next()
    val iterator2 = scopeValues.iterator()
    while (iterator2.hasNext()) {
        val item2 = iterator2.next()
        if (StringUtilities.equalsNullSafe(item1, item2 as String?)) {
            filter.add(item1)
        }
    }
}
val finalFilter = SetUtils.build(filter)
// When nothing matches, nothing is emitted.
val result = if (finalFilter.backing.isEmpty()) null else finalFilter
if (result != null) tracker.emit(result)
    }
    9 -> {
val targetValue = (value as Duration2).packedValue
val animatable = first as AnimatableState
// 9205357640488583168L (0x7FC000007FC00000) marks an unspecified value.
if (((animatable.value as Duration2).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
    && (targetValue and 0x7fffffff7fffffffL) != 9205357640488583168L
    && Float.intBitsToFloat(((animatable.value as Duration2).packedValue and 0xffffffffL).toInt())
    != Float.intBitsToFloat((0xffffffffL and targetValue).toInt())
) {
    val coroutineScope = second as CoroutineScope
    // The animation runs in a launched coroutine, so emit returns without waiting for it to
    // finish.
    coroutineScope.launch {
        animatable.animateTo(Duration2(targetValue))
    }
} else {
    animatable.snapTo(Duration2(targetValue))
}
    }
    10 -> {
// The number is converted with toInt, which drops any fractional part.
emitStartOnce((value as Number).toInt())
    }
    11 -> {
        // Counts the presses in progress and redraws when the pressed state changes.
val event = value as Interaction
val bit = first as IntRef
if (event is PressStart) {
    bit.element = bit.element + 1
} else if (event is PressRelease) {
    bit.element = bit.element - 1
} else if (event is PressCancel) {
    bit.element = bit.element - 1
}
// The counter goes down on releases and cancels with no floor, and only a count above zero counts
// as pressed.
val isDragging = bit.element > 0
val canvas = second as PressIndicator
// The node is invalidated only when the pressed state actually changes.
if (canvas.pressed != isDragging) {
    canvas.pressed = isDragging
    NodeUtils.invalidate(canvas)
}
    }
    12 -> {
val collector = first as FlowCollector<Any?>
val layoutState = value as TextLayoutState
val parser = second as TextTransformHolder
val identityTransform = parser
val resultText = MapParsers.transform(layoutState, identityTransform.transform)
collector.emit(resultText)
    }
    else -> {
val payload = value as ResultPayload
val linkLabel = second as LinkLabel
(first as ResultListener).onResult(linkLabel, payload)
}
        }
    }
}
