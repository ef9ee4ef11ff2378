@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/** R8-merged static holder: rememberSaveable, Updater.set, clip, effects (arguments in R8's order), the composition coroutine scope. */
@Suppress("UNCHECKED_CAST")
object ComposeOps {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any =
        callComposable(composer) { rememberSaveable(*inputs, init = init as () -> Any) }
    @JvmStatic fun setNodeValue(setter: Function2<*, *, Unit>, composer: Composer, value: Any?) = UiNodeSetters.set(setter, composer, value)
    /** Updater(composer) between the node setters: nothing to do. */
    @JvmStatic fun applyKeyHash(composer: Composer): Composer = composer
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun rememberScope(composer: Composer): CoroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
    @JvmStatic fun launchedEffect(effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer, key: Any?) =
        callComposable(composer) { LaunchedEffect(key, effect as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun disposableEffect(key: Any?, effect: Function1<DisposableEffectScope, DisposableEffectResult>, composer: Composer) =
        callComposable(composer) { DisposableEffect(key, effect) }
}
