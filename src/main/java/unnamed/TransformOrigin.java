/*
 * Wraps a single packed long as a value type. Equality, hash code and text form all derive from
 * packedValue alone. The static helpers do the same on raw longs without allocating a wrapper.
 */
package unnamed;

public final class TransformOrigin {
    public final long packedValue;

    @Override
    public final boolean equals(Object p0) {
        // Any object that is not a TransformOrigin, including null, is unequal.
        if (!(p0 instanceof TransformOrigin)) {
            return false;
        }
        if (this.packedValue != ((TransformOrigin) p0).packedValue) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return toStringPacked(this.packedValue);
    }

    public TransformOrigin(long j) {
        this.packedValue = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static String toStringPacked(long j) {
        return "TransformOrigin(packedValue=" + j + ")";
    }
}
