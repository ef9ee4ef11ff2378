/*
 * Suspension frame for SuspendHost.execute; it keeps the source, collector and state between
 * resumptions.
 */
package unnamed;

public final class SuspendResult extends SuspendFrame {
    public final SuspendHost host;

    public int label;
    public SuspendSource source;
    public SuspendCollector collector;
    public Object result;

    public SuspendResult(SuspendHost host, SuspendFrame completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object resumeStep(Object result) {
        this.result = result;
        // The sign bit of label marks resumption, and the real inputs stay in this frame's fields,
        // so execute gets null and the frame.
        this.label |= Integer.MIN_VALUE;
        return host.execute(null, this);
    }
}
