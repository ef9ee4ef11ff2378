/*
 * Continuation for a suspending call inside FlowStateMachine.process. On resume it stores the
 * result, sets the top bit of label and re-enters process with itself.
 */
package unnamed;

public final class ContinuationState extends SuspendingContinuation {
    public Object result;
    public int label;
    public final FlowStateMachine owner;

    public ContinuationState(FlowStateMachine flowStateMachine, Continuation continuation) {
        super(continuation);
        this.owner = flowStateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the top bit keeps the lower bits of label intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
