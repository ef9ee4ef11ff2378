/*
 * Suspension frame for FlowStateMachine.process. On resumption it stores the result, sets the top
 * bit of label, and calls process again with this frame so that process can continue from the
 * label it recorded.
 */
package unnamed;

public final class ScopedContinuation extends ContinuationFrame {

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }

    public ScopedContinuation(final FlowStateMachine owner, final ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final FlowStateMachine owner;
    public Object result;
    public int label;

}
