/*
 * Wraps a row value as an entry: the date comes from the row, and equality, hash and text all
 * depend only on that row.
 */
package unnamed;

public final class DateEntry implements EntryContract {

    // --- field ---
    public final RowValue row;

    @Override
    public final CalendarDate date() {
        return row.date();
    }

    // --- constructor ---
    public DateEntry(RowValue row) {
        this.row = row;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateEntry)) {
            return false;
        }
        DateEntry that = (DateEntry) other;
        // Two entries are equal exactly when Objects2.equal holds for their rows.
        return Objects2.equal(row, that.row);
    }

    @Override
    public final int hashCode() {
        return row.hashCode();
    }

    @Override
    public final String toString() {
        return "Entry(row=" + row + ")";
    }
}
