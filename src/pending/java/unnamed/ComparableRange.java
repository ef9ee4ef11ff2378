/*
 * Closed range between two Comparable bounds that is empty when start compares greater than
 * endInclusive. Every empty range equals every other empty range, and each hashes to -1. Non-empty
 * ranges are equal when both bounds are equal by equals.
 */
package unnamed;

public final class ComparableRange implements ClosedBounds {
    public final Comparable start;
    public final Comparable endInclusive;

    public ComparableRange(Comparable start, Comparable endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    @Override
    public final Comparable getStart() {
        return this.start;
    }

    @Override
    public final Comparable getEndInclusive() {
        return this.endInclusive;
    }

    @Override
    public final boolean equals(Object other) {
        if(other instanceof ComparableRange) {
            // For example, 5..1 equals 9..2 because both are empty, even though their bounds
            // differ.
            if(this.start.compareTo(this.endInclusive) > 0) {
                if(((ComparableRange)other).start.compareTo(((ComparableRange)other).endInclusive) > 0) {
                    return true;
                }
            }
            return this.start.equals(((ComparableRange)other).start) && this.endInclusive.equals(((ComparableRange)other).endInclusive);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if(this.start.compareTo(this.endInclusive) > 0) {
            return -1;
        }
        return this.start.hashCode() * 0x1F + this.endInclusive.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.start.compareTo(this.endInclusive) > 0;
    }

    @Override
    public final String toString() {
        // Prints the bounds even for an empty range, for example "5..1".
        return this.start + ".." + this.endInclusive;
    }
}
