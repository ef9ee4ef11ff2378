@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** R8-merged static holder: Composer.materializeModifier, Modifier.composed. */
@Suppress("UNCHECKED_CAST")
object ComposedModifiers {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun wrap(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun composed(modifier: Modifier, factory: Function3<Modifier, Composer, Int, Modifier>): Modifier =
        modifier.composed(factory = factory as @Composable Modifier.() -> Modifier)
}
