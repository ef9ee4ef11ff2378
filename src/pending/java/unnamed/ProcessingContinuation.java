/*
 * Suspension frame for ReminderNotifier.postReminder. It keeps the request, cache key, session and
 * started/finished flags across a suspension. On resume it stores the result, sets the top bit of
 * labelBits and calls postReminder again with null, false, false and itself as the frame, so the
 * call carries on with the saved state.
 */
package unnamed;

import java.io.Serializable;

public final class ProcessingContinuation extends ContinuationFrame {

    public Object result;

    public int labelBits;

    public PendingRequest request;

    public Serializable cacheKey;

    public ReminderAlert session;

    public boolean started;

    public boolean finished;

    public final ReminderNotifier owner;

    public ProcessingContinuation(ReminderNotifier reminderNotifier, ContinuationFrame continuation) {
        super(continuation);
        this.owner = reminderNotifier;
    }

    @Override // unnamed.ContinuationFrame
    public final Object resume(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.postReminder(null, false, false, this);
    }
}
