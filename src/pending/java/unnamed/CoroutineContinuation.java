/*
 * Resume hook for FlowStateMachine.process: u stores the delivered result, sets the sign bit of
 * label while keeping its other bits, so label reads negative after any resume, and calls process
 * again with a null first argument and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineContinuation extends tm0 {
    public final FlowStateMachine owner;
    public Object result;
    public int label;

    public CoroutineContinuation(
            FlowStateMachine owner,
            Continuation delegate
    ) {
        super(delegate);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, this);
    }

}
