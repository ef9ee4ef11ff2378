/*
 * Resume hook for FlingSource.resume: u stores the delivered result, sets the sign bit of label
 * while keeping its other bits, and calls resume with this object. The float and long fields are
 * only held here; nothing in this class reads or writes them.
 */
package unnamed;

public final class ResultContinuation2 extends tm0 {

    public final FlingSource owner;

    public float factor;
    public long offsetNanos;
    public long endNanos;
    public long startNanos;
    public Object result;
    public int label;

    public ResultContinuation2(FlingSource owner, tm0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object u(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.resume(this);
    }

}
