/*
 * Builds the suspend block for one drag step on a heading. Kind 0 adds the drag delta to the
 * stored pointer, turns the heading towards the pointer as seen from the centre, and then passes
 * the new pointer to HeadingGestures.applyPointer. Any other kind hands the raw delta to
 * HeadingGestures.settle.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.math.atan2

/**
 * Drag step for the heading: kind 0 turns the heading towards the dragged pointer,
 * any other kind hands the drag over to [HeadingGestures.settle].
 */
fun HeadingAnimator(owner: HeadingState, delta: DragDelta, kind: Byte): suspend CoroutineScope.() -> Unit = {
    when (kind.toInt()) {
        0 -> {
            val centerState = owner.centerState
            // The packed delta holds the x float bits in its high 32 bits and the y float bits in
            // its low 32 bits.
            owner.pointerX += Float.fromBits((delta.packedValue shr 32).toInt())
            owner.pointerY += Float.fromBits((delta.packedValue and 0xffffffffL).toInt())
            val heading = owner.heading
            val dy = owner.pointerY - ((centerState.value as PackedPoint).packedValue and 0xffffffffL).toInt()
            val dx = owner.pointerX - ((centerState.value as PackedPoint).packedValue shr 32).toInt()
            // Angle measured from straight up, normalised to [0, 2π).
            val angle = atan2(dy, dx) - 1.5707964f
            // Example: a pointer straight to the right gives atan2 = 0 and angle = -1.5708, which
            // is lifted to 4.7124.
            val normalized = if (angle < 0.0f) angle + 6.2831855f else angle
            heading.animateTo(normalized, owner.animationSpec, false)
            // This runs only after animateTo returns, using the pointer that was already updated
            // above.
            HeadingGestures.applyPointer(
                owner.heading,
                owner.pointerX,
                owner.pointerY,
                owner.radius(),
                (centerState.value as PackedPoint).packedValue
            )
        }
        else -> {
            HeadingGestures.settle(
                owner.heading,
                Float.fromBits((delta.packedValue shr 32).toInt()),
                Float.fromBits((delta.packedValue and 0xffffffffL).toInt()),
                owner.radius(),
                owner.stepped,
                (owner.centerState.value as PackedPoint).packedValue,
                owner.animationSpec
            )
        }
    }
}
