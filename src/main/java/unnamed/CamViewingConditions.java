/*
 * Precomputes one fixed set of CAM16 viewing conditions in DEFAULT from CamUtils' D65 white point
 * and midGreyY(). The white point is mapped into CAM16 RGB, then the degree of adaptation,
 * per-channel scaling, luminance adaptation factor, background exponents and achromatic response
 * are derived in that order, each step feeding later ones. The constructor only stores its
 * arguments, and rgbScaling keeps the very array passed in.
 */
package unnamed;

public final class CamViewingConditions {
    public static final CamViewingConditions DEFAULT;
    public final float backgroundLuminanceRatio;
    public final float achromaticResponse;
    public final float nonlinearityFactor;
    public final float brightnessInduction;
    public final float impact;
    public final float chromaticInductionFactor;
    public final float[] rgbScaling;
    public final float luminanceAdaptationFactor;
    public final float flRoot;
    public final float baseExponentialNonlinearity;

    static {
        float[] whitePoint = CamUtils.WHITE_POINT_D65;
        // The adapting luminance comes from CamUtils.midGreyY(). The white point and matrix are read from CamUtils.
        float adaptingLuminance = (float) (CamUtils.midGreyY() * 63.66197723675813 / 100.0);
        float[][] matrix = CamUtils.XYZ_TO_CAM16RGB;
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        // Each channel of the white in CAM16 RGB is the dot product of one matrix row with the
        // white point's X, Y and Z.
        float red0 = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float red1 = row0[1] * whiteY + red0;
        float whiteZ = whitePoint[2];
        float redWhite = row0[2] * whiteZ + red1;
        float[] row1 = matrix[1];
        float green0 = row1[0] * whiteX;
        float green1 = row1[1] * whiteY + green0;
        float greenWhite = row1[2] * whiteZ + green1;
        float[] row2 = matrix[2];
        float blue0 = whiteX * row2[0];
        float blue1 = whiteY * row2[1] + blue0;
        float blueWhite = whiteZ * row2[2] + blue1;
        // Degree of adaptation, clamped to [0, 1]
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Blends toward 1 by degree: with degree 1, dR is 100 / redWhite; with degree 0 it is
        // exactly 1.
        float dR = 100.0F / redWhite * degree + 1.0F - degree;
        float dG = 100.0F / greenWhite * degree + 1.0F - degree;
        float dB = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] rgbD = {dR, dG, dB};
        // k shrinks as adapting luminance grows; k4 weights the linear luminance term and 1 - k4
        // the cube-root term in fl.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4F = 1.0F - k4;
        float fl = 0.1F * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // n is the background Y relative to the white's Y, and z and nbb depend only on n; for
        // example n = 0.25 gives z = 1.98.
        float n = CamUtils.midGreyY() / whitePoint[1];
        double nValue = n;
        float z = (float) Math.sqrt(nValue) + 1.48F;
        float nbb = 0.725F / (float) Math.pow(nValue, 0.2);
        float[] rgbAFactors = {(float) Math.pow(rgbD[0] * fl * redWhite / 100.0, 0.42),
                (float) Math.pow(rgbD[1] * fl * greenWhite / 100.0, 0.42),
                (float) Math.pow(rgbD[2] * fl * blueWhite / 100.0, 0.42)};
        float rFactor = rgbAFactors[0];
        float gFactor = rgbAFactors[1];
        float bFactor = rgbAFactors[2];
        // Each channel response is 400 * f / (f + 27.13), so a factor of 1 gives about 14.22.
        float[] rgbA = {rFactor * 400.0F / (rFactor + 27.13F), gFactor * 400.0F / (gFactor + 27.13F),
                400.0F * bFactor / (bFactor + 27.13F)};
        float redGreen = rgbA[0] * 2.0F + rgbA[1];
        float a = (rgbA[2] * 0.05F + redGreen) * nbb;
        // a is stored as achromaticResponse, nbb fills both nonlinearityFactor and
        // brightnessInduction, 0.69 goes to impact and 1.0 to chromaticInductionFactor.
        DEFAULT = new CamViewingConditions(n, a, nbb, nbb, 0.69F, 1.0F, rgbD, fl, (float) Math.pow(fl, 0.25), z);
    }

    public CamViewingConditions(float backgroundLuminanceRatio, float a, float nbb, float ncb, float surround, float d, float[] rgbD, float fl, float flRoot, float z) {
        this.backgroundLuminanceRatio = backgroundLuminanceRatio;
        this.achromaticResponse = a;
        this.nonlinearityFactor = nbb;
        this.brightnessInduction = ncb;
        this.impact = surround;
        this.chromaticInductionFactor = d;
        this.rgbScaling = rgbD;
        this.luminanceAdaptationFactor = fl;
        this.flRoot = flRoot;
        this.baseExponentialNonlinearity = z;
    }
}
