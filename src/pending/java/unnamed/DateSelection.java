/*
 * Selection value wrapping a date. The constructor rejects null, equality compares dates through
 * Objects2.areEqual, and the hash comes from the date's value field.
 */
package unnamed;

public final class DateSelection implements SelectionModel {
    public final CalendarDate date;

    public DateSelection(CalendarDate date) {
        // Calling getClass on a null date throws a NullPointerException, so no instance ever holds
        // a null date.
        date.getClass();
        this.date = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DateSelection)) {
            return false;
        }
        DateSelection dateSelection = (DateSelection) obj;
        return Objects2.areEqual(this.date, dateSelection.date);
    }

    public final int hashCode() {
        // Hashes the date's value field instead of the date itself, so equal selections need equal
        // value fields.
        return this.date.value.hashCode();
    }

    public final String toString() {
        return "Selection(date=" + this.date + ')';
    }
}
