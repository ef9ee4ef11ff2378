/*
 * Immutable value holding one float multiplier. Equality and hashing both use the float's
 * bit-level comparison, so NaN equals NaN while 0.0 and -0.0 are unequal and hash differently.
 */
package unnamed;

public final class BaselineShift {

    public final float multiplier;

    public BaselineShift(float f) {
        this.multiplier = f;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof BaselineShift) {
            if (Float.compare(this.multiplier, ((BaselineShift) obj).multiplier) == 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    public final String toString() {
        return ResourceFormatter.format("BaselineShift(multiplier=", this.multiplier, ")");
    }
}
