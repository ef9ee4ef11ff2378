/*
 * Suspend lambda with variants 0 and 1, which differ only in the caseId they pass to
 * AnimationFrameLambda. h casts the receiver to bp0 and takes a fresh instance from s, then calls
 * u on it. On first entry u calls hi.a with zn2.a of the owner's progress and this as
 * continuation. If hi.a returns cp0.COROUTINE_SUSPENDED, u returns that value, and a later u call
 * with invoked true skips straight to clearing setter and setting progress to 0.0f.
 */
package unnamed

class ProgressResetLambda(
    @JvmField val owner: OutlinedTextFieldHolder,
    @JvmField val setter: tz2,
    completion: sm0?,
    @JvmField val caseId: Byte
) : em4(2, completion), LoweredFunction2 {

    /**
     * Marks that hi.a has already been started, so a later u call does not start it again.
     */
    @JvmField
    var invoked = false

    override fun h(receiver: Any?, completion: Any?): Any? {
        val unit = r55.a
        val coroutineScope = receiver as bp0
        val continuation = completion as sm0
        return when (caseId.toInt()) {
            // s ignores the scope it is given, and each call builds a new instance whose invoked
            // starts false.
            0 -> (s(continuation, coroutineScope) as ProgressResetLambda).u(unit)
            else -> (s(continuation, coroutineScope) as ProgressResetLambda).u(unit)
        }
    }

    override fun s(completion: sm0?, value: Any?): sm0 {
        return when (caseId.toInt()) {
            0 -> ProgressResetLambda(owner, setter, completion, 0)
            else -> ProgressResetLambda(owner, setter, completion, 1)
        }
    }

    override fun u(result: Any?): Any? {
        when (caseId.toInt()) {
            0 -> {
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (!wasInvoked) {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    un3.t(result)
                } else {
                    un3.t(result)
                    // Animate from the current progress back to zero.
                    val state = zn2.a(owner.progress())
                    val initial = 0.0f
                    val placeholder = r32.E(160, 6, null)
                    val block = AnimationFrameLambda(owner, 0)
                    // Set before hi.a, so a resume after suspension takes the first branch and
                    // only runs the clearing steps.
                    invoked = true
                    if (hi.a(state, initial, placeholder, null, block, this, 4) === cp0.COROUTINE_SUSPENDED) {
                        return cp0.COROUTINE_SUSPENDED
                    }
                }
                // Reached either when hi.a finished without suspending or on the later call.
                // setter is cleared before progress is reset to 0.0f.
                setter.setValue(null)
                owner.setProgress(0.0f)
                return r55.a
            }
            else -> {
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (!wasInvoked) {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    un3.t(result)
                } else {
                    un3.t(result)
                    val state = zn2.a(owner.progress())
                    val initial = 0.0f
                    val placeholder = r32.E(160, 6, null)
                    val block = AnimationFrameLambda(owner, 1)
                    invoked = true
                    if (hi.a(state, initial, placeholder, null, block, this, 4) === cp0.COROUTINE_SUSPENDED) {
                        return cp0.COROUTINE_SUSPENDED
                    }
                }
                setter.setValue(null)
                owner.setProgress(0.0f)
                return r55.a
            }
        }
    }
}
