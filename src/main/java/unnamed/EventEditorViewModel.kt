/*
 * Loads an existing event, or prefills a new one, into a state flow and keeps that draft as the
 * user edits it. Every edit goes through edit, which copies the draft inside the flow and does
 * nothing while no state is loaded, so load must run first. save and write choose between asking
 * for a scope, reporting a conflict and one of several writes. They then put the outcome in
 * saveResult, which the screen reads and clears with consumeSaveResult. A separate reader parses
 * the first event of an iCalendar text for importFrom.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import java.time.DayOfWeek
import java.time.temporal.WeekFields
import java.util.Locale

/** Which occurrences of a repeating event a change covers. */
enum class EditScope {
    ThisEvent, FollowingEvents, AllEvents;

    /**
     * These are aliases of the three values, not new instances. ThisAndFollowing is the same
     * object as FollowingEvents, so an == check against either one matches.
     */
    companion object {
        @JvmField val THIS_EVENT = ThisEvent
        @JvmField val FOLLOWING_EVENTS = FollowingEvents
        @JvmField val ALL_EVENTS = AllEvents
        /** The older data layer's name of FollowingEvents. */
        @JvmField val ThisAndFollowing = FollowingEvents
    }
}

/**
 * The event editor (create, edit): loads an event or prefills a new one, keeps the draft
 * as the user edits it, and saves it to the calendar provider (asking for the scope of a change to
 * a repeating event, and reporting conflicts and failures).
 */
class EventEditorViewModel(
    @JvmField val repository: CalendarSyncRepository,
    @JvmField val settingsStore: SettingsStore,
    @JvmField val context: Context,
    /** The calendar rows' tracker CalendarEventWriter writes through (scoped saves, calendar moves). */
    @JvmField val tracker: ChangeTracker,
) : ViewModel() {
    /**
     * Null means nothing is loaded. load sets it to null first, and edit, save and write return
     * without effect while it stays null.
     */
    private val state = MutableStateFlow<EditorUiState?>(null)
    @JvmField val uiState: StateFlow<EditorUiState?> = state.asStateFlow()

    /**
     * Set to true only when the requested event id no longer exists in the repository.
     */
    private val close = MutableStateFlow(false)
    @JvmField val closeRequested: StateFlow<Boolean> = close.asStateFlow()

    /**
     * Non-null while a default reminder is offered for an imported event;
     * applyImportedReminderDefault and dismissImportedReminderPrompt clear it.
     */
    private val prompt = MutableStateFlow<ReminderPrompt?>(null)
    @JvmField val importedReminderPrompt: StateFlow<ReminderPrompt?> = prompt.asStateFlow()

    /**
     * Computed once from the default locale at construction. It is the flow's value until the
     * store emits, and the fallback handed to resolve.
     */
    private val localeFirstDay: DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    @JvmField val firstDayOfWeek: StateFlow<DayOfWeek> =
        settingsStore.weekStart.map { it.resolve(localeFirstDay) }.stateIn(viewModelScope, SharingStarted.Eagerly, localeFirstDay)

    /**
     * Null for a new event. write uses it to choose between inserting and updating.
     */
    private var eventId: Long? = null
    /**
     * The start of the opened occurrence in epoch milliseconds, or null when none was given. It
     * also drives limitScope in stateFor.
     */
    private var instanceStart: Long? = null
    /**
     * The stored event as loaded. write compares it with a fresh read to detect that someone else
     * changed the event.
     */
    private var original: EventDraft? = null
    /**
     * The occurrence as shown before any edits. It is passed as the before value of updates and
     * scoped writes.
     */
    private var loadedOccurrence: EventDraft? = null
    /**
     * Remembered by write so that saveOverwriting repeats the scope the user chose last.
     */
    private var lastScope: EditScope = EditScope.AllEvents

    // What ApplyDefaultEventDuration reads: the loaded event (null for a new one),
    // whether the user set the end, the chosen calendar, the duration settings and the draft's times.
    @JvmField val existingEvent = MutableStateFlow<EventDraft?>(null)
    @JvmField val endTimeEdited = MutableStateFlow(false)
    /**
     * Follows the state, so it emits null while nothing is loaded.
     */
    @JvmField val selectedCalendarId: kotlinx.coroutines.flow.Flow<Long?> = state.map { it?.draft?.calendarId }
    @JvmField val settings = DurationSettings(settingsStore)
    @JvmField val draft = DraftTimesAccess()

    /** The default event length settings: the general one and the per-calendar ones. */
    class DurationSettings(store: SettingsStore) {
        val defaultEventMinutes: kotlinx.coroutines.flow.Flow<Int> = store.data.map { it[AppSettings.defaultEventDurationMinutes] }
        val eventMinutesByCalendar: kotlinx.coroutines.flow.Flow<Map<Long, Int>> = store.data.map { it[AppSettings.perCalendarEventDuration] }
    }

    /** The draft's times (local, in its start's zone); setting a value sets the draft's end. */
    inner class DraftTimesAccess {
        /**
         * The getter is null without a loaded draft. The setter writes only the end of the given
         * times; start and allDay are ignored, and null changes nothing.
         */
        var value: DraftTimes?
            get() = state.value?.draft?.let { DraftTimes(it.allDay, it.start.dateTime, it.end.dateTime) }
            set(times) {
                if (times != null) edit { it.copy(end = it.end.copy(dateTime = times.end)) }
            }
    }

    data class DraftTimes(val allDay: Boolean, val start: LocalDateTime, val end: LocalDateTime)

    /** Sets a new event's end from the default duration (per calendar when [calendarId] has one). */
    private fun applyDefaultDuration(calendarId: Long?) {
        /**
         * Launched on the view model's scope, so it runs after the caller returns and reads
         * whatever state exists by then.
         */
        viewModelScope.launch { ApplyDefaultEventDuration(this@EventEditorViewModel, calendarId)() }
    }

    /**
     * Read on every access, so a change of the system zone takes effect on the next computation.
     */
    private val zone: TimeZone get() = TimeZone.currentSystemDefault()

    /** The stored default reminders (general and per calendar, timed and all-day) of a new event. */
    private var reminderDefaults: ReminderDefaults? = null

    /** The default reminders of a new event in [calendarId]; null when there are none. */
    @Suppress("UNCHECKED_CAST")
    fun defaultReminders(calendarId: Long?, allDay: Boolean): List<Int>? =
        (reminderDefaults?.resolveDefaults(calendarId, allDay) as List<Int>?)?.takeIf { it.isNotEmpty() }

    /**
     * Loads the editor for each opening: an existing event by id (times[0] is the
     * occurrence start when given), or a new event from [draft] or from [times] (begin, end in
     * epoch milliseconds), else starting at the next full hour.
     */
    suspend fun load(eventIdText: String?, times: LongArray?, calendarId: Int?, draft: EventDraft?, source: ImportSource?) {
        // Nothing of the last opening stays on screen while this one loads.
        state.value = null
        close.value = false
        // Settings are read once here. Every later step of this load uses this snapshot, even if
        // the store changes meanwhile.
        val prefs = settingsStore.data.first()
        val calendars = loadCalendars()
        val id = eventIdText?.toLongOrNull()
        val loaded: EventDraft
        // Set before either branch, so defaultReminders already works for the new-event path
        // below.
        reminderDefaults = ReminderDefaults(prefs[AppSettings.defaultReminderMinutes], prefs[AppSettings.defaultAlldayReminderMinutes],
            prefs[AppSettings.perCalendarReminderOverride], prefs[AppSettings.perCalendarAlldayReminderOverride])
        if (id != null) {
            val stored = withContext(Dispatchers.IO) { repository.getEventById(id) }
            if (stored == null) {
                state.value = null
                // With close set and state left null, the screen is asked to close instead of
                // showing an empty editor.
                close.value = true
                return
            }
            eventId = id
            instanceStart = times?.firstOrNull()
            original = stored
            existingEvent.value = stored
            // Only a repeating event with both times given is shown at the occurrence's times. A
            // single event, or only one time, keeps the stored times.
            loaded = if (times != null && times.size >= 2 && stored.rrule != null) withTimes(stored, times[0], times[1]) else stored
            loadedOccurrence = loaded
        } else {
            eventId = null
            original = null
            existingEvent.value = null
            loadedOccurrence = null
            val base = draft ?: newDraft(prefs, calendars, times)
            // A draft without a calendar gets one by defaultCalendar's order; the calendarId
            // argument is tried first.
            val placed = if (base.calendarId == null) base.copy(calendarId = defaultCalendar(prefs, calendars, calendarId)) else base
            loaded = if (placed.reminderOverrideMinutes == null) placed.copy(reminderOverrideMinutes = defaultReminders(placed.calendarId, placed.allDay)) else placed
            // Only a draft from a file that has no reminders, even after defaults, gets the
            // prompt, and only if a default reminder is configured.
            if (draft != null && source == ImportSource.File && loaded.reminderOverrideMinutes == null) {
                val minutes = prefs[AppSettings.defaultReminderMinutes].firstOrNull()
                if (minutes != null) prompt.value = ReminderPrompt(minutes)
            }
        }
        // A missing access level is shown as Visibility.Default. id != null decides whether the
        // form is in editing mode.
        state.value = stateFor(prefs, calendars, loaded.copy(accessLevel = loaded.accessLevel ?: Visibility.Default), id != null)
        if (id == null) {
            // A new event without an end given (from the calendar: source File, the default) gets the
            // default length of its calendar; an INSERT or a shared file keeps its end.
            endTimeEdited.value = (draft != null && source != ImportSource.File) || times?.getOrNull(1) != null
            // Passes no calendar id here, unlike setCalendar, which passes the one just chosen.
            applyDefaultDuration(null)
        }
    }

    /**
     * Keeps visible calendars whose access level is at least contributor. The last CalendarInfo
     * argument is true only for accounts of type com.google.
     */
    private suspend fun loadCalendars(): List<CalendarInfo> =
        withContext(Dispatchers.IO) { repository.observeSyncStatesCached() }
            .filter { it.visible && it.accessLevel >= CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR }
            .map { CalendarInfo(it.id, it.label, it.accountName, it.accountType, it.color, it.accountType == "com.google") }

    /**
     * Order of choice: the requested id if it is in the list, then the stored default by id, then
     * by account name, type and display name, and finally the first calendar. The result is null
     * only when the list is empty.
     */
    private fun defaultCalendar(prefs: Preferences, calendars: List<CalendarInfo>, requested: Int?): Long? {
        requested?.toLong()?.let { wanted -> if (calendars.any { it.id == wanted }) return wanted }
        val ref = prefs[AppSettings.defaultNewEventCalendar]
        if (ref != null) {
            calendars.firstOrNull { it.id == ref.calendarId }?.let { return it.id }
            calendars.firstOrNull { it.accountName == ref.accountName && it.accountType == ref.accountType && it.name == ref.displayName }
                ?.let { return it.id }
        }
        return calendars.firstOrNull()?.id
    }

    private fun newDraft(prefs: Preferences, calendars: List<CalendarInfo>, times: LongArray?): EventDraft {
        val calendarId = defaultCalendar(prefs, calendars, null)
        // Without times, a new event starts at the next full hour.
        val startMillis = times?.getOrNull(0) ?: nextFullHour()
        // An end before the start is not kept. For example, with times[0] at 10:00 and times[1] at
        // 9:00, the end becomes 10:00, a zero-length event.
        val endMillis = times?.getOrNull(1)?.takeIf { it >= startMillis } ?: startMillis
        return EventDraft(calendarId, "", false, dateTimeOf(startMillis), dateTimeOf(endMillis), accessLevel = Visibility.Default)
    }

    private fun nextFullHour(): Long {
        val now = System.currentTimeMillis()
        // Rounds down to a whole hour of epoch time and adds one hour, so 10:25 becomes 11:00 and
        // exactly 10:00 also becomes 11:00. In zones offset by a fraction of an hour, the result
        // is not on a local full hour.
        return now - now % 3_600_000L + 3_600_000L
    }

    private fun dateTimeOf(millis: Long): EventDateTime =
        EventDateTime(kotlinx.datetime.Instant.fromEpochMilliseconds(millis).toLocalDateTime(zone), null)

    /**
     * All-day occurrences take their date in UTC, and their end is stored as the inclusive last
     * day. For example, begin at day D and end at D+2 give days = 2 and a last day of D+1;
     * anything shorter than a day still counts as one day. Timed occurrences are converted to
     * local time in the system zone.
     */
    private fun withTimes(event: EventDraft, begin: Long, end: Long): EventDraft =
        if (event.allDay) {
            val startDate = kotlinx.datetime.Instant.fromEpochMilliseconds(begin).toLocalDateTime(TimeZone.UTC).date
            val days = ((end - begin) / 86_400_000L).toInt().coerceAtLeast(1)
            event.copy(
                start = EventDateTime(LocalDateTime(startDate, LocalTime(0, 0)), event.start.timeZone),
                end = EventDateTime(LocalDateTime(startDate.plus(days - 1, DateTimeUnit.DAY), LocalTime(0, 0)), event.end.timeZone),
            )
        } else {
            event.copy(start = dateTimeOf(begin), end = dateTimeOf(end))
        }

    /**
     * Starts from the fields the settings show by default, then adds every field that already
     * holds a non-default value so nothing set stays hidden. The LinkedHashSet keeps the settings'
     * order first.
     */
    private fun stateFor(prefs: Preferences, calendars: List<CalendarInfo>, draft: EventDraft, editing: Boolean): EditorUiState {
        val shown = LinkedHashSet<EventField>(prefs[AppSettings.eventFormDefaultFields])
        if (draft.timezone != null) shown += EventField.Timezone
        if (!draft.location.isNullOrBlank()) shown += EventField.Location
        if (!draft.description.isNullOrBlank()) shown += EventField.Description
        if (draft.reminderOverrideMinutes != null) shown += EventField.Reminders
        if (draft.rrule != null) shown += EventField.Recurrence
        if (draft.availability != Availability.Busy) shown += EventField.Availability
        if (draft.accessLevel != null && draft.accessLevel != Visibility.Default) shown += EventField.Visibility
        if (draft.color != null) shown += EventField.Color
        if (!draft.attendees.isNullOrEmpty()) shown += EventField.Attendees
        // The draft's zone comes first, then the system zone, then recent zones; nulls are dropped
        // and only the first copy of each repeat is kept.
        val zones = (listOf(draft.timezone, zone.id) + prefs[AppSettings.recentTimeZones]).filterNotNull().distinct()
        return EditorUiState(
            draft = draft,
            calendars = calendars,
            visibleFields = shown,
            extraItems = EventField.hideable.filter { it !in shown },
            customColorsEnabled = prefs[AppSettings.allowColorUnsupportedCalendars],
            colors = PALETTE,
            isEditing = editing,
            timezones = zones,
            saveResult = null,
            limitScope = instanceStart == null,
        )
    }

    private fun edit(change: (EventDraft) -> EventDraft) {
        // The change runs inside update, so it is applied to the latest state. A null state stays
        // null and the change is skipped.
        state.update { current -> current?.copy(draft = change(current.draft)) }
    }

    fun setTitle(title: String) = edit { it.copy(title = title) }
    fun setLocation(location: String) = edit { it.copy(location = location) }
    fun setDescription(description: String) = edit { it.copy(description = description) }
    fun setAvailability(availability: Availability) = edit { it.copy(availability = availability) }
    fun setVisibility(visibility: Visibility) = edit { it.copy(accessLevel = visibility) }
    /**
     * Duplicates are removed and the list sorted, so [30, 10, 30] is stored as [10, 30].
     */
    fun setReminders(minutes: List<Int>?) = edit { it.copy(reminderOverrideMinutes = minutes?.distinct()?.sorted()) }
    fun setRecurrence(rrule: String?) = edit { it.copy(rrule = rrule) }
    /**
     * Clears colorKey, so a freely chosen ARGB value is never paired with an earlier key.
     */
    fun setColor(argb: Int?) = edit { it.copy(color = argb, colorKey = null) }
    fun setCalendar(calendarId: Long) {
        // A new event's reminders still at its calendar's defaults take the new calendar's.
        edit { it.copy(calendarId = calendarId, reminderOverrideMinutes = if (eventId == null &&
            it.reminderOverrideMinutes == defaultReminders(it.calendarId, it.allDay)) defaultReminders(calendarId, it.allDay) else it.reminderOverrideMinutes) }
        applyDefaultDuration(calendarId)
    }

    fun setTimezone(zoneId: String) {
        // The local clock times stay as they are; only the zone attached to the draft, start and
        // end changes.
        edit { it.copy(timezone = zoneId, start = it.start.copy(timeZone = zoneId), end = it.end.copy(timeZone = zoneId)) }
        viewModelScope.launch { settingsStore.addRecentTimeZone(zoneId) }
    }

    fun addAttendee(guest: Invitee) = edit { draft ->
        val guests = draft.attendees.orEmpty()
        // Guests are matched by e-mail ignoring case, so adding the same address again leaves the
        // list unchanged.
        if (guests.any { it.email.equals(guest.email, ignoreCase = true) }) draft else draft.copy(attendees = guests + guest)
    }

    /**
     * Removes by equality of the whole Invitee, and only the first equal entry.
     */
    fun removeAttendee(guest: Invitee) = edit { it.copy(attendees = it.attendees.orEmpty() - guest) }

    /**
     * Turning all-day on moves both ends to midnight of their dates. Turning it off gives 9:00 to
     * 10:00 on those dates. Setting the current value returns the draft unchanged.
     */
    fun setAllDay(allDay: Boolean) = edit { draft ->
        if (allDay == draft.allDay) draft
        else if (allDay) draft.copy(
            allDay = true,
            start = draft.start.copy(dateTime = LocalDateTime(draft.start.dateTime.date, LocalTime(0, 0))),
            end = draft.end.copy(dateTime = LocalDateTime(draft.end.dateTime.date, LocalTime(0, 0))),
        )
        else draft.copy(
            allDay = false,
            start = draft.start.copy(dateTime = LocalDateTime(draft.start.dateTime.date, LocalTime(9, 0))),
            end = draft.end.copy(dateTime = LocalDateTime(draft.end.dateTime.date, LocalTime(10, 0))),
        )
    }

    /** A new start keeps the duration; the end follows. */
    fun setStart(dateTime: LocalDateTime) = edit { draft ->
        val tz = draft.timezone?.let { TimeZone.of(it) } ?: zone
        // The duration is measured between instants in the draft's zone, or the system zone. A
        // start of 10:00 and end of 11:30 moved to a start of 14:00 give an end of 15:30.
        val oldStart = draft.start.dateTime.toInstant(tz)
        val oldEnd = draft.end.dateTime.toInstant(tz)
        val newStart = dateTime.toInstant(tz)
        draft.copy(start = draft.start.copy(dateTime = dateTime),
            end = draft.end.copy(dateTime = (newStart + (oldEnd - oldStart)).toLocalDateTime(tz)))
    }

    /** A new end before the start moves the start along (keeping the duration the other way round). */
    fun setEnd(dateTime: LocalDateTime) = edit { draft ->
        endTimeEdited.value = true
        if (dateTime < draft.start.dateTime) {
            val tz = draft.timezone?.let { TimeZone.of(it) } ?: zone
            // For example, with 10:00 to 11:00 and a new end of 9:00, the length of one hour is
            // kept and the start becomes 8:00.
            val length = draft.end.dateTime.toInstant(tz) - draft.start.dateTime.toInstant(tz)
            draft.copy(end = draft.end.copy(dateTime = dateTime),
                start = draft.start.copy(dateTime = (dateTime.toInstant(tz) - length).toLocalDateTime(tz)))
        } else {
            draft.copy(end = draft.end.copy(dateTime = dateTime))
        }
    }

    /**
     * Date setters keep the current time of day, or midnight when no draft is loaded. Time setters
     * below do nothing without a draft.
     */
    fun setStartDate(date: LocalDate) = setStart(LocalDateTime(date, currentDraft()?.start?.dateTime?.time ?: LocalTime(0, 0)))
    fun setEndDate(date: LocalDate) = setEnd(LocalDateTime(date, currentDraft()?.end?.dateTime?.time ?: LocalTime(0, 0)))
    fun setStartTime(time: LocalTime) = currentDraft()?.let { setStart(LocalDateTime(it.start.dateTime.date, time)) } ?: Unit
    fun setEndTime(time: LocalTime) = currentDraft()?.let { setEnd(LocalDateTime(it.end.dateTime.date, time)) } ?: Unit

    /** Shows an optional field of the form. */
    fun showField(field: EventField) = state.update { current ->
        current?.copy(visibleFields = current.visibleFields + field, extraItems = current.extraItems - field)
    }

    private fun currentDraft(): EventDraft? = state.value?.draft

    /** Saves; a change to a repeating event first asks for its scope (NeedsScope). */
    fun save() {
        val current = state.value ?: return
        if (current.draft.title.isBlank() && current.draft.location.isNullOrBlank()) {
            // A blank title with no location gets the platform's untitled string without its angle
            // brackets. write reads the state afterwards, so this title is saved.
            edit { it.copy(title = context.getString(android.R.string.untitled).trim('<', '>')) }
        }
        val orig = original
        // Whether the event repeats is judged by the stored original, not the edited draft. The UI
        // is expected to answer NeedsScope with saveWithScope.
        if (eventId != null && orig?.rrule != null) {
            state.update { it?.copy(saveResult = NeedsScope.INSTANCE) }
            return
        }
        write(EditScope.AllEvents, checkConflict = true)
    }

    fun saveWithScope(scope: EditScope) = write(scope, checkConflict = true)

    /** Saves over a newer version of the event. */
    fun saveOverwriting() = write(lastScope, checkConflict = false)

    fun consumeSaveResult() {
        state.update { it?.copy(saveResult = null) }
    }

    /**
     * The draft is captured before the coroutine starts, so edits made after this call are not
     * part of the save. Any exception becomes SaveError and is logged.
     */
    private fun write(scope: EditScope, checkConflict: Boolean) {
        lastScope = scope
        val current = state.value ?: return
        val draft = current.draft
        viewModelScope.launch {
            val result: SaveResult = try {
                val id = eventId
                val orig = original
                if (id == null || orig == null) {
                    // An insert result that is not a Long is reported as id -1.
                    Saved((repository.insertEvent(draft) as? Long) ?: -1L)
                } else {
                    val stored = withContext(Dispatchers.IO) { repository.getEventById(id) }
                    // A stored version that differs from the one loaded yields Conflict and writes
                    // nothing; saveOverwriting skips this check.
                    if (checkConflict && stored != null && stored != orig) {
                        Conflict(stored)
                    } else {
                        val base = stored ?: orig
                        val start = instanceStart
                        // The occurrence as it was loaded (before the user's edits).
                        val before = loadedOccurrence ?: base
                        // CalendarEventWriter modes: 0 move to calendar (begin = its id), 1 split the series, 2 one occurrence.
                        when {
                            // The branches are tried in order. ThisEvent or FollowingEvents
                            // without an occurrence start falls through to the calendar move or
                            // the plain update.
                            base.rrule != null && scope == EditScope.ThisEvent && start != null -> Saved(withContext(Dispatchers.IO) {
                                // The single occurrence is written without a rule so that it stays
                                // one event.
                                CalendarEventWriter(tracker, id, start, before, draft.copy(rrule = null), 2)()
                            })
                            // The series ends before this occurrence; the rest continues as a new series.
                            base.rrule != null && scope == EditScope.FollowingEvents && start != null -> Saved(withContext(Dispatchers.IO) {
                                CalendarEventWriter(tracker, id, start, before, draft, 1)()
                            })
                            // A calendar move compares against the stored base, not the loaded
                            // occurrence, and passes the target calendar id in place of an
                            // occurrence start.
                            draft.calendarId != null && draft.calendarId != base.calendarId -> Saved(withContext(Dispatchers.IO) {
                                CalendarEventWriter(tracker, id, draft.calendarId, base, draft, 0)()
                            })
                            else -> {
                                repository.updateEvent(id, before, draft)
                                Saved(id)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Log.w("EventEditor", "Saving the event failed", e)
                SaveError.INSTANCE
            }
            // If the state was cleared while saving, the result is dropped.
            state.update { it?.copy(saveResult = result) }
        }
    }

    fun applyImportedReminderDefault() {
        // Applies only the single offered value, replacing any reminders, and then clears the
        // prompt.
        val minutes = prompt.value?.minutes ?: return
        setReminders(listOf(minutes))
        showField(EventField.Reminders)
        prompt.value = null
    }

    fun dismissImportedReminderPrompt() {
        prompt.value = null
    }

    /** Adds the contact picked with the contacts picker (its e-mail address) as a guest. */
    fun addAttendeeFrom(uri: Uri?) {
        uri ?: return
        viewModelScope.launch {
            val guest = withContext(Dispatchers.IO) {
                // Only the first row is read; a contact without an e-mail address adds no guest.
                context.contentResolver.query(uri, arrayOf(ContactsContract.CommonDataKinds.Email.ADDRESS,
                    ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use { c ->
                    if (c.moveToFirst()) c.getString(0)?.let { Invitee(it, c.getString(1), false) } else null
                }
            }
            if (guest != null) {
                addAttendee(guest)
                showField(EventField.Attendees)
            }
        }
    }

    /** Fills the draft from the first event of an .ics file the user picked. */
    fun importFrom(uri: Uri?) {
        // Reads the whole file as UTF-8. A read failure or a text without a usable event is
        // ignored silently.
        uri ?: return
        viewModelScope.launch {
            val text = withContext(Dispatchers.IO) {
                runCatching { context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() } }.getOrNull()
            } ?: return@launch
            val imported = IcsEventReader.firstEvent(text, state.value?.draft?.calendarId) ?: return@launch
            val prefs = settingsStore.data.first()
            // Replaces the whole form state, so earlier edits are lost; the loaded calendar list
            // is reused when present. The imported draft keeps the calendar chosen so far.
            state.value = stateFor(prefs, state.value?.calendars ?: loadCalendars(), imported, eventId != null)
            if (imported.reminderOverrideMinutes == null) {
                prefs[AppSettings.defaultReminderMinutes].firstOrNull()?.let { prompt.value = ReminderPrompt(it) }
            }
        }
    }

    companion object {
        /** Event colors offered when the calendar has none of its own (Google's event palette). */
        @JvmField val PALETTE: List<Int> = listOf(
            0xFF7986CB.toInt(), 0xFF33B679.toInt(), 0xFF8E24AA.toInt(), 0xFFE67C73.toInt(), 0xFFF6BF26.toInt(),
            0xFFF4511E.toInt(), 0xFF039BE5.toInt(), 0xFF616161.toInt(), 0xFF3F51B5.toInt(), 0xFF0B8043.toInt(),
            0xFFD50000.toInt(),
        )

        /** The draft for a new event from an INSERT request's form. */
        @JvmStatic
        fun draftOf(update: EventUpdate, calendarId: Long?): EventDraft = EventDraft(
            calendarId, update.title, update.allDay, EventDateTime(update.start, null), EventDateTime(update.end, null),
            location = update.location.ifEmpty { null }, description = update.description.ifEmpty { null },
            reminderOverrideMinutes = update.reminders?.mapNotNull { (it as? Number)?.toInt() },
            availability = update.availability as? Availability ?: Availability.Busy, accessLevel = Visibility.Default,
            rrule = update.recurrenceRule?.removePrefix("RRULE:"),
        )
    }
}

/** Reads the first VEVENT of an iCalendar text into a draft (summary, place, notes, times, rule). */
object IcsEventReader {
    @JvmStatic
    fun firstEvent(text: String, calendarId: Long?): EventDraft? {
        // Joins folded lines: a line break followed by a space or tab continues the previous line,
        // as iCalendar folding requires.
        val lines = text.replace("\r\n ", "").replace("\n ", "").replace("\r\n\t", "").replace("\n\t", "").lines()
        val begin = lines.indexOfFirst { it.trim() == "BEGIN:VEVENT" }
        if (begin < 0) return null
        val props = LinkedHashMap<String, kotlin.Pair<Map<String, String>, String>>()
        // Reads only until the first END:VEVENT, so later events are ignored. Lines without a
        // colon, or starting with one, are skipped.
        for (line in lines.drop(begin + 1)) {
            if (line.trim() == "END:VEVENT") break
            val colon = line.indexOf(':')
            if (colon <= 0) continue
            val head = line.substring(0, colon).split(';')
            // Parameters split at the first equals sign and their names are uppercased; parameters
            // without a value are dropped.
            val params = head.drop(1).mapNotNull { p -> p.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].uppercase() to it[1] } }.toMap()
            // The first occurrence of each property wins; later repeats of the same name are
            // ignored.
            props.putIfAbsent(head[0].uppercase(), params to unescape(line.substring(colon + 1)))
        }
        val start = props["DTSTART"] ?: return null
        // A VALUE=DATE parameter or an eight-character value such as YYYYMMDD marks the event as
        // all-day.
        val allDay = start.first["VALUE"] == "DATE" || start.second.length == 8
        val startTime = parseTime(start.first, start.second) ?: return null
        // A missing or unreadable end gives an event that ends at its start, both for all-day and
        // timed events.
        val end = props["DTEND"]?.let { parseTime(it.first, it.second) }
            ?: if (allDay) EventDateTime(startTime.dateTime, startTime.timeZone)
            else EventDateTime(startTime.dateTime.let { LocalDateTime(it.date, it.time) }, startTime.timeZone)
        // iCalendar all-day ends are exclusive; the draft keeps the last day.
        val lastDay = if (allDay && end.dateTime.date > startTime.dateTime.date)
            // For example, DTSTART on day D and DTEND on D+1 give a last day of D. An end on or
            // before the start is kept as read.
            EventDateTime(LocalDateTime(end.dateTime.date.plus(-1, DateTimeUnit.DAY), LocalTime(0, 0)), end.timeZone) else end
        return EventDraft(
            calendarId, props["SUMMARY"]?.second ?: "", allDay, startTime, lastDay, timezone = startTime.timeZone,
            location = props["LOCATION"]?.second, description = props["DESCRIPTION"]?.second,
            accessLevel = Visibility.Default, rrule = props["RRULE"]?.second,
        )
    }

    private fun unescape(value: String): String =
        Regex("\\\\([\\\\,;nN])").replace(value) { if (it.groupValues[1].equals("n", ignoreCase = true)) "\n" else it.groupValues[1] }

    private fun parseTime(params: Map<String, String>, value: String): EventDateTime? {
        val v = value.trim()
        return try {
            // Eight characters are a date at midnight with no zone. Otherwise the form
            // YYYYMMDDTHHMMSS is expected, with the T at index 8.
            if (v.length == 8) {
                val date = LocalDate(v.substring(0, 4).toInt(), v.substring(4, 6).toInt(), v.substring(6, 8).toInt())
                EventDateTime(LocalDateTime(date, LocalTime(0, 0)), null)
            } else {
                val date = LocalDate(v.substring(0, 4).toInt(), v.substring(4, 6).toInt(), v.substring(6, 8).toInt())
                val time = LocalTime(v.substring(9, 11).toInt(), v.substring(11, 13).toInt(), v.substring(13, 15).toInt())
                val local = LocalDateTime(date, time)
                // A UTC time ending in Z is converted to the system zone's local time and loses
                // its zone. Other times keep their TZID, or none.
                if (v.endsWith("Z")) {
                    val system = TimeZone.currentSystemDefault()
                    EventDateTime(local.toInstant(TimeZone.UTC).toLocalDateTime(system), null)
                } else {
                    EventDateTime(local, params["TZID"])
                }
            }
        } catch (e: Exception) {
            // Any malformed number or out-of-range field makes the value unreadable; for DTSTART,
            // that drops the whole event.
            null
        }
    }
}
