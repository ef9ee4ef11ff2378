/*
 * Converts XYZ colour values to a packed sRGB int and composites one ARGB colour over another.
 * blendColors computes the combined alpha once and passes it to blendChannel for red, green and
 * blue, which returns 0 when that alpha is 0.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {

    public static final int COLOR_RGB = 0;

    static {
        new ThreadLocal<>();
    }

    /**
     * Expects XYZ on a 0 to 100 scale, hence the division by 100. For (95.047, 100, 108.883) each
     * channel comes to about 1.0 and ends as 255.
     */
    public static int xyzToRgb(double x, double y, double z) {
        double rN = (3.2406 * x + -1.5372 * y + -0.4986 * z) / 100.0;
        double gN = (-0.9689 * x + 1.8758 * y + 0.0415 * z) / 100.0;
        double bN = (0.0557 * x + -0.2040 * y + 1.0570 * z) / 100.0;

        // Values at or below 0.0031308, negatives included, take the linear branch, so Math.pow
        // never gets a negative base.
        double rF = rN > 0.0031308 ? 1.055 * Math.pow(rN, 1.0 / 2.4) - 0.055 : rN * 12.92;
        double gF = gN > 0.0031308 ? 1.055 * Math.pow(gN, 1.0 / 2.4) - 0.055 : gN * 12.92;
        double bF = bN > 0.0031308 ? 1.055 * Math.pow(bN, 1.0 / 2.4) - 0.055 : bN * 12.92;

        int r = (int) Math.round(rF * 255.0);
        int g = (int) Math.round(gF * 255.0);
        int b = (int) Math.round(bF * 255.0);

        // Out-of-gamut results are clamped into 0..255 before packing.
        r = r < 0 ? 0 : Math.min(r, 255);
        g = g < 0 ? 0 : Math.min(g, 255);
        b = b < 0 ? 0 : Math.min(b, 255);

        return Color.rgb(r, g, b);
    }

    public static int blendColors(int colorA, int colorB) {
        int alphaB = Color.alpha(colorB);
        int alphaA = Color.alpha(colorA);

        // A is composited over B: alpha 128 over 255 gives 255, and 0 over 0 gives 0.
        int alphaOut = 255 - (255 - alphaA) * (255 - alphaB) / 255;
        int red = blendChannel(Color.red(colorA), alphaA, Color.red(colorB), alphaB, alphaOut);
        int green = blendChannel(Color.green(colorA), alphaA, Color.green(colorB), alphaB, alphaOut);
        int blue = blendChannel(Color.blue(colorA), alphaA, Color.blue(colorB), alphaB, alphaOut);

        return Color.argb(alphaOut, red, green, blue);
    }

    public static int blendChannel(int gA, int alphaA, int gB, int alphaB, int alphaOut) {
        if (alphaOut == COLOR_RGB) {
            return COLOR_RGB;
        }
        // Integer math, truncating: red 255 at alpha 128 over red 0 at alpha 255 gives
        // (255*128*255)/(255*255) = 128.
        return (255 * alphaA * gA + alphaB * gB * (255 - alphaA)) / (alphaOut * 255);
    }
}
