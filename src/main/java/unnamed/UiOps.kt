package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.materialize

/** R8-merged static holder: materializeModifier, alpha, BackHandler, enter togetherWith exit. */
object UiOps {
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
    @JvmStatic fun alpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
    @JvmStatic fun backHandler(enabled: Boolean, onBack: Function0<Unit>, composer: Composer, changed: Int) =
        callComposable(composer) { BackHandler(enabled, onBack) }
    @JvmStatic fun together(enter: EnterTransition, exit: ExitTransition) = enter togetherWith exit
}
