/*
 * Treats a long as two ints, the high 32 bits first and the low 32 bits second. Start and end are
 * the smaller and larger of the two, so a reversed range still yields start <= end. The static
 * helpers work on raw longs, and the instance only wraps one for equality, hashing and printing.
 */
package unnamed;

public final class TextRange {
    public static final long EMPTY;
    public final long packed;

    public TextRange(long j) {
        this.packed = j;
    }

    public static boolean equalsImpl(long j, Object obj) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return j == ((TextRange) obj).packed;
    }

    public static final int getEnd(long j) {
        // Casting the masked low half to int keeps its sign bit. With a high half of 5 and a low
        // half of 2, end is 5 and start is 2.
        return Math.max((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static final int getStart(long j) {
        return Math.min((int) (j >> 32), (int) (j & 4294967295L));
    }

    public static String toStringImpl(long j) {
        return HashMixer.format("TextRange(", (int) (j >> 32), ", ", (int) (j & 4294967295L), ")");
    }

    public final boolean equals(Object obj) {
        return equalsImpl(this.packed, obj);
    }

    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    public final String toString() {
        return toStringImpl(this.packed);
    }

    static {
        // Built once at class load through GlanceWidgetHelpers.packRange with both ends 0.
        EMPTY = GlanceWidgetHelpers.packRange(0, 0);
    }

    public static final int ZERO_INDEX = 0;

    // True when the second range lies entirely within the first one.
    public static final boolean contains(long j, long j2) {
        // Uses the non-short-circuit & operator, so both comparisons are always evaluated; equal
        // ranges count as contained.
        return getStart(j) <= getStart(j2) & getEnd(j2) <= getEnd(j);
    }

    public static final boolean equalsPacked(long j, long j2) {
        return j == j2;
    }

    public static final boolean isCollapsed(long j) {
        return ((int) (j >> 32)) == ((int) (j & 4294967295L));
    }

    public static final int getLength(long j) {
        return getEnd(j) - getStart(j);
    }

    public static final boolean getReversed(long j) {
        // The first (high) value being larger means reversed, e.g. high 7 and low 3; a collapsed
        // range is never reversed.
        return ((int) (j >> 32)) > ((int) (j & 4294967295L));
    }
}
