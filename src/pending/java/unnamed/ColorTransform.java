/*
 * Converts packed colors between two ColorSpec values. The constructor swaps in an adapted spec
 * for either side whose id matches a fixed value. For render intent 3 it may also precompute a
 * per-channel scale. transform then runs each color through target, the optional scale and
 * intermediate. The second constructor takes all four parts directly.
 */
package unnamed;

public class ColorTransform {
    public final float[] scale;
    public final ColorSpec target;
    public final ColorSpec source;
    public final ColorSpec intermediate;

    public ColorTransform(ColorSpec colorSpace, ColorSpec colorSpace2, int renderIntent) {
        ColorSpec adapted = ComposeRuntime.isSameValue(colorSpace.id, 12884901888L)
                ? CalendarWidgetUtils.adaptColorSpace(colorSpace) : colorSpace;
        ColorSpec adapted2 = ComposeRuntime.isSameValue(colorSpace2.id, 12884901888L)
                ? CalendarWidgetUtils.adaptColorSpace(colorSpace2) : colorSpace2;
        float[] scaleVector = null;
        float[] defaultIlluminant = DefaultsHolder.WHITE_POINT;
        if (renderIntent == 3) {
            boolean isDefault = ComposeRuntime.isSameValue(colorSpace.id, 12884901888L);
            boolean otherDefault = ComposeRuntime.isSameValue(colorSpace2.id, 12884901888L);
            // The scale is built only when exactly one side has the matching id. If only
            // colorSpace matches, the scale is its white point divided by WHITE_POINT, channel by
            // channel. If only colorSpace2 matches, it is WHITE_POINT divided by that spec's white
            // point.
            if (!(isDefault && otherDefault) && (isDefault || otherDefault)) {
                WhitePointValue intent = ((ColorValue) (isDefault ? colorSpace : colorSpace2)).whitePoint;
                float[] sourceWhite = isDefault ? intent.toFloatArray() : defaultIlluminant;
                float[] whitePoint = otherDefault ? intent.toFloatArray() : defaultIlluminant;

                scaleVector = new float[]{sourceWhite[0]/whitePoint[0], sourceWhite[1]/whitePoint[1], sourceWhite[2]/whitePoint[2]};
            }
        }
        // source keeps the unadapted second spec and is passed to fromXyz in transform.
        this.source = colorSpace2;
        this.target = adapted;
        this.intermediate = adapted2;
        this.scale = scaleVector;
    }

    public long transform(long color) {
        float r = ColorComponents.red(color);
        float g = ColorComponents.green(color);
        float b = ColorComponents.blue(color);
        float a = ColorComponents.alpha(color);
        long packedXY = this.target.transformPacked(r, g, b);
        // transformPacked returns two floats in one long, the first in the high 32 bits and the
        // second in the low 32 bits; the third comes from transformLast.
        float s = Float.intBitsToFloat((int)(packedXY >> 32));


        float s3 = Float.intBitsToFloat((int)(packedXY & 4294967295L));
        float s4 = this.target.transformLast(r, g, b);

        if (this.scale != null) {
            s *= this.scale[0];
            s3 *= this.scale[1];
            s4 *= this.scale[2];
        }
        // Alpha skips the conversion and scale and goes straight to fromXyz.
        return this.intermediate.fromXyz(s, s3, s4, a, this.source);
    }

    public ColorTransform(ColorSpec source, ColorSpec target, ColorSpec intermediate, float[] scale) {
        this.source = source;
        this.target = target;
        this.intermediate = intermediate;
        this.scale = scale;
    }
}
