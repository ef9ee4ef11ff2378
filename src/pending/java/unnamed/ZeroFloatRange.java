/*
 * Singleton range source that reports no brush, a color packed from four zero components in sRGB,
 * and a NaN alpha.
 */
package unnamed;

public final class ZeroFloatRange implements FloatRangeSource {
    public static final ZeroFloatRange INSTANCE = new ZeroFloatRange();

    @Override // unnamed.FloatRangeSource
    public final BrushSource brush() {
        return null;
    }

    @Override // unnamed.FloatRangeSource
    public final long color() {
        float[] fArr = ColorConstants.identityMatrix;
        return RingModeResolver.pack(0.0f, 0.0f, 0.0f, 0.0f, ColorConstants.sRgb);
    }

    @Override // unnamed.FloatRangeSource
    public final float alpha() {
        // NaN compares unequal to everything, itself included, so only Float.isNaN can detect this
        // value.
        return Float.NaN;
    }
}
