/*
 * Pointer-input coroutine that waits for a first down and runs an OverlapCheck under
 * withTimeoutOrNull. Only when the timeout elapses and predicate accepts the mapped positions does
 * it start following that pointer. While following, it consumes the pointer's changes and reports
 * each pressed position, mapped through toRoot, to onEntry. It stops on release, on a missing or
 * consumed change, or when more than one pointer is pressed. index records which suspension to
 * resume from, and the other mutable fields carry locals across suspensions. Once following
 * starts, one of lockHandle or fallbackHandle runs on exit, including on failure.
 */
package unnamed

class ResourceRetryContinuation(
    val timeoutMillis: Long,
    val providers: Array<DayModifier?>,
    val threshold: Float,
    val predicate: State<*>,
    val onEntry: State<*>,
    val lockHandle: State<*>,
    val fallbackHandle: State<*>,
    completion: Continuation<Any?>?
) :
    RestrictedLambda(completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 at start, 1 after awaitFirstDown, 2 after withTimeoutOrNull, 3 after
     * awaitPointerEvent.
     */
    var index = 0
    var accepted = false
    var phase = 0
    var lastEntry: LayoutItem? = null
    var offset: Long = 0
    var handledFlag = 0
    /**
     * Holds the ScrollScope receiver; create sets it, and invokeSuspend casts it on every entry.
     */
    var scope: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val scrollScope = scope as ScrollScope
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var applyPhase: Boolean
        var expired: Int
        var beforeDurationMs: Long
        var entry: LayoutItem?
        var handled: Int
        var applied: Any?
        var eventReady: Boolean
        // Resuming from awaitPointerEvent restores the saved locals; if that wait failed, the
        // handle chosen by handledFlag still runs before the failure is rethrown.
        if (index == 3) {
            handled = handledFlag
            applyPhase = accepted
            expired = phase
            beforeDurationMs = offset
            entry = lastEntry
            try {
                CoroutineUtils.throwOnFailure(result)
            } catch (e: Throwable) {
                ((if (handled != 0) lockHandle.value else fallbackHandle.value) as Action).run()
                throw e
            }
            applied = result
            eventReady = true
        } else {
            val timeoutResult: Any?
            if (index == 2) {
                beforeDurationMs = offset
                entry = lastEntry
                CoroutineUtils.throwOnFailure(result)
                timeoutResult = result
            } else {
                val down: Any?
                when (index) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        scope = scrollScope
                        index = 1
                        down = DownGestures.awaitFirstDown(scrollScope, this, 2)
                        if (down === suspended) return suspended
                    }
                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                        down = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The down's position is kept as offset so that index 2 can restore it after the
                // timeout wait.
                entry = down as LayoutItem?
                beforeDurationMs = entry!!.position
                val check = OverlapCheck(beforeDurationMs, threshold, entry, null)
                scope = scrollScope
                lastEntry = entry
                offset = beforeDurationMs
                index = 2
                timeoutResult = scrollScope.withTimeoutOrNull(timeoutMillis, check, this)
                if (timeoutResult === suspended) return suspended
            }
            // A null result means the timeout elapsed before the block finished.
            expired = if (timeoutResult == null) 1 else 0
            // The check finished within timeoutMillis, so nothing is followed and neither handle
            // runs.
            if (expired == 0) return Unit
            // Positions cannot be mapped to root without an attached providers[0], so the
            // coroutine ends.
            val modifier = providers[0] ?: return Unit
            if (!modifier.isAttached()) return Unit
            val predicateValue = predicate.value as DayPredicate
            val position = entry!!.position
            // The predicate sees the down position, that position and the origin mapped through
            // toRoot, and the measured size; false ends the coroutine without following the
            // pointer.
            applyPhase = predicateValue.test(
                DelayResult(position),
                DelayResult(modifier.toRoot(position)),
                DelayResult(modifier.toRoot(0L)),
                ComposeBlock(modifier.measuredSize())
            ) as Boolean
            if (!applyPhase) return Unit
            // handled starts at 0, so fallbackHandle is the default unless a release is consumed.
            handled = 0
            applied = null
            eventReady = false
        }
        // Follows the tracked entry until it is released; the matching handle runs on exit or failure.
        try {
            while (true) {
                if (eventReady) {
                    val overlapResult = applied as LayoutInfo
                    // Finds the change for the followed pointer by its id.
                    val conflict = overlapResult.changes.firstOrNull {
                        Equality.areEqual((it as LayoutItem).id, entry!!.id)
                    } as LayoutItem?
                    if (conflict != null && !conflict.isConsumed()) {
                        // Not pressed means the pointer was released: the change is consumed and
                        // handled is marked so that lockHandle runs after the loop.
                        if (!conflict.pressed) {
                            conflict.consume()
                            handled = 1
                        } else {
                            // With two fingers down the count is 2, so the loop breaks with
                            // handled still 0 and fallbackHandle runs; with one pressed pointer,
                            // following continues.
                            val activeSiblings = overlapResult.changes.count { (it as LayoutItem).pressed }
                            if (activeSiblings <= 1) {
                                conflict.consume()
                                val attached = providers[0]
                                if (attached != null && attached.isAttached()) {
                                    val callback = onEntry.value as ValueCallback
                                    callback.invoke(DelayResult(attached.toRoot(conflict.position)))
                                }
                                // Clearing eventReady makes the loop wait for the next pointer
                                // event.
                                eventReady = false
                                continue
                            }
                        }
                    }
                    // A missing or already consumed change also ends following.
                    break
                }
                // Locals are saved before suspending so that index 3 can restore them.
                val expectedPhase = Phase.Initial
                scope = scrollScope
                lastEntry = entry
                offset = beforeDurationMs
                phase = expired
                accepted = applyPhase
                handledFlag = handled
                index = 3
                applied = scrollScope.awaitPointerEvent(expectedPhase, this)
                if (applied === suspended) return suspended
                eventReady = true
            }
        } catch (e: Throwable) {
            ((if (handled != 0) lockHandle.value else fallbackHandle.value) as Action).run()
            throw e
        }
        ((if (handled != 0) lockHandle.value else fallbackHandle.value) as Action).run()
        return Unit
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val continuation = ResourceRetryContinuation(
            timeoutMillis,
            providers,
            threshold,
            predicate,
            onEntry,
            lockHandle,
            fallbackHandle,
            completion
        )
        // The receiver passed as value becomes scope for invokeSuspend.
        continuation.scope = value
        return continuation
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scrollScope = p1 as ScrollScope?
        return (create(p2 as Continuation<Any?>, scrollScope) as ResourceRetryContinuation).invokeSuspend(
            Unit
        )
    }
}
