/*
 * Wraps a packed color long as an object. Equality and hashing use only that long, so two
 * instances with the same bits are interchangeable as map keys; toString shows the bits in hex.
 */
package unnamed;

/** A boxed Compose color (androidx.compose.ui.graphics.Color's packed long value). */
public final class ColorValue {
    /** Color.Black. */
    public static final ColorValue BLACK = new ColorValue(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "ColorValue(" + Long.toHexString(this.value) + ")";
    }
}
