/*
 * Immutable value pair of horizontal scale and horizontal skew, compared field by field; IDENTITY
 * holds scale 1 and skew 0.
 */
package unnamed;

public final class TextGeometricTransform {
    public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0f, 0.0f);
    public final float scaleX;
    public final float skewX;

    public TextGeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextGeometricTransform)) {
            return false;
        }
        TextGeometricTransform other2 = (TextGeometricTransform) other;
        // Float == is used, so an instance holding NaN equals only itself, through the reference
        // check above.
        return this.scaleX == other2.scaleX && this.skewX == other2.skewX;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(scaleX) + hash(skewX).
        return Float.hashCode(skewX) + (Float.hashCode(scaleX) * 31);
    }

    @Override
    public final String toString() {
        return ResourceFormatter.join("TextGeometricTransform(scaleX=", this.scaleX, ", skewX=", this.skewX, ")");
    }
}
