/*
 * Continuation frame for a suspending InvokeMachine call. resume stores the delivered value, sets
 * the top bit of stateBits and calls invoke again with a null first argument and this frame.
 */
package unnamed;

public final class SuspendInvokeContinuation extends CoroutineFrame {
    public Object input;
    public int stateBits;
    public final InvokeMachine owner;

    public SuspendInvokeContinuation(InvokeMachine invokeMachine, CoroutineCallback continuation) {
        super(continuation);
        this.owner = invokeMachine;
    }

    @Override
    public final Object resume(Object obj) {
        this.input = obj;
        // OR-ing with Integer.MIN_VALUE flags the frame as resumed while leaving the lower state
        // bits intact.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
