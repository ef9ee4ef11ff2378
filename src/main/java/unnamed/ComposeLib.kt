/*
 * Adapts Material 3 and animation composables to a flat JVM signature: Composer, the changed ints
 * and a defaults bitmask come last, Dp values arrive as Float, and colors and text units arrive as
 * packed Long. Each entry point runs inside callComposable with the given Composer. It resolves
 * every parameter through isDefault, plus a null check for object parameters, to either the
 * caller's value or the library default, then calls the library composable positionally. The
 * changed ints are received but not forwarded. Int codes for TextOverflow and FabPosition go
 * through private lookup tables.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Library composables in their lowered JVM form (Composer, $changed, $default last; Dp as Float, Color as Long),
 * for the static holders that hand on to them. A bit set in `defaults` means the parameter at that index
 * takes the library's default.
 */
@Suppress("UNCHECKED_CAST")
object ComposeLib {
    /**
     * Tests one bit of the mask. For example defaults = 6 (binary 110) marks indexes 1 and 2, so
     * isDefault(6, 1) is true and isDefault(6, 0) is false.
     */
    private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

    @JvmStatic
    fun AnimatedVisibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        // visible (index 0) has no default and is always used. The other object parameters fall
        // back to the library default when their bit is set or when they are null.
        AnimatedVisibility(
            visible,
            if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            if (isDefault(defaults, 2) || enter == null) fadeIn() + expandIn() else enter,
            if (isDefault(defaults, 3) || exit == null) shrinkOut() + fadeOut() else exit,
            if (isDefault(defaults, 4) || label == null) "AnimatedVisibility" else label,
            { content(this, currentComposer, 0) }, // a plain call: a Kotlin cast checks the arity, which a lowered block may report otherwise
        )
    }

    @JvmStatic
    fun Scaffold(
        modifier: Modifier?, topBar: Function2<Composer, Int, Unit>?, bottomBar: Function2<Composer, Int, Unit>?,
        snackbarHost: Function2<Composer, Int, Unit>?, floatingActionButton: Function2<Composer, Int, Unit>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        // Resolved before the call because the content-color default at index 7 is derived from
        // it. With bit 6 set, the container is the theme background and contentColorFor picks the
        // color that goes with it.
        val container = if (isDefault(defaults, 6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        // A null slot parameter gives an empty slot even when its bit is clear, since slot maps
        // null to an empty lambda.
        Scaffold(
            if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
            slot(if (isDefault(defaults, 1)) null else topBar),
            slot(if (isDefault(defaults, 2)) null else bottomBar),
            slot(if (isDefault(defaults, 3)) null else snackbarHost),
            slot(if (isDefault(defaults, 4)) null else floatingActionButton),
            if (isDefault(defaults, 5)) FabPosition.End else fabPosition(floatingActionButtonPosition),
            container,
            if (isDefault(defaults, 7)) contentColorFor(container) else Color(contentColor.toULong()),
            if (isDefault(defaults, 8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            { padding -> content(padding, currentComposer, 0) },
        )
    }

    /**
     * A defaulted color or unit becomes Unspecified, which lets Text take the value from its
     * style.
     */
    private fun color(defaults: Int, index: Int, value: Long): Color = if (isDefault(defaults, index)) Color.Unspecified else Color(value.toULong())
    private fun unit(defaults: Int, index: Int, value: Long): TextUnit = if (isDefault(defaults, index)) TextUnit.Unspecified else textUnit(value)

    /** A TextUnit from its packed form (type in the high word: 1 = sp, 2 = em; the float value in the low word). */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit = when (packed ushr 32) {
        // For example, packed 0x1_41800000 has type 1 and low bits of the float 16.0, giving
        // 16.sp. A type word of 0 or anything above 2 gives Unspecified.
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    /**
     * material3 Text(String) as R8 left it: (text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style); `defaults` bits use Text's own
     * parameter positions (0 text ... 4 fontStyle, 5 fontWeight, 6 fontFamily ... 14 minLines, 15 onTextLayout, 16 style).
     */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        // Arguments go in Text's own order, so fontStyle (index 4) and onTextLayout (index 15) are
        // always null. Bits 0, 4 and 15 are never read, and changed1 is unused. textAlign arrives
        // untyped and is cast to TextAlign? only when bit 9 is clear.
        Text(
            text,
            if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            color(defaults, 2, color), unit(defaults, 3, fontSize), null,
            if (isDefault(defaults, 5)) null else fontWeight, if (isDefault(defaults, 6)) null else fontFamily,
            unit(defaults, 7, letterSpacing), if (isDefault(defaults, 8)) null else textDecoration,
            if (isDefault(defaults, 9)) null else textAlign as TextAlign?, unit(defaults, 10, lineHeight),
            if (isDefault(defaults, 11)) TextOverflow.Clip else textOverflow(overflow),
            if (isDefault(defaults, 12)) true else softWrap,
            if (isDefault(defaults, 13)) Int.MAX_VALUE else maxLines,
            if (isDefault(defaults, 14)) 1 else minLines,
            null,
            if (isDefault(defaults, 16) || style == null) LocalTextStyle.current else style,
        )
    }

    /** The name of a TextOverflow given as its Int value ("Clip", "Ellipsis", ...). */
    @JvmStatic
    fun textOverflowName(value: Int): String = textOverflow(value).toString()

    /**
     * Any code outside 2–5, including 0, 1 and negatives, falls to Clip. textOverflowName uses the
     * same table, so textOverflowName(9) gives Clip's name.
     */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }

    /**
     * material3 Surface (not clickable) as R8 left it: (modifier, shape, color, contentColor, tonalElevation, [shadowElevation,
     * [border]], content); `defaults` bits use Surface's positions (0 modifier, 1 shape, 2 color, 3 contentColor,
     * 4 tonalElevation, 5 shadowElevation, 6 border, 7 content).
     */
    @JvmStatic
    fun Surface(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        // Resolved first because the default content color at index 3 is contentColorFor this
        // container; with bit 2 set, the container is the theme surface color.
        val container = if (isDefault(defaults, 2)) MaterialTheme.colorScheme.surface else Color(color.toULong())
        // content is a Function2 of Composer and Int and is cast to a composable lambda, which has
        // that shape when run; the elevations arrive as plain floats and become dp.
        Surface(
            if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
            if (isDefault(defaults, 1) || shape == null) RectangleShape else shape,
            container,
            if (isDefault(defaults, 3)) contentColorFor(container) else Color(contentColor.toULong()),
            if (isDefault(defaults, 4)) 0.dp else tonalElevation.dp,
            if (isDefault(defaults, 5)) 0.dp else shadowElevation.dp,
            if (isDefault(defaults, 6)) null else border,
            content as @Composable () -> Unit,
        )
    }

    /**
     * material3 clickable Surface: (onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
     * border, interactionSource, content); `defaults` bits use these positions.
     */
    @JvmStatic
    fun ClickableSurface(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Shape?, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, border: BorderStroke?, interactionSource: MutableInteractionSource?,
        content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        // Here index 4 is the container color, so bit 4 picks the theme surface, and the default
        // content color at bit 5 follows from it.
        val container = if (isDefault(defaults, 4)) MaterialTheme.colorScheme.surface else Color(color.toULong())
        // onClick has no default bit, since index 0 is never read, and the wrapping lambda
        // discards its result; enabled defaults to true and interactionSource to null.
        Surface(
            { onClick() },
            if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            if (isDefault(defaults, 2)) true else enabled,
            if (isDefault(defaults, 3) || shape == null) RectangleShape else shape,
            container,
            if (isDefault(defaults, 5)) contentColorFor(container) else Color(contentColor.toULong()),
            if (isDefault(defaults, 6)) 0.dp else tonalElevation.dp,
            if (isDefault(defaults, 7)) 0.dp else shadowElevation.dp,
            if (isDefault(defaults, 8)) null else border,
            if (isDefault(defaults, 9)) null else interactionSource,
            content as @Composable () -> Unit,
        )
    }

    /** A (Composer, $changed) block as a composable slot; null is the empty slot. */
    @JvmStatic
    fun slot(block: Function2<Composer, Int, Unit>?): @Composable () -> Unit =
        if (block == null) ({}) else block as @Composable () -> Unit

    /**
     * Any code other than 0, 1 and 3, including 2, gives End, the same result as a set default
     * bit.
     */
    private fun fabPosition(value: Int): FabPosition = when (value) {
        0 -> FabPosition.Start
        1 -> FabPosition.Center
        3 -> FabPosition.EndOverlay
        else -> FabPosition.End
    }
}
