/*
 * Holds eight xw3 shape values read from fixed da4 fields at construction, and builds equality,
 * hashing and the text form from those eight. Two instances are equal when s32.k agrees on every
 * pair. The mutable field i takes no part in equals, hashCode or toString.
 */
package unnamed;

public final class Shapes {
    public c00 i;
    public final xw3 extraLarge;
    public final xw3 extraSmall;
    public final xw3 large;
    public final xw3 largeIncreased;
    public final xw3 medium;
    public final xw3 extralargeIncreased;
    public final xw3 extraExtraLarge;
    public final xw3 small;

    public Shapes() {
        xw3 extraSmall = da4.a;
        xw3 small = da4.b;
        xw3 medium = da4.c;
        xw3 large = da4.d;
        // extraLarge comes from da4.f and largeIncreased from da4.e, so these two do not follow
        // the letter order of the other fields.
        xw3 extraLarge = da4.f;
        xw3 largeIncreased = da4.e;
        xw3 extralargeIncreased = da4.g;
        xw3 extraExtraLarge = da4.h;
        this.extraSmall = extraSmall;
        this.small = small;
        this.medium = medium;
        this.large = large;
        this.extraLarge = extraLarge;
        this.largeIncreased = largeIncreased;
        this.extralargeIncreased = extralargeIncreased;
        this.extraExtraLarge = extraExtraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shapes)) return false;

        // Checks run in field order and stop at the first pair that s32.k rejects.
        if (!s32.k(this.extraSmall, ((Shapes) other).extraSmall)) {
            return false;
        }
        if (!s32.k(this.small, ((Shapes) other).small)) {
            return false;
        }
        if (!s32.k(this.medium, ((Shapes) other).medium)) {
            return false;
        }
        if (!s32.k(this.large, ((Shapes) other).large)) {
            return false;
        }
        if (!s32.k(this.extraLarge, ((Shapes) other).extraLarge)) {
            return false;
        }
        if (!s32.k(this.largeIncreased, ((Shapes) other).largeIncreased)) {
            return false;
        }
        if (!s32.k(this.extralargeIncreased, ((Shapes) other).extralargeIncreased)) {
            return false;
        }
        return s32.k(this.extraExtraLarge, ((Shapes) other).extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold over the same eight fields that equals compares, each
        // through its own hashCode.
        int result = this.extraSmall.hashCode();
        result = result * 31 + this.small.hashCode();
        result = result * 31 + this.medium.hashCode();
        result = result * 31 + this.large.hashCode();
        result = result * 31 + this.extraLarge.hashCode();
        result = result * 31 + this.largeIncreased.hashCode();
        result = result * 31 + this.extralargeIncreased.hashCode();
        result = result * 31 + this.extraExtraLarge.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // largeIncreased is printed before extraLarge, unlike the field order and the comparison
        // order.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ')';
    }
}
