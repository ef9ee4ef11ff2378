package unnamed;

import kotlin.ranges.IntRange;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.YearMonth;

/**
 * Months as consecutive integers (year * 12 + month - 1), so month pagers and month ranges can be
 * handled as ints; dates are kept within [minDate, maxDate].
 */
public final class MonthIndex {
    public static final LocalDate minDate = DateBounds.start;
    public static final LocalDate maxDate = DateBounds.end;

    private MonthIndex() {
    }

    public static int toIndex(YearMonth month) { return month.getYear() * 12 + month.getMonth().ordinal(); }

    public static YearMonth fromIndex(int index) { return new YearMonth(Math.floorDiv(index, 12), Math.floorMod(index, 12) + 1); }

    /** The month indexes of [range], limited to the months of [minDate, maxDate]. */
    public static IntRange rangeOf(IntRange range) {
        int first = toIndex(new YearMonth(minDate.getYear(), minDate.getMonthNumber()));
        int last = toIndex(new YearMonth(maxDate.getYear(), maxDate.getMonthNumber()));
        return new IntRange(Math.max(range.getFirst(), first), Math.min(range.getLast(), last));
    }
}
