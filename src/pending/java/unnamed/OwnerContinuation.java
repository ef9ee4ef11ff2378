/*
 * Holds the suspension state of CalendarVisibility.applyVisibility: the visible flag and label
 * keep progress across a suspension. On resume, invokeSuspend stores the result, sets the sign bit
 * of label and calls applyVisibility again with false and this frame, which lets that method tell
 * a resumption from a first call.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public boolean visible;
    public Object result;
    public int label;
    public final CalendarVisibility owner;

    public OwnerContinuation(CalendarVisibility visibility, ContinuationImpl completion) {
        super(completion);
        owner = visibility;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // The sign bit marks the frame as resumed while the lower bits still hold the state
        // number.
        this.label |= Integer.MIN_VALUE;
        return CalendarVisibility.applyVisibility(owner, false, this);
    }
}
