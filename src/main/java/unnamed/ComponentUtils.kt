/*
 * Gathers static helpers that Java callers reach through @JvmStatic: array splicing, bit and
 * packed-float arithmetic, a string id for a contact date, a version-aware PendingIntent sender,
 * and Glance widget buttons. Buttons flow from IconButton through StyledButton, or from
 * SelectableChip directly, into ActionButton, which draws the pill-shaped clickable Box. Colours
 * come from widgetButtonColors, picked by selectContentColor for the background and
 * selectBorderColor for the icon or text. Packed-float helpers share one layout, with the first
 * float's raw bits in the high 32 bits and the second's in the low 32.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.util.Log
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException

/**
 * The abstract byte and flag methods have no body, so only a concrete subclass can be
 * instantiated, while the companion helpers need no instance.
 */
abstract class ComponentUtils {
    @Throws(InvalidProtocolBufferException::class)
    abstract fun decode(bytes: ByteArray?, offset: Int, length: Int): String?

    abstract fun encode(text: String?, bytes: ByteArray?, offset: Int, length: Int): Int

    abstract fun setPrimaryFlag(enabled: Boolean)

    abstract fun setSecondaryFlag(enabled: Boolean)

    abstract fun checkBytes(bytes: ByteArray?, offset: Int, length: Int): Int

    companion object {
        @JvmField
        var instance: ImageVector? = null

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Infix calls group left to right, so this is (value shr shift) and 31, a 5-bit field;
            // value 992 with shift 5 gives 31.
            return value shr shift and 31
        }

        @JvmStatic
        fun insertPair(
            array: Array<Any?>,
            index: Int,
            key: Any?,
            value: Any?
        ): Array<Any?> {
            // The caller must keep index between 0 and array.size; for [a, b] and index 1 the
            // result is [a, key, value, b].
            val result = arrayOfNulls<Any>(array.size + 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index + 2, index, array.size)
            result[index] = key
            result[index + 1] = value
            return result
        }

        @JvmStatic
        fun isPointInEllipse(x: Float, y: Float, centerX: Float, centerY: Float, radii: Long): Boolean {
            val dx = x - centerX
            val dy = y - centerY
            // Radius X comes from the high 32 bits and radius Y from the low 32, both read as raw
            // float bits.
            val radiusX = Float.fromBits((radii shr 32).toInt())
            val radiusY = Float.fromBits((4294967295L and radii).toInt())
            // Standard ellipse test on the offset from the centre; with radii (2, 1) and offset
            // (1, 0) the sum is 0.25, so the point counts as inside, and a sum of exactly 1 is on
            // the edge and also counts.
            return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f
        }

        @JvmStatic
        fun buildContactUri(contact: SourceEvent): String {
            val kind = contact.c
            val id = contact.a
            var suffix: String? = null
            // Only the Custom kind gets a label: the trimmed, lower-cased contact.g, or when that
            // is null or blank, contact.d and contact.e as a two-digit pair, so 3 and 7 become
            // "03-07".
            var label: String? = if (kind == ContactDateType.Custom) {
                contact.g?.trim()?.lowercase(Locale.ROOT)?.takeUnless { it.isBlank() }
                    ?: String.format("%02d-%02d", contact.d, contact.e)
            } else {
                null
            }
            if (label != null) {
                if (label.isBlank()) {
                    label = null
                }
                if (label != null) {
                    suffix = ":$label"
                }
            }
            val tail = suffix ?: ""
            val kindName: String = kind.name.lowercase(Locale.ROOT)
            // Custom kind, id 42 and g " Party " yield "contact-custom:42:party" plus the fixed
            // suffix; other kinds omit the ":label" part.
            return StringBuilder("contact-").append(kindName).append(":").append(id).append(tail).append("@calendula").toString()
        }

        @JvmStatic
        fun removeTwoAt(index: Int, array: Array<Any?>): Array<Any?> {
            // The caller must ensure index + 2 <= array.size, since both neighbouring slots are
            // dropped and the array shrinks by two.
            val result = arrayOfNulls<Any>(array.size - 2)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 2, array.size)
            return result
        }

        @JvmStatic
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // The caller must ensure index < array.size; elements after index shift left by one.
            val result = arrayOfNulls<Any>(array.size - 1)
            array.copyInto(result, 0, 0, index)
            array.copyInto(result, index, index + 1, array.size)
            return result
        }

        @JvmStatic
        fun sendPendingIntent(intent: PendingIntent) {
            // From API 34 the send passes ActivityOptions that set a background-activity start
            // mode, and a CanceledException is only logged, never rethrown.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    val makeBasic = ActivityOptions.makeBasic()
                    // API 36 and later receive a different mode value than the named constant used
                    // on 34 and 35.
                    if (Build.VERSION.SDK_INT >= 36) {
                        makeBasic.setPendingIntentBackgroundActivityStartMode(3)
                    } else {
                        makeBasic.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
                    }
                    intent.send(makeBasic.toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e(
                        "TextClassification",
                        "error sending pendingIntent: $intent error: $e"
                    )
                }
                return
            }
            // Below API 34 the intent is sent without options, and a CanceledException reaches the
            // caller.
            intent.send()
        }

        @JvmStatic
        fun multiplyFloatPair(first: Long, second: Long): Long {
            // Multiplies the two packed pairs component by component; (2, 3) times (4, 0.5) gives
            // (8, 1.5).
            val x = Float.fromBits((first shr 32).toInt()) * Float.fromBits((second shr 32).toInt())
            val y = Float.fromBits((first and 4294967295L).toInt()) * Float.fromBits((second and 4294967295L).toInt())
            val high = x.toRawBits().toLong()
            // The low half is masked because toLong sign-extends a negative float's bits, which
            // would otherwise overwrite the high half.
            return (y.toRawBits().toLong() and 4294967295L) or (high shl 32)
        }

        @JvmStatic
        fun LabelWithIcon(icon: ImageProvider, contentDescription: String, color: ColorProvider, size: Float, composer: Composer, changed: Int) =
            callComposable(composer) {
                // Draws a size-by-size dp square, fitted and tinted with the given colour.
                Image(icon, contentDescription, GlanceModifier.width(size.dp).height(size.dp), ContentScale.Fit, ColorFilter.tint(color))
            }

        @JvmStatic
        fun ActionButton(
            variant: ButtonStyle,
            width: Float,
            height: Float,
            onClick: Action,
            modifier: GlanceModifier,
            content: Function2<Composer, Int, Unit>,
            composer: Composer,
            changed: Int
        ) {
            // The background is chosen before composing the Box, so the variant alone decides the
            // fill.
            val background = selectContentColor(variant, composer)
            callComposable(composer) {
                Box(
                    modifier.width(width.dp).height(height.dp).cornerRadius((height / 2.0f + 0.0f).dp).background(background).clickable(onClick),
                    Alignment.Center,
                ) { content.invoke(currentComposer, 0) }
            }
        }

        @JvmStatic
        fun StyledButton(
            icon: ImageProvider,
            contentDescription: String,
            onClick: Action,
            variant: ButtonStyle?,
            width: Float,
            height: Float,
            composer: Composer,
            changed: Int
        ) {
            // The variant must be non-null here, since !! throws otherwise; IconButton never
            // passes null.
            val borderColor = selectBorderColor(variant!!, composer)
            // The icon is 65 percent of the button height, so 28 dp gives 18.2 dp, tinted with the
            // border colour.
            val content: Function2<Composer, Int, Unit> = { c, _ -> LabelWithIcon(icon, contentDescription, borderColor, 0.65f * height + 0.0f, c, 0) }
            ActionButton(variant, width, height, onClick, GlanceModifier, content, composer, 0)
        }

        @JvmStatic
        fun IconButton(
            icon: ImageProvider,
            contentDescription: String,
            onClick: Action,
            modifier: GlanceModifier?,
            variant: ButtonStyle?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            // Without a variant (default bit 16) the button is filled.
            val actualVariant = if ((defaults and 16) != 0 || variant == null) ButtonStyle.FILLED else variant
            // Filled buttons are 44 dp wide and other variants 36 dp, and all are 28 dp high.
            StyledButton(icon, contentDescription, onClick, actualVariant, if (actualVariant === ButtonStyle.FILLED) 44.0f else 36.0f, 28.0f, composer, 0)
        }

        @JvmStatic
        fun Divider(rowScope: RowScope, composer: Composer, changed: Int) = callComposable(composer) {
            // A fixed 4 dp horizontal gap between buttons in a row.
            Spacer(GlanceModifier.width(4.0f.dp))
        }

        @JvmStatic
        fun SelectableChip(
            text: String,
            description: String?,
            onClick: Action,
            modifier: GlanceModifier?,
            variant: ButtonStyle,
            composer: Composer,
            changed: Int
        ) {
            // Uses the same width rule as IconButton, so chips and icon buttons line up.
            val width = if (variant === ButtonStyle.FILLED) 44.0f else 36.0f
            val base = GlanceModifier
            // A content description is attached only when one is given; otherwise the bare
            // modifier is passed on.
            val semantics = if (description != null) base.semantics { contentDescription = description } else base
            val color = selectBorderColor(variant, composer)
            val content: Function2<Composer, Int, Unit> = { c, _ ->
                callComposable(c) { Text(text, GlanceModifier, TextStyle(color = color, fontSize = 14.sp, fontWeight = FontWeight.Medium), 1) }
            }
            ActionButton(variant, width, 28.0f, onClick, semantics, content, composer, 0)
        }

        @JvmStatic
        fun clampToLimit(value: Float, limit: Float): Float {
            // A zero limit always returns 0.
            if (limit == 0.0f) {
                return 0.0f
            }
            // The sign of the limit picks the direction of the cap: (5, 3) gives 3, (-5, -3) gives
            // -3, and (-5, 3) stays -5.
            if (if (limit > 0.0f) value > limit else value < limit) {
                return limit
            }
            return value
        }

        @JvmStatic
        fun selectContentColor(variant: ButtonStyle, composer: Composer): ColorProvider {
            val colors = widgetButtonColors(composer)
            // TONAL takes one member of the colour set and every other variant takes another.
            return if (variant == ButtonStyle.TONAL) colors.c else colors.a
        }

        /** The button colours of the widget, from the Glance theme. */
        @JvmStatic
        fun widgetButtonColors(composer: Composer): WidgetButtonColors = callComposable(composer) {
            // The four theme colours are passed in this order, and the two selector functions pick
            // from the resulting object.
            WidgetButtonColors(
                GlanceTheme.colors.primary, GlanceTheme.colors.onPrimary,
                GlanceTheme.colors.secondaryContainer, GlanceTheme.colors.onSecondaryContainer,
            )
        }

        @JvmStatic
        fun selectBorderColor(variant: ButtonStyle, composer: Composer): ColorProvider {
            val colors = widgetButtonColors(composer)
            // Picks the foreground counterpart to selectContentColor for the same variant, so
            // TONAL again differs from all the others.
            return if (variant == ButtonStyle.TONAL) colors.d else colors.b
        }

    }
}
