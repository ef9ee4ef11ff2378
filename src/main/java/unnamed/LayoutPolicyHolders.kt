// Static holders (R8-merged facades) for the measure policies of Box, Row and Column and a few foundation modifiers.
@file:Suppress("unused", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/**
 * Every facade below forwards here, so how a Box, Column or Row policy is made can be changed in
 * this one place.
 */
internal object LayoutCalls {
    /**
     * maybeCachedBoxMeasurePolicy is internal to Compose foundation and is reachable only through
     * these suppressions, so a Compose update that renames it breaks the build. It is not
     * composable, so it needs no composer.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun box(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
    /**
     * columnMeasurePolicy is composable, so it runs through callComposable with the caller's
     * composer; the facades' changed flags are not passed on.
     */
    fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        callComposable(composer) { columnMeasurePolicy(arrangement, alignment) }
    fun row(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        callComposable(composer) { rowMeasurePolicy(arrangement, alignment) }
    /**
     * A null modifier or alignment becomes Modifier or Alignment.TopStart, and
     * propagateMinConstraints is always false here. The content is cast from a plain Function3 to
     * a composable BoxScope extension.
     */
    @Suppress("UNCHECKED_CAST")
    fun boxContent(modifier: Modifier?, alignment: Alignment?, content: Function3<BoxScope, Composer, Int, *>, composer: Composer) =
        callComposable(composer) { Box(modifier ?: Modifier, alignment ?: Alignment.TopStart, false, content as @Composable BoxScope.() -> Unit) }
}

/** Box measure policies; Box(modifier, alignment, content) in R8's argument order. */
object BoxLayout {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagate: Boolean): MeasurePolicy = LayoutCalls.box(alignment, propagate)
    /**
     * changed and defaults are not forwarded; a null modifier or alignment is what selects Box's
     * defaults, in boxContent.
     */
    @JvmStatic fun box(modifier: Modifier?, alignment: Alignment?, content: Function3<BoxScope, Composer, Int, *>, composer: Composer, changed: Int, defaults: Int) =
        LayoutCalls.boxContent(modifier, alignment, content, composer)
}

/** Box(modifier) without content. */
object Boxes {
    /**
     * Runs through callComposable with the passed composer; changed is not forwarded, so Compose
     * cannot skip this call on unchanged input.
     */
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = callComposable(composer) { Box(modifier) }
}

/** Column measure policies (arrangement, horizontalAlignment). */
object ColumnHelpers {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
}
/**
 * Its three functions make the same call, so all of them return what LayoutCalls.column returns
 * for the same arrangement and alignment.
 */
object ColumnLayouts {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
}
/**
 * Both names make the same LayoutCalls.column call.
 */
object ColumnMeasure {
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
}
/** Column measure policies (columnMeasurePolicy, columnPolicy, createPolicy, create, column). */
object LayoutPolicies {
    /**
     * Each name gives an identical result; changed is ignored in all five.
     */
    @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
    @JvmStatic fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
    @JvmStatic fun createPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
    @JvmStatic fun create(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
    @JvmStatic fun column(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) = LayoutCalls.column(arrangement, alignment, composer)
}
/**
 * Row counterpart of the column holders: the arrangement is horizontal and the alignment vertical,
 * both passed on unchanged.
 */
object RowMeasure {
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) = LayoutCalls.row(arrangement, alignment, composer)
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) = LayoutCalls.row(arrangement, alignment, composer)
}
/**
 * All four names go to LayoutCalls.row with the same arguments.
 */
object RowPolicies {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) = LayoutCalls.row(arrangement, alignment, composer)
    @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) = LayoutCalls.row(arrangement, alignment, composer)
    @JvmStatic fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) = LayoutCalls.row(arrangement, alignment, composer)
    @JvmStatic fun create(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) = LayoutCalls.row(arrangement, alignment, composer)
}

/** RoundedCornerShape(dp) and CircleShape. */
object CornerShapes {
    /**
     * This is Compose's shared CircleShape object itself, not a new shape.
     */
    @JvmField val circle: Shape = CircleShape
    /**
     * radius is read as dp, and all four corners get the same radius.
     */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

/** Modifier.background(color, shape) with the packed color. */
object Backgrounds {
    /**
     * color must be the packed value that Compose's Color holds, reinterpreted bit for bit as
     * ULong, not an ARGB Int widened to Long. A null shape gives RectangleShape.
     */
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Shape?): Modifier = modifier.background(Color(color.toULong()), shape ?: RectangleShape)
}
