/*
 * Reduces two ints against a MonthData through NameFormatter. Variant 0 returns the lookup result;
 * any other variant returns the end of the range that was found, or today when none is found.
 */
package unnamed;

public final class IntRangeReducer implements ContentLambda {
    public final int variant;
    public final MonthData monthData;

    public IntRangeReducer(MonthData monthData, int i) {
        this.variant = i;
        this.monthData = monthData;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int variant = this.variant;
        MonthData monthData = this.monthData;
        // Both arguments must be boxed Integers; a null fails on unboxing.
        int today = (Integer) p0;
        int dayOfMonth = (Integer) p1;
        switch (variant) {
            case 0:
                return NameFormatter.lookup(monthData, today, dayOfMonth);
            default:
                {
                    DayRange it = NameFormatter.findRange(monthData, today, dayOfMonth);
                    return it != null ? it.end : today;
                }
        }
    }
}
