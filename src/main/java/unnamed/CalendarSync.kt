/*
 * Keeps device calendars, one per CalendarKind, in step with dated entries read from contacts
 * through EventSource. sync() runs under a mutex: it checks the enabled flag and the READ_CONTACTS
 * permission, then resolves or creates a calendar for each selected kind, and deletes the
 * calendars of kinds that are not selected. After that, writeEvents diffs each calendar's events
 * against the contact entries and inserts, patches or removes events to match. SettingsStore holds
 * the calendar ids, reminder settings and title templates, and these are read through flows with
 * first(). All event writes and queries go through CalendarStore.
 */
package unnamed

import android.Manifest
import android.content.ContentUris
import android.provider.CalendarContract
import de.pelrelor.calendula.R
import kotlinx.datetime.LocalDate as CalendarDate
import kotlinx.datetime.LocalDateTime as EventTime
import kotlinx.datetime.LocalTime as TimeOfDay
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppUtils.Companion.resolveStateLabel
import unnamed.ComponentUtils.Companion.buildContactUri

class CalendarSync(
    private val source: EventSource,
    private val calendarStore: CalendarStore,
    private val dispatchers: SettingsStore,
    private val contextHolder: ContextHolder,
) {

    /**
     * If no calendar id is stored for this kind, it returns without saving the status. Otherwise
     * it stores the status and then rewrites the reminder values of every event in that calendar.
     * Each event is passed its own start time.
     */
    suspend fun syncCalendar(kind: CalendarKind, status: SyncStatus) {
        val ids = dispatchers.calendarIds.first()
        val calendarId = ids[kind] ?: return
        dispatchers.insert(calendarId, status)
        // Pending takes the snoozed reminder list, and Explicit takes its own minutes. None and
        // any other status give no reminders.
        val reminders: List<Int> = when (status) {
            SyncStatus.Pending -> dispatchers.snoozedReminders.first()
            SyncStatus.None -> emptyList()
            is SyncStatus.Explicit -> status.reminderMinutes
            else -> emptyList()
        }
        val defaultReminders = dispatchers.defaultReminders.first()
        for (event in calendarStore.queryEvents(calendarId)) {
            calendarStore.update(
                event.id,
                CalendarStore.eventValues(
                    eventStart(event.startMillis),
                    reminders,
                    defaultReminders,
                ),
            )
        }
    }

    /**
     * Each of the three kinds has its own string resource and color. A new calendar gets the
     * default Explicit reminder status only if eventIdSet has no entry for its id yet, so a
     * setting that already exists is never overwritten.
     */
    suspend fun createCalendar(kind: CalendarKind): Long {
        val context = contextHolder.context
        val displayName: String
        val color: Int
        when (kind) {
            CalendarKind.Birthdays -> {
                displayName = context.getString(R.string.birthdays_calendar)
                color = -7055944
            }
            CalendarKind.Anniversaries -> {
                displayName = context.getString(R.string.anniversaries_calendar)
                color = -2668470
            }
            CalendarKind.SpecialDates -> {
                displayName = context.getString(R.string.special_dates_calendar)
                color = -12815160
            }
        }
        val calendarId = calendarStore.insertCalendar(
            color,
            { calendarStore.resolveCalendarAccount(kind) },
            displayName,
            "create managed calendar",
        )
        if (!dispatchers.eventIdSet.first().containsKey(calendarId)) {
            dispatchers.insert(calendarId, SyncStatus.Explicit(reminderMinutes))
        }
        return calendarId
    }

    /**
     * Reads the three reminder settings once, so writeEvents does not read the flows again for
     * each event.
     */
    suspend fun loadSnapshot(): CalendarSnapshot = CalendarSnapshot(
        snoozedReminders = dispatchers.snoozedReminders.first(),
        reminders = dispatchers.eventIdSet.first(),
        defaultReminderMinutes = dispatchers.defaultReminders.first(),
    )

    /**
     * Walks every CalendarKind, not only the requested ones. A requested kind gets an existing
     * calendar or a new one. Any other kind has its calendar passed to deleteEvent and its stored
     * id cleared. Example: stored Birthdays=5, but the rows list Birthdays ids [7] and 5 is
     * missing. Then 7 is used and saved over 5.
     */
    suspend fun resolveCalendarIds(kinds: Set<CalendarKind>): Map<CalendarKind, Long> {
        // Keeps only the first row id for each kind, so duplicate calendars of one kind are not
        // used here.
        val byKind = calendarStore.loadEventRows()
            .groupBy({ it.kind }, { it.id })
            .mapValues { (_, ids) -> ids.firstOrNull() }
        val stored = dispatchers.calendarIds.first()
        val resolved = mutableMapOf<CalendarKind, Long>()
        for (kind in CalendarKind.entries) {
            // A stored id only counts while its calendar still exists.
            val storedId = stored[kind]
            val validStored = storedId != null && byKind.containsValue(storedId)
            val calendarId = if (validStored) storedId else byKind[kind]
            if (kind in kinds) {
                val id = calendarId ?: createCalendar(kind)
                // Writes only when the id changed, which avoids a settings write on every sync.
                if (stored[kind] != id) {
                    dispatchers.setIdValue(kind, id)
                }
                resolved[kind] = id
            } else {
                if (calendarId != null) {
                    calendarStore.deleteEvent(calendarId)
                }
                if (stored.containsKey(kind)) {
                    dispatchers.setIdValue(kind, null)
                }
            }
        }
        return resolved
    }

    suspend fun sync(): ContactSyncResult {
        mutex.withLock {
            // The disabled and permission-missing results return before any calendar is created or
            // deleted.
            if (!dispatchers.isEnabledyn.first()) return ContactSyncResult.Disabled
            if (!hasPermission(source.context, Manifest.permission.READ_CONTACTS)) {
                return ContactSyncResult.PermissionMissing
            }
            val kinds = dispatchers.readKindSet.first()
            val calendarIds = resolveCalendarIds(kinds)
            val eventsByKind = source.loadContacts().groupBy { it.kind }
            val snapshot = loadSnapshot()
            val titleTemplates = dispatchers.titleTemplate.first()
            val includeAge = dispatchers.includeAgeInTitles.first()

            for ((kind, calendarId) in calendarIds) {
                // An entry whose kind has no resolved calendar is skipped. A resolved kind with no
                // contact entries gets an empty list, so all of its events are removed.
                val template = resolveStateLabel(contextHolder, kind, titleTemplates)
                val events = eventsByKind[kind] ?: emptyList()
                writeEvents(calendarId, events, template, includeAge, snapshot)
            }
            return ContactSyncResult.Success
        }
    }

    /**
     * Matches events by the contact URI stored as each event's key. Example: existing keys {A,B}
     * and desired keys {B,C} insert C, delete A and check B for changes. Inserts run first, then
     * updates, then deletes. An insert that throws stops the run before any update or delete.
     */
    fun writeEvents(
        calendarId: Long,
        events: List<SourceEvent>,
        titleTemplate: String,
        includeAgeInTitles: Boolean,
        snapshot: CalendarSnapshot,
    ) {
        val rrule = recurrenceRule
        val pending = events.map { source ->
            val year = source.year ?: 1972
            val date = CalendarDate(year, source.month, source.day)
            val dateTime = EventTime(date, TimeOfDay(0, 0))
            // The {year} placeholder takes the entry's year only when includeAgeInTitles is set.
            // Otherwise it is empty.
            val age = if (includeAgeInTitles) source.year else null
            // Fill the placeholders, then drop empty parentheses and collapse whitespace.
            val title = titleTemplate
                .replace("{name}", source.name)
                .replace("{year}", age?.toString() ?: "")
                .replace(Regex("\\(\\s*\\)"), "")
                .replace(Regex("\\s+"), " ")
                .trim()
            val spec = OptionalValue(
                calendarId,
                title,
                true,
                DateTimeSpec(dateTime, null),
                DateTimeSpec(dateTime, null),
                null,
                null,
                null,
                snapshot.reminders[calendarId] ?: snapshot.snoozedReminders,
                Availability.Free,
                null,
                null,
                rrule,
                null,
                null,
                null,
            )
            val zoneId = ZoneId.systemDefault()
            val times = EventTimeUtils.resolveTimes(spec = spec, zoneId = zoneId)
            val contactUri = buildContactUri(source)
            PendingEvent(
                projection = ManagedEvent(
                    startMillis = times.startMillis,
                    key = contactUri,
                    title = title,
                    rrule = rrule,
                ),
                keyedSpec = spec,
            )
        }

        val desired = pending.map { it.projection }
        val existing = calendarStore.queryEvents(calendarId)
        val desiredByStableId = desired.associateBy { entry -> entry.key }
        val existingById = existing.associateBy { it.key }

        // The inserted list holds keys, not specs, so each spec is looked up again in
        // specByKeyedOn below.
        val toInsert = desired.filter { it.key !in existingById }
        val inserted = toInsert.map { it.key }

        val toDelete = existing.filter { it.key !in desiredByStableId }
        val removed = toDelete.map { it.id }

        // Each update holds only the fields that changed among title, dtstart and rrule. An
        // unchanged event produces no candidate.
        val updates = buildList<UpdateCandidate> {
            for (event in desired) {
                val previous = existingById[event.key] ?: continue
                val values = buildMap<String, Any?> {
                    if (previous.title != event.title) {
                        put("title", event.title)
                    }
                    if (previous.startMillis != event.startMillis) {
                        put("dtstart", event.startMillis)
                    }
                    if (previous.rrule != event.rrule) {
                        put("rrule", event.rrule)
                    }
                }
                if (!values.isEmpty()) {
                    add(UpdateCandidate(previous.id, values))
                }
            }
        }

        // If two entries share a contact URI, the later one's spec wins here, in the same way as
        // associateBy above.
        val specByKeyedOn = pending.associate { entry ->
            entry.projection.key to entry.keyedSpec
        }
        for (keyedOn in inserted) {
            val spec = specByKeyedOn.getValue(keyedOn)
            val defaultReminders = snapshot.defaultReminderMinutes
            val times = EventTimeUtils.resolveTimes(spec = spec, zoneId = ZoneId.systemDefault())
            val values = EventTimeUtils.buildEventValues(
                spec = spec,
                ownerAccount = keyedOn,
                times = times,
            )
            // A null URI from the resolver raises CalendarWriteException, which stops the rest of
            // the writes.
            val uri = calendarStore.resolver().insert(
                CalendarContract.Events.CONTENT_URI,
                CalendarStore.toContentValues(values),
            ) ?: throw CalendarWriteException(
                "Calendar write failed: insert managed event into calendar id=${spec.calendarId}",
            )
            // Reminders are written in a second step, because they need the row id taken from the
            // new URI.
            calendarStore.updateEventValues(
                ContentUris.parseId(uri),
                CalendarStore.eventValues(
                    eventStart(times.startMillis),
                    spec.reminderOverrideMinutes,
                    defaultReminders,
                ),
            )
        }

        for (update in updates) {
            if (update.values.isEmpty()) {
                continue
            }
            calendarStore.updateEvent(
                update.id, CalendarStore.toContentValues(update.values),
                "update managed event id=${update.id}",
            )
        }

        // Removals pass the row ids of events whose key no longer appears among the contact
        // entries.
        for (eventId in removed) {
            calendarStore.removeEvent(eventId)
        }
    }

    /**
     * Deletes every managed calendar row and clears every stored kind id, under the same lock as
     * sync, so the two never interleave.
     */
    suspend fun clearManagedEvents() {
        mutex.withLock {
            for (row in calendarStore.loadEventRows()) {
                calendarStore.deleteEvent(row.id)
            }
            for (kind in CalendarKind.entries) {
                dispatchers.setIdValue(kind, null)
            }
        }
    }

    /**
     * Shared by sync and clearManagedEvents, so only one of them runs at a time.
     */
    private val mutex = Mutex()

    /** The special-dates sync as the worker runs it. */
    suspend fun syncSpecialDates(): SyncResult = sync()

    companion object {

        // The default Explicit reminder minutes given to newly created calendars.
        @JvmField
        val reminderMinutes: List<Int> = listOf(0, 10080)

        // Every event that writeEvents writes repeats yearly with interval 1 and never ends. The
        // rrule update fires only when a stored rule differs from this one.
        @JvmField
        val recurrenceRule: String = RecurrenceRules.format(
            RepeatRule(
                frequency = RepeatFrequency.Yearly,
                interval = 1,
                end = NeverEnds,
                days = emptySet(),
            ),
        )
    }
}
