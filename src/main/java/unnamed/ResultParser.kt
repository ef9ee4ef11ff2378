/*
 * Turns activity results into typed values, and its companion holds shared helpers for coroutine
 * launching, color conversion, stack-trace trimming, null-safe equality, comparison and zero
 * padding. The code passed to the constructor picks how parseResult reads each Intent and result
 * code, and the instance keeps no other state. The color helpers chain together: labToSrgb builds
 * XYZ from a lightness, scales it by whitePoint, multiplies by xyzToRgbDouble and encodes each
 * channel through linearToSrgbChannel. That encoder works on the same 0–100 scale that
 * srgbChannelToLinear returns.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.provider.CalendarContract
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Arrays
import java.util.concurrent.locks.LockSupport
import kotlin.math.pow
import androidx.activity.result.ActivityResult
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Fixed at construction and used only to choose the branch in parseResult, separate from the
 * activity's own result code.
 */
class ResultParser(@JvmField val resultCode: Int) {

    companion object {

        const val DEFAULT_VALUE: Int = 0

        /**
         * The order here fixes each column's index, from name at 0 to type at 4.
         */
        @JvmField
        val attendeeFieldNames = arrayOf(
            CalendarContract.Attendees.ATTENDEE_NAME,
            CalendarContract.Attendees.ATTENDEE_EMAIL,
            CalendarContract.Attendees.ATTENDEE_STATUS,
            CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
            CalendarContract.Attendees.ATTENDEE_TYPE
        )

        @JvmField
        val XYZ_TO_CAM16_RGB = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val CAM16_RGB_TO_XYZ = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * Reference white on a 0–100 scale; labToSrgb multiplies its x, y and z by these three
         * values in that order.
         */
        @JvmField
        val whitePoint = floatArrayOf(95.047f, 100.000f, 108.883f)

        @JvmField
        val rgbToXyzDouble = arrayOf(
            doubleArrayOf(0.41233895, 0.35762064, 0.18051042),
            doubleArrayOf(0.2126, 0.7152, 0.0722),
            doubleArrayOf(0.01932141, 0.11916382, 0.95034478)
        )

        /**
         * labToSrgb reads this row by row: each row dotted with the scaled (X, Y, Z) gives one
         * linear channel, red, green, then blue.
         */
        @JvmField
        val xyzToRgbDouble = arrayOf(
            doubleArrayOf(3.2413774792388685, -1.5376652402851851, -0.49885366846268053),
            doubleArrayOf(-0.9691452513005321, 1.8758853451067872, 0.04156585616912061),
            doubleArrayOf(0.05562093689691305, -0.20395524564742123, 1.0571799111220335)
        )

        /**
         * One shared instance; closedMarker below refers to this same object, so an identity check
         * against either name matches.
         */
        @JvmField
        val CLOSED = Marker("CLOSED", 4)

        /** The closed-channel marker under the name its Java readers use. */
        @JvmField
        val closedMarker = CLOSED

        /** The rectangle shape (Compose RectangleShape) under the names its Java readers use. */
        @JvmField
        val rectangleShape: Shape = RectangleShape

        /**
         * Same RectangleShape object as rectangleShape.
         */
        @JvmField
        val defaultShape: Shape = RectangleShape

        /**
         * Index i holds 10 to the power i, for i from 0 to 9; 10^10 would not fit in an Int.
         */
        @JvmField
        val POWERS_OF_TEN = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

        @JvmField
        val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

        @JvmField
        val EMPTY_LONGS = LongArray(0)

        /**
         * A null context falls back to EmptyCoroutineContext before the block, wrapped by
         * asScopeBlock, goes to the scope's launch.
         */
        @JvmStatic
        fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart, block: SuspendBlock2): Job =
            scope.launch(context ?: EmptyCoroutineContext, start, asScopeBlock<Unit>(block))

        // Bit 0 of mask selects the empty context, bit 1 the default start mode
        @JvmStatic
        fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: SuspendBlock2, mask: Int): Job {
            // With mask 3 both defaults apply and the given context and start are ignored. With
            // bit 1 clear, a null start throws NullPointerException at the !! assertion, while a
            // null context with bit 0 clear still becomes empty inside launch.
            return launch(
                scope,
                if ((mask and 1) != 0) EmptyCoroutineContext else context,
                if ((mask and 2) != 0) CoroutineStart.DEFAULT else start!!,
                block
            )
        }

        /**
         * Takes an 8-bit channel from 0 to 255 and applies the sRGB curve, linear below the
         * threshold and a 2.4 power above it. Example: 255 gives 1.0, and 1.0 to the 2.4 is 1.0,
         * so the result is 100; 0 gives 0.
         */
        @JvmStatic
        fun srgbChannelToLinear(value: Int): Float {
            val normalizedSrgb = value / 255f
            val linearSrgb = if (normalizedSrgb <= 0.04045f) {
                normalizedSrgb / 12.92f
            } else {
                ((normalizedSrgb + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
            }
            // Scaled to 0–100, the range that linearToSrgbChannel divides back down.
            return linearSrgb * 100f
        }

        // Drops the frames up to and including the last one of the given class
        @JvmStatic
        fun sanitizeStackTrace(exception: RuntimeException, className: String) {
            val stackTrace = exception.stackTrace
            val length = stackTrace.size
            // Starts at -1 so that, when no frame matches, the increment below gives 0 and the
            // whole trace is kept.
            var lastIndex = -1
            // Every frame is scanned, so the last match wins. Example: classes [A, B, A, C] with
            // className A leave lastIndex at 2, so only [C] is kept; a match on the final frame
            // leaves an empty trace.
            for (index in 0 until length) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            lastIndex++
            exception.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
        }

        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean {
            // Null equals only null; otherwise the first argument's equals decides.
            if (first == null) {
                return second == null
            }
            return first.equals(second)
        }

        /** [areEqual] under the names its Java readers use. */
        @JvmStatic
        fun q(first: Any?, second: Any?): Boolean = areEqual(first, second)

        @JvmStatic
        fun matches(first: Any?, second: Any?): Boolean = areEqual(first, second)

        /**
         * Only a lightness is taken, so x and z both come from fy cubed, or from the same linear
         * value when the cube is at or below the threshold. Example: lStar 100 gives fy 1, so x, y
         * and z are 1 and scale to (95.047, 100, 108.883). The matrix turns that into about 100
         * per channel, each channel encodes to 255, and the result is 0xFFFFFFFF.
         */
        @JvmStatic
        fun labToSrgb(lStar: Double): Int {
            val fy = (lStar + 16.0) / 116.0
            val y = if (lStar > 8.0) fy * fy * fy else (lStar / 903.2962962962963)
            val fz = fy * fy * fy
            val aboveEpsilon = fz > 0.008856451679035631
            val x = if (aboveEpsilon) fz else lStar / 903.2962962962963
            val z = if (!aboveEpsilon) lStar / 903.2962962962963 else fz

            val whitePoint = whitePoint
            val xWhite = whitePoint[0]
            val yWhite = whitePoint[1]
            val zWhite = whitePoint[2]

            val xRgb = x * xWhite
            val yRgb = y * yWhite
            val zRgb = z * zWhite

            val linearR = xyzToRgbDouble[0][0] * xRgb + xyzToRgbDouble[0][1] * yRgb + xyzToRgbDouble[0][2] * zRgb
            val linearG = xyzToRgbDouble[1][0] * xRgb + xyzToRgbDouble[1][1] * yRgb + xyzToRgbDouble[1][2] * zRgb
            val linearB = xyzToRgbDouble[2][0] * xRgb + xyzToRgbDouble[2][1] * yRgb + xyzToRgbDouble[2][2] * zRgb

            val red = linearToSrgbChannel(linearR)
            val green = linearToSrgbChannel(linearG)
            val blue = linearToSrgbChannel(linearB)

            // Packs opaque alpha into the top byte, then red, green and blue.
            return (0xFF shl 24) or (red shl 16) or (green shl 8) or blue
        }

        /**
         * Compares rather than subtracting, so inputs such as Int.MIN_VALUE and 1 cannot overflow
         * into the wrong sign.
         */
        @JvmStatic
        fun compareInts(first: Int, second: Int): Int {
            if (first < second) {
                return -1
            }
            if (first == second) {
                return 0
            }
            return 1
        }

        /**
         * Same three-way result as compareInts, for Long values.
         */
        @JvmStatic
        fun compareLongs(first: Long, second: Long): Int {
            if (first < second) {
                return -1
            }
            if (first == second) {
                return 0
            }
            return 1
        }

        /**
         * Expects a linear channel from 0 to 100. Negative inputs take the linear branch, which
         * avoids a fractional power of a negative number.
         */
        @JvmStatic
        fun linearToSrgbChannel(value: Double): Int {
            val normalizedValue = value / 100.0
            val normalizedLinearSrgb =
                if (normalizedValue <= 0.0031308) {
                    normalizedValue * 12.92
                } else {
                    (1.055 * normalizedValue.pow(0.4166666666666667) - 0.055)
                }
            // Rounds to 8 bits and clamps: 100 gives 255, and anything outside 0–100 is pinned to
            // 0 or 255.
            return Math.round(normalizedLinearSrgb * 255.0).toInt().coerceIn(0..255)
        }

        /**
         * The zero goes to padding and the digits go to target, so the result is a two-digit
         * string only when both are the same builder. Example: 7 gives "07", and 42 or 123 are
         * appended unchanged.
         */
        @JvmStatic
        fun appendTwoDigits(padding: StringBuilder, target: StringBuilder, value: Int) {
            if (value < 10) {
                (padding as Appendable).append('0')
            }
            target.append(value)
        }
    }

    /**
     * The resultCode parameter shadows the field: this.resultCode picks the branch, while the bare
     * name is the returned activity code checked against RESULT_OK.
     */
    fun parseResult(intent: Intent?, resultCode: Int): Any? {
        when (this.resultCode) {
            // Gives the Intent's data URI on success; a failure or a null Intent gives null.
            0, 1, 2 -> {
                return if (resultCode == Activity.RESULT_OK) {
                    intent?.data
                } else null
            }
            3 -> {
                //request multiple permissions
                val permissions =
                    intent?.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                val grantResults =
                    intent?.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                // Needs both extras and an OK result; otherwise the result is an empty map.
                val isGranted = grantResults != null && permissions != null && resultCode == Activity.RESULT_OK
                if (isGranted) {
                    val permissionsList = permissions!!.toMutableList()

                    val grantResultsList = grantResults!!.map { (it == PackageManager.PERMISSION_GRANTED) }

                    // zip stops at the shorter array, and a repeated permission name keeps its
                    // last value. Example: [CAMERA, MIC] with [GRANTED, DENIED] gives
                    // {CAMERA=true, MIC=false}.
                    val resultMap: Map<String, Boolean> = permissionsList.zip(grantResultsList).toMap()
                    return resultMap
                }
                return mapOf<String, Boolean>()
            }
            4 -> {
                //request permissions
                val grantResults =
                    intent?.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                val isGranted = grantResults != null && resultCode == Activity.RESULT_OK

                if (isGranted) {
                    // True once any entry is granted; an empty array gives false.
                    return grantResults!!.any { (it == PackageManager.PERMISSION_GRANTED) }
                }

                return false
            }

            else -> {

                // Any other code wraps the raw result code and Intent in an ActivityResult.
                return ActivityResult(resultCode, intent)
            }
        }

    }
}
