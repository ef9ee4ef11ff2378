/*
 * Runs one animation of an AnimatedValue as a suspending block. It loads the initial value as a
 * vector, sets the target and the running flag, copies the internal state and hands that copy to
 * Motions.run with a frame handler. invoke starts a new job with the given completion. The state
 * copy and the BoundFlag are stored in fields before Motions.run, so a resumed call can build the
 * MotionResult. endAnimation runs once the motion finishes and also on cancellation.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

import java.util.concurrent.CancellationException

class TimeoutStateJob(
    val animated: AnimatedValue,
    val initial: Any?,
    val request: MotionRequest,
    val startTime: Long,
    val onFrame: UnaryFunction,
    sm: CompletionHandle,
) : SuspendLambdaBase(1, sm), UnaryFunction {
    var motionState: MotionState? = null
    var boundFlag: BoundFlag? = null
    var started: Boolean = false

    override fun invoke(o: Any?): Any? {
        val sm = o as CompletionHandle
        val startTime = this.startTime
        val onFrame = this.onFrame
        return TimeoutStateJob(animated, this.initial, request, startTime, onFrame, sm).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(o: Any?): Any? {
        val request = this.request
        val started = this.started
        val animated = this.animated
        val flag: BoundFlag?
        val state: MotionState?
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            flag = this.boundFlag
            state = this.motionState
            try {
                ResultChecks.throwOnFailure(o)
            } catch (e: CancellationException) {
                animated.endAnimation()
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(o)
            val outcome: Any?
            try {
                animated.internalState.vector = animated.converter.toVector.invoke(this.initial) as MotionVector
                val targetValue = request.targetValue
                animated.targetValue.value = targetValue
                animated.running.value = true
                state = CoreFunctions.copyState(animated.internalState, null, 23)
                flag = BoundFlag()
                val startTime = this.startTime
                val onFrame = this.onFrame
                val handler = MotionFrameHandler(animated, state, onFrame, flag, 0.toByte())
                this.motionState = state
                this.boundFlag = flag
                this.started = true
                outcome = Motions.run(state, request, startTime, handler, this)
            } catch (e: CancellationException) {
                animated.endAnimation()
                throw e
            }
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        try {
            // BoundReached when the flag shared with the frame handler has reached set, otherwise
            // Finished.
            val reason = if (flag!!.reached) MotionEndReason.BoundReached else MotionEndReason.Finished
            animated.endAnimation()
            return MotionResult(state, reason)
        } catch (e: CancellationException) {
            animated.endAnimation()
            throw e
        }
    }
}
