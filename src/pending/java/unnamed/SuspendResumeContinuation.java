/*
 * Holds the suspended state of rf4.c. On resumption it stores the result, sets the sign bit of
 * label, and calls c again with null, 0.0f, null and itself as the continuation.
 */
package unnamed;

public final class SuspendResumeContinuation extends tm0 {
    public Object result;
    public int label;
    public final rf4 owner;

    public SuspendResumeContinuation(rf4 owner, tm0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        // The OR keeps label's lower bits and only adds the sign bit, so the step already recorded
        // survives resumption.
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, 0.0f, null, this);
    }
}
