/*
 * Continuation frame for a suspending call into r14.b. s stores the resumed value in input, sets
 * the sign bit of label and calls r14.b again with the target and this frame.
 */
package unnamed;

public final class SuspendingInvoker extends oc0 {
    public r14 cachedScope;
    public w40 cachedState;
    public Object input;
    public int label;
    public final r14 target;

    public SuspendingInvoker(r14 target, oc0 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object s(Object obj) {
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return r14.b(this.target, this);
    }
}
