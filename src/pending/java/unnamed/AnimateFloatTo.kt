/*
 * Moves a dragged offset toward the position of a target value, using either the given animation
 * spec or, when the fling velocity carries far enough, velocity decay. The current offset is read
 * from the shared state owner, with NaN counted as 0, and nothing happens when it already equals
 * the target.
 */
package unnamed

internal class AnimateFloatTo(
    private val animationStateOwner: AnimationStateOwner,
    private val velocity: Float,
    private val animationSpec: AnimationSpec,
    private val elapsed: ElapsedHolder,
    private val successSignal: SuccessSignal,
) {

    suspend operator fun invoke(scope: DragScope, transition: Transition, startValue: Any?) {
        val d2 = transition.positionOf(startValue)
        // A NaN position means the target value has no position to animate to, so the call returns
        // at once.
        if (d2.isNaN()) return
        val current = ElapsedHolder()
        val h = animationStateOwner.offset.floatValue
        current.value = if (h.isNaN()) 0.0f else h
        if (current.value != d2) {
            val aSpec = animationSpec
            // A negative product means the velocity points away from the target, so the spec
            // animation runs instead of decay. For example, offset 40, target 100 and velocity -5
            // give 60 × -5 = -300.
            when {
                (d2 - current.value) * velocity < 0.0f -> {
                    AnchorAnimations.animateTo(
                        animationStateOwner,
                        velocity,
                        scope,
                        transition,
                        startValue,
                        aSpec,
                    )
                    elapsed.value = 0.0f
                }
                velocity != 0.0f -> {
                    // This is the decay's estimated end from the current offset and velocity, and
                    // it is compared with the target in the direction of motion.
                    val uBackwards = DecayMath.targetValue(successSignal, current.value, velocity)
                    // Decay alone would reach or pass the target position.
                    if (if (velocity > 0.0f) uBackwards >= d2 else uBackwards <= d2) {
                        val decayState = AnimationStates.of(current.value, velocity, 28)
                        val block = DecayFrameHandler(
                            d2,
                            current,
                            scope,
                            elapsed,
                            2,
                        )
                        DecayAnimator.animateDecay(
                            decayState,
                            successSignal,
                            false,
                            block,
                        )
                    } else {
                        AnchorAnimations.animateTo(
                            animationStateOwner,
                            velocity,
                            scope,
                            transition,
                            startValue,
                            aSpec,
                        )
                        elapsed.value = 0.0f
                    }
                }
                else -> {
                    // Zero velocity cannot decay, so the spec animation is used; every spec path
                    // resets the shared elapsed value to 0.
                    AnchorAnimations.animateTo(
                        animationStateOwner,
                        velocity,
                        scope,
                        transition,
                        startValue,
                        aSpec,
                    )
                    elapsed.value = 0.0f
                }
            }
        }
    }
}
