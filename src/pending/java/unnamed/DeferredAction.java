/*
 * Runs a Function0 action together with a call on a ScheduleHandler, in an order fixed by kind.
 * Kind 0 calls perform(0) and then the action. Every other kind runs the action and then calls
 * perform(26). target must be a ScheduleHandler at run time, or the cast fails.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0<Object> {
    public final byte kind;
    public final Function0 action;
    public final ScheduleTarget target;

    /**
     * The two-argument constructor always gives kind 0, the order where perform comes first.
     */
    public DeferredAction(ScheduleTarget target, Function0 action) {
        this.kind = (byte) 0;
        this.target = target;
        this.action = action;
    }

    public DeferredAction(Function0 contentSlot, ScheduleTarget scheduleTarget, byte b) {
        this.kind = b;
        this.action = contentSlot;
        this.target = scheduleTarget;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        Object startupReadRetryWrapper = UnitValue.INSTANCE;
        ScheduleTarget scheduleTarget = this.target;
        Function0 contentSlot = this.action;
        switch (b) {
            case 0:
                ((ScheduleHandler) scheduleTarget).perform(0);
                contentSlot.invoke();
                return startupReadRetryWrapper;
            // Kind 1 and the default branch behave the same.
            case 1:
                contentSlot.invoke();
                ((ScheduleHandler) scheduleTarget).perform(26);
                return startupReadRetryWrapper;
            default:
                contentSlot.invoke();
                ((ScheduleHandler) scheduleTarget).perform(26);
                return startupReadRetryWrapper;
        }
    }
}
