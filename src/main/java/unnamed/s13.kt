@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** R8-merged static holder: Modifier.padding variants (a set bit in `defaults` leaves that side at 0). */
object s13 {
    /** listOf(vararg elements) (data's IntentQueries). */
    @JvmStatic fun <T> h0(elements: Array<T>): List<T> = elements.asList()
    /** padding(start, top, end, bottom). */
    @JvmStatic fun r0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
}
