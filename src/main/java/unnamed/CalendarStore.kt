/*
 * Reads and writes calendars, events, reminders and attendees through the Android calendar
 * provider, turning cursor rows into the app's types with one private query helper. The app's own
 * calendars belong to one local account, are created and deleted as that account's sync adapter,
 * and are tagged with their CalendarKind name in CAL_SYNC1 so loadEventRows can find them again.
 * Event writes build their columns in valuesOf, which uses timesOf to turn an EventDraft into
 * epoch millis; reads go the other way in draftOf, which uses durationMillis when a row has no
 * DTEND. Reminders and attendees are separate tables keyed by event id, so they are written only
 * after the event row exists and its id is known. registerEventListener keeps the latest observer
 * in a field and calls back on the main thread.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toKotlinLocalDateTime
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/** A managed (special-dates) calendar: its id and the kind of dates it holds. */
data class SyncEntry(@JvmField val id: Long, @JvmField val kind: CalendarKind) {
    /** The calendar id (name used by the settings restore). */
    val time: Long get() = id
}

/** The local account a managed calendar of [kind] is created under. */
data class ManagedAccount(val name: String, val type: String, val kind: CalendarKind?)

/** An event of a managed calendar, keyed by the source it was made from (its UID_2445). */
data class ManagedEvent(
    @JvmField val id: Long = 0L,
    @JvmField val startMillis: Long,
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val rrule: String?,
)

/** One occurrence of an event (CalendarContract.Instances). */
data class InstanceRow(
    @JvmField val eventId: Long,
    @JvmField val calendarId: Long,
    @JvmField val title: String,
    @JvmField val location: String?,
    @JvmField val begin: Long,
    @JvmField val end: Long,
    @JvmField val allDay: Boolean,
    @JvmField val color: Int,
)

/** The reminder minutes to set on an event (CalendarContract.Reminders, method ALERT). */
data class ReminderValues(@JvmField val minutes: List<Int>)

/**
 * Reads and writes calendars, events and reminders through the calendar provider
 * (android.provider.CalendarContract).
 */
class CalendarStore(@JvmField val context: Context) {
    val contentResolver: ContentResolver get() = context.contentResolver

    /**
     * Fetched from the context on every call rather than cached.
     */
    fun resolver(): ContentResolver = context.contentResolver

    /**
     * Maps each cursor row through row, in the order the provider returns them; a null cursor
     * gives an empty list, and use closes the cursor even when row throws.
     */
    private fun <T> query(uri: Uri, projection: Array<String>, selection: String?, args: Array<String>?, sort: String?, row: (Cursor) -> T): List<T> {
        val cursor = resolver().query(uri, projection, selection, args, sort) ?: return emptyList()
        return cursor.use { c -> buildList { while (c.moveToNext()) add(row(c)) } }
    }

    // ── Managed special-dates calendars ─────────────────────────────────────

    /** The local account of the app's managed calendars. */
    fun resolveCalendarAccount(kind: CalendarKind): ManagedAccount =
        ManagedAccount(MANAGED_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL, kind)

    /** The lowered name of [insertCalendar] (CreateLocalCalendar: colour, account, name, label). */
    fun runOperation(color: Int, account: () -> ManagedAccount, displayName: String, label: String): Long =
        insertCalendar(color, account, displayName, label)

    /** Creates a local calendar for [account] and returns its id. */
    fun insertCalendar(color: Int, account: () -> ManagedAccount, displayName: String, label: String): Long {
        // The account supplier is invoked once, and its name is also used as the calendar's owner
        // account.
        val owner = account()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, owner.name)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, owner.type)
            put(CalendarContract.Calendars.NAME, displayName)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, displayName)
            put(CalendarContract.Calendars.CALENDAR_COLOR, color)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, owner.name)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            // The calendar itself is set to UTC, the zone valuesOf also gives all-day events.
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, "UTC")
            // loadEventRows reads this back by matching CalendarKind names, so a calendar created
            // with a null kind stores null here and is left out of that list.
            put(CalendarContract.Calendars.CAL_SYNC1, owner.kind?.name)
        }
        // Inserted through the sync-adapter URI of the same account; a null result means the
        // provider wrote nothing and becomes a CalendarWriteException carrying label.
        val uri = resolver().insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI, owner.name, owner.type), values)
            ?: throw CalendarWriteException("Calendar write failed: $label")
        // The new calendar's id is the last path segment of the returned URI.
        return ContentUris.parseId(uri)
    }

    /** The app's managed calendars with the kind each holds. */
    fun loadEventRows(): List<SyncEntry> = query(
        CalendarContract.Calendars.CONTENT_URI,
        arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CAL_SYNC1),
        "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
        arrayOf(MANAGED_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL),
        null,
    ) { c -> CalendarKind.entries.firstOrNull { it.name == c.getString(1) }?.let { SyncEntry(c.getLong(0), it) } }.filterNotNull()

    /**
     * Same list as loadEventRows.
     */
    fun listCalendars(): List<SyncEntry> = loadEventRows()

    /** Deletes the managed calendar [calendarId] with all its events. */
    fun deleteEvent(calendarId: Long) {
        val uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId)
        // Deleted as the managed account's sync adapter, with the same account name and type the
        // calendar was created under.
        resolver().delete(asSyncAdapter(uri, MANAGED_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL), null, null)
    }

    /** The events of [calendarId]. */
    fun queryEvents(calendarId: Long): List<ManagedEvent> = query(
        CalendarContract.Events.CONTENT_URI,
        arrayOf(CalendarContract.Events._ID, CalendarContract.Events.DTSTART, CalendarContract.Events.UID_2445,
            CalendarContract.Events.TITLE, CalendarContract.Events.RRULE),
        "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.DELETED} = 0",
        arrayOf(calendarId.toString()),
        null,
    ) { c -> ManagedEvent(c.getLong(0), c.getLong(1), c.getString(2) ?: "", c.getString(3) ?: "", c.getString(4)) }

    fun removeEvent(eventId: Long) {
        // A plain delete by id, not as sync adapter; queryEvents and readEvents only return rows
        // whose DELETED column is 0.
        resolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null)
    }

    /** Updates the event row; throws when no row was written. */
    fun updateEvent(eventId: Long, values: ContentValues, label: String) {
        val rows = resolver().update(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), values, null, null)
        // A count of zero means no row had this id, which becomes a CalendarWriteException
        // carrying label.
        if (rows <= 0) throw CalendarWriteException("Calendar write failed: $label")
    }

    /** Replaces the reminders of [eventId]. */
    fun update(eventId: Long, reminders: ReminderValues) = updateReminders(eventId, reminders.minutes)

    fun updateEventValues(eventId: Long, reminders: ReminderValues) = updateReminders(eventId, reminders.minutes)

    /**
     * Replaces rather than merges: every reminder row of the event is deleted first, then one
     * ALERT row is inserted per distinct minute value, so an empty list leaves the event with no
     * reminders and [10, 10, 30] gives two rows. The delete and the inserts are separate provider
     * calls.
     */
    fun updateReminders(eventId: Long, minutes: List<Int>) {
        val resolver = resolver()
        resolver.delete(CalendarContract.Reminders.CONTENT_URI, "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(eventId.toString()))
        for (m in minutes.distinct()) {
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, m)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            })
        }
    }

    // ── Calendars and events for the repository ──────────────────────────────

    private var observer: ContentObserver? = null

    /** Calls [listener] on the main thread whenever the provider reports a change. */
    fun registerEventListener(listener: () -> Unit) {
        // The handler bound to the main looper makes onChange, and so listener, run on the main
        // thread.
        val handler = Handler(Looper.getMainLooper())
        val contentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean) = listener()
        }
        // Stored before registering, so the field is set even when registration throws below.
        observer = contentObserver
        try {
            // Passing true for notifyForDescendants reports changes under any URI below the
            // calendar authority root, not just the root itself.
            resolver().registerContentObserver(CalendarContract.CONTENT_URI, true, contentObserver)
        } catch (e: SecurityException) {
            // Without calendar access nothing can change for the app; nothing is observed.
        }
    }

    /** The account that owns the calendar of [eventId]. */
    fun findAccount(eventId: Long): EventEntry? = query(
        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
        arrayOf(CalendarContract.Events.ACCOUNT_NAME, CalendarContract.Events.ACCOUNT_TYPE), null, null, null,
    ) { c -> EventEntry(c.getString(0) ?: "", c.getString(1) ?: "") }.firstOrNull()

    /** Every calendar with its account and sync state. */
    fun querySyncStates(): List<EventItem> = query(
        CalendarContract.Calendars.CONTENT_URI,
        arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
            CalendarContract.Calendars.ACCOUNT_NAME, CalendarContract.Calendars.ACCOUNT_TYPE,
            CalendarContract.Calendars.CALENDAR_COLOR, CalendarContract.Calendars.SYNC_EVENTS,
            CalendarContract.Calendars.VISIBLE, CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL),
        null, null, CalendarContract.Calendars._ID,
    ) { c ->
        EventItem(c.getLong(0), c.getString(1) ?: "", c.getString(2) ?: "", c.getString(3) ?: "", c.getInt(4),
            c.getInt(5) != 0, c.getInt(6) != 0, c.getInt(7))
    }

    /** Calls [listener] whenever the provider reports a change (see registerEventListener). */
    fun addListener(listener: () -> Any?) = registerEventListener { listener() }

    /**
     * Same as the lambda overload, for a ResultProvider.
     */
    fun addListener(listener: ResultProvider) = registerEventListener { listener.invoke() }

    /** The calendars (ChangeTracker's list). */
    fun loadAll(): List<CalendarEntry> = calendars()

    /** Every calendar as the app lists it. */
    fun calendars(): List<CalendarEntry> = querySyncStates().map {
        // A field-by-field copy of each EventItem, keeping the _ID order of querySyncStates.
        CalendarEntry(it.id, it.label, it.accountName, it.accountType, it.color, it.visible, it.syncEvents, it.accessLevel)
    }

    /** The calendars (names the visibility reconcile uses). */
    fun loadCalendars(): List<CalendarEntry> = calendars()

    /** Shows or hides [id] on the device (the provider's VISIBLE column). */
    fun setCalendarVisible(id: Long, visible: Boolean) {
        // The provider stores visibility as 1 or 0.
        val values = ContentValues().apply { put(CalendarContract.Calendars.VISIBLE, if (visible) 1 else 0) }
        resolver().update(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, id), values, null, null)
    }

    /**
     * Writes the same SYNC_EVENTS value to each id with one update per id; an empty collection
     * writes nothing.
     */
    fun setSyncEvents(ids: Collection<Long>, enabled: Boolean) {
        val values = ContentValues().apply { put(CalendarContract.Calendars.SYNC_EVENTS, if (enabled) 1 else 0) }
        for (id in ids) {
            resolver().update(ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, id), values, null, null)
        }
    }

    /** The events of [calendarId] as drafts (to copy them elsewhere). */
    fun readEvents(calendarId: Long): List<EventDraft> = query(
        CalendarContract.Events.CONTENT_URI, EVENT_COLUMNS,
        "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.DELETED} = 0 AND " +
            "${CalendarContract.Events.ORIGINAL_ID} IS NULL",
        arrayOf(calendarId.toString()), CalendarContract.Events.DTSTART,
    ) { c -> draftOf(c) }.map { withReminders(it.first, it.second) }

    /**
     * One event by id with its reminders attached; unlike readEvents it does not filter on DELETED
     * or ORIGINAL_ID, so an exception row can be read here too.
     */
    fun readEvent(eventId: Long): EventDraft? = query(
        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), EVENT_COLUMNS, null, null, null,
    ) { c -> draftOf(c) }.firstOrNull()?.let { withReminders(it.first, it.second) }

    /** Inserts [event] with its reminders and guests; returns the new event id. */
    fun insertEvent(event: EventDraft): Long {
        // valuesOf includes CALENDAR_ID only when the draft has one, so the draft must name a
        // calendar for this insert.
        val uri = resolver().insert(CalendarContract.Events.CONTENT_URI, valuesOf(event))
            ?: throw CalendarWriteException("Calendar write failed: insert event into calendar id=${event.calendarId}")
        val id = ContentUris.parseId(uri)
        // Reminders are written only when the draft has its own list; with null, no reminder rows
        // are written by this call.
        event.reminderOverrideMinutes?.let { updateReminders(id, it) }
        // Attendees need the new event id, so they can only be inserted after the event row
        // exists.
        insertAttendees(id, event.attendees.orEmpty())
        return id
    }

    /** Inserts [events] into [calendarId], reporting each copied index; returns the new ids. */
    fun insertEvents(calendarId: Long, events: List<EventDraft>, onEventCopied: (Int) -> Unit): List<Long> =
        events.mapIndexed { index, event ->
            insertEvent(event.copy(calendarId = calendarId)).also { onEventCopied(index) }
        }

    /** Writes the changes from [original] to [updated] into [eventId]. */
    fun updateEvent(eventId: Long, original: EventDraft, updated: EventDraft) {
        // Built from updated, so every column valuesOf sets is overwritten, not only the changed
        // ones.
        val values = valuesOf(updated)
        // A series changed from one of its occurrences keeps its first one: its start moves by the occurrence's shift.
        if (!original.rrule.isNullOrBlank() && !updated.rrule.isNullOrBlank()) {
            // When both drafts repeat, the drafts hold the edited occurrence's times, so the
            // stored series start is moved by the same shift instead of being replaced: a series
            // stored from 09:00, edited from an occurrence at 09:00 to 10:00, gets DTSTART plus
            // one hour. If the row or its DTSTART is missing, valuesOf's start stays.
            resolver().query(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), arrayOf(CalendarContract.Events.DTSTART), null, null, null)
                ?.use { c -> if (c.moveToFirst() && !c.isNull(0)) values.put(CalendarContract.Events.DTSTART, c.getLong(0) + timesOf(updated).first - timesOf(original).first) }
        }
        // Throws before reminders or attendees are touched when no row was updated.
        updateEvent(eventId, values, "update event id=$eventId")
        // Reminders are rewritten only when the list changed; a change to null clears them through
        // orEmpty.
        if (original.reminderOverrideMinutes != updated.reminderOverrideMinutes) {
            updateReminders(eventId, updated.reminderOverrideMinutes.orEmpty())
        }
        // Attendees are replaced as a whole: all rows of the event are deleted, then the new list
        // is inserted.
        if (original.attendees != updated.attendees) {
            resolver().delete(CalendarContract.Attendees.CONTENT_URI, "${CalendarContract.Attendees.EVENT_ID} = ?", arrayOf(eventId.toString()))
            insertAttendees(eventId, updated.attendees.orEmpty())
        }
    }

    /**
     * Saves one occurrence (starting at [instanceStart]) of a repeating event as an exception and
     * returns its id; a single event is updated in place and keeps its id.
     */
    fun updateInstance(eventId: Long, instanceStart: Long, original: EventDraft, updated: EventDraft): Long {
        // Only a null rule counts as a single event here; a blank but non-null rule takes the
        // exception path.
        if (original.rrule == null) {
            updateEvent(eventId, original, updated)
            return eventId
        }
        // The exception is written without a rule, so valuesOf gives it DTEND and clears RRULE and
        // DURATION; ORIGINAL_INSTANCE_TIME names which occurrence of the series it replaces.
        val values = valuesOf(updated.copy(rrule = null)).apply {
            put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, instanceStart)
            put(CalendarContract.Events.ORIGINAL_ALL_DAY, if (original.allDay) 1 else 0)
        }
        // Inserted under the series' exception URI, which ties the new row to eventId.
        val uri = resolver().insert(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_EXCEPTION_URI, eventId), values)
            ?: throw CalendarWriteException("Calendar write failed: exception of event id=$eventId")
        val newId = ContentUris.parseId(uri)
        // Only reminders are written for the exception; attendees are not copied to it here.
        updated.reminderOverrideMinutes?.let { updateReminders(newId, it) }
        return newId
    }

    /** Moves an event to [targetCalendarId] (a copy there, then the original removed); returns the new id. */
    fun moveEvent(eventId: Long, targetCalendarId: Long, original: EventDraft, updated: EventDraft): Long {
        // Same calendar: no copy is made and the event keeps its id.
        if (original.calendarId == targetCalendarId) {
            updateEvent(eventId, original, updated)
            return eventId
        }
        // The copy is inserted before the original is removed, so if the insert throws the
        // original is still there.
        val newId = insertEvent(updated.copy(calendarId = targetCalendarId))
        removeEvent(eventId)
        return newId
    }

    /** Occurrences in [begin, end) whose title, location or description contains [query], by start, at most [limit]. */
    fun searchInstances(query: String, begin: Long, end: Long, limit: Int): List<InstanceRow> {
        // Blank queries and a non-positive limit return an empty list without touching the
        // provider.
        val text = query.trim()
        if (text.isEmpty() || limit <= 0) return emptyList()
        // The backslash is escaped first, so the backslashes added for % and _ are not doubled;
        // with ESCAPE '\' the text matches literally, e.g. 50%_off becomes %50\%\_off% and matches
        // only that substring.
        val pattern = "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
        // The Instances table needs the window's begin and end appended as path segments.
        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon().also {
            ContentUris.appendId(it, begin)
            ContentUris.appendId(it, end)
        }.build()
        // The same pattern is bound three times, once per column in the OR.
        val rows = query(
            uri,
            arrayOf(CalendarContract.Instances.EVENT_ID, CalendarContract.Instances.CALENDAR_ID, CalendarContract.Instances.TITLE,
                CalendarContract.Instances.EVENT_LOCATION, CalendarContract.Instances.BEGIN, CalendarContract.Instances.END,
                CalendarContract.Instances.ALL_DAY, CalendarContract.Instances.DISPLAY_COLOR),
            "(${CalendarContract.Instances.TITLE} LIKE ? ESCAPE '\\' OR ${CalendarContract.Instances.EVENT_LOCATION} LIKE ? ESCAPE '\\' OR " +
                "${CalendarContract.Instances.DESCRIPTION} LIKE ? ESCAPE '\\')",
            arrayOf(pattern, pattern, pattern),
            "${CalendarContract.Instances.BEGIN} ASC",
        ) { c -> InstanceRow(c.getLong(0), c.getLong(1), c.getString(2) ?: "", c.getString(3), c.getLong(4), c.getLong(5), c.getInt(6) != 0, c.getInt(7)) }
        // The limit is applied after all matching rows are read, keeping the first ones by begin.
        return rows.take(limit)
    }

    /** The event [eventId] with its span and its place in a series; null when there is none. */
    fun loadStoredEvent(eventId: Long): StoredEvent? {
        // A missing event row ends here with null.
        val meta = query(
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
            arrayOf(CalendarContract.Events.ORIGINAL_ID, CalendarContract.Events.RRULE), null, null, null,
        ) { c -> (if (c.isNull(0)) null else c.getLong(0)) to c.getString(1) }.firstOrNull() ?: return null
        // readEvent must also find the row; if it does not, the result is null as well.
        val draft = readEvent(eventId) ?: return null
        val (start, end) = timesOf(draft)
        val originalId = meta.first
        // An exception points to its series through ORIGINAL_ID, a series with a rule points to
        // itself and a single event has none; the last StoredEvent argument is true only for an
        // exception.
        val recurrenceId = originalId ?: if (meta.second != null) eventId else null
        return StoredEvent(
            eventId, draft,
            EventSpan(kotlin.time.Instant.fromEpochMilliseconds(start), kotlin.time.Instant.fromEpochMilliseconds(end), draft.allDay),
            recurrenceId, originalId != null,
        )
    }

    /**
     * Splits the series [eventId] at the occurrence [instanceStart]: the series ends before it
     * (UNTIL) and a new series with [updated] takes over from there; returns the new series' id.
     */
    fun updateFollowing(eventId: Long, instanceStart: Long, original: EventDraft, updated: EventDraft): Long {
        // Without the optional RRULE: prefix, so the parts split below start with a rule name.
        val rule = original.rrule?.removePrefix("RRULE:")
        val (seriesStart, _) = timesOf(original)
        // Without a rule, or when the chosen occurrence is the first one or earlier, there is
        // nothing to split and the whole event is updated in place.
        if (rule == null || instanceStart <= seriesStart) {
            updateEvent(eventId, original, updated)
            return eventId
        }
        // UNTIL is one second before the chosen occurrence so that occurrence is no longer part of
        // the old series; it is formatted in UTC in the basic form with a trailing Z.
        val untilMillis = instanceStart - 1000L
        val until = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")
            .format(LocalDateTime.ofInstant(Instant.ofEpochMilli(untilMillis), ZoneOffset.UTC))
        // Any existing UNTIL or COUNT part is dropped, names compared without regard to case,
        // before the new UNTIL is added, so FREQ=WEEKLY;COUNT=10 becomes FREQ=WEEKLY;UNTIL=
        // followed by the new end.
        val ended = rule.split(';').filter { part ->
            val name = part.substringBefore('=').trim().uppercase()
            name != "UNTIL" && name != "COUNT"
        }.joinToString(";") + ";UNTIL=" + until
        // Only the RRULE column of the old series is changed; its start, reminders and attendees
        // stay.
        updateEvent(eventId, ContentValues().apply { put(CalendarContract.Events.RRULE, ended) }, "end series id=$eventId")
        // The new series is a fresh insert from updated, with its own start, reminders and
        // attendees.
        return insertEvent(updated)
    }

    /**
     * One insert per guest, each as an invited attendee, optional or required by the guest's flag;
     * an empty list inserts nothing.
     */
    fun insertAttendees(eventId: Long, attendees: List<Invitee>) {
        for (guest in attendees) {
            resolver().insert(CalendarContract.Attendees.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Attendees.EVENT_ID, eventId)
                put(CalendarContract.Attendees.ATTENDEE_EMAIL, guest.email)
                put(CalendarContract.Attendees.ATTENDEE_NAME, guest.name)
                put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.RELATIONSHIP_ATTENDEE)
                put(CalendarContract.Attendees.ATTENDEE_TYPE,
                    if (guest.optional) CalendarContract.Attendees.TYPE_OPTIONAL else CalendarContract.Attendees.TYPE_REQUIRED)
                put(CalendarContract.Attendees.ATTENDEE_STATUS, CalendarContract.Attendees.ATTENDEE_STATUS_INVITED)
            })
        }
    }

    /**
     * Attaches the event's stored reminders: with none stored the draft is returned as draftOf
     * built it, otherwise duplicates are removed and minutes sorted, so rows 30, 10, 10 give [10,
     * 30].
     */
    private fun withReminders(draft: EventDraft, eventId: Long): EventDraft {
        val minutes = query(CalendarContract.Reminders.CONTENT_URI, arrayOf(CalendarContract.Reminders.MINUTES),
            "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(eventId.toString()), null) { c -> c.getInt(0) }
        return if (minutes.isEmpty()) draft else draft.copy(reminderOverrideMinutes = minutes.distinct().sorted())
    }

    companion object {
        /** Account name of the calendars the app creates (special dates). */
        const val MANAGED_ACCOUNT_NAME = "Calendula"

        /**
         * draftOf reads these by position, so the order here must match its indices 0 to 16.
         */
        private val EVENT_COLUMNS = arrayOf(
            CalendarContract.Events._ID, CalendarContract.Events.CALENDAR_ID, CalendarContract.Events.TITLE,
            CalendarContract.Events.ALL_DAY, CalendarContract.Events.DTSTART, CalendarContract.Events.DTEND,
            CalendarContract.Events.DURATION, CalendarContract.Events.EVENT_TIMEZONE, CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DESCRIPTION, CalendarContract.Events.AVAILABILITY, CalendarContract.Events.ACCESS_LEVEL,
            CalendarContract.Events.STATUS, CalendarContract.Events.RRULE, CalendarContract.Events.EVENT_COLOR_KEY,
            CalendarContract.Events.EVENT_COLOR, CalendarContract.Events.ORGANIZER,
        )

        /** [uri] as the sync adapter of the given account (needed to create and delete calendars). */
        @JvmStatic
        fun asSyncAdapter(uri: Uri, accountName: String, accountType: String): Uri = uri.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, accountName)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, accountType)
            .build()

        /** The reminders an event gets: its own minutes, or the defaults when it has none of its own. */
        @JvmStatic
        fun eventValues(start: Long, reminders: List<Int>?, defaults: List<Int>): ReminderValues =
            ReminderValues((reminders ?: defaults).filter { it >= 0 })

        /**
         * Converts a map into ContentValues by value type: null is stored as null, Boolean as 1 or
         * 0, and any other unlisted type as its toString.
         */
        @JvmStatic
        fun toContentValues(values: Map<String, Any?>): ContentValues = ContentValues().apply {
            for ((key, value) in values) {
                when (value) {
                    null -> putNull(key)
                    is String -> put(key, value)
                    is Int -> put(key, value)
                    is Long -> put(key, value)
                    is Boolean -> put(key, if (value) 1 else 0)
                    is Double -> put(key, value)
                    is Float -> put(key, value)
                    is Short -> put(key, value)
                    is Byte -> put(key, value)
                    is ByteArray -> put(key, value)
                    else -> put(key, value.toString())
                }
            }
        }

        /** Start and end of [event] in epoch millis; all-day events at UTC midnight. */
        @JvmStatic
        fun timesOf(event: EventDraft): kotlin.Pair<Long, Long> {
            // All-day events keep only the dates and sit at UTC midnight.
            if (event.allDay) {
                val start = event.start.dateTime.toJavaLocalDateTime().toLocalDate().atStartOfDay(ZoneOffset.UTC)
                var end = event.end.dateTime.toJavaLocalDateTime().toLocalDate().atStartOfDay(ZoneOffset.UTC)
                // An end on or before the start date becomes the next day, so an all-day event
                // spans at least 24 hours.
                if (!end.isAfter(start)) end = start.plusDays(1)
                return start.toInstant().toEpochMilli() to end.toInstant().toEpochMilli()
            }
            // Each end of a timed event uses its own zone, else the event's zone, else the system
            // zone through zoneOf.
            val startZone = zoneOf(event.start.timeZone ?: event.timezone)
            val endZone = zoneOf(event.end.timeZone ?: event.timezone)
            val start = event.start.dateTime.toJavaLocalDateTime().atZone(startZone).toInstant().toEpochMilli()
            val end = event.end.dateTime.toJavaLocalDateTime().atZone(endZone).toInstant().toEpochMilli()
            // An end before the start is clamped, so the span is never negative.
            return start to maxOf(start, end)
        }

        /**
         * A null or unparseable zone id falls back to the system default instead of throwing.
         */
        private fun zoneOf(id: String?): ZoneId = id?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()

        /** The Events columns of [event] (without reminders and guests). */
        @JvmStatic
        fun valuesOf(event: EventDraft): ContentValues {
            val (start, end) = timesOf(event)
            return ContentValues().apply {
                // Left out when the draft has no calendar, so an update keeps the row's calendar.
                event.calendarId?.let { put(CalendarContract.Events.CALENDAR_ID, it) }
                put(CalendarContract.Events.TITLE, event.title.trim())
                put(CalendarContract.Events.ALL_DAY, if (event.allDay) 1 else 0)
                put(CalendarContract.Events.DTSTART, start)
                // A blank rule counts as no rule.
                val rule = event.rrule?.removePrefix("RRULE:")?.takeIf { it.isNotBlank() }
                // A single event stores DTEND and clears RRULE and DURATION; a repeating one
                // stores RRULE and DURATION with DTEND null, so no stale column from the other
                // form remains after an update.
                if (rule == null) {
                    put(CalendarContract.Events.DTEND, end)
                    putNull(CalendarContract.Events.RRULE)
                    putNull(CalendarContract.Events.DURATION)
                } else {
                    put(CalendarContract.Events.RRULE, rule)
                    putNull(CalendarContract.Events.DTEND)
                    val span = end - start
                    // All-day spans are whole days with at least one, e.g. 48 hours gives P2D;
                    // timed spans are seconds, e.g. 90 minutes gives P5400S.
                    put(CalendarContract.Events.DURATION,
                        if (event.allDay) "P${maxOf(1L, span / 86_400_000L)}D" else "P${span / 1000L}S")
                }
                // All-day events are stored in UTC to match the UTC midnights timesOf gives them.
                put(CalendarContract.Events.EVENT_TIMEZONE,
                    if (event.allDay) "UTC" else zoneOf(event.start.timeZone ?: event.timezone).id)
                // Blank location and description are stored as null rather than as empty text.
                put(CalendarContract.Events.EVENT_LOCATION, event.location?.trim()?.ifEmpty { null })
                put(CalendarContract.Events.DESCRIPTION, event.description?.trim()?.ifEmpty { null })
                put(CalendarContract.Events.AVAILABILITY, when (event.availability) {
                    Availability.Busy -> CalendarContract.Events.AVAILABILITY_BUSY
                    Availability.Free -> CalendarContract.Events.AVAILABILITY_FREE
                    Availability.Tentative -> CalendarContract.Events.AVAILABILITY_TENTATIVE
                })
                // Access level and status are stored as enum ordinals, and draftOf reads them back
                // by the same ordinals, so both depend on the enum order.
                event.accessLevel?.let { put(CalendarContract.Events.ACCESS_LEVEL, it.ordinal) }
                event.eventStatus?.let { put(CalendarContract.Events.STATUS, it.ordinal) }
                event.colorKey?.let { put(CalendarContract.Events.EVENT_COLOR_KEY, it) }
                event.color?.let { put(CalendarContract.Events.EVENT_COLOR, it) }
                // HAS_ALARM follows the draft's own reminder list: 1 only when it is non-null and
                // non-empty.
                put(CalendarContract.Events.HAS_ALARM, if (event.reminderOverrideMinutes.isNullOrEmpty()) 0 else 1)
            }
        }

        /** A draft of the event row at the cursor (columns as EVENT_COLUMNS) and its id. */
        private fun draftOf(c: Cursor): kotlin.Pair<EventDraft, Long> {
            // Column indices follow EVENT_COLUMNS.
            val id = c.getLong(0)
            val allDay = c.getInt(3) != 0
            val start = c.getLong(4)
            val zoneId = c.getString(7)
            // Repeating rows store DURATION instead of DTEND, so the end is the start plus the
            // parsed duration.
            val end = if (!c.isNull(5)) c.getLong(5) else start + durationMillis(c.getString(6), allDay)
            // All-day rows are read in UTC so their UTC midnights come back as the same dates.
            val zone = if (allDay) ZoneOffset.UTC else zoneOf(zoneId)
            fun at(millis: Long): EventDateTime =
                EventDateTime(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), zone).toKotlinLocalDateTime(), null)
            val draft = EventDraft(
                calendarId = c.getLong(1),
                title = c.getString(2) ?: "",
                allDay = allDay,
                start = at(start),
                end = at(end),
                timezone = if (allDay) null else zoneId,
                location = c.getString(8),
                description = c.getString(9),
                availability = when (c.getInt(10)) {
                    // Any value other than free or tentative is read as busy.
                    CalendarContract.Events.AVAILABILITY_FREE -> Availability.Free
                    CalendarContract.Events.AVAILABILITY_TENTATIVE -> Availability.Tentative
                    else -> Availability.Busy
                },
                accessLevel = Visibility.entries.getOrNull(c.getInt(11)),
                eventStatus = if (c.isNull(12)) null else EventStatus.entries.getOrNull(c.getInt(12)),
                rrule = c.getString(13),
                colorKey = c.getString(14),
                color = if (c.isNull(15)) null else c.getInt(15),
                organizer = c.getString(16),
            )
            // The id is returned beside the draft so withReminders can look up the event's
            // reminders.
            return draft to id
        }

        /** Milliseconds of an RFC 5545 duration such as "P3600S", "PT1H", "P1D" or "P1W". */
        @JvmStatic
        fun durationMillis(duration: String?, allDay: Boolean): Long {
            // Null or unparseable text gives one day for all-day events and one hour otherwise.
            val fallback = if (allDay) 86_400_000L else 3_600_000L
            val text = duration?.trim()?.removePrefix("+") ?: return fallback
            // The first alternative covers weeks, days and a T part; the second covers plain
            // seconds without T, which the first cannot match, and matchEntire requires the whole
            // text to match.
            val match = Regex("P(?:(\\d+)W)?(?:(\\d+)D)?(?:T(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?)?|P(\\d+)S").matchEntire(text)
                ?: return fallback
            val g = match.groupValues
            // Group 6 is set only by the seconds-only form, e.g. P3600S gives 3,600,000.
            if (g[6].isNotEmpty()) return g[6].toLong() * 1000L
            fun n(i: Int) = g[i].toLongOrNull() ?: 0L
            // Weeks, days, hours and minutes are folded into minutes, then seconds added: P1DT2H
            // gives ((0 * 7 + 1) * 24 + 2) * 60 = 1560 minutes, 93,600,000 ms; a bare P matches
            // with every group empty and gives 0.
            return (((n(1) * 7 + n(2)) * 24 + n(3)) * 60 + n(4)) * 60_000L + n(5) * 1000L
        }
    }
}
