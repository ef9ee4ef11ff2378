/*
 * Gives Java callers Compose's Arrangement constants, LaunchedEffect with one or three keys, and
 * Modifier.focusRequester, with each effect taken as a plain two-argument function of scope and
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** R8-merged static holder: LaunchedEffect (arguments in R8's order), Arrangement constants. */
@Suppress("UNCHECKED_CAST")
object Effects {
    @JvmField val ARRANGE_TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val ARRANGE_START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val ARRANGE_SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /**
     * At runtime a suspending lambda with a CoroutineScope receiver has this
     * scope-and-continuation shape, so this cast lets LaunchedEffect run the given function.
     */
    private fun block(f: Function2<CoroutineScope, Continuation<Unit>, Any?>) = f as suspend CoroutineScope.() -> Unit

    /**
     * With one key, a recomposition with an equal key keeps the running effect.
     */
    @JvmStatic fun launchedEffect(effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer, key: Any?) =
        callComposable(composer) { LaunchedEffect(key, block(effect)) }
    /**
     * The effect is cancelled and relaunched whenever any of the three keys changes between
     * compositions.
     */
    @JvmStatic fun launchedEffectKeys(key1: Any?, key2: Any?, key3: Any?, effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer) =
        callComposable(composer) { LaunchedEffect(key1, key2, key3, block(effect)) }
    // Modifier.focusRequester as the lowered editor calls it.
    @JvmStatic fun focusRequester(modifier: androidx.compose.ui.Modifier, requester: androidx.compose.ui.focus.FocusRequester): androidx.compose.ui.Modifier =
        modifier.focusRequester(requester)
}
