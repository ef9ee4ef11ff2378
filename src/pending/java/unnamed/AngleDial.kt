/*
 * Dial state that delegates to a NumberWheel and keeps two angles in radians. angleCurrent comes
 * from start, with 12 positions per turn, and angleTarget comes from count, with 60 positions per
 * turn. Mode 0 drives angleCurve from angleCurrent and mode 1 from angleTarget. Animations run
 * through ItemMutex as AngleStep or AngleFling. Example: start 3 gives 3*0.5236-1.5708 = 0, and
 * count 15 gives 15*0.1047-1.5708 = 0, both pointing right.
 */
package unnamed

class AngleDial(
    private val wheel: NumberWheel,
    private val haptics: ScopedDelegate
) : DialState,
    NumberWheel by wheel {

    // One twelfth of a turn per start step, rotated a quarter turn so that zero points up.
    private var angleCurrent = ((wheel.getStart() % 12) * 0.5235988f) - (Math.PI.toFloat() / 2f)

    // One sixtieth of a turn per count step, with the same rotation.
    private var angleTarget = (wheel.getCount() * 0.10471976f) - (Math.PI.toFloat() / 2f)

    private val mutex = ItemMutex()

    private var angleCurve: ContentLambda<Float> = AnimationFactory.create(angleCurrent)

    private val sweepX = UiUtils.mutableStateOf(
        value = AngleValue(0f)
    )

    private val sweepY = UiUtils.mutableStateOf(
        value = false
    )

    private val sweepStart = TrackingState()

    private val sweepEnd = TrackingState()

    private val angleState = TrackingState()

    private val enabled = TrackingState()

    fun setEnabled(e: Boolean) {
        sweepY.value = e
    }

    /**
     * The wheel and the target angle always change, but the curve is rebuilt only in mode 1, so in
     * mode 0 the dial keeps showing the start angle.
     */
    override fun selectCount(count: Int) {
        angleTarget = (count * 0.10471976f) - (Math.PI.toFloat() / 2f)
        wheel.setCount(count)
        if (wheel.getMode() == 1) {
            angleCurve = AnimationFactory.create(angleTarget)
        }
    }

    override fun getStart() = wheel.getStart()

    override fun getCount() = wheel.getCount()

    override fun selectStart(s: Int) {
        angleCurrent = ((s % 12) * 0.5235988f) - (Math.PI.toFloat() / 2f)
        wheel.setStart(s)
        if (wheel.getMode() == 0) {
            angleCurve = AnimationFactory.create(angleCurrent)
        }
    }

    /**
     * setStart and setCount change only the wheel, so this recomputes both angles from it and
     * rebuilds the curve for the current mode.
     */
    override fun syncAngles() {
        angleCurrent = ((wheel.getStart() % 12) * 0.5235988f) - (Math.PI.toFloat() / 2f)
        angleTarget = (wheel.getCount() * 0.10471976f) - (Math.PI.toFloat() / 2f)
        angleCurve = AnimationFactory.create(
            if (wheel.getMode() == 0) {
                angleCurrent
            } else {
                angleTarget
            }
        )
    }

    override fun begin() {}

    override fun setStart(s: Int) {
        wheel.setStart(s)
    }

    override fun getMode() = wheel.getMode()

    override fun isActive() = wheel.isActive()

    override fun setCount(c: Int) {
        wheel.setCount(c)
    }

    override fun currentStart() = wheel.getStart()

    override fun end() {}

    override fun setIndex(i: Int) {
        wheel.setIndex(i)
    }

    suspend fun animateToTarget(spec: MotionSpec) {
        // Skips the animation when the curve's target, normalized to [0, 2π), already equals the
        // angle for mode 0 or mode 1.
        if ((wheel.getMode() != 0 || normalizeAngle(angleCurve.target.value) != normalizeAngle(angleCurrent))
            && (wheel.getMode() != 1 || normalizeAngle(angleCurve.target.value) != normalizeAngle(angleTarget))
        ) {
            val angle = if (wheel.getMode() == 0) wrapAngleDelta(angleCurrent) else wrapAngleDelta(angleTarget)
            mutex.mutate(InputPriority.PreventUserInput, AngleStep(this, angle, spec, 0))
        }
    }

    /**
     * Returns an angle equal to a modulo 2π and within (-π, π] of the curve's current value, so
     * animations take the short way round. Example: current 0.1 and a = 6.2 give d = -6.1, which
     * wraps to about 0.183, returning about -0.083.
     */
    fun wrapAngleDelta(a: Float): Float {
        var d = angleCurve.current() - a
        while (d > Math.PI.toFloat()) d -= (Math.PI * 2).toFloat()
        while (d <= -Math.PI.toFloat()) d += (Math.PI * 2).toFloat()
        return angleCurve.current() - d
    }

    fun getAngleValue() = sweepX.value.amount

    suspend fun animateToCurrent(spec: MotionSpec) {
        val target = wrapAngleDelta(if (wheel.getMode() == 0) angleCurrent else angleTarget)
        mutex.mutate(InputPriority.PreventUserInput, AngleStep(this, target, spec, 1))
    }

    /**
     * Sets haptics.value to false, then runs the fling at UserInput priority, while AngleStep runs
     * at PreventUserInput.
     */
    suspend fun animateFling(vel: Float, spec: MotionSpec, up: Boolean) {
        haptics.value = false
        mutex.mutate(InputPriority.UserInput, AngleFling(this, vel, up, spec))
    }

    companion object {
        @JvmStatic
        fun normalizeAngle(a: Float): Float {
            var r = a % (Math.PI * 2)
            if (r < 0) r += Math.PI * 2
            return r.toFloat()
        }
    }
}
