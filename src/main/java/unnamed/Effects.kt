@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** R8-merged static holder: LaunchedEffect / DisposableEffect / SideEffect (arguments in R8's order), the composition coroutine scope, Arrangement constants. */
@Suppress("UNCHECKED_CAST")
object Effects {
    @JvmField val ARRANGE_TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val ARRANGE_START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val ARRANGE_SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    private fun block(f: Function2<CoroutineScope, Continuation<Unit>, Any?>) = f as suspend CoroutineScope.() -> Unit

    @JvmStatic fun launchedEffect(effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer, key: Any?) =
        callComposable(composer) { LaunchedEffect(key, block(effect)) }
    @JvmStatic fun launched(effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer, key: Any?) = launchedEffect(effect, composer, key)
    @JvmStatic fun launchedEffectKeys(key1: Any?, key2: Any?, key3: Any?, effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer) =
        callComposable(composer) { LaunchedEffect(key1, key2, key3, block(effect)) }
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<DisposableEffectScope, DisposableEffectResult>, composer: Composer) =
        callComposable(composer) { DisposableEffect(key, effect) }
    @JvmStatic fun sideEffect(effect: Function0<Unit>, composer: Composer) = callComposable(composer) { SideEffect(effect) }
    /** The scope rememberCoroutineScope keeps (the caller remembers it). */
    @JvmStatic fun createScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
    // Modifier.focusRequester as the lowered editor calls it.
    @JvmStatic fun focusRequester(modifier: androidx.compose.ui.Modifier, requester: androidx.compose.ui.focus.FocusRequester): androidx.compose.ui.Modifier =
        modifier.focusRequester(requester)
}
