@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package unnamed

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.text.format.DateFormat
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import de.pelrelor.calendula.MainActivity
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.WeakHashMap
import androidx.compose.runtime.Composer as xa1
import unnamed.xa1.*

/**
 * kind is fixed at 21, so toString always takes the first branch and describes the field by its
 * name and default value.
 */
abstract class AgendaUiUtils {

    /**
     * Example output: "The field count (default value is 0)".
     */
    override fun toString(): String = when (this.kind) {
        21 -> {
            buildString {
                append("The field ")
                append(getFieldName())
                append(" (default value is ")
                append(getDefaultValue())
                append(")")
            }
        }
        else -> super.toString()
    }

    abstract fun getType(): xi2
    abstract fun getDefaultValue(): Any
    abstract fun getFieldName(): String

    @JvmField
    val kind: Int = 21

    companion object {
        const val NONE = 0

        @JvmField
        var arrowDropDownIcon: ah1? = null

        @JvmField
        var cachedIcon: ah1? = null

        @JvmField
        val shapeSmall = pn(3)

        @JvmField
        val shapeMedium = pn(2)

        @JvmField
        val shapeLarge = qn(1)

        @JvmField
        val shapeExtraLarge = qn(0)

        @JvmField
        val typographyScale = TypographyScale(29)

        @JvmField
        val spacingSmall = sn(1)

        @JvmField
        val spacingLarge = sn(0)

        @JvmField
        val agendaRangeKey = et2("agenda_range")

        @JvmField
        val agendaPastDisplayKey = et2("agenda_past_display")

        @JvmField
        val agendaShowTodayKey = et2("agenda_show_today")

        @JvmField
        val widgetSizeKey = et2("widget_size")

        @JvmField
        val lambdaMinus1131826196 = f80(-1131826196, false, gq(10, 0.toByte()))

        @JvmField
        val lambda88774547 = f80(88774547, false, vm(18))

        @JvmField
        val lambdaMinus1828929711 = f80(-1828929711, false, g80(5))

        @JvmField
        val lambdaMinus132464993 = f80(-132464993, false, g80(6))

        @JvmField
        val lambdaMinus448581148 = f80(-448581148, false, k80(6))

        @JvmField
        val lambda148589188 = f80(148589188, false, j80(6))

        @JvmField
        val lambdaMinus1838283788 = f80(-1838283788, false, j80(7))

        @JvmField
        val lambda1397531467 = f80(1397531467, false, j80(8))

        @JvmField
        val lambda35397387 = f80(35397387, false, k80(22))

        @JvmField
        val lambdaMinus1929554618 = f80(-1929554618, false, k80(23))

        @JvmField
        val lambda170574525 = f80(170574525, false, k80(24))

        @JvmField
        val lambda698758258 = f80(698758258, false, k80(25))

        @JvmField
        val lambdaMinus2126521451 = f80(-2126521451, false, k80(26))

        @JvmField
        val lambda154530777 = f80(154530777, false, k80(27))

        @JvmField
        val lambda2042149671 = f80(2042149671, false, k80(28))

        @JvmField
        val lambda641200809 = f80(641200809, false, l80(27))

        @JvmStatic
        fun getArrowDropDownIcon(): ah1 {
            // The icon is built once and kept in arrowDropDownIcon, so later calls return the same
            // instance.
            arrowDropDownIcon?.let { return it }
            // The name and the 24 by 24 size and viewport are handed to zg1, and the path below is
            // drawn in that box.
            val zg = zg1("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = g54.a
            val blackSolidColor = y50.b
            val pk = pk3(blackSolidColor)
            val arrayList = ArrayList<Any>(32)
            arrayList.add(wn2(7.0f, 10.0f))
            arrayList.add(do2(5.0f, 5.0f))
            arrayList.add(do2(5.0f, -5.0f))
            arrayList.add(sn2.c)
            zg1.a(zg, arrayList, pk)
            arrowDropDownIcon = zg.b()
            return arrowDropDownIcon!!
        }

        /**
         * Row-major 3x3 matrix. To float precision it is the inverse of xyzToRgbMatrix: row 0 of
         * this matrix times column 0 of that one gives 1.0000.
         */
        @JvmField
        val rgbToXyzMatrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val xyzToRgbMatrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        /**
         * XYZ of the D65 white point, scaled so that Y = 100.
         */
        @JvmField
        val whitePointD65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Linear sRGB to XYZ. The middle row holds the luminance weights 0.2126, 0.7152 and
         * 0.0722, which sum to 1, so white maps to Y = 100 on the 0..100 scale.
         */
        @JvmField
        val linearRgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmStatic
        fun formatTime(instant: qk1, is24Hour: Boolean): String {
            // Only hour and minute are kept, so seconds never reach the formatted text.
            val time: LocalTime = w42.P(instant, tw3.a()).c().f
            val hour = time.hour
            val minute = time.minute
            val locale = Locale.getDefault()
            return uv3.b(hour, minute, is24Hour, locale)
        }

        @JvmField
        val emptyStateHolder = Any()

        @JvmField
        val sharedState = pp0()

        @JvmField
        val noOwnerSymbol = zu0("NO_OWNER", 4)

        /**
         * Returns a cached ColorStateList when one exists for this resources/theme pair and resId.
         * Otherwise it inflates one from XML and caches it. If that fails, or the value is a plain
         * color, it falls back to the framework lookup, and that result is not cached.
         */
        @JvmStatic
        fun getColorStateList(context: Context, resId: Int): ColorStateList? {
            val resources = context.resources
            val theme = context.theme
            val cacheKey = i03(resources, theme)
            // The lookup happens under j03.c, the same lock the store at the end uses, so readers
            // never see a half-built SparseArray.
            var colorStateListInflateColorStateList: ColorStateList? = synchronized(j03.c) {
                val sparseArray = j03.b[cacheKey] as SparseArray<h03>?
                if (sparseArray != null && sparseArray.size() > 0) {
                    val entry = sparseArray[resId]
                    if (entry != null) {
                        // An entry is reused only if the configuration matches and the theme hash
                        // matches. A null theme is stored with hash 0. A mismatched entry is
                        // removed, so the value is inflated again.
                        if (entry.b == resources.configuration &&
                            (theme == null && entry.c == 0 || theme != null && entry.c == theme.hashCode())
                        ) {
                            return@synchronized entry.a
                        }
                        sparseArray.remove(resId)
                    }
                }
                null
            }
            if (colorStateListInflateColorStateList != null) {
                return colorStateListInflateColorStateList
            }
            // Each thread keeps its own TypedValue, so concurrent callers never share one, and
            // repeat calls on a thread allocate nothing.
            val typedValueHolder = j03.a as ThreadLocal<TypedValue?>
            var typedValue = typedValueHolder.get()
            if (typedValue == null) {
                typedValue = TypedValue()
                typedValueHolder.set(typedValue)
            }
            // resolveRefs = true follows references, so the type checked below belongs to the
            // final value.
            resources.getValue(resId, typedValue, true)
            val type = typedValue.type
            // Types 28..31 are TypedValue's color int types. A literal color has no XML to parse,
            // so it goes straight to the framework path.
            if (type in 28..31) {
                colorStateListInflateColorStateList = null
            } else {
                val xml = resources.getXml(resId)
                try {
                    colorStateListInflateColorStateList = k60.a(resources, xml, theme)
                } catch (exception: Exception) {
                    // An inflation failure is logged, not thrown. The null result then routes to
                    // resources.getColorStateList below.
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", exception)
                }
            }
            if (colorStateListInflateColorStateList != null) {
                synchronized(j03.c) {
                    val weakHashMap = j03.b as WeakHashMap<i03, SparseArray<h03>>
                    var sparseArray2 = weakHashMap[cacheKey]
                    if (sparseArray2 == null) {
                        sparseArray2 = SparseArray()
                        weakHashMap[cacheKey] = sparseArray2
                    }
                    // The entry records the configuration and theme that the check above compares
                    // against on the next lookup.
                    sparseArray2.append(resId, h03(colorStateListInflateColorStateList, cacheKey.a.configuration, theme))
                }
            } else {
                // Framework fallback for color ints and failed inflation. This result is not put
                // in the cache.
                colorStateListInflateColorStateList = resources.getColorStateList(resId, theme)
            }
            return colorStateListInflateColorStateList
        }

        /**
         * Converts CIE L* to an ARGB int. Values below 1 clamp to opaque black (0xFF000000) and
         * values above 99 clamp to opaque white (-1, which is 0xFFFFFFFF).
         */
        @JvmStatic
        fun lstarToArgb(lstar: Float): Int {
            if (lstar < 1.0f) {
                return -16777216
            }
            if (lstar > 99.0f) {
                return -1
            }
            // Inverse of L* = 116 * f(Y) - 16. 903.2963 is kappa (24389/27), 0.008856452 is
            // epsilon (216/24389), and L* = 8 is kappa * epsilon, where the cube-root segment
            // meets the linear one. Example: L* = 50 gives fy = 0.5690 and y = 0.1842, which is Y
            // = 18.42 after the white-point scaling.
            val fy = (lstar + 16.0f) / 116.0f
            val y = if (lstar > 8.0f) (fy * fy * fy) else (lstar / 903.2963f)
            val cube = fy * fy * fy
            val aboveEpsilon = cube > 0.008856452f
            val x = if (aboveEpsilon) cube else (((fy * 116.0f) - 16.0f) / 903.2963f)
            val z = if (aboveEpsilon) cube else (((fy * 116.0f) - 16.0f) / 903.2963f)
            // x, y and z share one value, scaled by the white point, which gives the neutral gray
            // of that lightness: X = 95.047 * y and Z = 108.883 * y.
            val whitePoint = whitePointD65
            return o60.a(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2])
        }

        @JvmStatic
        fun argbToLstar(argb: Int): Float {
            val red = linearizeChannel(Color.red(argb))
            val green = linearizeChannel(Color.green(argb))
            val blue = linearizeChannel(Color.blue(argb))
            val row = linearRgbToXyzMatrix[1]
            // linearizeChannel returns 0..100, so dividing by 100 brings Y to 0..1 before the L*
            // curve. Example: Y = 0.1842 gives cbrt = 0.569 and L* = 50.
            val y = ((blue * row[2]) + ((green * row[1]) + (red * row[0]))) / 100.0f
            // At or below epsilon the linear segment is used, which avoids the cube root's steep
            // slope near zero.
            if (y <= 0.008856452f) {
                return y * 903.2963f
            }
            return (((Math.cbrt(y.toDouble()).toFloat() * 116.0f) - 16.0f))
        }

        // Relative luminance Y (0..100) of L* = 50
        @JvmStatic
        fun midToneY(): Float =
            Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f

        @JvmStatic
        fun createStateHolder(state: ps1, scope: wt, options: wk2): f52 = ls1(state, scope, options)

        /**
         * sRGB transfer decoding for one 0..255 channel, with output scaled to 0..100. Example:
         * 128 gives f = 0.502, which becomes ((0.502 + 0.055) / 1.055)^2.4 * 100 = 21.59.
         */
        @JvmStatic
        fun linearizeChannel(channel: Int): Float {
            val f = channel.toFloat() / 255.0f
            // Below 0.04045 the sRGB curve is linear, with slope 1/12.92.
            if (f <= 0.04045f) {
                return (100.0f * (f / 12.92f))
            }
            return (100.0f * Math.pow((((f + 0.055f) / 1.055f).toDouble()), 2.4000000953674316).toFloat())
        }

        /**
         * Calendar provider columns with per-occurrence begin and end. If cursors are read by
         * position, the order here fixes each index.
         */
        @JvmField
        val calendarEventProjection = arrayOf(
            "_id", "event_id", "calendar_id", "title", "begin", "end", "allDay",
            "eventColor", "calendar_color", "eventLocation", "selfAttendeeStatus"
        )

        /**
         * Calendar provider columns with series start and end plus the recurrence fields rrule,
         * rdate and duration. The order fixes column positions in the same way.
         */
        @JvmField
        val instanceEventProjection = arrayOf(
            "_id", "calendar_id", "title", "dtstart", "dtend", "duration", "allDay",
            "eventColor", "calendar_color", "eventLocation", "rrule", "rdate",
            "description", "selfAttendeeStatus"
        )

        /**
         * Splits the free space equally before the first and after the last item. Positions build
         * up as floats and each one is rounded separately, so rounding errors do not add up.
         * Example: total 100 and sizes [20, 30] give 25 and 45. With reverseInput the last size is
         * placed first, giving [55, 25]. If the sizes exceed the total, the start goes negative.
         * Empty sizes write nothing.
         */
        @JvmStatic
        fun arrangeCenter(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
            var index = 0
            var sum = 0
            for (size in sizes) {
                sum = (sum + size)
            }
            var position = ((totalSize - sum) / 2.0f)
            if (!reverseInput) {
                val count = sizes.size
                var outIndex = 0
                while (index < count) {
                    val size = sizes[index]
                    index++
                    outPositions[outIndex] = Math.round(position)
                    position += size.toFloat()
                    outIndex++
                }
            } else {
                for (reversedIndex in sizes.indices.reversed()) {
                    val size = sizes[reversedIndex]
                    outPositions[reversedIndex] = Math.round(position)
                    position += size.toFloat()
                }
            }
        }

        /**
         * Puts the first item at 0 and the last flush with the end, with equal gaps in between.
         * Example: total 100 and sizes [10, 20, 30] give free space 40, gap 20 and positions 0,
         * 30, 70.
         */
        @JvmStatic
        fun arrangeSpaceBetween(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
            // Returns early on empty input, where there is nothing to place and the size is needed
            // for the divisor.
            if (!sizes.isNotEmpty()) return
            var index = 0
            var sum = 0
            for (size in sizes) {
                sum = (sum + size)
            }
            // The divisor is clamped to 1, so a single item gets all the free space as its gap.
            val gap = (totalSize - sum).toFloat() / Math.max(sizes.size - 1, 1)
            // With one item and reverseInput, the item starts after that gap, so it sits at the
            // end instead of at 0.
            var position = if (reverseInput && sizes.size == 1) gap else 0.0f
            if (!reverseInput) {
                val count = sizes.size
                var outIndex = 0
                while (index < count) {
                    val size = sizes[index]
                    index++
                    outPositions[outIndex] = Math.round(position)
                    position += size + gap
                    outIndex++
                }
            } else {
                for (reversedIndex in sizes.indices.reversed()) {
                    val size = sizes[reversedIndex]
                    outPositions[reversedIndex] = Math.round(position)
                    position += size + gap
                }
            }
        }

        /**
         * Uses n + 1 equal gaps, including both edges. Example: total 100 and sizes [20, 20] give
         * gap 20 and positions 20, 60. Empty sizes divide by 1 and write nothing.
         */
        @JvmStatic
        fun arrangeSpaceEvenly(totalSize: Int, sizes: IntArray, outPositions: IntArray, reverseInput: Boolean) {
            var index = 0
            var sum = 0
            for (size in sizes) {
                sum = (sum + size)
            }
            val gap = (totalSize - sum).toFloat() / (sizes.size + 1)
            if (!reverseInput) {
                val length = sizes.size
                var outIndex = 0
                var position = gap
                while (index < length) {
                    val size = sizes[index]
                    outPositions[outIndex] = Math.round(position)
                    position += size + gap
                    index++
                    outIndex++
                }
            } else {
                var position = gap
                for (reversedIndex in sizes.indices.reversed()) {
                    val size = sizes[reversedIndex]
                    outPositions[reversedIndex] = Math.round(position)
                    position += size + gap
                }
            }
        }

        @JvmStatic
        fun toggleable(
            modifier: f52,
            checked: Boolean,
            interactionSource: ac2?,
            indication: u13?,
            enabled: Boolean,
            role: w13?,
            onValueChange: ba1
        ): f52 {
            val element: f52
            if (indication != null) {
                element = qy3(checked, interactionSource, indication, enabled, role, onValueChange)
            } else if (indication == null) {
                element = qy3(checked, interactionSource, null, enabled, role, onValueChange)
            } else {
                val companion = c52.a
                element = if (interactionSource != null) {
                    ji1.a(companion, interactionSource, indication)
                        .d(qy3(checked, interactionSource, null, enabled, role, onValueChange))
                } else {
                    px.o(companion, ry3(indication, checked, enabled, role, onValueChange))
                }
            }
            return modifier.d(element)
        }

        @JvmStatic
        fun triStateToggleable(state: uy3, indication: u13?, enabled: Boolean, role: w13?, onClick: q91): f52 {
            if (indication != null) {
                return d14(state, null, indication, enabled, role, onClick)
            }
            if (indication == null) {
                return d14(state, null, null, enabled, role, onClick)
            }
            val element = sy3(indication, state, enabled, role, onClick)
            return px.o(c52.a, element)
        }

        @JvmStatic
        fun agendaHeader(style: b4, composer: xa1, changed: Int) {
            composer.Z(-1084943366)
            // Each parameter takes a 3-bit slot above bit 0. For style that means 4 if it changed
            // and 2 if not. The call is skipped only when bit 0 is clear and the slots say
            // "unchanged".
            val dirty = (if (composer.f(style)) 4 else 2) or changed
            if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                val context = composer.j(z90.b) as Context
                d92.k(
                    w42.I(d92.w(ic1.a), 4.0f, 0.0f), 1,
                    ze4.B(-1423258090, f5(1, context, style), composer), composer, 3072, 2
                )
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                // The scope gets an object holding the same arguments, so this call can run again
                // when the scope is invalidated.
                scope.d = r6(changed, 4, style)
            }
        }

        @JvmStatic
        fun agendaWidgetContent(state: x6, compact: Boolean, composer: xa1, changed: Int) {
            composer.Z(704025858)
            // Slots: state uses 4/2 and compact uses 32/16. The 0x13 mask checks bit 0 plus the
            // low bits of both slots. 18 (16 + 2) means both are unchanged.
            val dirty = (if (composer.f(state)) 4 else 2) or changed or (if (composer.g(compact)) 32 else 16)
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val loadedState: w6? = if (state is w6) state else null
                // Size comes from the loaded state, or SMALL when the state is not w6. A stored
                // preference below can override it.
                var size: o94 = loadedState?.i ?: o94.SMALL
                // Y and p(false) are used in balanced pairs. Removing one without its partner
                // breaks the group nesting.
                composer.Y(1333953144)
                composer.Y(-534706435)
                val preferences = composer.j(z90.c) as oc2
                composer.p(false)
                val storedSize = preferences.c(widgetSizeKey) as String?
                composer.p(false)
                // The stored string counts only if it matches a constant of o94.h by name. Unknown
                // or stale strings leave size unchanged.
                if (storedSize != null) {
                    var match: Any? = null
                    val iterator = o94.entries.iterator()
                    while (iterator.hasNext()) {
                        val candidate = iterator.next()
                        if (l3.q((candidate as o94).name, storedSize)) {
                            match = candidate
                            break
                        }
                    }
                    val matchedSize = match as o94?
                    if (matchedSize != null) {
                        size = matchedSize
                    }
                }
                val fontScale = (composer.j(z90.b) as Context).resources.configuration.fontScale
                var style = s4.b.get(size.ordinal) as b4
                // Only style.g is scaled, and a new b4 is built for it, so the shared entry in
                // s4.b stays unmodified. Example: 14 at fontScale 1.3 becomes 18.2.
                if (fontScale != 1.0f) {
                    val textSize = style.g * fontScale
                    style = b4(style.a, style.b, style.c, style.d, style.e, style.f, textSize, style.h, style.i, style.j, style.k)
                }
                val kc = d92.v(ic1.a)
                val background = (composer.j(z90.e) as ct0).s
                px.b(
                    w42.I(kc.d(aq(background)), 8.0f, 6.0f),
                    ze4.B(-947916424, e7(style, state, compact, 0), composer), composer, 3072
                )
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = t6(state, compact, changed)
            }
        }

        @JvmStatic
        fun agendaDayHeader(date: sy1, today: sy1, style: b4, composer: xa1, changed: Int) {
            composer.Z(-594735444)
            // Slots: date uses 4/2, today uses 32/16 and style uses 256/128. 0x93 masks bit 0 plus
            // the low bits of the three slots. 146 (128 + 16 + 2) means all are unchanged.
            val dirty = changed or (if (composer.h(date)) 4 else 2) or (if (composer.h(today)) 32 else 16) or
                (if (composer.f(style)) 256 else 128)
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.j(z90.b) as Context
                val relativeLabel: String?
                if (l3.q(date, today)) {
                    relativeLabel = context.getString(2131820577)
                } else {
                    relativeLabel = if (l3.q(date, kx.L(today, 1, ij0.a))) {
                        context.getString(2131820578)
                    } else {
                        null
                    }
                }
                val locale = Locale.getDefault()
                // Month ordinals start at 0 and LocalDate.of wants 1..12, hence the + 1.
                val localDate = LocalDate.of(date.f.year, date.c().ordinal + 1, date.f.dayOfMonth)
                // The locale picks the order of the weekday, day and abbreviated month fields.
                // Example: "Tue, Mar 5" for US English and "Tue 5 Mar" for UK English.
                val formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, "EEEdMMM"), locale)
                var text = formatter.format(localDate)
                if (relativeLabel != null) {
                    // Combined text reads as "label · date".
                    text = jo1.l(relativeLabel, " \u00b7 ", text)
                }
                val textColor: d60
                // Each branch opens its own group key, and the p(false) inside closes it, so
                // today's and other days' slots never mix.
                if (date == today) {
                    composer.X(-310102317)
                    textColor = (composer.j(z90.e) as ct0).a
                    composer.p(false)
                } else {
                    composer.X(-310100900)
                    textColor = (composer.j(z90.e) as ct0).v
                    composer.p(false)
                }
                val headerColor = style.b
                val colorProvider = zu3(headerColor)
                val fontWeight = b81(500)
                val textStyle = uu3(textColor, colorProvider, fontWeight, null, null, 120)
                val modifier = w42.J(d92.w(ic1.a), 8.0f, style.k, 8.0f, style.j)
                MainActivity.P
                r82.o(text, eb.x(modifier, c92.j(lw.T(context, date, cz.Agenda))), textStyle, 0, composer, 0, 8)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = u1(date, today, style, changed, 1)
            }
        }

        @JvmStatic
        fun permissionDeniedItem(onClick: q91, content: fa1, modifier: f52, composer: xa1, changed: Int) {
            composer.Z(712898462)
            // When the caller's slot (changed and 6) is already non-zero, the caller already knows
            // whether onClick changed. Only a zero slot makes this call compare it itself.
            var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                val context = composer.j(fb.b) as Context
                n52.e(
                    og1.r, ze4.B(108117167, f5(21, context, onClick), composer), modifier, content, null, 0.0f, 0.0f,
                    false, og1.u, composer, (dirty and 0x380) or 0x6000036 or ((dirty shl 6) and 0x1c00), 240
                )
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = to2(onClick, content, modifier, changed, 0)
            }
        }

        @JvmStatic
        fun disposableEffect(key: Any?, effect: ba1, composer: xa1) {
            // Holds the effect in the current slot. It is replaced when the key changed or when
            // nothing is remembered yet (k90.a).
            val keyChanged = composer.f(key)
            val remembered = composer.K()
            if (keyChanged || remembered === k90.a) {
                composer.h0(np0(effect))
            }
        }

        @JvmStatic
        fun disposableEffect(key1: Any?, key2: Any?, effect: ba1, composer: xa1) {
            val keysChanged = composer.f(key1) or composer.f(key2)
            val remembered = composer.K()
            if (keysChanged || remembered === k90.a) {
                composer.h0(np0(effect))
            }
        }

        /**
         * The key count takes part in the check through composer.d, so adding or removing keys
         * also replaces the effect.
         */
        @JvmStatic
        fun disposableEffect(keys: Array<Any?>, effect: ba1, composer: xa1) {
            val keysCopy = Arrays.copyOf(keys, keys.size)
            var invalid = composer.d(keysCopy.size)
            for (key in keysCopy) {
                invalid = invalid or composer.f(key)
            }
            val remembered = composer.K()
            if (!invalid && remembered !== k90.a) {
                return
            }
            composer.h0(np0(effect))
        }

        @JvmStatic
        fun agendaEventRow(
            event: uz0,
            today: sy1,
            highlighted: Boolean,
            darkTheme: Boolean,
            showDetails: Boolean,
            dimmed: Boolean,
            style: b4,
            composer: xa1,
            changed: Int
        ) {
            composer.Z(-1706242559)
            // Seven 3-bit slots, one for each argument from event to style. 0x92493 masks bit 0
            // plus each slot's low bits, and 599186 (0x92492) means all seven are unchanged.
            val dirty = changed or (if (composer.h(event)) 4 else 2) or (if (composer.h(today)) 32 else 16) or
                (if (composer.g(highlighted)) 256 else 128) or (if (composer.g(darkTheme)) 2048 else 1024) or
                (if (composer.g(showDetails)) 16384 else 8192) or (if (composer.g(dimmed)) 131072 else 65536) or
                (if (composer.f(style)) 1048576 else 524288)
            if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
                val context = composer.j(z90.b) as Context
                var title = event.d
                // A blank title is replaced by a string resource, so the row never shows empty
                // text.
                if (gn3.m0(title)) {
                    title = context.getString(2131820801)
                }
                var color = rw0.a(event.h, highlighted, darkTheme)
                if (dimmed) {
                    // Dimmed rows draw the event color at 40% alpha.
                    color = y50.b(0.4f, color)
                }
                val textColor: d60
                if (dimmed) {
                    composer.X(978429041)
                    textColor = (composer.j(z90.e) as ct0).v
                } else {
                    composer.X(978430346)
                    textColor = (composer.j(z90.e) as ct0).t
                }
                // A single p(false) closes whichever group the if or the else opened.
                composer.p(false)
                val kc = d92.w(ic1.a)
                s4.a
                val padded = w42.I(kc, 4.0f, style.j)
                MainActivity.P
                val eventId = event.b
                val start = event.e.d()
                val end = event.f.d()
                val intent: Intent = lw.D(context, eventId, start, end)
                // The extra tags the opened event with "Agenda" as its source view.
                intent.putExtra("de.pelrelor.calendula.extra.SOURCE_VIEW", "Agenda")
                d92.k(
                    eb.x(padded, c92.j(intent)), 1,
                    ze4.B(-855313891, y6(style, color, textColor, event, title, context, today, showDetails), composer),
                    composer, 3072, 2
                )
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = c7(event, today, highlighted, darkTheme, showDetails, dimmed, style, changed)
            }
        }

        @JvmStatic
        fun agendaIcon(iconId: Int, description: String, modifier: kc1, style: b4, composer: xa1, changed: Int) {
            composer.Z(1844578345)
            val dirty = (if (composer.d(iconId)) 4 else 2) or changed or (if (composer.f(description)) 32 else 16) or
                (if (composer.f(modifier)) 256 else 128) or (if (composer.f(style)) 2048 else 1024)
            if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                val iconSize = style.i
                // The icon is a square of style.i on both sides, with the caller's modifier
                // applied after the sizing.
                val sized = d92.A(d92.K(iconSize), iconSize).d(modifier)
                val content = ze4.B(1658111371, z6(iconId, style, description), composer)
                ue4.a(sized, e8.e, content, composer, 384, 0)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = o4(iconId, description, modifier, style, changed)
            }
        }

        @JvmStatic
        fun launchedEffect(block: fa1, composer: xa1, key: Any?) {
            // Same keying as disposableEffect. The block runs in composer.R and is replaced
            // whenever the key changes or nothing is remembered yet.
            val effectContext = composer.R
            val keyChanged = composer.f(key)
            val remembered = composer.K()
            if (keyChanged || remembered === k90.a) {
                composer.h0(to1(effectContext, block))
            }
        }

        @JvmStatic
        fun launchedEffect(key1: Any?, key2: Any?, block: fa1, composer: xa1) {
            val effectContext = composer.R
            val keysChanged = composer.f(key1) or composer.f(key2)
            val remembered = composer.K()
            if (keysChanged || remembered === k90.a) {
                composer.h0(to1(effectContext, block))
            }
        }

        @JvmStatic
        fun launchedEffect(key1: Any?, key2: Any?, key3: Any?, block: fa1, composer: xa1) {
            val effectContext = composer.R
            val keysChanged = composer.f(key1) or composer.f(key2) or composer.f(key3)
            val remembered = composer.K()
            if (keysChanged || remembered === k90.a) {
                composer.h0(to1(effectContext, block))
            }
        }

        /**
         * As with disposableEffect, the number of keys is part of the check, so a change in the
         * count restarts the block.
         */
        @JvmStatic
        fun launchedEffect(keys: Array<Any?>, block: fa1, composer: xa1) {
            val effectContext = composer.R
            val keysCopy = Arrays.copyOf(keys, keys.size)
            var invalid = composer.d(keysCopy.size)
            for (key in keysCopy) {
                invalid = invalid or composer.f(key)
            }
            val remembered = composer.K()
            if (!invalid && remembered !== k90.a) {
                return
            }
            composer.h0(to1(effectContext, block))
        }

        @JvmStatic
        fun calendarPermissionGate(
            onGranted: q91,
            modifier: f52,
            content: fa1,
            viewModel: yo2?,
            composer: xa1,
            changed: Int
        ) {
            composer.Z(1739377388)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onGranted)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(content)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The viewModel slot is always marked 0x400, the value this code uses for a
                // defaulted argument. finalDirty later clears that slot (0x1c00).
                dirty = dirty or 0x400
            }
            val resolvedViewModel: yo2?
            if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                composer.S()
                val finalDirty: Int
                // On a restart that keeps defaults (bit 0 of changed set, and composer.x() false),
                // the passed viewModel is reused and no new one is looked up.
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    finalDirty = dirty and 0x1c00.inv()
                    resolvedViewModel = viewModel
                } else {
                    val owner = kz1.a(composer)
                    // With no owner, the function returns after an.h and no restart scope is set.
                    if (owner == null) {
                        an.h("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        return
                    }
                    val factory = kx.P(c92.A(owner), composer)
                    val extras = c92.z(owner)
                    resolvedViewModel = w82.R(mx2.a(yo2::class.java), owner, null, factory, extras, composer) as yo2
                    finalDirty = dirty and 0x1c00.inv()
                }
                composer.q()
                val uiState = kx.n(resolvedViewModel!!.b, composer)
                val contract = androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions()
                val viewModelChanged = composer.h(resolvedViewModel)
                var onResult = composer.K()
                val empty = k90.a
                // The result callback is rebuilt only when the view model instance changes, so the
                // launcher keeps a stable callback.
                if (viewModelChanged || onResult === empty) {
                    onResult = jd1(17, resolvedViewModel)
                    composer.h0(onResult)
                }
                val launcher = cx3.N(contract, onResult as ba1, composer, 0)
                val value = uiState.value as xo2
                // (finalDirty and 0xe) == 4 means onGranted changed, and that rebuilds the effect
                // so it never keeps a stale callback.
                val effectKeysChanged = ((finalDirty and 0xe) == 4) or composer.f(uiState)
                var effect = composer.K()
                if (effectKeysChanged || effect === empty) {
                    effect = vy0(onGranted, uiState, null, 1)
                    composer.h0(effect)
                }
                // The effect is keyed on the current state value, so it restarts on every state
                // change.
                launchedEffect(effect as fa1, composer, value)
                val current = uiState.value as xo2
                // wo2 shows the rationale card and uo2 shows the denied item. vo2 renders nothing,
                // and any other xo2 subtype throws.
                if (current is wo2) {
                    composer.X(799420876)
                    val launcherChanged = composer.h(launcher)
                    var onRequest = composer.K()
                    if (launcherChanged || onRequest === empty) {
                        onRequest = sm(launcher, 8)
                        composer.h0(onRequest)
                    }
                    permissionRationaleCard(
                        onRequest as q91, content, modifier, composer,
                        ((finalDirty shl 3) and 0x380) or ((finalDirty shr 3) and 0x70)
                    )
                    composer.p(false)
                } else if (current is uo2) {
                    composer.X(799427335)
                    val keysChanged = composer.h(resolvedViewModel) or composer.h(launcher)
                    var onOpen = composer.K()
                    if (keysChanged || onOpen === empty) {
                        onOpen = ly0(24, resolvedViewModel, launcher)
                        composer.h0(onOpen)
                    }
                    permissionDeniedItem(
                        onOpen as q91, content, modifier, composer,
                        ((finalDirty shl 3) and 0x380) or ((finalDirty shr 3) and 0x70)
                    )
                    composer.p(false)
                } else {
                    if (current !is vo2) {
                        throw jo1.g(799419504, composer, false)
                    }
                    composer.X(-987302499)
                    composer.p(false)
                }
            } else {
                composer.Q()
                resolvedViewModel = viewModel
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = u7(changed, 4, onGranted, modifier, content, resolvedViewModel)
            }
        }

        @JvmStatic
        fun agendaDayLinkLabel(date: sy1, style: b4, composer: xa1, changed: Int) {
            composer.Z(-356536427)
            val dirty = (if (composer.h(date)) 4 else 2) or changed or (if (composer.f(style)) 32 else 16)
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.j(z90.b) as Context
                val label = context.getString(2131820579)
                val textColor = (composer.j(z90.e) as ct0).v
                val labelColor = style.e
                val colorProvider = zu3(labelColor)
                val textStyle = uu3(textColor, colorProvider, null, null, null, 124)
                // The end padding is 2 more than style.j, which sets the label apart from the rows
                // above it.
                val modifier = w42.J(d92.w(ic1.a), s4.a, 2.0f, 8.0f, style.j + 2.0f)
                MainActivity.P
                r82.o(label, eb.x(modifier, c92.j(lw.T(context, date, cz.Agenda))), textStyle, 0, composer, 0, 8)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = qx0(date, style, changed, 3)
            }
        }

        @JvmStatic
        fun permissionRationaleCard(onClick: q91, content: fa1, modifier: f52, composer: xa1, changed: Int) {
            composer.Z(1515227614)
            var dirty = if ((changed and 6) == 0) (if (composer.h(onClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(content)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            }
            if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
                n52.e(
                    og1.o, ze4.B(1863474989, zp0(1, onClick), composer), modifier, content, null, 32.0f, 0.0f,
                    false, og1.q, composer, (dirty and 0x380) or 0x6000036 or ((dirty shl 6) and 0x1c00), 208
                )
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = to2(onClick, content, modifier, changed, 1)
            }
        }

        @JvmStatic
        fun recordSideEffect(effect: q91, composer: xa1) {
            val changeList = composer
            changeList.recordSideEffect { effect.invoke() }
        }

        @JvmStatic
        fun switchControl(
            checked: Boolean,
            onCheckedChange: ba1?,
            modifier: f52?,
            enabled: Boolean,
            colors: pp3?,
            composer: xa1,
            changed: Int,
            defaults: Int
        ) {
            composer.Z(-263339167)
            var dirty = if ((changed and 6) == 0) (if (composer.g(checked)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onCheckedChange)) 32 else 16)
            }
            // Bit 4 of defaults means modifier was omitted, so it is resolved to c52.a below. 0x10
            // marks enabled the same way, which resolves to true.
            val modifierDefault = defaults and 4
            var resolvedModifier: f52?
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
                resolvedModifier = modifier
            } else if ((changed and 0x180) == 0) {
                resolvedModifier = modifier
                dirty = dirty or (if (composer.f(modifier)) 256 else 128)
            } else {
                resolvedModifier = modifier
            }
            var dirty2 = dirty or 0xc00
            val enabledDefault = defaults and 0x10
            if (enabledDefault != 0) {
                dirty2 = dirty or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirty2 = dirty2 or (if (composer.g(enabled)) 16384 else 8192)
            }
            // The colors slot is marked defaulted unless the caller filled it. 0x180000 is always
            // set.
            val dirty3 = (if ((0x30000 and changed) == 0) dirty2 or 0x10000 else dirty2) or 0x180000
            var defaultEnabled = true
            var resolvedEnabled = enabled
            val resolvedColors: pp3?
            if (composer.N(dirty3 and 1, (0x92493 and dirty3) != 599186)) {
                composer.S()
                var toggleModifier: f52 = c52.a
                val finalDirty: Int
                if ((changed and 1) != 0 && !composer.x()) {
                    composer.Q()
                    resolvedColors = colors
                    finalDirty = dirty3 and 0x70000.inv()
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = toggleModifier
                    }
                    if (enabledDefault == 0) {
                        defaultEnabled = resolvedEnabled
                    }
                    val colorScheme = callComposable(composer) { androidx.compose.material3.MaterialTheme.colorScheme }
                    // Default switch colors are built once per color scheme and stored in
                    // colorScheme.j0, so later switches reuse them.
                    var cachedColors = colorScheme.j0
                    val surface = colorScheme.p
                    if (cachedColors == null) {
                        val transparent = y50.f
                        cachedColors = pp3(
                            g60.d(colorScheme, 9), g60.d(colorScheme, 25), transparent, g60.d(colorScheme, 10),
                            g60.d(colorScheme, 23), g60.d(colorScheme, 38), g60.d(colorScheme, 23), g60.d(colorScheme, 38),
                            lw.B(y50.b(1.0f, g60.d(colorScheme, 34)), surface),
                            lw.B(y50.b(0.12f, g60.d(colorScheme, 17)), surface), transparent,
                            lw.B(y50.b(0.38f, g60.d(colorScheme, 17)), surface),
                            lw.B(y50.b(0.38f, g60.d(colorScheme, 17)), surface),
                            lw.B(y50.b(0.12f, g60.d(colorScheme, 38)), surface),
                            lw.B(y50.b(0.12f, g60.d(colorScheme, 17)), surface),
                            lw.B(y50.b(0.38f, g60.d(colorScheme, 38)), surface)
                        )
                        colorScheme.j0 = cachedColors
                    }
                    resolvedColors = cachedColors
                    finalDirty = dirty3 and 0x70000.inv()
                    resolvedEnabled = defaultEnabled
                }
                composer.q()
                composer.X(1768510810)
                var source = composer.K()
                // The interaction source is created once and kept in the slot, so press state
                // survives recomposition.
                if (source === k90.a) {
                    source = ac2()
                    composer.h0(source)
                }
                val interactionSource = source as ac2
                composer.p(false)
                // Without onCheckedChange no toggleable is added, and the switch shows its state
                // without reacting to taps.
                if (onCheckedChange != null) {
                    ml1.a
                    val role = ml1.a
                    toggleModifier = toggleable(z42.a, checked, interactionSource, null, resolvedEnabled, role, onCheckedChange)
                }
                // The track is fixed at 52 by 32.
                val sizedModifier = bi3.i(bi3.s(resolvedModifier!!.d(toggleModifier), 2), 52.0f, 32.0f)
                val thumbShape = sf3.b(6, composer)
                val shifted = finalDirty shl 3
                switchImpl(
                    sizedModifier, checked, resolvedEnabled, resolvedColors!!, interactionSource, thumbShape, composer,
                    ((finalDirty shr 6) and 0x380) or (shifted and 0x70) or (shifted and 0xe000)
                )
            } else {
                composer.Q()
                resolvedColors = colors
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = u72(checked, onCheckedChange, resolvedModifier, resolvedEnabled, resolvedColors, changed, defaults)
            }
        }

        @JvmStatic
        fun switchImpl(
            modifier: f52,
            checked: Boolean,
            enabled: Boolean,
            colors: pp3,
            interactionSource: ac2,
            thumbShape: of3,
            composer: xa1,
            changed: Int
        ) {
            composer.Z(-670917213)
            var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(checked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(colors)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.h(null)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.f(interactionSource)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.f(thumbShape)) 1048576 else 524288)
            }
            if (composer.N(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Track, thumb and border each pick one of four colors by enabled and checked. The
                // sets are b/f/j/n, a/e/i/m and c/g/k/o, in the order enabled-checked,
                // enabled-unchecked, disabled-checked, disabled-unchecked.
                val trackColor = if (enabled) (if (checked) colors.b else colors.f) else (if (checked) colors.j else colors.n)
                val thumbColor = if (enabled) (if (checked) colors.a else colors.e) else (if (checked) colors.i else colors.m)
                val trackShape = sf3.b(6, composer)
                val rippleLocal = g13.a
                composer.j(rippleLocal) as v13
                val borderColor = if (enabled) (if (checked) colors.c else colors.g) else (if (checked) colors.k else colors.o)
                val border = pk3(borderColor)
                val trackModifier = q22.i(modifier.d(zs(2.0f, border, trackShape)), trackColor, trackShape).d(c52.a)
                val trackPolicy = ot.d(a8.g, false)
                val trackHash = composer.T.hashCode()
                val trackLocals = composer.l()
                val trackMaterialized = px.z(composer, trackModifier)
                composer.b0()
                val inserting = composer.S
                val nodeFactory = yp1.V
                // When inserting, a new node is created from nodeFactory. Otherwise the existing
                // node is reused and only its properties below are updated.
                if (inserting) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                // The measure policy, locals, hash and modifier are set in the same order for both
                // nodes.
                val setMeasurePolicy = a8.E
                b52.Z(setMeasurePolicy, composer, trackPolicy)
                val setLocals = a8.D
                b52.Z(setLocals, composer, trackLocals)
                val setHash = a8.F
                b52.Z(setHash, composer, trackHash)
                b52.R(composer)
                val setModifier = a8.C
                b52.Z(setModifier, composer, trackMaterialized)
                // The thumb node is started before the track node is closed, which makes it a
                // child of the track.
                val thumbModifier = a8.y.k(a8.j).d(qv3(interactionSource, checked, y52.J(1, composer)))
                composer.j(rippleLocal) as v13
                val thumb = q22.i(ji1.a(thumbModifier, interactionSource, g13.a(false, 20.0f, 0L, null, 220)), thumbColor, thumbShape)
                val thumbPolicy = ot.d(a8.k, false)
                val thumbHash = composer.T.hashCode()
                val thumbLocals = composer.l()
                val thumbMaterialized = px.z(composer, thumb)
                composer.b0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.k0()
                }
                b52.Z(setMeasurePolicy, composer, thumbPolicy)
                b52.Z(setLocals, composer, thumbLocals)
                ok2.v(thumbHash, composer, setHash, composer)
                b52.Z(setModifier, composer, thumbMaterialized)
                composer.X(1236071411)
                composer.p(false)
                // Each p(true) closes one node: first the thumb, then the track.
                composer.p(true)
                composer.p(true)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = vp2(modifier, checked, enabled, colors, interactionSource, thumbShape, changed)
            }
        }

        @JvmStatic
        fun agendaMessageBox(messageId: Int, style: b4, composer: xa1, changed: Int) {
            composer.Z(873977515)
            val dirty = (if (composer.d(messageId)) 4 else 2) or changed or (if (composer.f(style)) 32 else 16)
            if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.j(z90.b) as Context
                val kc = d92.v(ic1.a)
                val radius = w42.Q(16.0f)
                // All four corners use the same 16 radius.
                val rounded = kc.d(zl2(radius, radius, radius, radius))
                val content = ze4.B(-1769578359, z6(context, messageId, style, 0), composer)
                ue4.a(rounded, e8.e, content, composer, 384, 0)
            } else {
                composer.Q()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = a7(messageId, style, changed)
            }
        }

        @JvmStatic
        fun addSetProgressAction(info: q1, node: q93) {
            // The set-progress action is added only when q22.e(node) holds and the node's config
            // carries an action under h93.i.
            if (q22.e(node)) {
                val config = node.d
                val key = h93.i
                val action = config.f.g(key) as y0?
                if (action != null) {
                    info.a(l1(null, android.R.id.accessibilityActionSetProgress, action.a, null))
                }
            }
        }

        @JvmStatic
        fun findHintParent(info: EditorInfo, inputConnection: InputConnection?, textView: TextView) {
            if (inputConnection != null && info.hintText == null) {
                var parent: ViewParent? = textView.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        @JvmStatic
        fun checkPermissionGranted(context: Context, permission: String?): Int {
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            // Before API 33, POST_NOTIFICATIONS is not a runtime permission, so the answer comes
            // from whether notifications are enabled. 0 and -1 match PackageManager's
            // PERMISSION_GRANTED and PERMISSION_DENIED.
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                return if (hg2(context).b.areNotificationsEnabled()) 0 else -1
            }
            return context.checkPermission(permission, Process.myPid(), Process.myUid())
        }

        @JvmStatic
        fun createCoroutineScope(composer: xa1): be0 {
            val effectContext = composer.R
            return wx2(effectContext)
        }

        // Deletes children first; a plain file counts as deleted whatever delete() returns
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            if (file.isDirectory) {
                // listFiles returns null on an I/O error, and that counts as failure.
                val files = file.listFiles() ?: return false
                var allDeleted = true
                for (child in files) {
                    // The recursive call comes before &&, so every child is attempted even after
                    // an earlier one fails.
                    allDeleted = deleteRecursively(child) && allDeleted
                }
                return allDeleted
            }
            file.delete()
            return true
        }

        @JvmStatic
        fun drawItems(paragraph: lb2, canvas: r10, brush: lu, alpha: Float, shadow: lf3, decoration: as3, drawStyle: gs0) {
            val paragraphs = paragraph.h
            val size = paragraphs.size
            for (i in 0 until size) {
                val info = paragraphs[i] as mm2
                info.a.h(canvas, brush, alpha, shadow, decoration, drawStyle)
                canvas.g(0.0f, info.a.f)
            }
        }

        @JvmStatic
        fun applyModifierWith(modifier: f52, element: i61): f52 = modifier.d(j61(element))

        @JvmField
        val versionBytes15 = byteArrayOf(48, 49, 53, 0)

        @JvmField
        val versionBytes10 = byteArrayOf(48, 49, 48, 0)

        @JvmField
        val versionBytes009 = byteArrayOf(48, 48, 57, 0)

        @JvmField
        val versionBytes005 = byteArrayOf(48, 48, 53, 0)

        @JvmField
        val versionBytes001 = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val versionBytes001Alt = byteArrayOf(48, 48, 49, 0)

        @JvmField
        val versionBytes002 = byteArrayOf(48, 48, 50, 0)

        @JvmField
        val emptyEventsProvider = tf3(1)

        @JvmField
        val defaultSpacingProvider = qj3(0)

        /**
         * Read and write calendar access are requested together as one group.
         */
        @JvmField
        val calendarPermissions = arrayOf(
            "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR"
        )
    }
}
