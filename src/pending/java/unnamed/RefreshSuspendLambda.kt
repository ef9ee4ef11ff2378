/*
 * Emits into flowCollector every value from combining the sync states, the events of the requested
 * span and nextMonthFlow, with eventStateTransform as the combine transform, and suspends until
 * the combined flow ends. The span ends at start plus length minus one steps, so a length of 7
 * starting on day 1 ends on day 7.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

suspend fun refreshRequest(
    repository: CalendarViewModel,
    request: DateSpan,
    flowCollector: FlowCollector<Any?>,
    pendingValue: DateTimeZoneInfo
) {
    flowCollector.emitAll(
        combine(
            repository.repository.observeSyncStates(),
            repository.repository.observeEvents(
                dateRange(
                    request.start,
                    request.start.plus(request.length - 1, DateUnit.step),
                    pendingValue
                ),
                repository.monthState
            ),
            repository.nextMonthFlow,
            eventStateTransform(
                repository,
                request,
                pendingValue
            )
        )
    )
}
