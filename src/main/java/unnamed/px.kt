@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** R8-merged static holder: Composer.materializeModifier (z), Modifier.composed (o). */
@Suppress("UNCHECKED_CAST")
object px {
    @JvmStatic fun z(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun o(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)

    /** Glance Column(modifier, content). */
    @JvmStatic fun b(modifier: androidx.glance.GlanceModifier, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body = content as Function3<androidx.glance.layout.ColumnScope, Composer, Int, Any?>
        callComposable(composer) { androidx.glance.layout.Column(modifier) { body(this, androidx.compose.runtime.currentComposer, 0) } }
    }
}
