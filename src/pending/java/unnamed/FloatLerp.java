/*
 * Resolves both corner extents at the same size and density and blends the two pixel values with
 * lerp by the fixed fraction.
 */
package unnamed;

public final class FloatLerp implements CornerExtent {
    public final CornerExtent start;
    public final CornerExtent end;
    public final float fraction;

    public FloatLerp(CornerExtent start, CornerExtent end, float fraction) {
        this.start = start;
        this.end = end;
        this.fraction = fraction;
    }

    @Override
    public final float toPx(long size, PixelDensity density) {
        return ComposeUiHelpersKt.lerp(this.start.toPx(size, density), this.end.toPx(size, density), this.fraction);
    }
}
