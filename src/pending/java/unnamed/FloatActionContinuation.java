/*
 * Resume state for owner.a: u saves the result, sets the sign bit of label, and calls
 * owner.a(null, 0.0f, this) again.
 */
package unnamed;

public final class FloatActionContinuation extends tm0 {
    public Object result;
    public int label;
    public final bc3 owner;

    public FloatActionContinuation(bc3 owner, tm0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.a(null, 0.0f, this);
    }
}
