/*
 * Resume state for owner.o: u saves the incoming value, sets the sign bit of label, then calls
 * owner.o(null, this) again.
 */
package unnamed;

public final class InvokeContinuationImpl extends tm0 {
    public Object inputValue;
    public int label;
    public final c7 owner;

    public InvokeContinuationImpl(c7 owner, sm0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object u(Object inputValue) {
        this.inputValue = inputValue;
        this.label |= Integer.MIN_VALUE;
        return this.owner.o(null, this);
    }
}
