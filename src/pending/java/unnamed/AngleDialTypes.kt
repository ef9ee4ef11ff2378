package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

// The clock dial's types (AngleDial: the analog time picker's state over a NumberWheel).

/** The hour (start) and minute (count) of a time picker, the picker's mode (0 hour, 1 minute) and its index. */
interface NumberWheel {
    fun getStart(): Int
    fun getCount(): Int
    fun setStart(s: Int)
    fun setCount(c: Int)
    fun getMode(): Int
    fun isActive(): Boolean
    fun setIndex(i: Int)
}

/** A dial over a NumberWheel: selecting a value moves its hand; begin/end bracket a drag. */
interface DialState : NumberWheel {
    fun selectCount(count: Int)
    fun selectStart(s: Int)
    fun syncAngles()
    fun begin()
    fun currentStart(): Int
    fun end()
}

/** The dial hand's animated angle: its current value and the target it animates to. */
class AngleCurve<T>(initial: Float) {
    @JvmField val anim: Animatable<Float, AnimationVector1D> = Animatable(initial)
    val target: State<Float> = derivedStateOf { anim.targetValue }
    fun current(): Float = anim.value
}

object AnimationFactory {
    @JvmStatic
    fun create(initial: Float): AngleCurve<Float> = AngleCurve(initial)
}

/** A swept amount (the dial's drag progress). */
class AngleValue(@JvmField val amount: Float)

/** A tracked pointer position (packed), unset until tracked. */
class TrackingState {
    @JvmField var value: Long = 0x7fc00000_7fc00000L
}
