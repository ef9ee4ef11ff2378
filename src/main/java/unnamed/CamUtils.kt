package unnamed

/** The CAM16 constants of the default viewing conditions (as androidx.core's CamUtils holds them). */
object CamUtils {
    /** The D65 white point (X, Y, Z) of the CAM16 colour model. */
    @JvmField
    val WHITE_POINT_D65 = floatArrayOf(95.047f, 100.0f, 108.883f)

    /** The CAM16 matrix from XYZ to cone responses (RGB). */
    @JvmField
    val XYZ_TO_CAM16RGB = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )

    /** The relative luminance Y (0..100) of L* 50, the mid grey of the default viewing conditions. */
    @JvmStatic
    fun midGreyY(): Float {
        val fy = (50.0 + 16.0) / 116.0
        return (fy * fy * fy * 100.0).toFloat()
    }
}
