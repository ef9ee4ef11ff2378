@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp

/** R8-merged static holder: size modifiers (SizeKt). */
object fd4 {
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
    @JvmStatic fun m(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
