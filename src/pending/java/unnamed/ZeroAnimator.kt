/*
 * Drives the value held in previous toward zero one frame at a time, passing applyDelta to each
 * frame callback and calling afterFrame after every frame. isRunning flags overlapping runs. The
 * finally block resets frame time, velocity and isRunning whether the run finishes or throws.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ZeroAnimator(specSource: PointerWaitLambda) {
    val mutationMutex: Selector3 = specSource.create(CalendarWidgetUtils2.PAIR_R)
    var isRunning = false
    var previous = 0f
    var lastFrameNanos = Long.MIN_VALUE
    var velocity = ZERO

    suspend fun animateToZero(applyDelta: UnitCallback, afterFrame: ActionRunnable2) {
        if (isRunning) {
            Preconditions.reportIllegalState("animateToZero called while previous animation is running")
        }
        // A context without a scale element counts as scale 1.
        val animationScale = coroutineContext[ComposableTokens.scaleKey]?.scaleFactor ?: 1.0f

        isRunning = true
        try {
            while (Math.abs(previous) >= 0.01f) {
                val callback = DispatchHelper(this@ZeroAnimator, animationScale, applyDelta)
                IntentQueries.getFrameClock(coroutineContext).withFrameNanos(callback)
                afterFrame()
                // with animations turned off a single frame is enough
                if (animationScale == 0.0f) break
            }

            // A leftover value below 0.01 that is not exactly zero gets one more frame from a
            // separate callback.
            if (Math.abs(previous) != 0.0f) {
                val finalStep = PjHelper(this@ZeroAnimator, applyDelta, 27)
                IntentQueries.getFrameClock(coroutineContext).withFrameNanos(finalStep)
                afterFrame()
            }
        } finally {
            lastFrameNanos = Long.MIN_VALUE
            velocity = ZERO
            isRunning = false
        }
    }

    companion object {
        private val ZERO = FloatVector(0f)
    }
}
