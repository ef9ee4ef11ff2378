@file:Suppress("ClassName")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** R8-merged static holder (effects part): LaunchedEffect (n, arguments in R8's order), SideEffect (v). */
@Suppress("UNCHECKED_CAST")
object px4 {
    @JvmStatic fun n(effect: Function2<CoroutineScope, Continuation<Unit>, Any?>, composer: Composer, key: Any?) =
        callComposable(composer) { LaunchedEffect(key, effect as suspend CoroutineScope.() -> Unit) }
    @JvmStatic fun v(effect: Function0<Unit>, composer: Composer) = callComposable(composer) { SideEffect(effect) }
}
