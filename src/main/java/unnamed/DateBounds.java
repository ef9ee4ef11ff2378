package unnamed;

import kotlinx.datetime.LocalDate;

/**
 * The dates the calendar pages can show: pagers, day grids and date pickers index days between
 * these bounds (both included).
 */
public final class DateBounds {
    public static final LocalDate start = new LocalDate(1900, 1, 1);
    public static final LocalDate end = new LocalDate(2100, 12, 31);

    private DateBounds() {
    }
}
