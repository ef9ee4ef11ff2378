/*
 * Maps dates to indexes of fixed blocks of dayCount days, with block edges shifted by phase days
 * from ReferenceDates.EPOCH, and maps indexes back. Index 0 is the block holding DateBounds.start.
 * indexOf and dateAt use the same offset, so dateAt returns the first date of the block that
 * indexOf finds. Two grids are equal when dayCount and phase match.
 */
package unnamed;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;

public final class DaysGrid {
    /**
     * One-day blocks with no phase, so an index is simply the day count from the start date.
     */
    public static final DaysGrid SINGLE_DAY = new DaysGrid(1, 0);
    public final int dayCount;
    public final int phase;

    public DaysGrid(int dayCount, int phase) {
        this.dayCount = dayCount;
        this.phase = phase;
    }

    // Index of the grid cell holding the date, clamped to the supported date bounds.
    public final int indexOf(LocalDate date) {
        LocalDate epoch = ReferenceDates.EPOCH;
        // Worked example with dayCount 7 and phase 0: a start 10 days after the epoch lies in
        // block floorDiv(10,7) = 1, and a date 24 days after lies in block 3, giving index 2.
        // Results are clamped to 0..(last block − start block).
        return RangeUtils.coerceIn(Math.floorDiv(DateMath.daysBetween(epoch, date) - this.phase, this.dayCount) + (-Math.floorDiv(DateMath.daysBetween(epoch, DateBounds.start) - this.phase, this.dayCount)), 0, Math.floorDiv(DateMath.daysBetween(epoch, DateBounds.end) - this.phase, this.dayCount) + (-Math.floorDiv(DateMath.daysBetween(epoch, DateBounds.start) - this.phase, this.dayCount)));
    }

    public final LocalDate dateAt(int index) {
        LocalDate epoch = ReferenceDates.EPOCH;
        // This inverts indexOf, since the double negation adds the start block back. Index 2 in
        // the example above gives (2+1)*7+0 = 21 days after the epoch, the first day of that
        // block.
        int days = (index - -Math.floorDiv(DateMath.daysBetween(epoch, DateBounds.start) - this.phase, this.dayCount)) * this.dayCount + this.phase;
        return MathHelpers.plusPeriod(epoch, days, DateTimeUnit.Companion.getDAY());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DaysGrid)) {
            return false;
        }
        DaysGrid daysGrid = (DaysGrid) o;
        return this.dayCount == daysGrid.dayCount && this.phase == daysGrid.phase;
    }

    @Override
    public int hashCode() {
        return (Integer.hashCode(this.dayCount) * 31) + Integer.hashCode(this.phase);
    }

    @Override
    public String toString() {
        return "DaysGrid(dayCount=" + this.dayCount + ", phase=" + this.phase + ")";
    }
}
