/*
 * A one-argument suspend block that animates host's dial to value using spec. invoke builds a
 * fresh copy with the same mode and runs it at once. Both modes do the same steps. The completed
 * flag marks the one suspension point: a resumed run only rethrows a failure and returns the
 * result.
 */
@file:Suppress("ACCIDENTAL_OVERRIDE")
package unnamed

class ValueAnimationTask(
    val host: DialHost,
    val value: Float,
    val spec: DialAnimationSpec,
    completion: SuspendFrame?,
    val mode: Byte
) : ContinuationBase(1, completion), OneArgFunction {

    /**
     * Set just before the animation call, so a resume goes straight to the completion path.
     */
    var completed: Boolean = false

    override fun invoke(p1: Any?): Any? {
        val mode = this.mode
        val unit = UnitValue.INSTANCE
        val completion = p1 as SuspendFrame?
        when (mode.toInt()) {
            0 -> {
                val spec = this.spec
                return ValueAnimationTask(host, value, spec, completion, 0).invokeSuspend(unit)
            }
            else -> {
                val spec = this.spec
                return ValueAnimationTask(host, value, spec, completion, 1).invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val mode = this.mode
        val value = this.value
        val host = this.host
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val completed = this.completed
                if (completed) {
                    if (completed) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    // A failed first call is rethrown before any animation starts.
                    ResultChecks.throwOnFailure(outcome)
                    val dial = host.dial
                    val target: Float = value
                    this.completed = true
                    // Whatever animateTo returns, its value or COROUTINE_SUSPENDED, becomes this
                    // block's result.
                    outcome = AngleDial.animateTo(dial, target, this.spec, null, null, this, 12)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val completed = this.completed
                if (completed) {
                    if (completed) {
                        ResultChecks.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val dial = host.dial
                    val target: Float = value
                    this.completed = true
                    // Same call as in mode 0, with the same spec and target.
                    outcome = AngleDial.animateTo(dial, target, this.spec, null, null, this, 12)
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
