@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** R8-merged static holder: Composer.materializeModifier (L). */
@Suppress("UNCHECKED_CAST")
object bj0 {
    /** The expand-arrow icon, built on first use (ComposeHelpers3.ExpandIcon). */
    @JvmField var g: androidx.compose.ui.graphics.vector.ImageVector? = null
    @JvmStatic fun L(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
