/*
 * Turns a drag or resize request on a calendar event into a proposed edit, saves it through the
 * calendar repository, and queues the resulting outcomes for the UI. prepareEdit loads the event,
 * rebases the request onto the stored event, builds the edited draft and decides whether a
 * recurrence rule can follow the move. applyEdit writes the proposal for the chosen scope and
 * records when the write succeeded. Outcomes pass through postResult into loadingState, and
 * onResultHandled must be called after each shown outcome to advance that queue and start any
 * queued edit. updateTimes links applyEdit to prepareEdit, blocking repeat edits within
 * recentEditWindow.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.LinkedHashMap
import kotlin.Pair
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

class RecurringEventRepository(
    val config: CalendarSyncRepository,
    clock: CollectorScope,
    val timeZoneSource: TimeZoneSource,
    val source: CalendarSyncRepository,
): ViewModel() {

    var activeProposal: EditProposal? = null
    /**
     * Set while a queued edit runs from onResultHandled, and cleared once no edits are queued.
     */
    var busy = false
    /**
     * Marks that a saved outcome is already shown or queued. While it is true, later saves only
     * strip undo entries instead of being queued.
     */
    var processing = false

    val selectedEventState = MutableStateFlow<EditProposal?>(null)
    val selectedEvent = selectedEventState.asStateFlow()
    val loadingState = MutableStateFlow<EditOutcome?>(null)
    val loading = loadingState.asStateFlow()
    val rangeState = MutableStateFlow(false)
    val range = rangeState.asStateFlow()
    val errorState = MutableStateFlow(EditLog())
    val error = errorState.asStateFlow()
    val dialogState = MutableStateFlow<Any?>(null)
    val dialog = dialogState.asStateFlow()

    /**
     * Outcomes waiting behind the one in loadingState, shown in arrival order.
     */
    val pendingUpdates = ArrayDeque<EditOutcome>()
    /**
     * Monotonic time of each successful save. The key is the event id plus the instance start for
     * single-instance edits of a series, or null for whole-event writes.
     */
    val updateTimes = LinkedHashMap<Pair<Long, Long?>, TimeSource.Monotonic.ValueTimeMark>()
    /**
     * Edit requests waiting to run once the current result is handled.
     */
    val pendingEvents = ArrayDeque<EditRequest>()

    /**
     * Events observed from config, passed through the mapper and handler and collected with clock
     * in viewModelScope.
     */
    val state = zi0.I(
        observeWith(
            HandledEventFlow(
                EventFlowMapper(config.observeEvents(), 9.toByte()),
                EventFlowHandler(3, null, 14.toByte()),
                1.toByte(),
            ),
            clock,
        ),
        viewModelScope,
        s81.g,
    )

    /**
     * All-day events report midnight UTC of the start date, so the value does not depend on the
     * device zone. Timed events use the start resolved in the event's own zone.
     */
    fun startMillisOf(xs: EditProposal): Long {
        val edited = xs.edited
        if (edited.allDay) {
            return edited.start.dateTime.date.atStartOfDayIn(TimeZone.UTC).toEpochMilliseconds()
        }
        return startInstant(edited, eventTimeZone(edited, TimeZone.currentSystemDefault())).toEpochMilliseconds()
    }

    /**
     * Returns null without posting anything when the edit changes nothing. Failures to load or
     * validate post an outcome and also return null.
     */
    suspend fun prepareEdit(request: EditRequest): EditProposal? {
        var edit = request
        val zone = TimeZone.currentSystemDefault()
        val event = try {
            config.loadEvent(request.eventId)
        } catch (e: CancellationException) {
            throw e
        } catch (e: CalendarProviderException) {
            postResult(EditUnavailable, null)
            return null
        } catch (e: Exception) {
            postResult(EditFailed, null)
            return null
        }

        // A non-detached instance of a series keeps the request as given. It is refused if the
        // whole event or this same instance was saved within the window.
        if (event.recurrenceId != null && !event.detached) {
            val eventId = edit.eventId
            val startMillis = edit.startMillis
            // Forget edits that are older than the blocking window
            updateTimes.entries.removeAll { it.value.elapsedNow() > recentEditWindow }
            if (updateTimes.containsKey(Pair(eventId, null))) {
                postResult(EditTooSoon, null)
                return null
            }
            if (updateTimes.containsKey(Pair(eventId, startMillis))) {
                postResult(EditTooSoon, null)
                return null
            }
        } else {
            // Otherwise the request is rebased onto the stored span, so the offsets apply to the
            // real event times.
            val span = event.span
            val spanStart = span.start
            var change = edit.change
            // Day shifts are recomputed against the stored start. A request starting on the 10th
            // and shifted by 2 targets the 12th; if the stored span starts on the 8th, the new
            // shift is 4.
            if (change is ShiftDays) {
                val target = instantFromMillis(edit.startMillis)
                    .toLocalDateTime(if (edit.allDay) TimeZone.UTC else zone).date
                    .plus(change.days, DateTimeUnit.DAY)
                val current = spanStart.toLocalDateTime(if (span.allDay) TimeZone.UTC else zone).date
                change = ShiftDays((target.toEpochDays() - current.toEpochDays()).toInt())
            }
            edit = EditRequest(
                edit.eventId,
                spanStart.toEpochMilliseconds(),
                span.end.toEpochMilliseconds(),
                change,
                span.allDay,
                edit.calendarId,
            )
        }

        val draft = applyTimes(event, edit.startMillis, edit.endMillis, zone)
        val original = withCalendars(draft, firstValue(source.selectedCalendars), zone)
        val end = original.end
        val rrule = original.rrule
        val start = original.start
        val allDay = original.allDay

        val updated: EventDraft = when (val change = edit.change) {
            is MoveStart -> {
                // Timed events keep their duration: a 90-minute event moved to 14:00 ends at
                // 15:30. All-day events ignore this change.
                val newStart = change.start
                if (allDay) {
                    original
                } else {
                    val tz = eventTimeZone(original, zone)
                    withTimes(original, newStart, newStart + (instantOf(end, tz) - startInstant(original, tz)), tz)
                }
            }
            is ShiftDays -> {
                val days = change.days
                if (days == 0) {
                    original
                } else {
                    // The local date moves while the wall-clock time stays the same. All-day
                    // events move both ends by the same number of days.
                    val movedStart = LocalDateTime(start.dateTime.date.plus(days, DateTimeUnit.DAY), start.dateTime.time)
                    if (allDay) {
                        val movedEnd = LocalDateTime(end.dateTime.date.plus(days, DateTimeUnit.DAY), end.dateTime.time)
                        original.copy(start = EventDateTime(movedStart, null), end = EventDateTime(movedEnd, null))
                    } else {
                        val tz = eventTimeZone(original, zone)
                        val duration = instantOf(end, tz) - startInstant(original, tz)
                        val instant = resolveInstant(movedStart, tz, start.timeZoneId)
                        // Keep the zone-converted start only if it lands on the requested local time
                        val resolved = toEventDateTime(instant, tz).takeIf { it.dateTime == movedStart }
                        // If the resolved instant reads back as a different local time, the
                        // requested local time is stored without a zone, and the end still keeps
                        // the original duration.
                        original.copy(
                            start = resolved ?: EventDateTime(movedStart, null),
                            end = toEventDateTime(instant + duration, tz),
                        )
                    }
                }
            }
            is SetRange -> {
                // A range always yields a timed event, even when it is dragged from an all-day
                // one.
                val timed = original.copy(allDay = false)
                withTimes(timed, change.start, change.end, eventTimeZone(timed, zone))
            }
        }

        val newStart = updated.start
        // Comparing with the original avoids posting or saving edits that change nothing.
        if (updated == original) return null
        // A rule ending before the new start is tolerated here, because applyEdit checks the
        // series end against the chosen scope.
        if ((validate(updated, zone) - EventValidationError.RecurrenceEndsBeforeStart).isNotEmpty()) {
            postResult(EditFailed, null)
            return null
        }
        // Detached instances are edited like single events even when they carry a rule.
        val recurring = rrule != null && !event.detached
        val newDateTime = newStart.dateTime
        val oldDateTime = start.dateTime
        val sameDate = newDateTime.date == oldDateTime.date
        val keepsTime = allDay || newDateTime.time == oldDateTime.time

        // Moves the weekday of a recurrence rule along with the series; null when the rule can't follow
        val adjustedRule: String? = if (recurring && !sameDate) {
            run adjust@{
                // A change of time of day on top of the date change is never carried into the
                // rule.
                if (!keepsTime) return@adjust null
                val rule = requireNotNull(rrule)
                val oldDate = oldDateTime.date
                val newDate = newDateTime.date
                if (oldDate == newDate) return@adjust rule
                val prefix = if (rule.startsWith("RRULE:", false)) "RRULE:" else ""
                val parts = RecurrenceRules.parts(rule)
                if (parts.isEmpty()) return@adjust null
                var hasFreq = false
                var hasByDay = false
                var weekly = false
                // Only FREQ, WKST, COUNT, UNTIL, INTERVAL and a BYDAY naming exactly the old
                // weekday are kept; any other part gives up. For example, FREQ=WEEKLY;BYDAY=MO
                // moved from a Monday to a Wednesday keeps FREQ and replaces the day with the code
                // codeForDay gives for Wednesday.
                val adjusted = parts.map { part ->
                    val value = part.value.trim()
                    when (part.key) {
                        "FREQ" -> {
                            weekly = value.equals("WEEKLY", ignoreCase = true)
                            hasFreq = true
                            part.text
                        }
                        "WKST", "COUNT", "UNTIL", "INTERVAL" -> part.text
                        "BYDAY" -> {
                            val codes = RecurrenceRules.weekdayCodes
                            val oldCode = codes[oldDate.dayOfWeek]
                            if (oldCode == null || !value.equals(oldCode, ignoreCase = true)) return@adjust null
                            hasByDay = true
                            "BYDAY=" + codeForDay(newDate.dayOfWeek, codes)
                        }
                        else -> return@adjust null
                    }
                }
                // A BYDAY part is accepted only in a weekly rule, and a rule without FREQ is
                // rejected.
                if (hasFreq && (!hasByDay || weekly)) prefix + adjusted.joinToString(";") else null
            }
        } else {
            rrule
        }

        // When the rule cannot follow a date change, the original rule stays on the proposal, and
        // canApplyToSeries then forbids series-wide scopes.
        val proposed = updated.copy(rrule = adjustedRule ?: rrule)
        val canApplyToSeries = if (recurring) {
            if (sameDate) {
                // The shifted series start must stay within the same day
                val tz = if (allDay) TimeZone.UTC else eventTimeZone(original, zone)
                val seriesMinute = event.span.start.toLocalDateTime(tz).time.toMillisecondOfDay() / 60000
                val oldMillis = if (allDay) 0 else oldDateTime.time.toMillisecondOfDay()
                // Example: for a series starting at 23:00 (minute 1380), an instance moved from
                // 10:00 to 12:00 gives 1500. That is outside the day, so the move cannot apply to
                // the series.
                val minute = (newDateTime.time.toMillisecondOfDay() - oldMillis) / 60000 + seriesMinute
                minute >= 0 && minute < 1440
            } else {
                adjustedRule != null
            }
        } else {
            true
        }
        // The series start is shifted by the same number of days as this instance. applyEdit
        // compares it with the rule's UNTIL date for all-event edits.
        val seriesStart = event.span.start
            .toLocalDateTime(if (allDay) TimeZone.UTC else eventTimeZone(original, zone)).date
        val shiftedDays = newDateTime.date.toEpochDays() - oldDateTime.date.toEpochDays()
        val seriesStartDate = seriesStart.plus(shiftedDays, DateTimeUnit.DAY)
        return EditProposal(edit, original, proposed, recurring, canApplyToSeries, seriesStartDate)
    }

    /**
     * l is the event id whose undo entries are dropped when a save arrives during processing. A
     * non-save outcome equal to the last queued or shown one is skipped, so a repeated error
     * appears once.
     */
    fun postResult(gx: EditOutcome, l: Long?) {
        val pending = pendingUpdates
        val current = loadingState
        if (gx is EditSaved) {
            // While a save is already shown or queued, this save is not queued. Instead, the
            // earlier outcomes for event l lose their undo.
            if (processing) {
                val value = current.value
                current.value = value?.let { withoutUndoFor(it, l) }
                val list = pending.map { withoutUndoFor(it, l) }
                pending.clear()
                pending.addAll(list)
                return
            }
            processing = true
        } else {
            if (gx == (pending.lastOrNull() ?: current.value)) return
        }
        // The first outcome goes straight to loadingState; later ones wait in pendingUpdates.
        if (current.value == null) {
            current.value = gx
            return
        }
        pending.addLast(gx)
    }

    /**
     * Only a range set on a timed event reports an end, taken in the edited event's zone. Other
     * edits return null.
     */
    fun rangeEndMillisOf(xs: EditProposal): Long? {
        if (xs.request.change is SetRange && !xs.original.allDay) {
            val edited = xs.edited
            val tz = eventTimeZone(edited, TimeZone.currentSystemDefault())
            return instantOf(edited.end, tz).toEpochMilliseconds()
        }
        return null
    }

    /**
     * Must follow each shown outcome. It logs l and reverted in errorState, shows the next queued
     * outcome or null, and runs one queued edit if there is one. processing is cleared only once
     * no edit remains.
     */
    fun onResultHandled(l: Long, reverted: Boolean) {
        errorState.update { it.record(l, reverted) }
        loadingState.value = pendingUpdates.removeFirstOrNull()
        val next = pendingEvents.removeFirstOrNull()
        if (next != null) {
            busy = true
            rangeState.value = true
            viewModelScope.launch(block = ProcessQueuedEdit(this, next, null))
            return
        }
        busy = false
        rangeState.value = false
        processing = false
    }

    suspend fun applyEdit(proposal: EditProposal, scope: EditScope): Boolean {
        val request = proposal.request
        val original = proposal.original
        val edited = proposal.edited
        val recurring = proposal.recurring
        // Series-wide scopes are refused when the rule's UNTIL date falls before the date the
        // written series would start. That date is the shifted series start for all events and the
        // edited date for following events.
        if (recurring && scope != EditScope.ThisEvent) {
            val rule = edited.rrule
            if (rule != null) {
                val end = RecurrenceRules.parse(rule)?.end as? RecurrenceEndDate
                if (end != null) {
                    val date = if (scope == EditScope.AllEvents) proposal.seriesStartDate else edited.start.dateTime.date
                    if (end.until < date) {
                        postResult(SeriesAlreadyEnded, null)
                        return false
                    }
                }
            }
        }

        val outcome: EditOutcome = try {
            // Single-instance edits write one occurrence, and following-events edits write from
            // request.startMillis on. All-event and non-recurring edits overwrite the whole event.
            if (recurring && scope != EditScope.AllEvents) {
                val eventId = request.eventId
                if (scope == EditScope.ThisEvent) {
                    val startMillis = request.startMillis
                    config.updateInstance(
                        SeriesInstanceQuery(original, config, eventId, arrayOf<Long>(), null),
                        SeriesInstanceWrite(config, eventId, startMillis, original, edited, null, 2.toByte()),
                    )
                } else {
                    config.updateFollowingEvents(eventId, request.startMillis, original, edited)
                }
            } else {
                config.updateEvent(request.eventId, original, edited)
            }
            EditSaved(startMillisOf(proposal), proposal.edited.allDay, undoFor(proposal, scope), rangeEndMillisOf(proposal))
        } catch (e: CancellationException) {
            throw e
        } catch (e: SecurityException) {
            EditNotPermitted
        } catch (e: CalendarProviderException) {
            EditUnavailable
        } catch (e: Exception) {
            EditFailed
        }

        val saved = outcome is EditSaved
        if (saved) {
            // Keyed the way prepareEdit looks it up: saving one instance blocks only that
            // instance, while any other save blocks every instance of the event.
            val instanceStart: Long? = if (scope == EditScope.ThisEvent && proposal.recurring) request.startMillis else null
            updateTimes[Pair(request.eventId, instanceStart)] = TimeSource.Monotonic.markNow()
        }
        // Passing the event id lets a save that arrives during processing strip undo from earlier
        // outcomes for this event.
        postResult(outcome, request.eventId)
        return saved
    }

    companion object {
        /**
         * Drops the undo of a saved outcome when that undo targets event l; all other outcomes
         * pass through unchanged.
         */
        fun withoutUndoFor(gx: EditOutcome, l: Long?): EditOutcome {
            if (gx is EditSaved) {
                if (gx.undo?.eventId == l) {
                    return EditSaved(gx.startMillis, gx.allDay, null, gx.endMillis)
                }
            }
            return gx
        }

        /**
         * Recurring edits get no undo unless they apply to all events. The undo holds the edited
         * draft followed by the original, for the same event and calendar.
         */
        fun undoFor(xs: EditProposal, uo: EditScope): EditUndo? =
            if (xs.recurring && uo != EditScope.AllEvents) null
            else EditUndo(xs.request.eventId, xs.edited, xs.original, xs.request.calendarId)
    }
}
