/*
 * Reads calendars and events from the Android calendar provider for the backup and turns them into
 * iCalendar text. calendars() re-reads the calendar list on the repository's dispatcher whenever
 * the provider reports a change. readEvents queries the chosen calendars' events, then their
 * reminders, and gives each exception its master's UID. SeriesExporter passes those rows through
 * toExportedEvent to IcsWriter. readEvents blocks while it runs, so its caller picks the thread.
 */
package unnamed

import android.provider.CalendarContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/** An event as the backup exports it (a master, or an exception of a repeating event). */
data class ExportEvent(
    val id: Long,
    val calendarId: Long,
    val uid: String,
    val title: String,
    val allDay: Boolean,
    val start: Long,
    val end: Long,
    val timeZone: String?,
    val location: String?,
    val description: String?,
    val rrule: String?,
    val rdate: String?,
    val exdate: String?,
    val status: Int?,
    val availability: Int,
    val reminders: List<Int>,
    /** For an exception: the start of the occurrence it replaces. */
    val originalInstanceTime: Long?,
)

/** Calendars and their events for the backup, read on [dispatcher]. */
class CalendarRepository(private val calendarStore: CalendarStore, @JvmField val dispatcher: CoroutineDispatcher) {

    /**
     * Static wrappers that forward to the standard Flow operators flowOn, distinctUntilChanged,
     * first and merge, without adding any logic.
     */
    companion object {
        @JvmStatic
        fun <T> flowOnContext(flow: Flow<T>, dispatcher: CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)

        @JvmStatic
        fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

        /**
         * Suspends until the flow emits once; if the flow completes without a value, first throws
         * NoSuchElementException.
         */
        @JvmStatic
        suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

        @JvmStatic
        fun mergeFlows(first: Flow<*>, second: Flow<*>): Flow<Any?> = kotlinx.coroutines.flow.merge(first, second)
    }

    /** The calendars, read again whenever the provider reports a change. */
    fun calendars(): Flow<List<CalendarEntry>> = callbackFlow {
        // The observer only signals: trySend never suspends, and the conflate below merges a burst
        // of changes into one re-read.
        val observer = object : android.database.ContentObserver(null) {
            override fun onChange(selfChange: Boolean) {
                trySend(Unit)
            }
        }
        val resolver = calendarStore.resolver()
        resolver.registerContentObserver(CalendarContract.Calendars.CONTENT_URI, true, observer)
        // The initial signal makes the first list arrive without waiting for a provider change.
        trySend(Unit)
        // Unregisters the observer when the collector cancels; without this, the observer would
        // stay registered with the resolver.
        awaitClose { resolver.unregisterContentObserver(observer) }
    }.conflate().map { calendarStore.calendars() }.distinctUntilChanged().flowOn(dispatcher)

    /** The events of the calendars [calendarIds] with their reminders. */
    fun readEvents(calendarIds: Set<Long>): List<ExportEvent> {
        // An empty set would produce "IN ()", which is not valid SQL, so it returns early instead.
        if (calendarIds.isEmpty()) return emptyList()
        val resolver = calendarStore.resolver()
        // Builds one "?" per calendar id, and the ids go in as string arguments; for example, ids
        // {3, 7} give "IN (?,?)" with ["3", "7"].
        val placeholders = calendarIds.joinToString(",") { "?" }
        val rows = ArrayList<ExportEvent>()
        val masterUids = HashMap<Long, String>()
        val originals = HashMap<Long, Long>()
        resolver.query(
            CalendarContract.Events.CONTENT_URI,
            arrayOf(
                CalendarContract.Events._ID, CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.UID_2445,
                CalendarContract.Events.TITLE, CalendarContract.Events.ALL_DAY, CalendarContract.Events.DTSTART,
                CalendarContract.Events.DTEND, CalendarContract.Events.DURATION, CalendarContract.Events.EVENT_TIMEZONE,
                CalendarContract.Events.EVENT_LOCATION, CalendarContract.Events.DESCRIPTION, CalendarContract.Events.RRULE,
                CalendarContract.Events.RDATE, CalendarContract.Events.EXDATE, CalendarContract.Events.STATUS,
                CalendarContract.Events.AVAILABILITY, CalendarContract.Events.ORIGINAL_ID,
                CalendarContract.Events.ORIGINAL_INSTANCE_TIME,
            ),
            "${CalendarContract.Events.CALENDAR_ID} IN ($placeholders) AND ${CalendarContract.Events.DELETED} = 0",
            calendarIds.map { it.toString() }.toTypedArray(),
            CalendarContract.Events._ID,
        )?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(0)
                val allDay = c.getInt(4) != 0
                val start = c.getLong(5)
                // Repeating events store DURATION instead of DTEND, so the end is the start plus
                // that duration.
                val end = if (!c.isNull(6)) c.getLong(6) else start + CalendarStore.durationMillis(c.getString(7), allDay)
                val originalId = if (c.isNull(16)) null else c.getLong(16)
                // Maps an exception's row id to its master's id so that the exception can take the
                // master's UID after all rows are read.
                if (originalId != null) originals[id] = originalId
                val uid = c.getString(2)?.takeIf { it.isNotBlank() } ?: ""
                // Only masters are recorded here; a blank UID falls back to the row id followed by
                // a fixed suffix.
                if (originalId == null) masterUids[id] = uid.ifEmpty { "$id@calendula" }
                // maxOf(start, end) keeps the end from falling before the start.
                rows.add(ExportEvent(
                    id, c.getLong(1), uid, c.getString(3) ?: "", allDay, start, maxOf(start, end), c.getString(8),
                    c.getString(9), c.getString(10), c.getString(11), c.getString(12), c.getString(13),
                    if (c.isNull(14)) null else c.getInt(14), c.getInt(15), emptyList(),
                    if (c.isNull(17)) null else c.getLong(17),
                ))
            }
        }
        val reminders = HashMap<Long, MutableList<Int>>()
        // Queries the reminders in chunks of 999 ids, which stays under SQLite's usual limit on
        // bound parameters; for example, 2,500 events take three queries of 999, 999 and 502 ids.
        if (rows.isNotEmpty()) rows.chunked(999).forEach { chunk ->
            resolver.query(
                CalendarContract.Reminders.CONTENT_URI,
                arrayOf(CalendarContract.Reminders.EVENT_ID, CalendarContract.Reminders.MINUTES),
                "${CalendarContract.Reminders.EVENT_ID} IN (${chunk.joinToString(",") { "?" }})",
                chunk.map { it.id.toString() }.toTypedArray(), null,
            )?.use { c ->
                while (c.moveToNext()) reminders.getOrPut(c.getLong(0)) { ArrayList() }.add(c.getInt(1))
            }
        }
        // Exceptions share their master's UID, so that RECURRENCE-ID ties them to it.
        return rows.map { row ->
            val uid = originals[row.id]?.let { masterUids[it] } ?: masterUids[row.id] ?: row.uid.ifEmpty { "${row.id}@calendula" }
            // An exception takes its master's UID when the master was read. Otherwise the row
            // keeps its own UID or gets the id fallback. Reminder minutes are deduplicated, so
            // [10, 10, 30] becomes [10, 30].
            row.copy(uid = uid, reminders = reminders[row.id].orEmpty().distinct())
        }
    }
}

/**
 * Writes events as an iCalendar (RFC 5545) document through the app's writer, IcsWriter: one
 * VCALENDAR, X-WR-CALNAME when [calendarName] is set; a changed occurrence is written with its
 * series' UID as X-CALENDULA-OVERRIDE-OF and its original start as X-CALENDULA-OVERRIDE-AT.
 */
class SeriesExporter {
    /**
     * Every event is converted with the same export zone, and the current instant is passed to the
     * writer.
     */
    fun export(events: List<ExportEvent>, zone: ExportZone, calendarName: String?): String =
        IcsWriter(1.toByte()).writeCalendar(events.map { it.toExportedEvent(zone) }, kotlinx.datetime.Clock.System.now(), calendarName)
}

/** [ExportEvent] (a provider row) as the writers' [ExportedEvent]. */
fun ExportEvent.toExportedEvent(zone: ExportZone): ExportedEvent {
    // A row is treated as an override exactly when it carries an original instance time. An
    // override gets its own id-based UID, with the series UID moved to the override field. An
    // all-day event ends at least one day after its start.
    val isOverride = originalInstanceTime != null
    // Splits RDATE or EXDATE text on commas and newlines, then drops empty pieces; for example,
    // "a, b\n" gives ["a", "b"].
    fun dates(text: String?): List<String> = text.orEmpty().split(',', '\n').map { it.trim() }.filter { it.isNotEmpty() }
    return ExportedEvent(
        if (isOverride) "$id@calendula" else uid.ifEmpty { "$id@calendula" },
        title,
        kotlinx.datetime.Instant.fromEpochMilliseconds(start),
        kotlinx.datetime.Instant.fromEpochMilliseconds(if (allDay) maxOf(end, start + 86_400_000L) else end),
        allDay,
        timeZone ?: zone.zone.id,
        rrule?.takeIf { it.isNotBlank() },
        dates(rdate),
        dates(exdate),
        location,
        description,
        when (status) {
            // A null or unrecognised status is exported as Confirmed.
            CalendarContract.Events.STATUS_TENTATIVE -> EventStatus.Tentative
            CalendarContract.Events.STATUS_CANCELED -> EventStatus.Cancelled
            else -> EventStatus.Confirmed
        },
        when (availability) {
            // Any availability other than free or tentative is exported as Busy.
            CalendarContract.Events.AVAILABILITY_FREE -> Availability.Free
            CalendarContract.Events.AVAILABILITY_TENTATIVE -> Availability.Tentative
            else -> Availability.Busy
        },
        null,
        if (isOverride) uid else null,
        originalInstanceTime?.let { kotlinx.datetime.Instant.fromEpochMilliseconds(it) },
        reminders,
    )
}
