package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** R8-merged static holder: enter/exit transitions and animate*AsState (a null spec or a set `defaults` bit takes the library default). */
@Suppress("UNCHECKED_CAST")
object Animations {
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        fadeIn(spec ?: spring(stiffness = Spring.StiffnessMediumLow))
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        fadeOut(spec ?: spring(stiffness = Spring.StiffnessMediumLow))
    @JvmStatic fun slideIn(spec: FiniteAnimationSpec<IntOffset>, initialOffset: Function1<IntSize, IntOffset>): EnterTransition =
        slideIn(spec, initialOffset)
    @JvmStatic fun slideOut(spec: FiniteAnimationSpec<IntOffset>, targetOffset: Function1<IntSize, IntOffset>): ExitTransition =
        slideOut(spec, targetOffset)

    @JvmStatic fun animateFloat(target: Float, spec: AnimationSpec<Float>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Float> =
        callComposable(composer) { animateFloatAsState(target, spec ?: spring(), label = label) }
    /** animateColorAsState on the packed color; the state holds the packed color value. */
    @JvmStatic fun animateColor(color: Long, spec: AnimationSpec<Color>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Color> =
        callComposable(composer) { animateColorAsState(Color(color.toULong()), spec ?: spring(), label) }
}
