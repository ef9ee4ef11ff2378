/*
 * Size modifier helpers that take dimensions as plain Float numbers and turn each into dp before
 * calling the foundation.layout modifiers, so callers never build Dp values. The fields are fill
 * modifiers built once from the empty Modifier. Several fields and functions repeat one another
 * under other names and build the same modifier. Each function extends the modifier it is given
 * rather than starting a new chain.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** R8-merged static holder: the size modifiers of foundation.layout (SizeKt) with Dp as Float. */
object SizeModifiers {
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()
    @JvmField val FILL: Modifier = Modifier.fillMaxSize()
    @JvmField val fillMaxHeight: Modifier = Modifier.fillMaxHeight()
    @JvmField val fillWidth: Modifier = Modifier.fillMaxWidth()
    @JvmField val FILL_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmStatic fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
    @JvmStatic fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    @JvmStatic fun sizeDp(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    /**
     * Width and height are set separately: (40f, 24f) gives a box 40 dp wide and 24 dp high.
     */
    @JvmStatic fun size(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)
    /**
     * fraction is the share of the available width and must lie in 0..1; 0.5f takes half.
     */
    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()
}
