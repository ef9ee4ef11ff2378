/*
 * A two-argument suspend lambda that makes one suspending call to scheduler.schedule and then
 * completes with Unit. invoke builds a fresh instance through create and starts it with
 * invokeSuspend. If schedule suspends, the same instance is resumed later with label 1. Both kind
 * values run identical steps and differ only in how invoke casts its first argument.
 */
package unnamed

class DelegatingSuspendLambda(
    val scheduler: ReminderScheduler,
    completion: Continuation<Any?>?,
    val kind: Int
) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 on the first run and 1 once schedule has been called; any other value
     * throws.
     */
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        // Set before calling schedule so that a later resume lands in branch 1,
                        // which only rethrows a failure.
                        label = 1
                        if (scheduler.schedule(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        CoroutineUtils.throwOnFailure(result)
                        label = 1
                        if (scheduler.schedule(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        CoroutineUtils.throwOnFailure(result)
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * The value argument is not kept; the new instance shares scheduler and kind with this one.
     */
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        when (kind) {
            0 -> return DelegatingSuspendLambda(scheduler, completion, 0)
            else -> return DelegatingSuspendLambda(scheduler, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p1 is only type-checked here, and p2 must be the completion continuation.
                val scope = p1 as CoroutineScope?
                return (create(p2 as Continuation<Any?>, scope) as DelegatingSuspendLambda).invokeSuspend(
                    Unit
                )
            }
            else -> {
                val unit = p1 as Unit?
                return (create(p2 as Continuation<Any?>, unit) as DelegatingSuspendLambda).invokeSuspend(
                    Unit
                )
            }
        }
    }
}
