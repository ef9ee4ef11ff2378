package unnamed;

/** TextRange (start in the high and end in the low 32 bits of a long) and its accessors. */
public final class TextRanges {
    private TextRanges() {}

    public static final long EMPTY = 0L;
    public static final long ZERO_INDEX = 0L;

    public static int start(long range) { return (int) (range >> 32); }
    public static int end(long range) { return (int) range; }
    public static int min(long range) { return Math.min(start(range), end(range)); }
    public static int max(long range) { return Math.max(start(range), end(range)); }
    public static boolean isCollapsed(long range) { return start(range) == end(range); }
    public static int length(long range) { return max(range) - min(range); }
    /** Whether other lies within range. */
    public static boolean contains(long range, long other) { return min(range) <= min(other) && max(other) <= max(range); }
}
