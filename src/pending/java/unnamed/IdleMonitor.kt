/*
 * Holds two suspend tasks. IdleMonitor clears the refresh selection and sets isRefreshing to false
 * once an item has been refreshed, unless forced is set. TaskStarter runs its task only when
 * enabled is true and suppressed is false.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class IdleMonitor(
    private val viewModel: ForecastTimelineState,
    private val forced: Boolean,
    private val keepAlive: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = viewModel.isRefreshing
        if (viewModel.refreshedItem() != null && !forced) {
            // Unless keepAlive is set, the wait is 60 ms while isRefreshing is true and 900 ms
            // otherwise.
            if (!keepAlive) {
                delay(
                    if (flag.value == true) {
                        60L
                    } else {
                        900L
                    }
                )
            }
            viewModel.refreshSelection.value = null
            flag.value = false
        }
    }
}

class TaskStarter(
    private val enabled: Boolean,
    private val suppressed: Boolean,
    private val task: PendingTask
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (enabled && !suppressed) {
            task.execute()
        }
    }
}
