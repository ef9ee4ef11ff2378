/*
 * Continuation frame for CoroutineUtils.awaitSession that keeps the resumed result and a label. On
 * resume it sets the label's sign bit and calls awaitSession again with 0, null and this frame.
 */
package unnamed;

public final class SessionContinuation extends Continuation2 {
    public SessionState session;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.awaitSession(0L, null, this);
    }

    public SessionContinuation(Continuation completion) {
        super(completion);
    }
}
