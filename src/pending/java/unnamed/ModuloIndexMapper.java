package unnamed;

public final class ModuloIndexMapper implements UnitCallback {
    public final int count;

    public ModuloIndexMapper(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        CalendarDate date = (CalendarDate) obj;
        date.getClass();
        int days = DateMath.daysBetween(DateConstants.REFERENCE_DATE, date);
        int count = this.count;
        // floorMod keeps the result in 0 to count-1 for dates before the reference: -1 days with
        // count 7 gives 6. A count of 0 throws ArithmeticException.
        return new DaysGrid(count, Math.floorMod(days, count));
    }
}
