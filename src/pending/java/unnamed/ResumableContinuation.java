/*
 * Continuation frame for owner.continueWith. On resume it stores the result, sets the label's sign
 * bit, re-enters continueWith with itself and reports suspension.
 */
package unnamed;

public final class ResumableContinuation extends SuspendStep {
    public Object result;
    public int label;
    public final HostView owner;

    public ResumableContinuation(HostView view, SuspendStep completion) {
        super(completion);
        this.owner = view;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        this.owner.continueWith(null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
