/*
 * Static materialize under two names with the same body, plus a dark-theme query, for callers that
 * hold a Composer explicitly.
 */
@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

/** R8-merged static holder: Composer.materializeModifier under several names, isSystemInDarkTheme. */
@Suppress("UNCHECKED_CAST")
object ModifierSupport {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun apply(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    /**
     * Runs isSystemInDarkTheme inside callComposable with the given composer, so the caller reads
     * the system setting without a composable context.
     */
    @JvmStatic fun isSystemDark(composer: Composer): Boolean = callComposable(composer) { isSystemInDarkTheme() }
}
