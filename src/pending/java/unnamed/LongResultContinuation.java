/*
 * Coroutine continuation for SuspendingLongHandler.handle: on resumption it stores the result and
 * re-enters handle, passing itself so the handler can read result and label.
 */
package unnamed;

public final class LongResultContinuation extends Continuation2 {
    public long spilledLong;
    public Object result;
    public int label;
    public final SuspendingLongHandler owner;

    public LongResultContinuation(SuspendingLongHandler handler, Continuation2 continuation2) {
        super(continuation2);
        this.owner = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the call as resumed
        label |= 0x80000000;
        return owner.handle(0L, this);
    }
}
