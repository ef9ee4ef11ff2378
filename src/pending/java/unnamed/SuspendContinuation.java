/*
 * Continuation for SettleController.settle: on resumption it stores the result and calls settle
 * again, passing itself as the continuation.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final SettleController owner;

    public SuspendContinuation(SettleController owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs the sign bit into label while keeping its lower bits, before settle is called again
        // with this continuation as its last argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.settle(null, 0.0f, null, this);
    }
}
