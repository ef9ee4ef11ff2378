/*
 * Plays a single pulse: it snaps to 0, animates to 1 with a 180 pulse spec, then springs back to
 * 0. When the pulse is disabled, repeatCount is zero or less, or reverse is set, it only snaps to
 * 0.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class PulseAnimation(
    val enabled: Boolean,
    val repeatCount: Int,
    val reverse: Boolean,
    val animator: PulseAnimator,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled || repeatCount <= 0 || reverse) {
            animator.snapTo(0f)
            return
        }
        animator.snapTo(0f)
        animator.animateTo(1f, pulseSpec(180))
        animator.animateTo(0f, springSpec(0.5f, 200f))
    }
}
