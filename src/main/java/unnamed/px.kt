/*
 * Runs untyped column content inside a Glance Column by casting it back to a ColumnScope
 * composable function.
 */
@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer

/** R8-merged static holder: Glance Column (b). */
@Suppress("UNCHECKED_CAST")
object px {
    /** Glance Column(modifier, content). */
    @JvmStatic fun b(modifier: androidx.glance.GlanceModifier, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<androidx.glance.layout.ColumnScope, Composer, Int, Any?>
        // The content gets the current composer and changed flags 0, not the caller's changed.
        callComposable(composer) { androidx.glance.layout.Column(modifier) { body(this, androidx.compose.runtime.currentComposer, 0) } }
    }
}
