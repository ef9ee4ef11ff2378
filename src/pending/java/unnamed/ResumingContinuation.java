/*
 * Continuation that, when resumed, stores the result in direction, sets the sign bit of descriptor
 * and re-enters owner.d with itself as the continuation argument.
 */
package unnamed;

public final class ResumingContinuation extends tm0 {
    public yz2 holder;
    public Object direction;
    public ContinuationBase lambda;
    public int descriptor;
    public final dc2 owner;

    public ResumingContinuation(dc2 source, tm0 continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object u(Object obj) {
        this.direction = obj;
        this.descriptor |= Integer.MIN_VALUE;
        return this.owner.d(null, null, this);
    }
}
