/*
 * Resume frame for SyncTask.perform: u stores the result, marks label's sign bit and re-enters
 * perform with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends tm0 {
    public Object result;
    public int label;
    public final SyncTask owner;

    public SuspendContinuation2(SyncTask owner, tm0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object u(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.perform(this);
    }
}
