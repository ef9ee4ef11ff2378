package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** R8-merged static holder: Modifier.padding variants (a set bit in `defaults` leaves that side at 0). */
object PaddingModifiers {
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
    /** padding(horizontal = value) (bit 1 of [defaults]: vertical left at 0). */
    @JvmStatic fun padding(modifier: Modifier, horizontal: Float, defaults: Int): Modifier = modifier.padding(horizontal = horizontal.dp)
    @JvmStatic fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = paddingPartial(modifier, horizontal, vertical, defaults)
    @JvmStatic fun paddingPartial(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        modifier.padding(horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)
}
