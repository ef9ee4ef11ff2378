/*
 * Wraps a LocalDate as a value key: two keys are equal when their dates are equal, and the hash
 * comes from DateTypesKt.getValue applied to the date rather than from the date itself.
 */
package unnamed;

import kotlinx.datetime.LocalDate;

public final class DayKey {
    public final LocalDate date;

    public DayKey(LocalDate calendarDate) {
        this.date = calendarDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayKey)) {
            return false;
        }
        return this.date.equals(((DayKey) obj).date);
    }

    @Override
    public final int hashCode() {
        return DateTypesKt.getValue(this.date).hashCode();
    }

    @Override
    public final String toString() {
        return "Day(date=" + this.date + ")";
    }
}
