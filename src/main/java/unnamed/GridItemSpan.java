/*
 * Wraps one packed long as a value object: equality compares only that long, and the hash folds
 * its two 32-bit halves together.
 */
package unnamed;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long j) {
        this.packedValue = j;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof GridItemSpan) && this.packedValue == ((GridItemSpan) obj).packedValue;
    }

    public final int hashCode() {
        long j = this.packedValue;
        // XOR of the high and low halves, so a value of 1L << 32 and a value of 1L both hash to 1.
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ")";
    }
}
