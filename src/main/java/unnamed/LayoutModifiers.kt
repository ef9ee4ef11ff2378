/*
 * Puts Compose's size and padding modifiers behind static functions that take plain Float values.
 * Each value becomes dp with .dp, and the result is chained onto the modifier passed in, so the
 * caller's earlier modifiers keep their order in front.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** R8-merged static holder: size and padding modifiers (a set bit in `defaults` leaves that side at 0). */
object LayoutModifiers {
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * Bits 1, 2, 4 and 8 of defaults zero start, top, end and bottom, in that order. For example,
     * defaults 5 with all four sides at 8 pads only top and bottom by 8dp, because start and end
     * both become 0.
     */
    @JvmStatic fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
