/*
 * Runs a pinch-to-resize gesture on a ScrollScope: after the first down it reads pointer events
 * until no pointer stays pressed. While two or more pointers are down, the ratio of the two
 * centroidSize readings is taken as the zoom step. Scaling begins once the product of those steps
 * moves at least 0.08 away from 1. From then on, each step resizes state.size within a clamped
 * range, and the offset that keeps the centroid still is sent to density.scroller. The finally
 * block clears isScaling and reports the chosen size, but only if scaling ever began.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

class FlingSettleAnimator(
    val state: SnapController,
    val sizeState: MutableState<Dp>,
    val otherState: MutableState<Dp>,
    val density: Density
) : suspend (ScrollScope) -> Unit {

    private suspend fun settle(scope: ScrollScope) {
        // gestureDrift holds the part of the centroid offset that the scroller has not consumed
        // yet, so it carries over from one event to the next.
        val phase = Phase.Initial as Phase; var settled = false; var gestureDrift = 0.0f
        var scale = 1.0f
        GestureWaits.awaitFirstDown(scope, false, phase)

        try {
            // Runs until no pointer is pressed any more.
            while (true) {
                val event = scope.awaitPointerEvent(phase)
                val pChanges = event.changes
                if (pChanges.isEmpty() || pChanges.none { it.pressed }) break
                val pressedPointers = pChanges.count { it.pressed }
                if (pressedPointers >= 2) {
                    val oldScaleX = NameFormatter.centroidSize(event, true); val oldScaleY = NameFormatter.centroidSize(event, false)
                    val zoom = if (oldScaleX != 0.0f && oldScaleY != 0.0f) { oldScaleX / oldScaleY } else { 1.0f }
                    // Scaling starts once the accumulated zoom leaves the slop.
                    if (!settled) {
                        scale *= zoom
                        // With two steps of 1.05, scale becomes 1.1025, and |0.1025| >= 0.08
                        // starts scaling. After that, settled stays true and scale is no longer
                        // updated.
                        if (abs(scale - 1.0f) >= 0.08f) { state.isScaling.value = true; settled = true }
                    }
                    if (settled) {
                        val inVideoDpSize = sizeState.value; val oldVideoWidth = with(scope) { inVideoDpSize.toPx() }
                        val otherX = otherState.value.value
                        // At least a 24th of the other width, at most 240dp.
                        val minSize = with(scope) { Dp(otherX / 24.0f).toPx() }
                        val maxSize = with(scope) { Dp(240.0f).toPx() }
                        // The upper bound is applied first and the lower bound last, so the lower
                        // bound wins if it exceeds the upper one.
                        var candidateSize = FormatUtils.roundSize(zoom * oldVideoWidth)
                        val upperBound = floor(maxSize)
                        if (candidateSize > upperBound) candidateSize = upperBound
                        val lowerBound = ceil(minSize)
                        if (candidateSize < lowerBound) candidateSize = lowerBound
                        // A change under half a pixel leaves the size untouched, although
                        // gestureDrift is still dispatched below.
                        if (abs(candidateSize - oldVideoWidth) >= 0.5f) {
                            val intBitsToFloat = Float.fromBits(NameFormatter.centroid(event, true).toInt())
                            // Keeps the centroid in place while the size changes.
                            val driftX = (intBitsToFloat + (density.anchor.position())) / oldVideoWidth *  candidateSize - intBitsToFloat - (density.anchor.position())
                            gestureDrift += driftX
                            val newDpSize = with(scope) { candidateSize.toDp() }
                            state.size.value = PreviewSize.fromDp(newDpSize)
                        }
                        // dispatchDelta returns the amount it consumed, and only the unconsumed
                        // remainder stays in gestureDrift.
                        gestureDrift -= density.scroller.dispatchDelta(gestureDrift)
                    }
                }
                // Pressed changes are consumed only after scaling has begun, so earlier events
                // stay available to other handlers.
                if (settled) event.changes.forEach { if (it.pressed) it.consume() }
            }
        } finally {
            // The finally block also runs on cancellation or failure, so isScaling is reset and
            // onSizeChosen gets the current size even when the gesture ends abnormally.
            if (settled) { state.isScaling.value = false; state.onSizeChosen(state.size.value) }
        }
    }

    override suspend operator fun invoke(p1: ScrollScope) = settle(p1)
}
