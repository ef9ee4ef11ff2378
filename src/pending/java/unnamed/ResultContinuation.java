/*
 * Suspend frame bound to a dispatcher; each resume stores the result, sets the label's top bit and
 * re-enters dispatcher.dispatch with null and this frame.
 */
package unnamed;

public final class ResultContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final SuspendDispatcher dispatcher;

    public ResultContinuation(SuspendDispatcher suspendDispatcher, SuspendFrame frame) {
        super(frame);
        this.dispatcher = suspendDispatcher;
    }

    @Override // unnamed.SuspendFrame
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR keeps the lower label bits, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.dispatcher.dispatch(null, this);
    }
}
