/*
 * Holds twelve packed long colors as an immutable scheme, compared field by field with
 * Color2.isSame and hashed over the same fields. Both equals and hashCode visit the fields in the
 * order 2, 1, 0, 5, 4, 3, 8, 7, 6, 11, 10, 9, so a new field has to be added to both methods.
 */
package unnamed;

public final class ColorScheme {

    public final long color0, color1, color2, color3, color4, color5;
    public final long color6, color7, color8, color9, color10, color11;

    public ColorScheme(long color0,
                       long color1,
                       long color2,
                       long color3,
                       long color4,
                       long color5,
                       long color6,
                       long color7,
                       long color8,
                       long color9,
                       long color10,
                       long color11) {
        this.color1 = color1;
        this.color2 = color2;
        this.color0 = color0;
        this.color5 = color5;
        this.color4 = color4;
        this.color3 = color3;
        this.color8 = color8;
        this.color7 = color7;
        this.color6 = color6;
        this.color11 = color11;
        this.color10 = color10;
        this.color9 = color9;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Null or an object of any other class compares unequal.
        if (other == null || this.getClass() != other.getClass()) return false;
        ColorScheme colorScheme = (ColorScheme) other;
        // Each color is compared with Color2.isSame rather than ==, and the first mismatch ends
        // the comparison.
        if (!Color2.isSame(color2, colorScheme.color2)) return false;
        if (!Color2.isSame(color1, colorScheme.color1)) return false;
        if (!Color2.isSame(color0, colorScheme.color0)) return false;
        if (!Color2.isSame(color5, colorScheme.color5)) return false;
        if (!Color2.isSame(color4, colorScheme.color4)) return false;
        if (!Color2.isSame(color3, colorScheme.color3)) return false;
        if (!Color2.isSame(color8, colorScheme.color8)) return false;
        if (!Color2.isSame(color7, colorScheme.color7)) return false;
        if (!Color2.isSame(color6, colorScheme.color6)) return false;
        if (!Color2.isSame(color11, colorScheme.color11)) return false;
        if (!Color2.isSame(color10, colorScheme.color10)) return false;
        if (!Color2.isSame(color9, colorScheme.color9)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int unset = Color2.Unset;
        // Seeds with color2's hash times 31, folds in ten more colors through HashCodes.addLong
        // with multiplier 31, then adds color9's hash without a further multiply.
        int result = Long.hashCode(this.color2) * 31;
        result = HashCodes.addLong(this.color1, result, 31);
        result = HashCodes.addLong(this.color0, result, 31);
        result = HashCodes.addLong(this.color5, result, 31);
        result = HashCodes.addLong(this.color4, result, 31);
        result = HashCodes.addLong(this.color3, result, 31);
        result = HashCodes.addLong(this.color8, result, 31);
        result = HashCodes.addLong(this.color7, result, 31);
        result = HashCodes.addLong(this.color6, result, 31);
        result = HashCodes.addLong(this.color11, result, 31);
        result = HashCodes.addLong(this.color10, result, 31);
        return Long.hashCode(this.color9) + result;
    }
}
