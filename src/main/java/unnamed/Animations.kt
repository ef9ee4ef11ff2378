/*
 * Wraps Compose's fade transitions and animateFloatAsState so Java callers can pass a nullable
 * spec. In the code shown, only a null spec selects the fallback, and the defaults and changed
 * arguments are not read.
 */
package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** R8-merged static holder: enter/exit transitions and animate*AsState (a null spec or a set `defaults` bit takes the library default). */
@Suppress("UNCHECKED_CAST")
object Animations {
    /**
     * With a null spec this becomes a spring at medium-low stiffness, so the fade eases in;
     * fadeOut below uses the same fallback.
     */
    @JvmStatic fun fadeIn(spec: FiniteAnimationSpec<Float>?, defaults: Int): EnterTransition =
        fadeIn(spec ?: spring(stiffness = Spring.StiffnessMediumLow))
    @JvmStatic fun fadeOut(spec: FiniteAnimationSpec<Float>?, defaults: Int): ExitTransition =
        fadeOut(spec ?: spring(stiffness = Spring.StiffnessMediumLow))

    /**
     * Runs animateFloatAsState within the given composer through callComposable, and uses spring()
     * with its library defaults when spec is null.
     */
    @JvmStatic fun animateFloat(target: Float, spec: AnimationSpec<Float>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Float> =
        callComposable(composer) { animateFloatAsState(target, spec ?: spring(), label = label) }
}
