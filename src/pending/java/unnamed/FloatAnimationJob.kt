/*
 * Returns an anchored-drag block that animates from the current offset to the latest target's
 * anchor, forwarding each frame's value and velocity to dragTo.
 */
package unnamed

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors

// Animates the draggable offset from its current value to the position of the latest target.
internal fun animateToPosition(
  controller: SheetController,
  velocity: Float,
  animationSpec: AnimationSpec<Float>,
): suspend AnchoredDragScope.(DraggableAnchors<SheetPosition>, SheetPosition) -> Unit = { anchors, latestTarget ->
  val draggableState = controller.anchoredDraggableState
  val targetOffset = anchors.positionOf(latestTarget)
  if (!targetOffset.isNaN()) {
    // An offset that is not yet set (NaN) starts at 0f. A NaN target skips the animation entirely.
    val startOffset = if (draggableState.offset.isNaN()) 0f else draggableState.offset
    animate(startOffset, targetOffset, velocity, animationSpec) { value, lastVelocity ->
      dragTo(value, lastVelocity)
    }
  }
}
