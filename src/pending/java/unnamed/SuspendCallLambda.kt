/*
 * Suspend lambda in three variants, each calling target.a once with itself as continuation.
 * Variant 0 passes xk3(scope), and variants 1 and 2 pass scope unchanged. h casts the receiver to
 * bp0, which throws for any other type, then takes a fresh instance from s and calls u. On first
 * entry u sets invoked and calls target.a, returning cp0.COROUTINE_SUSPENDED if target.a does. A
 * later call only hands the result to un3.t and returns r55.a.
 */
package unnamed

class SuspendCallLambda(
    @JvmField val target: uy2,
    @JvmField val scope: wk3,
    completion: sm0?,
    @JvmField val caseId: Byte
) : em4(2, completion), LoweredFunction2 {

    @JvmField
    var invoked = false

    /**
     * Swaps into the primary constructor's parameter order and fixes caseId at 0. s uses it to
     * build variant 0.
     */
    constructor(scope: wk3, target: uy2, completion: sm0?) : this(target, scope, completion, 0)

    override fun h(receiver: Any?, completion: Any?): Any? {
        val unit = r55.a
        val coroutineScope = receiver as bp0
        val continuation = completion as sm0
        return when (caseId.toInt()) {
            0 -> (s(continuation, coroutineScope) as SuspendCallLambda).u(unit)
            1 -> (s(continuation, coroutineScope) as SuspendCallLambda).u(unit)
            else -> (s(continuation, coroutineScope) as SuspendCallLambda).u(unit)
        }
    }

    /**
     * The value is ignored, and each new instance keeps the same target and scope with invoked
     * false.
     */
    override fun s(completion: sm0?, value: Any?): sm0 {
        return when (caseId.toInt()) {
            0 -> SuspendCallLambda(scope, target, completion)
            1 -> SuspendCallLambda(target, scope, completion, 1)
            else -> SuspendCallLambda(target, scope, completion, 2)
        }
    }

    override fun u(result: Any?): Any? {
        // Returned when target.a completes without suspending, or on the call after a suspension.
        var outcome: Any? = r55.a
        return when (caseId.toInt()) {
            0 -> {
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        un3.t(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    un3.t(result)
                    // Variant 0 hands over a wrapper around the value; the others pass it as is.
                    val wrapper = xk3(scope)
                    // Set before target.a, so a later u call on this continuation takes the first
                    // branch and never calls target.a a second time.
                    invoked = true
                    if (target.a(wrapper, this) === cp0.COROUTINE_SUSPENDED) {
                        outcome = cp0.COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            // Variants 1 and 2 have the same body in the code here, and only caseId tells them
            // apart.
            1 -> {
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        un3.t(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    un3.t(result)
                    invoked = true
                    if (target.a(scope, this) === cp0.COROUTINE_SUSPENDED) {
                        outcome = cp0.COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            else -> {
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        un3.t(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    un3.t(result)
                    invoked = true
                    if (target.a(scope, this) === cp0.COROUTINE_SUSPENDED) {
                        outcome = cp0.COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
        }
    }
}
