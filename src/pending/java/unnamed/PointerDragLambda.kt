/*
 * Runs two suspending pointer-input routines in one class, chosen by the variant byte fixed at
 * construction. Variant 0 runs a drag with a DragTracker and reports DragOutcome Drag, Up or
 * Cancel. Variant 1 starts from a PointerChange and waits until a change arrives at or past the
 * long-press timeout, then returns that change. invoke always makes a fresh instance bound to the
 * scope and runs it. invokeSuspend stores scope, value and start in fields before each suspension,
 * so a resume can carry on from where it stopped.
 */
package unnamed

class PointerDragLambda : RestrictedLambdaBase, BinaryFunction {
    /**
     * Set to true just before the first suspending call. When it is true, invokeSuspend takes the
     * resume branch and treats result as the awaited value.
     */
    var start: Boolean = false
    var scope: Any? = null
    val variant: Byte
    /**
     * For variant 0 this is the Long passed to CollectionOps.drag. For variant 1 it is the
     * deadline, computed on the first run and stored again before each await.
     */
    var value: Long = 0
    /**
     * Holds a DragTracker for variant 0 or a PointerChange for variant 1, and is cast by variant.
     */
    val target: Any

    constructor(value: Long, tracker: DragTracker, continuation: Continuation?) : super(2, continuation) {
        this.variant = 0
        this.value = value
        this.target = tracker
    }

    constructor(change: PointerChange, continuation: Continuation?) : super(2, continuation) {
        this.variant = 1
        this.target = change
    }

    override fun invoke(input: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val scope = input as PointerInputScope?
        val continuation = completion as Continuation?
        when (variant.toInt()) {
            0 -> return (create(continuation, scope) as PointerDragLambda).invokeSuspend(unit)
            else -> return (create(continuation, scope) as PointerDragLambda).invokeSuspend(unit)
        }
    }

    /**
     * For variant 1, value is not copied over, because the first run of invokeSuspend derives the
     * deadline from target.
     */
    override fun create(continuation: Continuation?, scope: Any?): Continuation {
        val variant = this.variant
        val target = this.target
        when (variant.toInt()) {
            0 -> {
                val lambda = PointerDragLambda(value, target as DragTracker, continuation)
                lambda.scope = scope
                return lambda
            }
            else -> {
                val lambda = PointerDragLambda(target as PointerChange, continuation)
                lambda.scope = scope
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val target = this.target
        var outcome: Any? = null
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val tracker = target as DragTracker
                val started = this.start
                val scope: PointerInputScope
                var value = result
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    scope = this.scope as PointerInputScope
                    ResultChecks.throwOnFailure(value)
                } else {
                    ResultChecks.throwOnFailure(value)
                    scope = this.scope as PointerInputScope
                    val pointerValue = this.value
                    val onDrag = DayOption(tracker, 17)
                    this.scope = scope
                    this.start = true
                    // If drag suspends, the marker is returned. The next resume arrives with start
                    // true and goes straight to the outcome check.
                    val next = CollectionOps.drag(scope, pointerValue, onDrag, this)
                    if (next === suspended) {
                        return suspended
                    }
                    value = next
                }
                // A drag only counts while the tracked offset differs from the unset sentinel
                if ((value as PointerChange?) != null && (tracker.offset and 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    outcome = DragOutcome.Drag
                } else {
                    // Without a usable drag result, the first change of the current event decides
                    // the outcome: an up is consumed and reported as Up, and anything else is
                    // Cancel.
                    val change = ListUtils.pick(scope.handler.currentEvent.changes) as PointerChange
                    if (PointerChanges.changedToUp(change)) {
                        change.consume()
                        outcome = DragOutcome.Up
                    } else {
                        outcome = DragOutcome.Cancel
                    }
                }
                return outcome
            }
            else -> {
                val started = this.start
                val deadline: Long
                val scope: PointerInputScope
                var change: PointerChange
                if (started) {
                    if (!started) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return outcome
                    }
                    deadline = this.value
                    scope = this.scope as PointerInputScope
                    ResultChecks.throwOnFailure(result)
                    change = result as PointerChange
                    if (change.uptimeMillis >= deadline) {
                        return change
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    scope = this.scope as PointerInputScope
                    val uptime = (target as PointerChange).uptimeMillis
                    // For example, a first change at uptime 1000 with a 500 ms timeout gives a
                    // deadline of 1500. A later change at 1400 loops again, and one at 1500 is
                    // returned.
                    deadline = scope.configuration().longPressTimeout() + uptime
                }
                // Keep waiting until a change arrives at or after the deadline
                do {
                    // State is written back before every await, so a resume restores the same
                    // scope and deadline.
                    this.scope = scope
                    this.value = deadline
                    this.start = true
                    val next = PointerAwaits.awaitChange(scope, this, 3)
                    if (next === suspended) {
                        return suspended
                    }
                    change = next as PointerChange
                } while (change.uptimeMillis < deadline)
                outcome = change
                return outcome
            }
        }
    }
}
