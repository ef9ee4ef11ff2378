/*
 * Suspension frame for a SessionWorker call; it keeps the call's saved locals and the result it is
 * resumed with.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

public final class SessionWorkerResult extends SuspendFrame {
    /**
     * index and savedValue hold values that must survive a suspension.
     */
    public int index;
    public Object savedValue;
    public Object result;
    public int label;
    public final SessionWorker worker;

    public SessionWorkerResult(SessionWorker sessionWorker, SuspendFrame continuation) {
        super(continuation);
        this.worker = sessionWorker;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed before worker.c is entered
        // again with it.
        this.label |= Integer.MIN_VALUE;
        return this.worker.c(this);
    }
}
