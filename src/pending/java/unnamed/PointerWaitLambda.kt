/*
 * Wraps four suspending scroll actions on a ScrollNode's scrollLogic, picked by the variant byte.
 * Variant 0 applies a packed offset taken from a SnapshotEffect through ScrollActions.applyOffset.
 * Variant 1 scrolls at ScrollPriority.UserInput through a ScrollBlock, and variants 2 and 3 call
 * release with true or false. Each variant makes a single suspending call with label set
 * beforehand. invokeSuspend returns the suspension marker while that call is pending, and a later
 * resume only rethrows a failure and returns.
 */
package unnamed

class PointerWaitLambda : SuspendLambdaBase, BinaryFunction {
    /**
     * Stays false until the body has issued its one suspending call. A resume with label true goes
     * straight to throwOnFailure on the result.
     */
    var label: Boolean = false
    val variant: Byte
    val node: ScrollNode
    /**
     * The Long passed to the action. For variant 0 it is the SnapshotEffect's packedValue; for
     * variants 1 to 3 it is the value given at construction and copied by create.
     */
    var value: Long = 0

    constructor(node: ScrollNode, value: Long, continuation: Continuation?, variant: Byte) : super(2, continuation) {
        this.variant = variant
        this.node = node
        this.value = value
    }

    /**
     * Used only for variant 0, whose value is filled in afterwards from the effect's packedValue
     * rather than at construction.
     */
    constructor(node: ScrollNode, continuation: Continuation?) : super(2, continuation) {
        this.variant = 0
        this.node = node
    }

    override fun invoke(input: Any?, completion: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            0 -> {
                // Variant 0 reads its value from the input effect, so it builds its instance here.
                // Variants 1 to 3 pass the scope to create, which does not use it.
                val packed = (input as SnapshotEffect).packedValue
                val continuation = completion as Continuation?
                val lambda = PointerWaitLambda(node, continuation)
                lambda.value = packed
                return lambda.invokeSuspend(unit)
            }
            1 -> {
                val scope = input as CoroutineScope?
                return (create(completion as Continuation?, scope) as PointerWaitLambda).invokeSuspend(unit)
            }
            2 -> {
                val scope = input as CoroutineScope?
                return (create(completion as Continuation?, scope) as PointerWaitLambda).invokeSuspend(unit)
            }
            else -> {
                val scope = input as CoroutineScope?
                return (create(completion as Continuation?, scope) as PointerWaitLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * For variants 1 to 3 the input is not read; the new instance only carries this node and
     * value.
     */
    override fun create(continuation: Continuation?, input: Any?): Continuation {
        when (variant.toInt()) {
            0 -> {
                val lambda = PointerWaitLambda(node, continuation)
                lambda.value = (input as SnapshotEffect).packedValue
                return lambda
            }
            1 -> {
                val value = this.value
                return PointerWaitLambda(node, value, continuation, 1)
            }
            2 -> {
                val value = this.value
                return PointerWaitLambda(node, value, continuation, 2)
            }
            else -> {
                val value = this.value
                return PointerWaitLambda(node, value, continuation, 3)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.INSTANCE
        val node = this.node
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                var value = result
                val label = this.label
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(value)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ResultChecks.throwOnFailure(value)
                    val packed = this.value
                    this.label = true
                    // Variant 0 returns whatever applyOffset returns, the marker included.
                    // Variants 1 to 3 return Unit once their call finishes.
                    value = ScrollActions.applyOffset(node.scrollLogic, packed, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                return value
            }
            1 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val logic = node.scrollLogic
                    // The block receives the stored value. Only the suspension marker from scroll
                    // is passed on, and any other result becomes Unit.
                    val block = ScrollBlock(this.value, null)
                    this.label = true
                    if (logic.scroll(ScrollPriority.UserInput, block, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            2 -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val logic = node.scrollLogic
                    val value = this.value
                    this.label = true
                    // Variants 2 and 3 differ only in the boolean passed to release along with the
                    // stored value.
                    if (logic.release(value, true, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label) {
                    if (label) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val logic = node.scrollLogic
                    val value = this.value
                    this.label = true
                    if (logic.release(value, false, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }
}
