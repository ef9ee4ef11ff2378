package unnamed;

public abstract class TimeUnits {
    public static final TimeUnitsCompanion Companion = new TimeUnitsCompanion();
    public static final DayUnit DAY;
    public static final DayUnit WEEK;
    public static final MonthUnit MONTH;

    /**
     * A count of 1 returns the bare name; otherwise, for example, formatCount("DAY", 3) gives
     * "3-DAY".
     */
    public static String formatCount(String unitName, int count) {
        return count == 1 ? unitName : count + "-" + unitName;
    }

    static {
        // Clock-based units from nanoseconds up to hours
        new ClockUnit(1L).times(1000).times(1000).times(1000).times(60).times(60);
        // Only DAY, WEEK and MONTH are kept in fields; the other units built here are discarded.
        DAY = new DayUnit(1);
        // multiplyExact throws on overflow rather than wrapping; here it gives 7 days, then 3, 12
        // and 1200 months.
        WEEK = new DayUnit(Math.multiplyExact(1, 7));
        MONTH = new MonthUnit(1);
        new MonthUnit(Math.multiplyExact(1, 3));
        int monthsPerYear;
        new MonthUnit(monthsPerYear = Math.multiplyExact(1, 12));
        new MonthUnit(Math.multiplyExact(monthsPerYear, 100));
    }
}
