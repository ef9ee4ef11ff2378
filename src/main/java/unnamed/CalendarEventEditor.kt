/*
 * Applies an edit to a calendar event through the content resolver in one of three ways: it copies
 * the whole event into calendar [target] and deletes the original, it cuts a recurring series at
 * [target] so that a second series takes over, or it saves a single occurrence on its own. Each
 * path reads the stored row through session.store and writes the instance and series edits with
 * the session's write mode. Where a path creates rows before changing the original, it removes
 * those rows again if a later step throws. In those paths the original is deleted or shortened
 * last.
 */
package unnamed

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

// Writes an edited event back to the calendar provider. [target] is the destination calendar id
// for modifySeries and the begin time of the edited occurrence for the other operations.
class CalendarEventEditor(
    private val session: CalendarSession,
    private val eventId: Long,
    private val target: Long,
    private val instance: OptionalValue,
    private val series: OptionalValue,
) {
    /**
     * Inserts a copy of the event into calendar [target] and carries over its extended properties,
     * sync flags and exceptions. It then applies the edit to the copy, and only after all of that
     * deletes the source event. It returns the id of the new event.
     */
    suspend fun modifySeries(): Long {
        val access = session.store
        val writeMode = session.writeMode()

        // The column indices below follow the order of CalendarProjections.EVENT_FOR_MOVE, so a
        // change to that projection needs matching changes here. A null cursor and an empty cursor
        // both end in CalendarWriteException.
        val event = access.resolver()
            .query(CalendarStore.eventUri(eventId), CalendarProjections.EVENT_FOR_MOVE, null, null, null)
            ?.use { cursor ->
                if (!cursor.moveToFirst()) {
                    null
                } else {
                    val storedUid = cursor.getString(0)
                    val title = cursor.getString(1) ?: ""
                    val allDay = cursor.getInt(9) != 0
                    val dtstart = cursor.getLong(2)
                    // dtend and status become null rather than 0 when their column is null, so the
                    // dtend check further down can tell a missing end time from epoch zero.
                    val dtend = if (cursor.isNull(3)) null else cursor.getLong(3)
                    val duration = cursor.getString(4)
                    // A blank rrule counts as none, which sends the copy down the non-recurring
                    // branch below.
                    val rrule = cursor.getString(5)?.takeIf { !it.isBlank() }
                    val rdate = cursor.getString(6)
                    val exdate = cursor.getString(7)
                    val timezone = cursor.getString(8)
                    val availability = cursor.getInt(10)
                    val accessLevel = cursor.getInt(11)
                    val status = if (cursor.isNull(12)) null else cursor.getInt(12)
                    val location = cursor.getString(13)
                    val description = cursor.getString(14)
                    EventForMove(
                        storedUid,
                        EventFields(
                            title, allDay, dtstart, dtend, duration, rrule, rdate, exdate, timezone,
                            availability, accessLevel, status, location, description
                        )
                    )
                }
            }
            ?: throw CalendarWriteException("Calendar write failed: " +
                "read event to move id=$eventId"
            )

        val existingUid = event.uid
        // A null or empty stored uid is replaced by CalendarStore.newUid(), so the copy always
        // gets a uid2445 value.
        val uid = if (existingUid != null && existingUid.length > 0) existingUid else CalendarStore.newUid()
        val resolver = access.resolver()
        val source = event.fields
        val dtend = source.dtend

        val values = buildMap<String, Any?> {
            put("calendar_id", target)
            put("uid2445", uid)
            put("title", source.title)
            put("allDay", if (source.allDay) 1 else 0)
            put("dtstart", source.dtstart)
            // A null source timezone is written as UTC.
            put("eventTimezone", source.timezone ?: "UTC")
            val rrule = source.rrule
            if (rrule != null) {
                put("rrule", rrule)
                // rdate and exdate are copied only for recurring events, and only when they are
                // not blank.
                val rdate = source.rdate?.takeIf { !it.isBlank() }
                if (rdate != null) put("rdate", rdate)
                val exdate = source.exdate?.takeIf { !it.isBlank() }
                if (exdate != null) put("exdate", exdate)
                // recurring events carry a duration instead of an end time
                val duration = source.duration?.takeIf { !it.isBlank() }
                    ?: DateTimeUtils.durationBetween(source.dtstart, dtend ?: source.dtstart, null, source.allDay)
                    ?: throw CalendarWriteException("Calendar write failed: move series with no usable length")
                // The duration is the stored value when it is not blank. Otherwise it is derived
                // from dtstart to dtend, or from dtstart to itself when dtend is null. A null
                // result throws before any row is inserted.
                put("duration", duration)
            } else if (dtend != null) {
                put("dtend", dtend)
            }
            put("availability", source.availability)
            put("accessLevel", source.accessLevel)
            val status = source.status
            // A null status, or a status of 2, leaves eventStatus unset on the copy.
            if (status != null && status != 2) put("eventStatus", status)
            // An empty location or description is stored as null.
            put("eventLocation", source.location?.takeIf { it.isNotEmpty() })
            put("description", source.description?.takeIf { it.isNotEmpty() })
        }

        val newUri = resolver.insert(CalendarContract.Events.CONTENT_URI, CalendarStore.toContentValues(values))
            ?: throw CalendarWriteException("Calendar write failed: " +
                "insert moved event into calendar id=$target"
            )
        val newId = ContentUris.parseId(newUri)

        // rows created while moving, discarded again if the move fails
        val createdIds = ArrayList<Long>()

        // If any of these four steps throws, the new event and every id in createdIds are removed
        // and the error is rethrown, so the source event is not deleted.
        try {
            access.copyExtendedProperties(eventId, newId)
            access.writeSyncFlags(newId, access.readSyncFlags(eventId))
            access.moveExceptions(eventId, newId, target, writeMode, createdIds)
            access.applyEdit(newId, instance, series, writeMode)
        } catch (e: Throwable) {
            try {
                // A failed delete is swallowed so that cleanup of createdIds still runs and the
                // original error is the one rethrown.
                access.deleteEvent(newId)
            } catch (ignore: Throwable) {
                // ignore
            }
            for (id in createdIds) {
                access.discardEvent(id)
            }
            throw e
        }

        // the new series is complete, so the old one goes
        access.deleteEvent(eventId)
        return newId
    }

    /**
     * Ends the recurring event at [target] and starts a second series from the series edit. It
     * returns the id of the second series, or eventId when the event is edited in place instead.
     */
    suspend fun splitSeries(): Long {
        val access = session.store
        val writeMode = session.writeMode()

        val existing = access.readEvent(eventId, target)
        val rrule = existing.rrule
        // With no usable rrule, or with target at or before dtstart, there is nothing to split
        // off. For example, a target equal to dtstart edits the whole series in place.
        if (rrule == null || rrule.isBlank() || target <= existing.dtstart) {
            access.applyEdit(eventId, instance, series, writeMode)
            return eventId
        }

        existing.checkWritable()
        // The second series is inserted before the old one is shortened, so deleting secondId is
        // enough to undo a failure up to that point.
        val secondId = access.insertEvent(series, writeMode)

        val newRrule = series.rrule
        if (newRrule != null && !newRrule.isBlank()) {
            val allDay = instance.allDay
            val dates = DateTimeUtils.splitDates(existing.exdate)
            // excluded dates after the split point move to the new series
            val exdateStr: String? = run {
                if (dates.isEmpty()) return@run null
                // Each excluded date is parsed in the zone given by the exdate string or the
                // event's timezone. It is kept when its UTC epoch millis lie after target. For
                // example, with target 1000, exdates at 500 and 1500 keep only 1500. If any date
                // fails to parse, no exdates are carried at all.
                val zone = DateTimeUtils.zoneFor(existing.exdate, existing.timezone)
                val later = ArrayList<LocalDateTime>()
                for (date in dates) {
                    val time = DateTimeUtils.parseDate(date, allDay, ZoneOffset.UTC, zone)
                        ?: return@run null
                    if (time.toInstant(ZoneOffset.UTC).toEpochMilli() > target) {
                        later.add(time)
                    }
                }
                // The later dates are formatted in UTC and joined with commas. An empty list
                // yields null rather than an empty string.
                later.map { DateTimeUtils.formatDate(it, allDay, ZoneOffset.UTC) }
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(",")
            }

            val tz = ZoneId.systemDefault()
            // mergeExdates combines the carried dates with dates from the instance and series
            // edits in the device's default zone. A null result means there is no exdate to write.
            val merged = DateTimeUtils.mergeExdates(exdateStr, instance, series, tz)

            if (merged != null) {
                // The second series' row is read back and written again with the merged exdate. If
                // that update fails, the second series is deleted before the error is rethrown.
                val cv = access.readEvent(secondId, null).toContentValues()
                cv.put("exdate", merged)
                try {
                    access.updateEvent(secondId, cv, "carry exdate onto split series id=$secondId")
                } catch (e: Throwable) {
                    try {
                        access.deleteEvent(secondId)
                    } catch (ignore: Throwable) {
                        // ignore
                    }
                    throw e
                }
            }
        }

        // Shortening the old series comes last, so the old series changes only after the new
        // series and its exdates have been written.
        try {
            access.endSeriesAt(eventId, existing, target)
        } catch (e: Throwable) {
            // The old series keeps its later occurrences, so the new one is removed again.
            try {
                access.deleteEvent(secondId)
            } catch (ignore: Throwable) {
                // ignore
            }
            throw e
        }
        return secondId
    }

    /**
     * Saves the edit to the single occurrence that begins at [target] and returns the id of the
     * row that now holds it. That id is eventId for a non-recurring event, a new standalone event
     * for a series without a sync id, or a provider exception row otherwise.
     */
    suspend fun modifyOccurrence(): Long {
        val access = session.store
        val writeMode = session.writeMode()

        val newColorIndex = series.colorKey

        val existing = access.readEvent(eventId, target)

        if (!existing.isRecurring()) {
            access.applyEdit(eventId, instance, series, writeMode)
            return eventId
        }

        if (existing.syncId == null) {
            // exclude the occurrence from the series and save the edit as an event of its own
            val exdate = existing.exdate
            val allDay = existing.allDay != 0
            val targetDate = DateTimeUtils.formatInstant(target, allDay)
            val zone = DateTimeUtils.zoneFor(exdate, existing.timezone)
            val excluded = DateTimeUtils.splitDates(exdate)
            // The target begin and each existing exdate are brought to the same all-day or timed
            // format before they are compared. A match means the occurrence is already excluded,
            // and the method throws before anything is written.
            if (excluded.isNotEmpty()) {
                for (date in excluded) {
                    if (DateTimeUtils.normalizeDate(date, allDay, zone) == targetDate) {
                        throw OccurrenceExcludedException(eventId)
                    }
                }
            }

            existing.checkWritable()

            // The standalone copy is inserted with rrule cleared, so it holds one event. If adding
            // target to the series' exdates then fails, the copy is discarded and the series is
            // left as it was.
            val createdId = access.insertEvent(series.copy(rrule = null), writeMode)
            try {
                val updated = existing.withExdates(listOf(target))
                val reason = "exdate occurrence for edit, event id=$eventId begin=$target"
                access.updateEvent(eventId, CalendarStore.toContentValues(updated), reason)
            } catch (e: Throwable) {
                access.discardEvent(createdId)
                throw e
            }
            return createdId
        }

        val tz = ZoneId.systemDefault()
        // resolveTimes turns the series edit into epoch start and end values plus a timezone,
        // using the device's default zone. The exception row stores end minus start as a duration,
        // for example 3600000 ms for a one-hour timed event.
        val dates = DateTimeUtils.resolveTimes(series, tz)
        val startms = dates.start

        val cv = buildMap<String, Any?> {
            // originalInstanceTime ties the exception row to the occurrence at target in series
            // eventId.
            put("originalInstanceTime", target)
            put("title", series.title.trim().toString())
            put("allDay", if (series.allDay) 1 else 0)
            put("dtstart", startms)
            put("duration", DateTimeUtils.formatDuration(dates.end - startms, series.allDay))
            put("eventTimezone", dates.timezone)
            put("availability", DateTimeUtils.availabilityValue(series.availability))
            put("accessLevel", DateTimeUtils.accessLevelValue(series.accessLevel))
            put("eventStatus", DateTimeUtils.statusValue(EventStatuses.fromDraft(series.status)))
            // Location and description are trimmed, and a blank result is stored as null.
            val loc = series.location.orEmpty().trim().toString()
            put("eventLocation", if (loc.isEmpty()) null else loc)
            val desc = series.description.orEmpty().trim().toString()
            put("description", if (desc.isEmpty()) null else desc)

            // Colour values go into the insert only when there is no colour key. With a key,
            // eventColor_index is set afterwards by a separate update.
            if (newColorIndex == null) {
                putAll(DateTimeUtils.colorValues(series.color, null))
            }
        }

        val newUri = access.resolver().insert(
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_EXCEPTION_URI, eventId),
            CalendarStore.toContentValues(cv)
        ) ?: throw CalendarWriteException("Calendar write failed: " +
            "modify occurrence event id=$eventId begin=$target"
        )

        val occurrenceEventId = ContentUris.parseId(newUri)

        if (newColorIndex != null) {
            val uri = CalendarStore.eventUri(occurrenceEventId)
            val colorCv = ContentValues()
            colorCv.put("eventColor_index", newColorIndex)
            access.resolver().update(uri, colorCv, null, null)
        }

        // Extra values are built from the series edit with rrule cleared, like the inserted row
        // itself. Reminders are then written to the same exception row.
        access.writeExtraValues(occurrenceEventId, CalendarStore.extraValues(series.copy(rrule = null), writeMode))
        access.writeReminders(occurrenceEventId, series.reminders)
        return occurrenceEventId
    }
}
