@file:Suppress("ClassName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.Alignment
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlinx.coroutines.Job

/** R8-merged static holder: ComposeUiNode setters (E modifier, F locals, G measure policy, H key hash), Alignment.Companion constants, CoroutineContext keys. */
object h9 {
    /** Glance: the coroutine context key of the content receiver (provideContent reads it). */
    @JvmField val M: kotlin.coroutines.CoroutineContext.Key<*> = androidx.glance.appwidget.ContentReceiver.Key
    @JvmField val E: NodeSetter = UiNodeSetters.modifier
    @JvmField val F: NodeSetter = UiNodeSetters.locals
    @JvmField val G: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val H: NodeSetter = UiNodeSetters.keyHash
    @JvmField val h: Alignment = Alignment.TopStart
    @JvmField val k: Alignment = Alignment.CenterStart
    @JvmField val l: Alignment = Alignment.Center
    @JvmField val q: Alignment.Vertical = Alignment.Top
    @JvmField val t: Alignment.Horizontal = Alignment.Start
    @JvmField val u: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val a0: Job.Key = Job
    @JvmField val d0: MonotonicFrameClock.Key = MonotonicFrameClock
    @JvmField val e0: MotionDurationScale.Key = MotionDurationScale
    @JvmField val Z: InfiniteAnimationPolicy.Key = InfiniteAnimationPolicy
}
