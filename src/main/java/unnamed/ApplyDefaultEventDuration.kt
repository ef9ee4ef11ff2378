/*
 * Sets the end of a new, timed event draft to its start plus a default length in minutes. When a
 * per-calendar length is stored for the chosen calendar, that length is used instead. Both
 * settings flows are read once with first, and the result is written back as a copy into the view
 * model's draft state.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import kotlinx.coroutines.flow.first
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ApplyDefaultEventDuration(
    private val viewModel: EventEditorViewModel,
    private val calendarId: Long?,
) {
    suspend operator fun invoke() {
        val draft = viewModel.draft
        val settings = viewModel.settings
        var minutes = settings.defaultEventMinutes.first()
        val minutesByCalendar = settings.eventMinutesByCalendar.first()
        // With no per-calendar lengths there is nothing to look up, so the selected calendar flow
        // is not read.
        val calendar = if (minutesByCalendar.isEmpty()) null else calendarId ?: viewModel.selectedCalendarId.first()
        // Skipped when an event is loaded or the end time was edited.
        if (viewModel.existingEvent.value == null && !viewModel.endTimeEdited.value) {
            val current = draft.value
            if (current != null && !current.allDay) {
                if (calendar != null) {
                    minutesByCalendar[calendar]?.let { minutes = it }
                }
                val zone = TimeZone.currentSystemDefault()
                draft.value = draft.value?.let {
                    it.copy(end = (it.start.toInstant(zone) + minutes.toDuration(DurationUnit.MINUTES)).toLocalDateTime(zone))
                }
            }
        }
    }
}
