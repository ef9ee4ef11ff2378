/*
 * Builds two suspend lambdas: one mirrors each back event into Compose state, calls onBack when
 * the event flow completes and then settles the animation; the other moves each widget's Glance
 * preferences store to its new id and then finishes the broadcast's pending result.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.util.Log
import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.glance.state.GlanceState
import androidx.glance.state.PreferencesGlanceStateDefinition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Drives the back gesture animation, then resets it once the gesture ends or is cancelled.
internal fun predictiveBackAnimation(
  onBack: () -> Unit,
  animatable: Animatable<Float, AnimationVector1D>,
  swipeEdge: MutableState<Int>,
  backResult: MutableState<Boolean?>,
): suspend (Flow<BackEventCompat>) -> Unit = { progress ->
  try {
    progress.collect { backEvent ->
      swipeEdge.value = backEvent.swipeEdge
      animatable.snapTo(backEvent.progress)
    }
    onBack()
    // A still-null result waits one second and then resets. Otherwise, after two frames, only a
    // true result resets, and false leaves the animatable at its last progress.
    if (backResult.value == null) {
      delay(1000L)
      animatable.animateTo(0f)
    } else {
      // Waits two frames before reading the result again.
      repeat(2) { withFrameNanos { } }
      if (backResult.value == true) {
        animatable.animateTo(0f)
      }
    }
  } catch (exception: CancellationException) {
    // The reset runs under NonCancellable so the already-cancelled coroutine can still suspend in
    // animateTo. Rethrowing keeps the cancellation propagating.
    withContext(NonCancellable) { animatable.animateTo(0f) }
    throw exception
  }
}

// Moves the Glance state of every restored widget from its old id to its new id.
internal fun restoreWidgetStates(
  oldWidgetIds: IntArray,
  newWidgetIds: IntArray,
  pendingResult: BroadcastReceiver.PendingResult?,
  context: Context,
): suspend CoroutineScope.() -> Unit = {
  try {
    // zip pairs the ids by index and stops at the shorter array. For example, old [3, 4, 5] and
    // new [7, 8] move 3 to 7 and 4 to 8, and leave 5 untouched.
    for ((oldWidgetId, newWidgetId) in oldWidgetIds.zip(newWidgetIds)) {
      val state = GlanceState.getValue(context, PreferencesGlanceStateDefinition, "appWidget-$oldWidgetId")
      GlanceState.updateValue(context, PreferencesGlanceStateDefinition, "appWidget-$newWidgetId") { state }
      // The old store is deleted only after the copy, so a failed copy leaves the old state in
      // place.
      GlanceState.deleteStore(context, PreferencesGlanceStateDefinition, "appWidget-$oldWidgetId")
    }
  } catch (exception: CancellationException) {
    // This catch comes before the Exception catch so cancellation is not logged and swallowed.
    throw exception
  } catch (exception: Exception) {
    // Any other failure ends the loop, and pairs already moved stay moved.
    Log.w("FloretGlance", "Widget state restore failed", exception)
  } finally {
    // Runs on success, failure or cancellation, so the broadcast is always released. A null result
    // is skipped.
    pendingResult?.finish()
  }
}
