package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The expand-arrow icon of ComposeHelpers3.ExpandIcon, built on first use and kept for later calls. */
object ExpandIconCache {
    @JvmField var icon: ImageVector? = null
}
