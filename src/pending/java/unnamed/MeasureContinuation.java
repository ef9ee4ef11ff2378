/*
 * Saved state for resuming MeasureOps.measure. Resuming stores the incoming result, sets the sign
 * bit of label, and calls measure again with null arguments and this object.
 */
package unnamed;

public final class MeasureContinuation extends ContinuationBase {
    public SuspendScope scope;
    public MeasureScope measureScope;
    public MeasurePolicy policy;
    public Object result;
    public int label;

    public MeasureContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MeasureOps.measure(null, null, null, null, this);
    }
}
