/*
 * A restartable suspend lambda that yields, one at a time, the child values held in owner's
 * current state to a YieldScope. invoke makes a fresh copy bound to the scope and runs it. Before
 * each yield, the walk position is saved in the fields so that the next resume continues after the
 * last yielded node. Owner's state is read only on the first step.
 */
package unnamed

/**
 * Yields the children of [owner]: the single child when its state is a child node, otherwise
 * every child node in its node list.
 */
class ListDrainJob(
    completion: SuspendFrame?,
    val owner: SnapshotEffect
) : SuspendLambdaHolder(2, completion), TwoArgFunction {

    /**
     * The list's sentinel node. The walk stops when it comes back round to it.
     */
    var end: NodeList? = null

    /**
     * The node whose child was yielded last. Resuming continues from its next node.
     */
    var node: ChildNode? = null

    var index: Int = 0

    var count: Int = 0

    // 0: start, 1: yielded the single child, 2: yielded a child from the list
    var label: Byte = 0

    var scope: Any? = null

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as SuspendFrame?, p1) as ListDrainJob).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: SuspendFrame?, receiver: Any?): SuspendFrame {
        // Each invocation gets its own job, so concurrent walks of the same owner do not share a
        // position.
        var job = ListDrainJob(completion, owner)
        job.scope = receiver
        return job
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as YieldScope?
        val label = this.label
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val count: Int
        val index: Int
        val end: NodeList?
        var current: ListNode
        // Resuming at label 1 ends the walk, because a single child has nothing after it.
        if (label.toInt() != 0) {
            if (label.toInt() == 1) {
                ResultChecks.throwOnFailure(result)
                return UnitValue.INSTANCE
            }
            if (label.toInt() != 2) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            count = this.count
            index = this.index
            val node = this.node!!
            end = this.end
            ResultChecks.throwOnFailure(result)
            // Resumes with the node after the one last yielded.
            current = node.nextNode()
        } else {
            ResultChecks.throwOnFailure(result)
            val state = this.owner.currentState()
            if (state is ChildNode) {
                val child = state.child
                // The scope is cleared before the single yield, since nothing follows it.
                this.scope = null
                this.label = 1
                scope!!.yieldValue(this, child)
                return suspended
            }
            // Any state that is neither a single child nor a PendingState has no children, and the
            // walk ends with Unit.
            if (state !is PendingState) {
                return UnitValue.INSTANCE
            }
            end = state.nodeList()
            if (end == null) {
                return UnitValue.INSTANCE
            }
            // Starts at the first real node after the sentinel.
            current = end.rawNext() as ListNode
            index = 0
            count = 0
        }
        while (current != end) {
            // Nodes that are not ChildNode are skipped without yielding.
            if (current is ChildNode) {
                val child = current.child
                // The whole position is saved before suspending, because the locals are lost when
                // this method returns.
                this.scope = scope
                this.end = end
                this.node = current
                this.index = index
                this.count = count
                this.label = 2
                scope!!.yieldValue(this, child)
                return suspended
            }
            current = current.nextNode()
        }
        return UnitValue.INSTANCE
    }
}
