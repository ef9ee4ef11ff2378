/*
 * Writes an edited calendar event through the Android calendar provider along one of three paths
 * chosen by mode. Mode 0 copies the row into the calendar whose id arrives in beginTime and then
 * deletes the source. Mode 1 starts a new series from the edit at an occurrence and cuts the old
 * series back, and any other mode changes one occurrence, or a non-recurring event in place. Each
 * path reads the write option from tracker.settings once and writes through tracker.store. Where a
 * write after an insert throws inside a try or updates zero rows, the new row is removed or
 * discarded before the error propagates, and the id returned is the row that holds the edit.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract.Events
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.coroutines.flow.first
import unnamed.CalendarProjections as EventQuery
import unnamed.DateTimeUtils.formatDate as formatLocalDateTime
import unnamed.DateTimeUtils.formatDuration
import unnamed.DateTimeUtils.formatInstant as formatEpochMillis
import unnamed.DateTimeUtils.mergeExdates as shiftDates
import unnamed.DateTimeUtils.normalizeDate as formatDateTime
import unnamed.DateTimeUtils.parseDate as parseDateTime
import unnamed.DateTimeUtils.resolveTimes as timeRange
import unnamed.DateTimeUtils.splitDates as fixedInstants
import unnamed.DateTimeUtils.zoneFor as parseTimeZone
import unnamed.EventDraft as EventUpdate
import unnamed.EventFields as EventSnapshot
import unnamed.EventForMove as EventCopy
import unnamed.EventRow as EventRecord
import unnamed.RecurrenceValues.withExdate as buildRecurrenceParams

/**
 * Edit write for an event id.
 *
 * @property eventId the row to write.
 * @property beginTime the original occurrence start in epoch millis; for a move, the target calendar id.
 * @property baseUpdate the values before the edit.
 * @property editUpdate the user's edits.
 */
class CalendarEventWriter(
    private val tracker: ChangeTracker,
    private val eventId: Long,
    private val beginTime: Long,
    private val baseUpdate: EventUpdate,
    private val editUpdate: EventUpdate,
    private val mode: Int,
) {
    /**
     * Example: mode 0 with beginTime 5 moves the row into calendar 5, while mode 2 with beginTime
     * 1700000000000 edits the occurrence that starts at that epoch millisecond.
     */
    suspend operator fun invoke(): Long = when (mode) {
        0 -> moveEvent(eventId, calendarId = beginTime)

        1 -> splitSeries(eventId, occurrenceTime = beginTime)

        else -> editOccurrence(eventId, occurrenceTime = beginTime)
    }

    /** Move an event into another calendar: copy it there, then delete the old row. */
    private suspend fun moveEvent(
        eventId: Long,
        calendarId: Long,
    ): Long {
        val store = tracker.store
        val writeOption = tracker.settings.writeOption.first()

        // The column indexes read below follow the order of EventQuery.PROJECTION, so any change
        // to that projection means renumbering them here.
        val copy = store.contentResolver().query(
            ContentUris.withAppendedId(Events.CONTENT_URI, eventId),
            EventQuery.PROJECTION,
            null,
            null,
            null,
        )?.use { cursor ->
            if (!cursor.moveToFirst()) {
                // An empty cursor yields null, which, like a null cursor from query, falls through
                // to the CalendarWriteException below.
                null
            } else {
                // Column 0 becomes the copy's uid; nullable columns 3 and 12 are turned into null
                // when the cursor reports null, since the primitive getters cannot return null; a
                // null title becomes an empty string and a blank column 5 becomes null.
                EventCopy(
                    cursor.getString(0),
                    EventSnapshot(
                        cursor.getString(1) ?: "",
                        cursor.getInt(9) != 0,
                        cursor.getLong(2),
                        cursor.getLong(3).takeIf { !cursor.isNull(3) },
                        cursor.getString(4),
                        cursor.getString(5)?.takeIf { !it.isBlank() },
                        cursor.getString(6),
                        cursor.getString(7),
                        cursor.getString(8),
                        cursor.getInt(10),
                        cursor.getInt(11),
                        cursor.getInt(12).takeIf { !cursor.isNull(12) },
                        cursor.getString(13),
                        cursor.getString(14),
                    ),
                )
            }
        } ?: throw CalendarWriteException("Calendar write failed: read event to move id=$eventId")

        // A missing or empty UID is replaced by a random one with the @calendula suffix, so the
        // new row always gets a UID.
        val uidIfAny = copy.uid
            ?.takeIf(String::isNotEmpty)
            ?: "${UUID.randomUUID()}@calendula"

        val eventData = copy.data
        val end = eventData.end
        val values = buildMap<String, Any?> {
            put(Events.CALENDAR_ID, calendarId)
            put(Events.UID_2445, uidIfAny)
            put(Events.TITLE, eventData.title)
            val allDay = if (eventData.allDay) 1 else 0
            put(Events.ALL_DAY, allDay)
            val start = eventData.start
            put(Events.DTSTART, start)
            put(Events.EVENT_TIMEZONE, eventData.timeZone ?: "UTC")
            val rrule = eventData.rrule
            if (rrule != null) {
                put(Events.RRULE, rrule)
                // Blank RDATE and EXDATE are left out rather than written as empty strings, and
                // both are written only alongside an RRULE.
                eventData.rdate?.takeUnless { it.isBlank() }?.let { put(Events.RDATE, it) }
                eventData.exdate?.takeUnless { it.isBlank() }?.let { put(Events.EXDATE, it) }
                // Recurring rows need a duration instead of an end time
                val duration = eventData.duration?.takeUnless { it.isBlank() }
                    ?: formatDuration((end ?: start) - start, allDay != 0)
                // A stored non-blank duration wins; otherwise it is end minus start, or zero when
                // end is null, e.g. start 1000 and end 3601000 give 3600000 ms for formatDuration.
                put(Events.DURATION, duration)
            } else if (end != null) {
                put(Events.DTEND, end)
            }
            put(Events.AVAILABILITY, eventData.availability)
            put(Events.ACCESS_LEVEL, eventData.accessLevel)
            eventData.status?.let { put(Events.STATUS, it) }
            // Empty location and description are stored as null, not as empty strings.
            put(Events.EVENT_LOCATION, eventData.location?.ifEmpty { null })
            put(Events.DESCRIPTION, eventData.description?.ifEmpty { null })
        }

        // insert returns the new row's URI and parseId takes its trailing id; a null URI becomes
        // CalendarWriteException before anything else is written.
        val newEventId = store.contentResolver()
            .insert(Events.CONTENT_URI, CalendarStore.toContentValues(values))
            ?.let(ContentUris::parseId)
            ?: throw CalendarWriteException("Calendar write failed: insert moved event into calendar id=$calendarId")

        // The new row is linked to the old one, given its attendees and reminders, then the edit
        // is applied to it; any failure removes the new row and leaves the source untouched.
        try {
            store.run {
                link(eventId, newEventId)
                copyAttendees(newEventId, attendeesOf(eventId))
                copyReminders(eventId, newEventId)
                applySplit(newEventId, baseUpdate, editUpdate, writeOption)
            }
        } catch (t: Throwable) {
            // runCatching keeps a failing cleanup from replacing the original error t.
            runCatching { store.remove(newEventId) }
            throw t
        }

        // The source is deleted only after the copy is complete, so a failure anywhere above never
        // loses the original event.
        store.remove(eventId)
        return newEventId
    }

    /** Split a recurring series at an occurrence. */
    private suspend fun splitSeries(
        eventId: Long,
        occurrenceTime: Long,
    ): Long {
        val store = tracker.store
        val writeOption = tracker.settings.writeOption.first()

        val record = store.row(eventId)
        // A null or blank RRULE counts as not recurring here; RDATE is not consulted on this path.
        val isRecurring = record.rrule != null && record.rrule.isNotBlank()

        // A non-recurring event, or a split at or before the series start, is edited in place;
        // e.g. occurrenceTime equal to record.start changes the whole series and returns the same
        // id.
        if (!isRecurring || occurrenceTime <= record.start) {
            store.applySplit(eventId, baseUpdate, editUpdate, writeOption)
            return eventId
        }

        // A new series is built from the edit. The old series is cut back only by copyRange at the
        // end. Its COUNT, when the rule is unchanged, becomes the number of occurrences that remain.
        val newEventId = store.newSeriesId(editUpdate.copy(rrule = remainingCount(store, record, occurrenceTime)), writeOption)

        // Exdates are carried to the new series only when the edit still has a non-blank
        // recurrence rule.
        val recurrenceRule = editUpdate.recurrenceRule
        if (recurrenceRule != null && recurrenceRule.isNotBlank()) {
            // The flag from baseUpdate is used both to parse and to re-format the kept exdates.
            val allDay = baseUpdate.allDay
            // Exdates of the old series that lie after the split, or null if any fails to parse
            val futureExdates: String? = run {
                val dates = fixedInstants(record.exdate)
                if (dates.isEmpty()) return@run null
                val zone = parseTimeZone(record.exdate, record.timeZone)
                val kept = ArrayList<LocalDateTime>()
                for (date in dates) {
                    // Each exdate is read as a UTC wall time so it compares with occurrenceTime in
                    // epoch millis; one exactly at occurrenceTime is dropped because the test is
                    // strictly greater.
                    val time = parseDateTime(date, allDay, ZoneOffset.UTC, zone) ?: return@run null
                    if (time.toInstant(ZoneOffset.UTC).toEpochMilli() > occurrenceTime) {
                        kept.add(time)
                    }
                }
                // Kept dates are joined with commas; when none lies after the split the result is
                // null rather than an empty string.
                kept.map { formatLocalDateTime(it, allDay, ZoneOffset.UTC) }
                    .ifEmpty { null }
                    ?.joinToString(",")
            }

            // shiftDates receives the kept exdates together with the before and after values and
            // the device zone; a null result skips the update of the new series.
            val shiftedExdate = shiftDates(futureExdates, baseUpdate, editUpdate, ZoneId.systemDefault())

            if (shiftedExdate != null) {
                // The new row is reread so that its DTSTART, RRULE, DURATION, EVENT_TIMEZONE and
                // ALL_DAY are written again in the same update as EXDATE.
                val updatedRecord = store.row(newEventId)
                val updateValues = ContentValues().apply {
                    put(Events.EXDATE, shiftedExdate)
                    put(Events.DTSTART, updatedRecord.start)
                    put(Events.RRULE, updatedRecord.rrule)
                    put(Events.DURATION, updatedRecord.duration)
                    put(Events.EVENT_TIMEZONE, updatedRecord.timeZone)
                    put(Events.ALL_DAY, updatedRecord.allDay)
                }

                try {
                    val updated = store.contentResolver().update(
                        ContentUris.withAppendedId(Events.CONTENT_URI, newEventId),
                        updateValues,
                        null,
                        null,
                    )
                    // Zero rows updated counts as failure; it is thrown inside the try, so the
                    // catch below also removes the new series.
                    if (updated == 0) {
                        throw CalendarWriteException(
                            "Calendar write failed: carry exdate onto split series id=$newEventId",
                        )
                    }
                } catch (t: Throwable) {
                    runCatching { store.remove(newEventId) }
                    throw t
                }
            }
        }

        // Cutting the old series back happens last, after the new series and its exdates are
        // written.
        store.copyRange(eventId, record, occurrenceTime)
        return newEventId
    }

    /**
     * The edit's rule; when it is the series' own rule with a COUNT, the COUNT less the occurrences
     * before [occurrenceTime] (the shown ones and the excluded ones).
     */
    private fun remainingCount(store: CalendarStore, record: EventRecord, occurrenceTime: Long): String? {
        val rule = editUpdate.recurrenceRule
        // Pulls the integer after COUNT= from the semicolon-separated rule, e.g.
        // FREQ=DAILY;COUNT=10 gives 10; a missing or non-numeric COUNT gives null.
        val count = rule?.split(';')?.firstOrNull { it.startsWith("COUNT=") }?.removePrefix("COUNT=")?.toIntOrNull()
        // A rule without a COUNT, or one that differs from the stored series rule, is returned
        // unchanged.
        if (count == null || rule != record.rrule) return rule
        // Instances of this event id from the series start up to one millisecond before the split
        // are counted as the occurrences already used.
        val uri = android.provider.CalendarContract.Instances.CONTENT_URI.buildUpon()
            .also { ContentUris.appendId(it, record.start); ContentUris.appendId(it, occurrenceTime - 1) }.build()
        val shown = store.contentResolver().query(uri, arrayOf(android.provider.CalendarContract.Instances.BEGIN),
            "${android.provider.CalendarContract.Instances.EVENT_ID} = ?", arrayOf(eventId.toString()), null)?.use { it.count } ?: 0
        val zone = parseTimeZone(record.exdate, record.timeZone)
        // Exdates before the split are counted too; one that fails to parse maps to Long.MAX_VALUE
        // and so is never counted.
        val excluded = fixedInstants(record.exdate).count { date ->
            (parseDateTime(date, baseUpdate.allDay, ZoneOffset.UTC, zone)?.toInstant(ZoneOffset.UTC)?.toEpochMilli() ?: Long.MAX_VALUE) < occurrenceTime
        }
        // Example: COUNT=10 with 3 instances shown and 1 exdate before the split becomes COUNT=6
        // in the new rule.
        return rule?.replace("COUNT=$count", "COUNT=${count - shown - excluded}")
    }

    /** Edit a single occurrence of a recurring event, or the event itself when it does not recur. */
    private suspend fun editOccurrence(
        eventId: Long,
        occurrenceTime: Long,
    ): Long {
        val store = tracker.store
        val writeOption = tracker.settings.writeOption.first()

        val record = store.row(eventId)
        // Since && binds tighter than ||, a non-blank RRULE or a non-blank RDATE each make the
        // event recurring on its own.
        val isRecurring = record.rrule != null && record.rrule.isNotBlank() ||
            record.rdate != null && record.rdate.isNotBlank()

        if (!isRecurring) {
            store.applySplit(eventId, baseUpdate, editUpdate, writeOption)
            return eventId
        }

        return if (record.originalTime == null) {
            exdateOccurrence(store, record, eventId, occurrenceTime, writeOption)
        } else {
            groupedOccurrence(store, eventId, occurrenceTime, writeOption)
        }
    }

    /** Exclude the occurrence from its series and write the edit as a new single event. */
    private fun exdateOccurrence(
        store: CalendarStore,
        record: EventRecord,
        eventId: Long,
        occurrenceTime: Long,
        writeOption: Int,
    ): Long {
        val allDay = record.allDay != 0
        // The occurrence and each stored exdate are brought to the same formatted form so that
        // they compare as strings.
        val ical = formatEpochMillis(occurrenceTime, allDay)
        val zone = parseTimeZone(record.exdate, record.timeZone)

        // An occurrence that is already excluded raises OccurrenceException before anything is
        // written.
        if (fixedInstants(record.exdate).any { fixed ->
                formatDateTime(fixed, allDay, zone) == ical
            }
        ) {
            throw OccurrenceException(eventId)
        }

        // The edit is written as a new row without a recurrence rule before the series is touched,
        // so each failure below can discard it.
        val newEventId = store.newSeriesId(editUpdate.copy(recurrenceRule = null), writeOption)

        // buildRecurrenceParams receives the series' current recurrence fields plus occurrenceTime
        // and yields the values written back to the series row.
        val params = buildRecurrenceParams(
            record.exdate,
            occurrenceTime,
            record.start,
            record.rrule,
            record.rdate,
            record.duration,
            record.timeZone,
            record.allDay,
        )

        val seriesAffected = try {
            store.contentResolver().update(
                ContentUris.withAppendedId(Events.CONTENT_URI, eventId),
                CalendarStore.toContentValues(params),
                null,
                null,
            )
        } catch (t: Throwable) {
            store.discard(newEventId)
            throw t
        }

        // Zero rows updated means the series was not changed; the new row is discarded so the edit
        // does not sit beside an unchanged series.
        if (seriesAffected == 0) {
            store.discard(newEventId)
            throw CalendarWriteException(
                "Calendar write failed: exdate occurrence for edit, event id=$eventId begin=$occurrenceTime",
            )
        }

        return newEventId
    }

    /** Create a single-event exception for an occurrence of a recurring series. */
    private fun groupedOccurrence(
        store: CalendarStore,
        eventId: Long,
        occurrenceTime: Long,
        writeOption: Int,
    ): Long {
        val updated = editUpdate
        val zone = ZoneId.systemDefault()
        val updateValues = buildMap<String, Any?> {
            // timeRange gives start, end and time zone from the edit in the device zone; DURATION
            // is end minus start, e.g. 09:00 to 10:30 gives 5400000 ms.
            val range = timeRange(updated, zone)
            val start = range.start

            // ORIGINAL_INSTANCE_TIME ties the new row to the occurrence of the series that starts
            // at occurrenceTime.
            put(Events.ORIGINAL_INSTANCE_TIME, occurrenceTime)
            put(Events.TITLE, updated.title.trim())
            val allDay = if (updated.allDay) 1 else 0
            put(Events.ALL_DAY, allDay)
            put(Events.DTSTART, start)
            put(Events.DURATION, formatDuration(range.end - start, allDay != 0))
            put(Events.EVENT_TIMEZONE, range.timeZone)
            put(Events.AVAILABILITY, updated.availability.toAvailability())
            put(Events.ACCESS_LEVEL, updated.accessLevel.toAccessLevel())
            // Title, location and description are trimmed; a blank location or description is
            // stored as null.
            put(Events.EVENT_LOCATION, updated.location.orEmpty().trim().ifEmpty { null })
            put(Events.DESCRIPTION, updated.description.orEmpty().trim().ifEmpty { null })

            // Organizer values are added last, so putAll overrides any key of the same name set
            // above.
            putAll(buildEventValues(updated.organizer, updated.organizerAccount))
        }

        // Inserting through CONTENT_EXCEPTION_URI with the series id has the provider create the
        // exception row; a null URI throws before attendees or reminders are written.
        val occurrenceUri = store.contentResolver().insert(
            ContentUris.withAppendedId(Events.CONTENT_EXCEPTION_URI, eventId),
            CalendarStore.toContentValues(updateValues),
        ) ?: throw CalendarWriteException(
            "Calendar write failed: modify occurrence event id=$eventId begin=$occurrenceTime",
        )
        val updatedId = ContentUris.parseId(occurrenceUri)

        // Attendees and reminders are written to the exception row's own id, not to the series.
        store.updateAttendees(updatedId, CalendarStore.attendeesFor(updated, writeOption))
        store.updateReminders(updatedId, updated.reminders)

        return updatedId
    }
}
