/*
 * Runs a fling, then snaps away a tiny leftover offset and returns the fling result unchanged.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.launch

class SliderCallback(
    private val animation: ScrollLike,
    private val sliderState: SnapPositionState
) : ValueSource {
    override suspend fun animateAndUpdate(scope: FlingScope, value: Float): Float {
        val animationResult = animation.fling(
            scope,
            value,
            FlingProgress(this, scope, 28)
        )
        val s = sliderState
        // An offset fraction of 0.0004 is snapped back to the current index with zero offset,
        // while 0.002 or exactly 0 is left alone.
        if (s.offsetFraction() == 0.0f || !(abs(s.offsetFraction()) < 0.001)) {
            s.offsetFraction()
        } else {
            // A negligible remaining offset is snapped back to the current index.
            val index = s.currentIndex()
            // If the scroller is still moving, a SettleStep is launched in the layout's scope
            // before the position is set.
            if (s.scroller.isScrolling()) {
                s.layoutInfo.value.scope.launch(block = SettleStep(s, 2))
            }
            s.updatePosition(
                index,
                0.0f,
                false
            )
        }
        return animationResult
    }
}
