@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** R8-merged static holder: size modifiers and RowScope/ColumnScope.weight (a set bit in `defaults` leaves that bound unspecified). */
object CoreUtils {
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    /** weight(weight, fill = true) of a Row or Column child. */
    @JvmStatic fun weight(modifier: Modifier, weight: Float): Modifier = modifier.then(LayoutWeightElement(weight, true))
    @JvmStatic fun heightIn(modifier: Modifier, min: Float, max: Float, defaults: Int): Modifier =
        modifier.heightIn(if (defaults and 1 != 0) Dp.Unspecified else min.dp, if (defaults and 2 != 0) Dp.Unspecified else max.dp)
}
