/*
 * Provides static adapters for rememberSaveable, Modifier.clip and LaunchedEffect, taking
 * arguments in their callers' order. The two composable ones run inside callComposable with the
 * supplied Composer, and the changed int is not forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** R8-merged static holder: rememberSaveable, clip, LaunchedEffect (arguments in R8's order). */
@Suppress("UNCHECKED_CAST")
object ComposeOps {
    @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: Composer, changed: Int): Any =
        callComposable(composer) { rememberSaveable(*inputs, init = init as () -> Any) }
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    /**
     * LaunchedEffect restarts the effect whenever key changes between compositions; effect is cast
     * to a suspend lambda with a CoroutineScope receiver.
     */
    @JvmStatic fun launchedEffect(effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer, key: Any?) =
        callComposable(composer) { LaunchedEffect(key, effect as suspend CoroutineScope.() -> Unit) }
}
