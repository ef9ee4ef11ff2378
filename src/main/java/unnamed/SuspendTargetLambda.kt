package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Two-argument suspend block that runs target.scanNow. caseId only decides which of the two
 * variants s recreates.
 */
class SuspendTargetLambda(
    @JvmField val target: ReminderScanner,
    completion: Continuation<Any?>?,
    @JvmField val caseId: Byte
) : LoweredSuspendLambda(2, completion), LoweredFunction2 {

    @JvmField
    var invoked = false

    /**
     * The first argument must be a CoroutineScope for variant 0 and a Unit (the rescan event) otherwise, or the cast throws.
     * Each call runs on a fresh copy from s, so invoked starts false.
     */
    override fun h(argument: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (caseId.toInt()) {
            0 -> {
                val coroutineScope = argument as CoroutineScope
                (s(completion as Continuation<Any?>, coroutineScope) as SuspendTargetLambda).u(unit)
            }
            else -> {
                val value = argument as Unit
                (s(completion as Continuation<Any?>, value) as SuspendTargetLambda).u(unit)
            }
        }
    }

    /**
     * value is not kept. The copy carries only target and caseId.
     */
    override fun s(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        return when (caseId.toInt()) {
            0 -> SuspendTargetLambda(target, completion, 0)
            else -> SuspendTargetLambda(target, completion, 1)
        }
    }

    override fun u(result: Any?): Any? {
        var outcome: Any? = Unit
        // Both variants run the same scan; caseId only tells which lambda this instance stands for.
        return when (caseId.toInt()) {
            0 -> {
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        // Resumed after scanNow suspended. The scan already ran, so only the
                        // result passed back goes to throwOnFailure.
                        ResultChecks.throwOnFailure(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Set before scanNow so that a resume after suspension takes the branch above
                    // instead of starting a second scan.
                    invoked = true
                    if (suspend { target.scanNow() }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
            else -> {
                val wasInvoked = invoked
                if (wasInvoked) {
                    if (wasInvoked) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        lp.g("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    invoked = true
                    if (suspend { target.scanNow() }.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                outcome
            }
        }
    }
}
