/*
 * Suspension frame for CalendarSyncRepository.getAllEnabledIds. invokeSuspend records the result,
 * sets the top bit of label, and calls getAllEnabledIds again with this frame so that it can
 * resume.
 */
package unnamed;

import java.util.Set;

public final class StateFlowCollectContinuation extends ContinuationFrame {

    public final CalendarSyncRepository owner;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.getAllEnabledIds(this);
    }

    public StateFlowCollectContinuation(final CalendarSyncRepository owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public int label;
    public Object result;
    public Set keys;

}
