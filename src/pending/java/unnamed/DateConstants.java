package unnamed;

/**
 * Two fixed dates in January 2000, two days apart.
 */
public abstract class DateConstants {
    public static final CalendarDate DATE_2000_01_01 = new CalendarDate(2000, 1, 1);

    public static final CalendarDate DATE_2000_01_03 = new CalendarDate(2000, 1, 3);
}
