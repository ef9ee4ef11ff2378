/*
 * Loads a calendar by name through settings, optionally on the repository's dispatcher.
 */
package unnamed

import kotlinx.coroutines.withContext

suspend fun MutableCalendarRepository.loadCalendar(calendarName: String) {
    settings.launchCalendar(calendarName)
}

suspend fun MutableCalendarRepository.loadCalendarScoped(calendarName: String) {
    withContext(dispatcher) {
        loadCalendar(calendarName)
    }
}
