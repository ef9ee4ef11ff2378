/*
 * Coroutine continuation for SuspendingNode: each resumption stores the incoming result and
 * re-enters SuspendingNode.resumeWork with the owner and this object, from which result and label
 * can be read.
 */
package unnamed;

public final class OwnedResultContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendingNode owner;

    public OwnedResultContinuation(SuspendingNode suspendingNode, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendingNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        label |= 0x80000000;
        return SuspendingNode.resumeWork(this.owner, this);
    }
}
