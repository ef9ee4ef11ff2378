/*
 * Runs a fling as a two-state suspend routine. g makes a fresh copy bound to the k9 receiver and
 * starts it. The first pass asks the state's resolved fling behavior to run a d9 block at the
 * given velocity. The numeric result is then written into target.f, either at once or after a
 * resume.
 */
package unnamed

class ScrollFlingCoroutine(
    @JvmField val state: f9,
    @JvmField val target: hx2,
    @JvmField val velocity: Float,
    completion: nc0?,
) : ip3(3, completion), ga1 {
    @JvmField var label: Int = 0
    /**
     * Holds the k9 scope before the fling starts, then the target while suspended.
     */
    @JvmField var receiver: Any? = null

    override fun g(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as k9
        val continuation = p3 as nc0
        val next = ScrollFlingCoroutine(state, target, velocity, continuation)
        next.receiver = scope
        return next.s(l34.a)
    }

    override fun s(o: Any?): Any? {
        var result = o
        val currentLabel = label
        val flingTarget: hx2
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            flingTarget = receiver as hx2
            h52.O(result)
        } else {
            h52.O(result)
            val scope = receiver as k9
            val flingState = state
            val block = d9(0, flingState, scope)
            val behavior = flingState.Q
            // A missing behavior is reported through l3.M, and a NullPointerException then ends
            // the call.
            if (behavior == null) {
                l3.M("resolvedFlingBehavior")
                throw NullPointerException()
            }
            flingTarget = target
            // Saved in a field because the locals are lost once s returns the suspended marker,
            // and the resume branch reads it back.
            receiver = flingTarget
            label = 1
            result = behavior.a(block, velocity, this)
            val suspended = ce0.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // The fling result is the velocity left over.
        flingTarget.f = (result as Number).toFloat()
        return l34.a
    }
}
