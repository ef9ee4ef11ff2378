/*
 * Handles one press on a drag track as a three-argument suspend lambda. f takes the gesture scope
 * and a packed position, builds a fresh instance and runs u. The first step passes a wk3 built
 * from the position to interactionSource.b, moves trackState.position to the press offset, then
 * suspends on gestureScope.e. The Boolean result of that call selects xk3 or vk3 for the final
 * interaction. If anything throws after the press was created, a vk3 is sent through
 * interactionSource.a and the error is rethrown.
 */
package unnamed

class RetryingMeasureCoroutine(
    val interactionSource: uy2,
    val trackState: DragTrackState,
    completion: sm0?,
) : em4(3, completion), LoweredFunction3 {

    /**
     * level is the resume point: 0 on the first run, 1 after suspending in gestureScope.e, and 3
     * after suspending while sending the cancel interaction.
     */
    var level: Byte = 0
    var measurable: uk3? = null
    var state: wk3? = null
    var exception: Throwable? = null
    var constraintsWorked: Long = 0

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        val gestureScope = p1 as uk3
        val position = (p2 as h43).a
        val coroutine = RetryingMeasureCoroutine(interactionSource, trackState, p3 as sm0)
        coroutine.measurable = gestureScope
        coroutine.constraintsWorked = position
        return coroutine.u(r55.a)
    }

    override fun u(result: Any?): Any? {
        val gestureScope = measurable
        val constraints = constraintsWorked
        val suspended = cp0.COROUTINE_SUSPENDED
        var obj = result
        var press: wk3? = null
        var throwable: Throwable? = null

        when (level.toInt()) {
            0 -> {
                un3.t(result)
                try {
                    press = wk3(constraints)
                    interactionSource.b(press)

                    // Horizontal press position relative to the track start, mirrored when needed.
                    val x = Float.fromBits((constraints shr 32).toInt())
                    val position = (if (trackState.mirrored) trackState.width.h() - x else x) - trackState.start.h()
                    trackState.position.i(position)

                    // Locals are saved to fields before suspending so the level 1 branch can
                    // restore the press. The scope reference is dropped because the resume path
                    // does not read it.
                    measurable = null
                    state = press
                    constraintsWorked = constraints
                    level = 1
                    val released = gestureScope!!.e(this)
                    if (released === suspended) {
                        return suspended
                    }
                    obj = released
                } catch (th: Throwable) {
                    throwable = th
                }
            }
            1 -> {
                // On resume, obj still holds the result passed in, which is the Boolean that
                // selects the final interaction below.
                press = state
                try {
                    un3.t(result)
                } catch (th: Throwable) {
                    throwable = th
                }
            }
            2 -> {
                un3.t(result)
                return r55.a
            }
            3 -> {
                val pending = exception
                un3.t(result)
                // Resuming after the cancel interaction rethrows the error saved before
                // suspending.
                throw pending!!
            }
            else -> {
                lp.g("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (throwable == null) {
            try {
                interactionSource.b(if (obj as Boolean) xk3(press) else vk3(press))
                return r55.a
            } catch (th: Throwable) {
                throwable = th
            }
        }

        if (press != null) {
            val cancelled = vk3(press)
            measurable = null
            state = null
            exception = throwable
            constraintsWorked = constraints
            level = 3
            if (interactionSource.a(cancelled, this) === suspended) {
                return suspended
            }
        }
        throw throwable!!
    }
}
