/*
 * Adapts a four-argument composable call into CalendarUi.SplitWeekContent, unpacking a StatePair
 * into a calendar state and initial day and passing on the stored flag and callback.
 */
package unnamed;

public final class ContentCallbackAdapter implements ComposableLambda4 {

    public final boolean flag;
    public final Transform callback;

    public ContentCallbackAdapter(Transform callback, boolean flag) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Scope scope = (Scope) p1;
        StatePair pair = (StatePair) p2;
        Composer p5 = (Composer) p3;
        // The fourth argument is unboxed, so a null there throws before the null checks below.
        int p6 = (Integer) p4;
        // Scope and pair must be non-null, otherwise a NullPointerException with an empty message
        // is thrown.
        if (scope == null) throw new NullPointerException("");
        if (pair == null) throw new NullPointerException("");

        CalendarState calendarState = (CalendarState) pair.first;
        CalendarDay initialDate = (CalendarDay) pair.second;
        CalendarUi.SplitWeekContent(calendarState, initialDate, flag, callback, null, p5, 0);
        return Unit.INSTANCE;
    }
}
