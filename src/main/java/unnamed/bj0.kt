@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.composed

/** R8-merged static holder: the expand-arrow icon (g). */
@Suppress("UNCHECKED_CAST")
object bj0 {
    /** The expand-arrow icon, built on first use (ComposeHelpers3.ExpandIcon). */
    @JvmField var g: androidx.compose.ui.graphics.vector.ImageVector? = null
}
