/*
 * One resumable suspend block class that carries six different blocks, chosen by kind. All of them
 * share the fields holder, scopeContent, target and scopeState, whose types differ per kind. Each
 * constructor fixes kind and fills the fields its block needs; create rebuilds an instance of the
 * same kind from those inputs with the new completion, and invoke starts that copy at label 0.
 * invokeSuspend dispatches on kind to a state machine in which label records the pending
 * suspending call and holder keeps values that must survive a suspension. Kinds 0 and 5 emit press
 * interactions, 1 publishes a time, 2 snaps and animates an offset, 3 resolves and delivers a
 * queue item, and 4 runs a press callback and then dispatches a gesture event.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import java.util.concurrent.CancellationException

// Class: SuspendResumer
// Superclass: ContinuationBase
// Interfaces: ComposableFunction
class SuspendResumer : ContinuationBase, ComposableFunction {
    /**
     * Position within the selected block; 0 means not started. Each block sets it before a call
     * that may suspend, so the resume enters the matching branch.
     */
    @JvmField
    var label: Byte = 0

    // Selects which of the six suspend blocks this instance runs
    @JvmField
    val kind: Byte

    /**
     * For kind 1 it is the start mark and for kind 4 the PressHandler. Otherwise it is a slot for
     * a value saved across a suspension: the pending release, the motion spec, the controller, the
     * tracker or the press start.
     */
    @JvmField
    var holder: Any? = null

    /**
     * Its meaning depends on kind: the time to publish for kind 1, the packed offset for kind 2,
     * the value wrapped as a press for kinds 0, 4 and 5, and, for kind 3, the item id saved across
     * a suspension.
     */
    @JvmField
    var scopeContent: Long = 0L

    @JvmField
    val target: Any?

    @JvmField
    val scopeState: Any?

    constructor(
        holder: TimedMark,
        target: TimedMark,
        scopeState: TimedDispatch,
        scopeContent: Long,
        completion: ContinuationHandle?,
    ) : super(2, completion) {
        // Kind 1 compares the nanos of holder and target to decide whether to wait.
        kind = 1
        this.holder = holder
        this.target = target
        this.scopeState = scopeState
        this.scopeContent = scopeContent
    }

    constructor(
        target: OffsetAnimator,
        scopeState: MotionSpec,
        scopeContent: Long,
        completion: ContinuationHandle?,
    ) : super(2, completion) {
        // Kind 2 snaps and then animates target's animatable, using scopeState as the motion spec.
        kind = 2
        this.target = target
        this.scopeState = scopeState
        this.scopeContent = scopeContent
    }

    constructor(
        target: QueueController,
        scopeState: QueueItem,
        completion: ContinuationHandle?,
    ) : super(2, completion) {
        // Kind 3 resolves scopeState through the QueueController and then finishes or delivers it.
        kind = 3
        this.target = target
        this.scopeState = scopeState
    }

    constructor(
        holder: PressHandler,
        scopeContent: Long,
        target: GestureDispatcher,
        scopeState: GestureEvent,
        completion: ContinuationHandle?,
    ) : super(2, completion) {
        // Kind 4 calls holder's onPress, then has target dispatch scopeState.
        kind = 4
        this.holder = holder
        this.scopeContent = scopeContent
        this.target = target
        this.scopeState = scopeState
    }

    /**
     * Used for kind 0, where target is a ReleaseGate, and for the remaining kind, where target is
     * a PressTracker. Because the caller picks which, target is typed Any? and kind is passed in.
     */
    constructor(
        target: Any?,
        scopeContent: Long,
        scopeState: InteractionEmitter,
        completion: ContinuationHandle?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.scopeContent = scopeContent
        this.scopeState = scopeState
    }

    /**
     * Every branch does the same thing: it builds a copy bound to the new completion and runs it
     * from label 0 with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val kind = this.kind
        val unit = UnitValue.INSTANCE
        val scope = p1 as LaunchScope?
        val completion = p2 as ContinuationHandle?
        when (kind.toInt()) {
            0 -> return (create(completion, scope) as SuspendResumer).invokeSuspend(unit)
            1 -> return (create(completion, scope) as SuspendResumer).invokeSuspend(unit)
            2 -> return (create(completion, scope) as SuspendResumer).invokeSuspend(unit)
            3 -> return (create(completion, scope) as SuspendResumer).invokeSuspend(unit)
            4 -> return (create(completion, scope) as SuspendResumer).invokeSuspend(unit)
            else -> return (create(completion, scope) as SuspendResumer).invokeSuspend(unit)
        }
    }

    /**
     * Casts the fields back to the kind's types; a field set with another type would throw
     * ClassCastException here. The copy never carries label or any value that a block saved in
     * holder.
     */
    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        val kind = this.kind
        val scopeState = this.scopeState
        val target = this.target
        when (kind.toInt()) {
            0 -> return SuspendResumer(target as ReleaseGate, scopeContent, scopeState as InteractionEmitter, completion, 0.toByte())
            1 -> return SuspendResumer(holder as TimedMark, target as TimedMark, scopeState as TimedDispatch, scopeContent, completion)
            2 -> return SuspendResumer(target as OffsetAnimator, scopeState as MotionSpec, scopeContent, completion)
            3 -> return SuspendResumer(target as QueueController, scopeState as QueueItem, completion)
            4 -> return SuspendResumer(holder as PressHandler, scopeContent, target as GestureDispatcher, scopeState as GestureEvent, completion)
            else -> return SuspendResumer(target as PressTracker, scopeContent, scopeState as InteractionEmitter, completion, 5.toByte())
        }
    }

    override fun invokeSuspend(source: Any?): Any? {
        val kind = this.kind
        when (kind.toInt()) {
            0 -> {
                val scopeState = this.scopeState as InteractionEmitter
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label.toInt()
                var release: PressRelease? = null
                // Label 0 awaits the gate, label 1 emits a PressStart, label 2 emits the matching
                // PressRelease, and label 3 returns. The emitPress run block lets a label 2 resume
                // jump straight to the release.
                run emitPress@{
                    if (label != 0) {
                        if (label != 1) {
                            if (label != 2) {
                                if (label == 3) {
                                    ResultChecks.throwOnFailure(source)
                                    return UnitValue.INSTANCE
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            release = this.holder as PressRelease?
                            ResultChecks.throwOnFailure(source)
                            return@emitPress
                        }
                        ResultChecks.throwOnFailure(source)
                    } else {
                        ResultChecks.throwOnFailure(source)
                        val gate = this.target as ReleaseGate
                        this.label = 1
                        if (gate.await(this) === suspended) {
                            return suspended
                        }
                    }
                    val press = PressStart(this.scopeContent)
                    release = PressRelease(press)
                    // The release is kept in holder so a resume at label 2 can still emit it.
                    this.holder = release
                    this.label = 2
                    if (scopeState.emit(press, this) === suspended) {
                        return suspended
                    }
                }
                // holder is cleared before the last emit, so nothing is kept once only the release
                // remains to send.
                this.holder = null
                this.label = 3
                if (scopeState.emit(release, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            1 -> {
                val scopeState = this.scopeState as TimedDispatch
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label.toInt()
                run published@{
                    run delayed@{
                        if (label == 0) {
                            ResultChecks.throwOnFailure(source)
                            val start = (this.holder as TimedMark).nanos
                            val end = (this.target as TimedMark).nanos
                            if (start < end) {
                                // With start at 1,000,000 ns and end at 3,500,000 ns, the delay is
                                // 2 ms, because integer division drops the remaining 0.5 ms.
                                val delayMillis = (end - start) / 1000000L
                                this.label = 2
                                if (Delays.delay(delayMillis, this) !== suspended) {
                                    return@delayed
                                }
                                return suspended
                            }
                            // Equal or reversed marks skip the delay; the block only calls
                            // Yields.yieldNow before publishing the stored time.
                            this.label = 1
                            if (Yields.yieldNow(this) === suspended) {
                                return suspended
                            }
                        } else {
                            if (label != 1) {
                                if (label == 2) {
                                    ResultChecks.throwOnFailure(source)
                                    return@delayed
                                }
                                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                return null
                            }
                            ResultChecks.throwOnFailure(source)
                        }
                        // No delay was needed: publish the stored time
                        val time = this.scopeContent
                        (scopeState.channelHolder.queue as EventQueue).post(TimeEvent(time, 1.toByte()))
                        // lastTime is written under scopeState.lock, after the event is posted.
                        synchronized(scopeState.lock) {
                            scopeState.lastTime = time
                        }
                        return@published
                    }
                    // After the delay: publish the current time from the time source
                    val longValue = (scopeState.timeSource.invoke() as Number).toLong()
                    (scopeState.channelHolder.queue as EventQueue).post(TimeEvent(longValue, 1.toByte()))
                    synchronized(scopeState.lock) {
                        scopeState.lastTime = longValue
                    }
                }
                return UnitValue.INSTANCE
            }
            2 -> {
                val scopeContent = this.scopeContent
                val target = this.target as OffsetAnimator
                val animatable = target.animatable
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label.toInt()
                // A cancellation anywhere below ends the block without resetting the running state
                run cancelled@{
                    run animated@{
                        run suspendedAt@{
                            var spec: MotionSpec? = null
                            run snapped@{
                                if (label != 0) {
                                    if (label != 1) {
                                        if (label == 2) {
                                            try {
                                                ResultChecks.throwOnFailure(source)
                                                return@animated
                                            } catch (e: CancellationException) {
                                                return@cancelled
                                            }
                                        }
                                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                                        return null
                                    }
                                    spec = this.holder as MotionSpec?
                                    try {
                                        ResultChecks.throwOnFailure(source)
                                    } catch (e: CancellationException) {
                                        return@cancelled
                                    }
                                } else {
                                    ResultChecks.throwOnFailure(source)
                                    // Whether the animation was running at the start decides the
                                    // spec. An InterruptibleSpec is kept as it is, and any other
                                    // spec is replaced by OffsetAnimatorDefaults.fallbackSpec.
                                    val running = try {
                                        animatable.isRunning()
                                    } catch (e: CancellationException) {
                                        return@cancelled
                                    }
                                    spec = this.scopeState as MotionSpec?
                                    try {
                                        if (running) {
                                            spec = if (spec is InterruptibleSpec) spec else OffsetAnimatorDefaults.fallbackSpec
                                        }
                                        // If the animation is still running, the snap and
                                        // onSnapped are both skipped and the block goes directly
                                        // to the animation step.
                                        if (animatable.isRunning()) {
                                            return@snapped
                                        }
                                        val snapTarget = PackedOffset(scopeContent)
                                        // The chosen spec is stored in holder so a resume at label
                                        // 1 animates with the same spec.
                                        this.holder = spec
                                        this.label = 1
                                        if (animatable.snapTo(this, snapTarget) === suspended) {
                                            return@suspendedAt
                                        }
                                    } catch (e: CancellationException) {
                                        return@cancelled
                                    }
                                }
                                // onSnapped runs only after a snap, whether the snap finished at
                                // once or through a label 1 resume.
                                try {
                                    target.onSnapped.invoke()
                                } catch (e: CancellationException) {
                                    return@cancelled
                                }
                            }
                            try {
                                // The animation target combines the current packed value with
                                // scopeContent, so the movement is measured from the value after
                                // any snap.
                                val offset = PackedOffset.combine((animatable.currentValue() as PackedOffset).packed, scopeContent)
                                val animationTarget = PackedOffset(offset)
                                val updateBlock = OffsetUpdateBlock(target, offset, 1.toByte())
                                this.holder = null
                                this.label = 2
                                // If this call completes without suspending, or a later label 2
                                // resume succeeds, the block clears runningState and animating; a
                                // suspension returns through suspendedAt.
                                if (AnimatedValue.animateToWithDefaults(animatable, animationTarget, spec, null, updateBlock, this, 4) !== suspended) {
                                    return@animated
                                }
                            } catch (e: CancellationException) {
                                return@cancelled
                            }
                        }
                        return suspended
                    }
                    try {
                        // This reset is reached only after the animation finished without
                        // cancellation.
                        target.runningState.setValue(false)
                        target.animating = false
                    } catch (e: CancellationException) {
                    }
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                val unit = UnitValue.INSTANCE
                val scopeState = this.scopeState as QueueItem
                var id = scopeState.id
                var target = this.target as QueueController
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label.toInt()
                val resolved: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            id = this.scopeContent
                            target = this.holder as QueueController
                            ResultChecks.throwOnFailure(source)
                            val delivered = source
                            target.finish(id, delivered as Boolean?)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(source)
                    resolved = source
                } else {
                    ResultChecks.throwOnFailure(source)
                    this.label = 1
                    // Label 1 is set first, so a suspended resolve resumes with its result in
                    // source.
                    resolved = target.resolve(scopeState, this)
                    if (resolved === suspended) {
                        return suspended
                    }
                }
                // A null resolution finishes the item with false and nothing more.
                val resolution = resolved as ItemResolution?
                if (resolution == null) {
                    target.finish(id, false)
                } else {
                    val record = resolution.record
                    val hidden = resolution.isHidden
                    val active: Int
                    // active is 1 for any status except ItemStatus.Cancelled.
                    if (record.status != ItemStatus.Cancelled) {
                        active = 1
                    } else {
                        active = 0
                    }
                    // Final items are handled here unless they are both cancelled and hidden. A
                    // final cancelled item that is not hidden sends CancelledEvent and finishes
                    // with false; a final active item becomes current. Any other item is delivered
                    // below.
                    if (resolution.isFinal && (active != 0 || !hidden)) {
                        if (active == 0) {
                            target.sendEvent(CancelledEvent.INSTANCE, null)
                            target.finish(id, false)
                        } else {
                            val pending = target.pending
                            if (!pending.isEmpty()) {
                                // The pending ids are copied before pending is cleared, so the
                                // selection update can still use them.
                                val ids = ArrayList<Long>(CollectionSizes.sizeOrDefault(pending, 10))
                                val iterator = pending.iterator()
                                while (iterator.hasNext()) {
                                    ids.add((iterator.next() as QueueItem).id)
                                }
                                pending.clear()
                                val selectionState = target.selectionState
                                var expected: Any?
                                var updated: SelectionSet
                                // Retry until the selection is swapped without a concurrent change
                                do {
                                    val value = selectionState.value
                                    expected = value
                                    updated = value as SelectionSet
                                    val size = ids.size
                                    var position = 0
                                    while (position < size) {
                                        val entry = ids[position]
                                        // Each pending id is set to false in the selection.
                                        position++
                                        updated = updated.withEntry(entry, false)
                                    }
                                } while (!selectionState.compareAndSet(expected, updated))
                                // PendingClearedEvent is sent only when pending held items; the
                                // active path itself never calls finish.
                                target.sendEvent(PendingClearedEvent.INSTANCE, null)
                            }
                            target.current = resolution
                            val uiState = target.uiState
                            // The first flag is true when the item is not hidden. The second is
                            // true only for a RemoteRequestSource whose record is not local.
                            val flags = UiFlags(!hidden, resolution.request.source is RemoteRequestSource && !record.isLocal)
                            uiState.updateState(null, flags)
                        }
                    } else {
                        val mode = DeliveryMode.AllEvents
                        // target and id are saved in holder and scopeContent, because the label 2
                        // resume reads them there instead of the constructor fields.
                        this.holder = target
                        this.scopeContent = id
                        this.label = 2
                        val delivered = target.deliver(resolution, mode, this)
                        if (delivered === suspended) {
                            return suspended
                        }
                        // The item is finished with whatever Boolean deliver returned, which may
                        // be null.
                        target.finish(id, delivered as Boolean?)
                    }
                }
                return unit
            }
            4 -> {
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label.toInt()
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultChecks.throwOnFailure(source)
                            return UnitValue.INSTANCE
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(source)
                } else {
                    ResultChecks.throwOnFailure(source)
                    val onPress = (this.holder as PressHandler).onPress
                    // When onPress is null, label 1 is never used and the gesture event is
                    // dispatched at once.
                    if (onPress != null) {
                        val position = PressPosition(this.scopeContent)
                        this.label = 1
                        if (onPress.invoke(position, this) === suspended) {
                            return suspended
                        }
                    }
                }
                val dispatcher = this.target as GestureDispatcher
                val event = this.scopeState as GestureEvent
                // The dispatch runs after onPress has completed, so the press callback always
                // comes before the gesture.
                this.label = 2
                if (dispatcher.dispatch(event, this) === suspended) {
                    return suspended
                }
                return UnitValue.INSTANCE
            }
            else -> {
                val scopeState = this.scopeState as InteractionEmitter
                val target = this.target as PressTracker
                val suspended = SuspendState.COROUTINE_SUSPENDED
                val label = this.label.toInt()
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            val press = this.holder as PressStart?
                            ResultChecks.throwOnFailure(source)
                            // On a label 2 resume, the press saved in holder becomes current only
                            // now that its start was emitted.
                            target.currentPress = press
                            return UnitValue.INSTANCE
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On a label 1 resume, holder holds the tracker saved before the cancel was
                    // emitted, and its stale press is cleared.
                    val tracker = this.holder as PressTracker
                    ResultChecks.throwOnFailure(source)
                    tracker.currentPress = null
                } else {
                    ResultChecks.throwOnFailure(source)
                    val current = target.currentPress
                    // Cancel a press that is still in progress before starting a new one
                    if (current != null) {
                        val cancel = PressCancel(current)
                        this.holder = target
                        this.label = 1
                        if (scopeState.emit(cancel, this) === suspended) {
                            return suspended
                        }
                        target.currentPress = null
                    }
                }
                val press = PressStart(this.scopeContent)
                // The press is stored in holder so a resume at label 2 can record it as
                // currentPress.
                this.holder = press
                this.label = 2
                if (scopeState.emit(press, this) === suspended) {
                    return suspended
                }
                // currentPress is set only after the start emit returns; while that emit is
                // suspended, the tracker holds null.
                target.currentPress = press
                return UnitValue.INSTANCE
            }
        }
    }
}
