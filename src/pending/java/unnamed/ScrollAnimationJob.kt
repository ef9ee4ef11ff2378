/*
 * A suspend block that brings an AngleDial's angle to targetValue, either by snapping or by
 * animating. One class serves three modes, and mode fixes which steps invokeSuspend runs. Modes 0
 * and 2 pick a motion spec from the current angle. Mode 1 takes the spec from a holder and then
 * writes endState back into it. invoke creates a fresh copy with the same mode and runs it, and
 * state records which suspension, if any, to resume after.
 */
package unnamed

class ScrollAnimationJob : ContinuationBase, TwoArgFunction {

    /**
     * 0 means not started, 1 means resumed after snapTo, and 2 means resumed after the animation.
     */
    var state: Byte = 0

    val mode: Byte

    val controller: AngleDial

    val targetValue: Float

    val animate: Boolean

    /**
     * A MutableValueHolder in mode 1. invokeSuspend reads it in no other mode.
     */
    val target: Any?

    val endState: MotionSpec?

    constructor(
        controller: AngleDial,
        targetValue: Float,
        animate: Boolean,
        endState: MotionSpec?,
        target: MutableValueHolder,
        completion: SuspendFrame?
    ) : super(2, completion) {
        // This constructor always sets mode 1, the only one whose target must be a holder.
        this.mode = 1
        this.controller = controller
        this.targetValue = targetValue
        this.animate = animate
        this.endState = endState
        this.target = target
    }

    constructor(
        controller: AngleDial,
        targetValue: Float,
        animate: Boolean,
        target: Any?,
        endState: MotionSpec?,
        completion: SuspendFrame?,
        mode: Byte
    ) : super(2, completion) {
        this.mode = mode
        this.controller = controller
        this.targetValue = targetValue
        this.animate = animate
        this.target = target
        this.endState = endState
    }

    /**
     * Every mode takes the same path. create ignores p1, the receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val completion = p2 as SuspendFrame?
        when (mode.toInt()) {
            0 -> return (create(completion, p1) as ScrollAnimationJob).invokeSuspend(unit)
            1 -> return (create(completion, p1) as ScrollAnimationJob).invokeSuspend(unit)
            else -> return (create(completion, p1) as ScrollAnimationJob).invokeSuspend(unit)
        }
    }

    /**
     * Each call returns a new job with state 0, rebuilt through the constructor that fits its
     * mode.
     */
    override fun create(completion: SuspendFrame?, receiver: Any?): SuspendFrame {
        val mode = this.mode
        val target = this.target
        when (mode.toInt()) {
            0 -> {
                val endState = this.endState
                return ScrollAnimationJob(controller, targetValue, this.animate, target, endState, completion, 0)
            }
            1 -> {
                val endState = this.endState
                val holder = target as MutableValueHolder
                return ScrollAnimationJob(controller, targetValue, this.animate, endState, holder, completion)
            }
            else -> {
                val endState = this.endState
                return ScrollAnimationJob(controller, targetValue, this.animate, target, endState, completion, 2)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var a: Any? = UnitValue.INSTANCE
        val endState = this.endState
        val animate = this.animate
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val controller = this.controller
        val targetValue = this.targetValue
        var spec: MotionSpec? = null
        when (mode.toInt()) {
            0 -> {
                val state = this.state
                if (state.toInt() != 0) {
                    if (state.toInt() != 1 && state.toInt() != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // When the dial already equals the target, nothing runs and Unit is returned.
                    if (!AngleValue.areEqual((controller.angleCurrent.value as AngleValue).degrees, targetValue)) {
                        if (!animate) {
                            val value = AngleValue(targetValue)
                            this.state = 1
                            // If snapTo completes at once, the job returns Unit. Otherwise the
                            // code falls through to report suspension.
                            if (controller.snapTo(this, value) !== suspended) {
                                return a
                            }
                        } else {
                            // The spec depends on the current angle. At 0 it is DelayedMotion(0),
                            // at 1 it is DefaultMotion, and any other angle leaves the spec null.
                            // For example, an angle of 1.0 animated to 0.5 uses DefaultMotion.
                            val current = (controller.angleCurrent.value as AngleValue).degrees
                            if (AngleValue.areEqual(current, 0.0f)) {
                                spec = DelayedMotion(0L)
                            } else if (AngleValue.areEqual(current, 1.0f)) {
                                spec = DefaultMotion()
                            } else if (AngleValue.areEqual(current, 0.0f)) {
                                spec = AlternateMotion()
                            }
                            this.state = 2
                            if (DialAnimations.animate(controller, targetValue, spec, endState, this) !== suspended) {
                                return a
                            }
                        }
                        // Only reached when the snap or the animation suspended.
                        a = suspended
                    }
                }
                return a
            }
            1 -> {
                val target = this.target as MutableValueHolder
                val state = this.state
                // In mode 1, a dial already at the target returns before endState is written, so
                // the holder keeps its old spec.
                if (state.toInt() == 0) {
                    ResultChecks.throwOnFailure(result)
                    if (AngleValue.areEqual((controller.angleCurrent.value as AngleValue).degrees, targetValue)) {
                        return a
                    }
                    if (!animate) {
                        val value = AngleValue(targetValue)
                        this.state = 1
                        if (controller.snapTo(this, value) === suspended) {
                            a = suspended
                            return a
                        }
                    } else {
                        // The spec currently in the holder drives the animation.
                        val value = target.value as MotionSpec?
                        this.state = 2
                        if (DialAnimations.animate(controller, targetValue, value, endState, this) === suspended) {
                            a = suspended
                            return a
                        }
                    }
                } else {
                    if (state.toInt() != 1 && state.toInt() != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(result)
                }
                // Reached after a call that did not suspend and after a resume from state 1 or 2,
                // so the holder ends up as endState in both cases.
                target.value = endState
                return a
            }
            else -> {
                val state = this.state
                if (state.toInt() != 0) {
                    if (state.toInt() != 1 && state.toInt() != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    } else {
                        ResultChecks.throwOnFailure(result)
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    if (!AngleValue.areEqual((controller.angleCurrent.value as AngleValue).degrees, targetValue)) {
                        if (!animate) {
                            val value = AngleValue(targetValue)
                            this.state = 1
                            if (controller.snapTo(this, value) !== suspended) {
                                return a
                            }
                        } else {
                            val current = (controller.angleCurrent.value as AngleValue).degrees
                            if (AngleValue.areEqual(current, 0.0f)) {
                                spec = DelayedMotion(0L)
                            } else if (AngleValue.areEqual(current, 1.0f)) {
                                spec = DefaultMotion()
                            } else if (AngleValue.areEqual(current, 0.0f)) {
                                spec = AlternateMotion()
                            }
                            this.state = 2
                            if (DialAnimations.animate(controller, targetValue, spec, endState, this) !== suspended) {
                                return a
                            }
                        }
                        a = suspended
                    }
                }
                return a
            }
        }
    }
}
