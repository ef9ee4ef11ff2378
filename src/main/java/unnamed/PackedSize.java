package unnamed;

/**
 * androidx.compose.ui.unit.IntSize's static helpers on the packed value (width in the high, height
 * in the low 32 bits); Java cannot call IntSize's -impl functions by name.
 */
public final class PackedSize {
    private PackedSize() {
    }

    /** IntSize.equals-impl0: same packed value. */
    public static boolean equalsPacked(long a, long b) { return a == b; }

    /** IntSize.toString-impl: "width x height". */
    public static String toString(long packed) { return (int) (packed >> 32) + " x " + (int) (packed & 0xffffffffL); }
}
