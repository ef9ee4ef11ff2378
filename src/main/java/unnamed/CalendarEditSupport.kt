package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID

// The provider access that CalendarEventEditor (move, split, edit one occurrence) writes through.

/** How the editor writes: as the app (normal) or as the calendar's sync adapter (needed for extended properties). */
enum class EventWriteMode { Normal, SyncAdapter }

/** One write session of the editor: the event rows and the mode they are written in. */
class CalendarSession(@JvmField val store: EventRowStore, private val mode: EventWriteMode = EventWriteMode.Normal) {
    constructor(calendars: CalendarStore) : this(EventRowStore(calendars))

    fun writeMode(): EventWriteMode = mode
}

/** An event read for a move: its uid and the columns copied into the new calendar. */
class EventForMove(@JvmField val uid: String?, @JvmField val fields: EventFields)

/** The columns of an event row that a move copies (CalendarProjections.EVENT_FOR_MOVE). */
data class EventFields(
    val title: String,
    val allDay: Boolean,
    val dtstart: Long,
    val dtend: Long?,
    val duration: String?,
    val rrule: String?,
    val rdate: String?,
    val exdate: String?,
    val timezone: String?,
    val availability: Int,
    val accessLevel: Int,
    val status: Int?,
    val location: String?,
    val description: String?,
)

object CalendarProjections {
    /** Column order read by CalendarEventEditor.modifySeries (indexes 0-14). */
    @JvmField val EVENT_FOR_MOVE = arrayOf(
        CalendarContract.Events.UID_2445, CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND, CalendarContract.Events.DURATION, CalendarContract.Events.RRULE,
        CalendarContract.Events.RDATE, CalendarContract.Events.EXDATE, CalendarContract.Events.EVENT_TIMEZONE,
        CalendarContract.Events.ALL_DAY, CalendarContract.Events.AVAILABILITY, CalendarContract.Events.ACCESS_LEVEL,
        CalendarContract.Events.STATUS, CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DESCRIPTION,
    )

    /** Columns of [EventRow]. */
    @JvmField val EVENT_ROW = arrayOf(
        CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
        CalendarContract.Events.DURATION, CalendarContract.Events.RRULE, CalendarContract.Events.RDATE,
        CalendarContract.Events.EXDATE, CalendarContract.Events.EVENT_TIMEZONE, CalendarContract.Events.ALL_DAY,
        CalendarContract.Events._SYNC_ID, CalendarContract.Events.CALENDAR_ACCESS_LEVEL, CalendarContract.Events.CALENDAR_ID,
        CalendarContract.Events.ORIGINAL_INSTANCE_TIME,
    )

    /** The column order CalendarEventWriter's move reads (= [EVENT_FOR_MOVE]). */
    @JvmField val PROJECTION = EVENT_FOR_MOVE

    /** The guest permission flags copied with a moved event. */
    @JvmField val SYNC_FLAGS = arrayOf(
        CalendarContract.Events.GUESTS_CAN_MODIFY, CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS,
        CalendarContract.Events.GUESTS_CAN_SEE_GUESTS,
    )

    /** Columns an exception row keeps when its series moves. */
    @JvmField val EXCEPTION = arrayOf(
        CalendarContract.Events._ID, CalendarContract.Events.ORIGINAL_INSTANCE_TIME, CalendarContract.Events.ORIGINAL_ALL_DAY,
        CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
        CalendarContract.Events.ALL_DAY, CalendarContract.Events.EVENT_TIMEZONE, CalendarContract.Events.EVENT_LOCATION,
        CalendarContract.Events.DESCRIPTION, CalendarContract.Events.AVAILABILITY, CalendarContract.Events.ACCESS_LEVEL,
        CalendarContract.Events.STATUS,
    )
}

/** An event row as the editor's writes read it. */
class EventRow(
    @JvmField val eventId: Long,
    @JvmField val title: String?,
    @JvmField val dtstart: Long,
    @JvmField val dtend: Long?,
    @JvmField val duration: String?,
    @JvmField val rrule: String?,
    @JvmField val rdate: String?,
    @JvmField val exdate: String?,
    @JvmField val timezone: String?,
    /** 1 for an all-day event (the provider's ALL_DAY). */
    @JvmField val allDay: Int,
    /** The server's id; null for events that were never synced (local calendars). */
    @JvmField val syncId: String?,
    @JvmField val accessLevel: Int,
    /** ORIGINAL_INSTANCE_TIME: set on an exception row, null on a series or single event. */
    @JvmField val originalTime: Long? = null,
) {
    /** DTSTART under the name ExceptionOccurrenceWriter reads. */
    @JvmField val dtStart: Long = dtstart

    fun isRecurring(): Boolean = !rrule.isNullOrBlank() || !rdate.isNullOrBlank()

    /** Throws when the event's calendar can't be written by the user. */
    fun checkWritable() {
        if (accessLevel < CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR) {
            throw CalendarWriteException("Calendar write failed: calendar of event id=$eventId is read-only")
        }
    }

    /** The row's EXDATE with the occurrences starting at [times] (epoch millis) added. */
    fun withExdates(times: List<Long>): Map<String, Any?> {
        val all = allDay != 0
        val zone = DateTimeUtils.zoneFor(exdate, timezone)
        val dates = DateTimeUtils.splitDates(exdate).mapNotNull { date ->
            DateTimeUtils.parseDate(date, all, ZoneOffset.UTC, zone)?.let { DateTimeUtils.formatDate(it, all, ZoneOffset.UTC) }
        } + times.map { DateTimeUtils.formatInstant(it, all) }
        return mapOf(CalendarContract.Events.EXDATE to dates.distinct().joinToString(","))
    }

    /** The row's time and recurrence columns, as an update writes them back. */
    fun toContentValues(): ContentValues = ContentValues().apply {
        put(CalendarContract.Events.DTSTART, dtstart)
        put(CalendarContract.Events.ALL_DAY, allDay)
        put(CalendarContract.Events.EVENT_TIMEZONE, timezone)
        if (isRecurring()) {
            put(CalendarContract.Events.RRULE, rrule)
            put(CalendarContract.Events.RDATE, rdate)
            put(CalendarContract.Events.EXDATE, exdate)
            put(CalendarContract.Events.DURATION, duration
                ?: DateTimeUtils.durationBetween(dtstart, dtend ?: dtstart, timezone, allDay != 0))
        } else {
            put(CalendarContract.Events.DTEND, dtend)
        }
    }
}

/** The event rows of the calendar provider as CalendarEventEditor writes them (over the app's CalendarStore). */
class EventRowStore(@JvmField val calendars: CalendarStore) {
    fun resolver(): ContentResolver = calendars.resolver()

    /** The row of [eventId]; [occurrence] (the edited occurrence's start) is only for the error text. */
    fun readEvent(eventId: Long, occurrence: Long?): EventRow =
        resolver().query(CalendarStore.eventUri(eventId), CalendarProjections.EVENT_ROW, null, null, null)?.use { c ->
            if (!c.moveToFirst()) null else EventRow(
                eventId, c.getString(0), c.getLong(1), if (c.isNull(2)) null else c.getLong(2), c.getString(3),
                c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getInt(8), c.getString(9), c.getInt(10),
                if (c.isNull(12)) null else c.getLong(12),
            )
        } ?: throw OccurrenceException("Event not found: id=$eventId" + (occurrence?.let { " begin=$it" } ?: ""))

    /** Writes the edit from [before] to [after] into the row [eventId]. */
    fun applyEdit(eventId: Long, before: EventDraft, after: EventDraft, mode: EventWriteMode) {
        calendars.updateEvent(eventId, before, after)
    }

    fun insertEvent(event: EventDraft, mode: EventWriteMode): Long = calendars.insertEvent(event)

    // The delete steps ExceptionOccurrenceWriter runs on the rows.
    fun getEventRow(eventId: Long): EventRow = readEvent(eventId, null)
    fun contentResolver(): ContentResolver = resolver()
    fun deleteById(eventId: Long) = deleteEvent(eventId)

    /** Deletes the occurrence at [occurrence] and all after it: the series ends before it. */
    fun addExdate(eventId: Long, event: EventRow, occurrence: Long) = endSeriesAt(eventId, event, occurrence)

    fun updateEvent(eventId: Long, values: ContentValues, label: String) = calendars.updateEvent(eventId, values, label)

    fun deleteEvent(eventId: Long) = calendars.removeEvent(eventId)

    /** Removes a row this session created for a write that then failed (errors are ignored). */
    fun discardEvent(eventId: Long) {
        runCatching { calendars.removeEvent(eventId) }
    }

    /** Ends the series [eventId] before the occurrence starting at [target]. */
    fun endSeriesAt(eventId: Long, existing: EventRow, target: Long) {
        val allDay = existing.allDay != 0
        val until = DateTimeUtils.formatInstant(if (allDay) target - 86_400_000L else target - 1000L, allDay)
        val rule = existing.rrule.orEmpty().split(';')
            .filter { it.isNotBlank() && !it.startsWith("UNTIL=") && !it.startsWith("COUNT=") }
            .plus("UNTIL=$until")
            .joinToString(";")
        val values = existing.toContentValues().apply { put(CalendarContract.Events.RRULE, rule) }
        updateEvent(eventId, values, "end series id=$eventId before $target")
    }

    fun writeExtraValues(eventId: Long, values: ContentValues) {
        if (values.size() > 0) updateEvent(eventId, values, "extra values of event id=$eventId")
    }

    fun writeReminders(eventId: Long, minutes: List<Int>?) {
        if (minutes != null) calendars.updateReminders(eventId, minutes)
    }

    fun readSyncFlags(eventId: Long): ContentValues =
        resolver().query(CalendarStore.eventUri(eventId), CalendarProjections.SYNC_FLAGS, null, null, null)?.use { c ->
            ContentValues().apply {
                if (c.moveToFirst()) CalendarProjections.SYNC_FLAGS.forEachIndexed { i, column -> if (!c.isNull(i)) put(column, c.getInt(i)) }
            }
        } ?: ContentValues()

    fun writeSyncFlags(eventId: Long, flags: ContentValues) {
        if (flags.size() > 0) updateEvent(eventId, flags, "copy guest flags to event id=$eventId")
    }

    /** Copies the extended properties of [from] to [to] (written as the sync adapter of [to]'s account). */
    fun copyExtendedProperties(from: Long, to: Long) {
        val props = resolver().query(CalendarContract.ExtendedProperties.CONTENT_URI,
            arrayOf(CalendarContract.ExtendedProperties.NAME, CalendarContract.ExtendedProperties.VALUE),
            "${CalendarContract.ExtendedProperties.EVENT_ID} = ?", arrayOf(from.toString()), null)?.use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0) to c.getString(1)) }
        }.orEmpty()
        if (props.isEmpty()) return
        val account = accountOf(to) ?: return
        val uri = CalendarStore.asSyncAdapter(CalendarContract.ExtendedProperties.CONTENT_URI, account.first, account.second)
        for ((name, value) in props) {
            resolver().insert(uri, ContentValues().apply {
                put(CalendarContract.ExtendedProperties.EVENT_ID, to)
                put(CalendarContract.ExtendedProperties.NAME, name)
                put(CalendarContract.ExtendedProperties.VALUE, value)
            })
        }
    }

    /**
     * Re-creates the exceptions of series [from] as exceptions of [to] (in calendar [calendarId]),
     * recording each created row in [createdIds].
     */
    fun moveExceptions(from: Long, to: Long, calendarId: Long, mode: EventWriteMode, createdIds: MutableList<Long>) {
        val rows = resolver().query(CalendarContract.Events.CONTENT_URI, CalendarProjections.EXCEPTION,
            "${CalendarContract.Events.ORIGINAL_ID} = ? AND ${CalendarContract.Events.DELETED} = 0", arrayOf(from.toString()), null)?.use { c ->
            buildList { while (c.moveToNext()) add(exceptionValues(c)) }
        }.orEmpty()
        for (values in rows) {
            val uri = resolver().insert(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_EXCEPTION_URI, to), values)
                ?: throw CalendarWriteException("Calendar write failed: move exception of event id=$from into calendar id=$calendarId")
            createdIds.add(ContentUris.parseId(uri))
        }
    }

    private fun exceptionValues(c: Cursor): ContentValues = ContentValues().apply {
        for (i in 1 until c.columnCount) {
            val column = c.getColumnName(i)
            when (c.getType(i)) {
                Cursor.FIELD_TYPE_NULL -> putNull(column)
                Cursor.FIELD_TYPE_INTEGER -> put(column, c.getLong(i))
                else -> put(column, c.getString(i))
            }
        }
    }

    private fun accountOf(eventId: Long): kotlin.Pair<String, String>? =
        resolver().query(CalendarStore.eventUri(eventId), arrayOf(CalendarContract.Events.ACCOUNT_NAME, CalendarContract.Events.ACCOUNT_TYPE),
            null, null, null)?.use { c -> if (c.moveToFirst() && c.getString(0) != null) c.getString(0) to c.getString(1) else null }
}

/** The event row's Uri. */
fun CalendarStore.Companion.eventUri(eventId: Long): Uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)

/** A new iCalendar UID. */
fun CalendarStore.Companion.newUid(): String = UUID.randomUUID().toString() + "@calendula"

/** The columns of [event] written after its row (its colour key, which the provider only takes on an existing row). */
fun CalendarStore.Companion.extraValues(event: EventDraft, mode: EventWriteMode): ContentValues = ContentValues().apply {
    event.colorKey?.let { put(CalendarContract.Events.EVENT_COLOR_KEY, it) }
}

/** The draft's status (the provider's STATUS) under the name the editor's writers read. */
val EventDraft.status: EventStatus? get() = eventStatus

/** The draft's own reminder minutes (null: the calendar's defaults). */
val EventDraft.reminders: List<Int>? get() = reminderOverrideMinutes

object EventStatuses {
    @JvmStatic fun fromDraft(status: EventStatus?): EventStatus? = status
}

/** Thrown when the occurrence to edit was already removed from its series (EXDATE). */
class OccurrenceExcludedException(val eventId: Long) : Exception("Occurrence of event id=$eventId is excluded")

/** Start, end (epoch millis) and time zone an event is written with. */
class ResolvedTimes(@JvmField val start: Long, @JvmField val end: Long, @JvmField val timezone: String)

/** RFC 5545 date, duration and EXDATE helpers of the editor's writes. */
object DateTimeUtils {
    private val DATE = DateTimeFormatter.ofPattern("yyyyMMdd")
    private val DATE_TIME = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss")

    /** The DURATION of an event from [start] to [end]: whole days for all-day events, else seconds; null if it ends before it starts. */
    @JvmStatic fun durationBetween(start: Long, end: Long, timezone: String?, allDay: Boolean): String? =
        if (end < start) null else formatDuration(end - start, allDay)

    @JvmStatic fun formatDuration(millis: Long, allDay: Boolean): String =
        if (allDay) "P${maxOf(1L, millis / 86_400_000L)}D" else "P${millis / 1000L}S"

    /** The dates of an EXDATE value ("TZID;date,date" or "date,date"). */
    @JvmStatic fun splitDates(exdate: String?): List<String> {
        if (exdate.isNullOrBlank()) return emptyList()
        val list = exdate.substringAfterLast(';')
        return list.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    }

    /** The zone of an EXDATE's floating dates: its TZID prefix, else the event's zone, else UTC. */
    @JvmStatic fun zoneFor(exdate: String?, timezone: String?): ZoneId {
        val tzid = exdate?.takeIf { it.contains(';') }?.substringBefore(';')?.removePrefix("TZID=")
        return (tzid ?: timezone)?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneOffset.UTC
    }

    /** An EXDATE date as a local date-time in [target]; floating times are read in [zone]. */
    @JvmStatic fun parseDate(date: String, allDay: Boolean, target: ZoneOffset, zone: ZoneId): LocalDateTime? = runCatching {
        val text = date.trim()
        when {
            text.length == 8 -> LocalDate.parse(text, DATE).atStartOfDay()
            text.endsWith("Z") -> LocalDateTime.parse(text.dropLast(1), DATE_TIME)
            else -> LocalDateTime.parse(text, DATE_TIME).atZone(zone).withZoneSameInstant(target).toLocalDateTime()
        }.let { if (allDay) it.toLocalDate().atStartOfDay() else it }
    }.getOrNull()

    @JvmStatic fun formatDate(time: LocalDateTime, allDay: Boolean, zone: ZoneOffset): String =
        if (allDay) time.format(DATE) else time.format(DATE_TIME) + "Z"

    @JvmStatic fun formatInstant(millis: Long, allDay: Boolean): String =
        formatDate(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC), allDay, ZoneOffset.UTC)

    /** An EXDATE date in the form formatInstant gives (for comparing). */
    @JvmStatic fun normalizeDate(date: String, allDay: Boolean, zone: ZoneId): String? =
        parseDate(date, allDay, ZoneOffset.UTC, zone)?.let { formatDate(it, allDay, ZoneOffset.UTC) }

    /**
     * The EXDATE of a new series that starts with [series] where [instance] was: the [exdates] moved by
     * the same shift as the occurrence (so they still hit the series' occurrences); null when none.
     */
    @JvmStatic fun mergeExdates(exdates: String?, instance: EventDraft, series: EventDraft, zone: ZoneId): String? {
        if (exdates.isNullOrBlank()) return null
        val shift = resolveTimes(series, zone).start - resolveTimes(instance, zone).start
        val allDay = series.allDay
        return splitDates(exdates).mapNotNull { parseDate(it, instance.allDay, ZoneOffset.UTC, zone) }
            .map { formatInstant(it.toInstant(ZoneOffset.UTC).toEpochMilli() + shift, allDay) }
            .distinct().joinToString(",").ifEmpty { null }
    }

    @JvmStatic fun resolveTimes(event: EventDraft, zone: ZoneId): ResolvedTimes {
        val (start, end) = CalendarStore.timesOf(event)
        val tz = if (event.allDay) "UTC" else (event.start.timeZone ?: event.timezone ?: zone.id)
        return ResolvedTimes(start, end, tz)
    }

    @JvmStatic fun availabilityValue(availability: Availability): Int = when (availability) {
        Availability.Busy -> CalendarContract.Events.AVAILABILITY_BUSY
        Availability.Free -> CalendarContract.Events.AVAILABILITY_FREE
        Availability.Tentative -> CalendarContract.Events.AVAILABILITY_TENTATIVE
    }

    /** ACCESS_LEVEL: default, confidential, private, public (the enum's order). */
    @JvmStatic fun accessLevelValue(visibility: Visibility?): Int = (visibility ?: Visibility.Default).ordinal

    /** STATUS: tentative, confirmed, cancelled (the enum's order); null leaves it unset. */
    @JvmStatic fun statusValue(status: EventStatus?): Int? = status?.ordinal

    /** The inline colour columns: EVENT_COLOR when the event has its own colour. */
    @JvmStatic fun colorValues(color: Int?, key: String?): Map<String, Any?> = buildMap {
        if (color != null) put(CalendarContract.Events.EVENT_COLOR, color)
        if (key != null) put(CalendarContract.Events.EVENT_COLOR_KEY, key)
    }
}

/** Thrown when the event (or the occurrence) to read or write no longer exists in the provider. */
class OccurrenceException(message: String) : Exception(message) {
    /** The occurrence of [eventId] to edit is already excluded from its series. */
    constructor(eventId: Long) : this("Occurrence of event id=$eventId is excluded")
}
