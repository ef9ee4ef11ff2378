/*
 * Coroutine continuation for SuspendingController.process: resumption records the result and calls
 * process again with the owner, a null second argument and itself, so the spilled field and label
 * are available to it.
 */
package unnamed;

public final class StateResultContinuation extends Continuation2 {
    public CoroutineHandle spilled;
    public Object result;
    public int label;
    public final SuspendingController owner;

    public StateResultContinuation(SuspendingController controller, Continuation2 continuation2) {
        super(continuation2);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        label |= 0x80000000;
        return SuspendingController.process(this.owner, null, this);
    }
}
