/*
 * Resume state for ShiftMonthDayAction.a: u records the value it resumes with, sets the sign bit
 * of stateBits and calls action.a(null, null, null, this) again. context, savedIndex, state and
 * savedStep are not written here.
 */
package unnamed;

import android.content.Context;

import de.pelrelor.calendula.widget.split.ShiftMonthDayAction;

public final class ShiftMonthDayContinuation extends tm0 {
    public final ShiftMonthDayAction action;
    public Context context;
    public int savedIndex;
    public as1 state;
    public int stateBits;
    public Object input;
    public int savedStep;

    public ShiftMonthDayContinuation(ShiftMonthDayAction shiftMonthDayAction, tm0 completion) {
        super(completion);
        action = shiftMonthDayAction;
    }

    @Override
    public final Object u(Object input) {
        this.input = input;
        this.stateBits |= Integer.MIN_VALUE;
        return action.a(null, null, null, this);
    }
}
