package unnamed;

import java.util.Locale;

/**
 * androidx.compose.ui.geometry.Offset's static helpers on the packed value (x in the high, y in
 * the low 32 bits as float bits); Java cannot call Offset's -impl functions by name.
 */
public final class PackedOffset {
    private PackedOffset() {
    }

    /** Offset.equals-impl0: same packed value. */
    public static boolean equalsPacked(long a, long b) { return a == b; }

    /** Offset.toString-impl: "Offset(x, y)" with one decimal, or "Offset.Unspecified". */
    public static String toString(long packed) {
        if (packed == 0x7fc000007fc00000L) {
            return "Offset.Unspecified";
        }
        float x = Float.intBitsToFloat((int) (packed >> 32));
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL));
        return String.format(Locale.ROOT, "Offset(%.1f, %.1f)", x, y);
    }
}
