/*
 * Suspending extensions that forward delayed actions. One runs easeIn and flags failure through
 * signal; the others wrap a value into a result object or an animation target.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal suspend fun TimedAction.runDelayed(id: Long) {
    try {
        settings.easeIn(id)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so only ordinary failures set the flag.
        throw e
    } catch (e: Exception) {
        // Flag the failure
        signal.value = true
    }
}

suspend fun CalendarAccess.runAfterDelay(scope: CoroutineScope, millis: Long) {
    val result = DelayedActionResult(millis)
    executor.invoke(scope, result)
}

suspend fun SyncSettingsViewModel.enableSyncAfter(field: Int?, value: Long) {
    settings.update(field, value)
}

suspend fun SuspendAction.runWithDelay(spec: DelaySpec, value: Long) {
    val owner = file
    val result = owner.animateTo(RunDelayedAction(value), spec.animationSpec)
    result.endReason
}
