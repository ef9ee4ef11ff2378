/*
 * Exposes alignToWeekStart as a three-argument suspend call. invoke builds a fresh instance that
 * holds the day and first weekday in L$0 and L$1, then runs invokeSuspend on it with the unit
 * value, which goes through throwOnFailure and returns the aligned result.
 */
package unnamed;

/**
 * Suspend lambda that takes a day and a first weekday and returns alignToWeekStart of the two.
 * Both class ids behave the same.
 */
public final class ComputeRangeLambda extends SuspendLambdaBase implements TriFunction {
    /**
     * Set by invoke on the new instance before invokeSuspend reads it, and null on the instance
     * invoke is called on.
     */
    public CalendarDay L$0;
    public CalendarDate L$1;
    /**
     * Chooses the switch branch in invoke and invokeSuspend, and invoke passes the same id to the
     * instance it creates.
     */
    public final int $r8$classId;

    public ComputeRangeLambda(int arity, CoroutineContinuation completion, int classId) {
        super(arity, completion);
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object day, Object firstDay, Object completion) {
        int i = this.$r8$classId;
        UnitValue unit = UnitValue.instance;
        CoroutineContinuation continuation = (CoroutineContinuation) completion;
        switch (i) {
            case 0:
                // Creating a new instance per call leaves this one's fields untouched, so the
                // lambda can be invoked again.
                ComputeRangeLambda computeRangeLambda = new ComputeRangeLambda(3, continuation, 0);
                computeRangeLambda.L$0 = (CalendarDay) day;
                computeRangeLambda.L$1 = (CalendarDate) firstDay;
                return computeRangeLambda.invokeSuspend(unit);
            default:
                ComputeRangeLambda computeRangeLambda2 = new ComputeRangeLambda(3, continuation, 1);
                computeRangeLambda2.L$0 = (CalendarDay) day;
                computeRangeLambda2.L$1 = (CalendarDate) firstDay;
                return computeRangeLambda2.invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int i = this.$r8$classId;
        CalendarDay day = this.L$0;
        CalendarDate firstDay = this.L$1;
        switch (i) {
            case 0:
                // A failed result is rethrown before any alignment is done.
                SharedUtils.throwOnFailure(result);
                return UiHelpersKt.alignToWeekStart(day, firstDay);
            default:
                SharedUtils.throwOnFailure(result);
                return UiHelpersKt.alignToWeekStart(day, firstDay);
        }
    }
}
