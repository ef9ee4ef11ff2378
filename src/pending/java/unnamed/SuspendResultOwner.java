/*
 * Suspension frame for CalendarSyncRepository.syncRange; it saves position and the resume result
 * across suspension.
 */
package unnamed;

public final class SuspendResultOwner extends SuspendFrame {
    public long position;
    public Object result;
    public final CalendarSyncRepository owner;
    public int state;

    public SuspendResultOwner(CalendarSyncRepository calendarSyncRepository, SuspendFrame continuation) {
        super(continuation);
        this.owner = calendarSyncRepository;
    }

    @Override 
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // The sign bit of state marks resumption, so syncRange is re-entered with zeros and nulls
        // and this frame carries the saved state.
        this.state |= Integer.MIN_VALUE;
        return owner.syncRange(0L, 0L, null, null, this);
    }
}
