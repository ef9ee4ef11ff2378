/*
 * Suspension state for the owner's collect: invokeSuspend stores the resume result, marks the
 * label and calls collect again with itself as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ResumableImpl {
    public ValueCollector collector;
    public Object result;
    public int label;
    public final AbstractStateValue owner;

    public FlowCollectContinuation(AbstractStateValue owner, Resumable completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering collect.
        this.label |= 0x80000000;
        return this.owner.collect(null, this);
    }
}
