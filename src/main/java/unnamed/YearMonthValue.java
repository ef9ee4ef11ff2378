/*
 * Wraps a java.time YearMonth, built from a year and either a Month or a 1-based month number.
 * Invalid input is reported as IllegalArgumentException with the DateTimeException as its cause.
 * Ordering, equality, hashing and text all delegate to the wrapped value.
 */
package unnamed;

import java.io.Serializable;
import java.time.DateTimeException;
import java.time.Month;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

public final class YearMonthValue implements Comparable, Serializable {
    public final YearMonth yearMonth;

    public YearMonthValue(int year, Month month) {
        YearMonth time;
        try {
            // Adding 1 to the ordinal gives the 1-based number that Month.of expects, so MARCH,
            // with ordinal 2, becomes 3.
            Month javaMonth = Month.of(month.ordinal() + 1);
            time = YearMonth.of(year, javaMonth);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        this.yearMonth = time;
    }

    public final Month getMonth() {
        Month month = yearMonth.getMonth();
        return month;
    }

    @Override
    public final int compareTo(Object object) {
        // Throws ClassCastException when compared with anything that is not a YearMonthValue.
        YearMonthValue other = (YearMonthValue) object;
        return this.yearMonth.compareTo(other.yearMonth);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof YearMonthValue) && ObjectUtils.areEqual(this.yearMonth, ((YearMonthValue) other).yearMonth);
    }

    @Override
    public final int hashCode() {
        return yearMonth.hashCode();
    }

    @Override
    public final String toString() {
        String format = this.yearMonth.toString();
        return format;
    }

    public YearMonthValue(int year, int monthNumber) {
        YearMonth time;
        try {
            // A month outside 1 to 12, such as 13, makes YearMonth.of throw, and that exception is
            // rethrown as IllegalArgumentException.
            time = YearMonth.of(year, monthNumber);
        } catch (DateTimeException e) {
            throw new IllegalArgumentException(e);
        }
        this.yearMonth = time;
    }
}
