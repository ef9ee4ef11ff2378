@file:Suppress("ClassName")

package unnamed

import androidx.compose.ui.Alignment
import kotlin.coroutines.ContinuationInterceptor

/** R8-merged static holder: ComposeUiNode setters (C modifier, D locals, E measure policy, F key hash), Alignment.Companion constants, the dispatcher context key. */
object a8 {
    @JvmField val C: NodeSetter = UiNodeSetters.modifier
    @JvmField val D: NodeSetter = UiNodeSetters.locals
    @JvmField val E: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val F: NodeSetter = UiNodeSetters.keyHash
    @JvmField val g: Alignment = Alignment.TopStart
    @JvmField val j: Alignment = Alignment.CenterStart
    @JvmField val k: Alignment = Alignment.Center
    @JvmField val p: Alignment.Vertical = Alignment.Top
    @JvmField val s: Alignment.Horizontal = Alignment.Start
    @JvmField val L: ContinuationInterceptor.Key = ContinuationInterceptor
    /** The Modifier companion (`a8.y.k(alignment)` aligns in a box). */
    @JvmField val y: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
