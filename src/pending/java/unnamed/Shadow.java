/*
 * Value type for a shadow: color, offset and blur radius, with equality and hashing over all
 * three; None is a shared default with zero offset and zero blur.
 */
package unnamed;

public final class Shadow {
    public static final Shadow None = new Shadow(GraphicsUtils.colorFromArgb(4278190080L), 0L, 0.0f);
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long j, long j2, float f) {
        this.color = j;
        this.offset = j2;
        this.blurRadius = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Shadow) {
                Shadow shadow = (Shadow) obj;
                long otherColor = shadow.color;
                // Color and offset are compared through their helpers' isSame methods; the blur
                // radius uses float ==.
                if (Color2.isSame(this.color, otherColor) && Duration2.isSame(this.offset, shadow.offset) && this.blurRadius == shadow.blurRadius) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int stability = Color2.stability;
        // The hash folds color, then offset, then blur radius with multiplier 31, covering the
        // same fields equals compares.
        int i = Long.hashCode(this.color) * 31;
        int offsetHash = RuntimeHelpers.hashCombine(this.offset, i, 31);
        return Float.hashCode(this.blurRadius) + offsetHash;
    }

    @Override
    public final String toString() {
        return StringBuilders.builderOf("Shadow(color=", Color2.describe(this.color), ", offset=", Duration2.describe(this.offset), ", blurRadius=").append(this.blurRadius).append(")").toString();
    }
}
