/*
 * Holds shared kotlinx-datetime units for a day, a week of seven days and a month, and formats
 * unit names with a count.
 */
package unnamed;

import kotlinx.datetime.DateTimeUnit;

public abstract class TimeUnits {
    public static final DateTimeUnit.Companion Companion = DateTimeUnit.Companion;
    public static final DateTimeUnit.DayBased DAY;
    public static final DateTimeUnit.DayBased WEEK;
    public static final DateTimeUnit.MonthBased MONTH;

    /**
     * Returns the bare name for a count of 1 and otherwise prefixes the count and a hyphen, so
     * formatCount("day", 3) gives 3-day and a count of 0 gives 0-day.
     */
    public static String formatCount(String unitName, int count) {
        return count == 1 ? unitName : count + "-" + unitName;
    }

    static {
        // Clock-based units from nanoseconds up to hours
        new DateTimeUnit.TimeBased(1L).times(1000).times(1000).times(1000).times(60).times(60);
        DAY = new DateTimeUnit.DayBased(1);
        WEEK = new DateTimeUnit.DayBased(Math.multiplyExact(1, 7));
        MONTH = new DateTimeUnit.MonthBased(1);
        new DateTimeUnit.MonthBased(Math.multiplyExact(1, 3));
        int monthsPerYear;
        new DateTimeUnit.MonthBased(monthsPerYear = Math.multiplyExact(1, 12));
        new DateTimeUnit.MonthBased(Math.multiplyExact(monthsPerYear, 100));
    }
}
