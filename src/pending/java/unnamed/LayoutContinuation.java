/*
 * Saved state for resuming SharedOps.awaitWithTimeout. Resuming stores the result, sets the sign
 * bit of label and re-enters that call with this object.
 */
package unnamed;

public final class LayoutContinuation extends ContinuationBase {
    public SuspendScope scope;
    public LayoutState state;
    public Object result;
    public int label;

    public LayoutContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedOps.awaitWithTimeout(null, 0L, this);
    }
}
