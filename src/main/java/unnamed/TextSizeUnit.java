/*
 * Wraps a packed long as a text size unit whose equality, hash and string form all come from that
 * exact value.
 */
package unnamed;

public final class TextSizeUnit {
    public final long packedValue;

    public TextSizeUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean equalsRaw(long a, long b) {
        return a == b;
    }

    /**
     * Compares the whole value, not selected bits: 0 gives Unspecified, 4294967296 Sp, 8589934592
     * Em, and anything else, such as 4294967297, Invalid.
     */
    public static String nameOf(long unit) {
        return equalsRaw(unit, 0L) ? "Unspecified" :
                equalsRaw(unit, 4294967296L) ? "Sp" :
                        equalsRaw(unit, 8589934592L) ? "Em" :
                                "Invalid";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof TextSizeUnit) {
            if (this.packedValue == ((TextSizeUnit) obj).packedValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return nameOf(this.packedValue);
    }
}
