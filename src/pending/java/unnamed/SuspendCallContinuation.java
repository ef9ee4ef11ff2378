/*
 * Continuation frame for a suspending step of Machine. resume stores the delivered value, sets the
 * top bit of stateBits and calls Machine.advance again with this frame, returning what advance
 * returns.
 */
package unnamed;

public final class SuspendCallContinuation extends CoroutineFrame {
    public ValueCollector savedState;
    public Object input;
    public int stateBits;
    public final Machine owner;

    public SuspendCallContinuation(Machine machine, CoroutineCallback continuation) {
        super(continuation);
        this.owner = machine;
    }

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        // Integer.MIN_VALUE sets only the sign bit, so the lower state bits stay as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.advance(this);
    }
}
