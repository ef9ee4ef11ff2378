/*
 * Clears a forecast selection in two stages, but only when an item is selected and skipWait is
 * false. Unless persistent is set, it first waits 60 ms if selectionState is true, otherwise 900
 * ms. It then sets stateFlag and clears the anchor time and end indicator. After 250 ms it resets
 * the pending selection, offset and sameItem.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ExpiryTask(
    private val forecast: ForecastTimelineState,
    private val skipWait: Boolean,
    private val persistent: Boolean,
    private val stateFlag: BooleanFlag
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val flag = forecast.endIndicator
        val pending = forecast.selectionState
        if (forecast.selectedItem() != null && !skipWait) {
            if (!persistent) {
                delay(
                    if (pending.value == true) {
                        60L
                    } else {
                        900L
                    }
                )
            }
            stateFlag.value = true
            forecast.setAnchorTime(null)
            flag.value = null
            delay(250L)
            forecast.pendingSelection.value = null
            pending.value = false
            forecast.pendingOffset = null
            forecast.sameItem = false
            // The anchor time and indicator are cleared again, overwriting anything set during the
            // 250 ms pause.
            forecast.setAnchorTime(null)
            flag.value = null
        }
    }
}
