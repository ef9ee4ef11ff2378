package unnamed

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

// Importing an .ics file: the import view model (ImportUseCase) and what the
// steps hand each other: SettingsSaveTask case 7 reads and parses the file into a ParsedCalendar
// of CalendarEventEntry, SaveEventCoroutine (variant 1) turns it into a state (one event for the
// editor, or many to import), and CalendarImportContinuation writes them into the chosen calendar.

/** The import's state (ImportUseCase.uiState); null while nothing is being imported. */
interface ImportUiState

/** The file could not be read or parsed. */
object ImportFailed : ImportUiState

/** The file holds no event. */
object NothingToImport : ImportUiState

/** The chosen events are being written. */
object ImportInProgress : ImportUiState

/** One new event: it opens in the editor, prefilled from [update]. */
data class SingleEventResult(val update: EventUpdate, val warnings: Set<ImportWarning>) : ImportUiState

/** The import into a calendar has finished with these counts. */
data class ImportDone(val result: ImportResult) : ImportUiState

/** Counts of an import: written, skipped (UID already there), failed, and not written after the calendar became read-only. */
data class ImportResult(val imported: Int, val skipped: Int, val failed: Int, val notImported: Int)

/** A parsed .ics file: its events (VEVENT, and VTODO as events) and what the parse noticed. */
class ParsedCalendar(
    @JvmField val events: List<CalendarEventEntry>,
    @JvmField val warnings: Set<ImportWarning>,
)

typealias ParsedCalendarFile = ParsedCalendar
typealias ParsedEvent = CalendarEventEntry

/**
 * One parsed VEVENT/VTODO. All-day events start and end at UTC midnight (end exclusive);
 * [alarmMinutes] are minutes before the start; [exdates] are iCalendar date(-time) texts (UTC).
 */
class CalendarEventEntry(
    @JvmField val uid: String?,
    @JvmField val title: String,
    @JvmField val start: Instant,
    @JvmField val end: Instant,
    @JvmField val allDay: Boolean,
    @JvmField val timeZoneId: String?,
    @JvmField val rrule: String?,
    @JvmField val location: String?,
    @JvmField val description: String?,
    @JvmField val alarmMinutes: List<Int>,
    @JvmField val status: EventStatus,
    @JvmField val availability: Availability,
    /** The calendar (X-WR-CALNAME / X-CALENDULA-CALENDAR) or else the category the event came with. */
    @JvmField val calendarName: String?,
    @JvmField val color: Int?,
    @JvmField val exdates: List<String>,
    @JvmField val isTask: Boolean,
) {
    /** Whether it came from a VTODO (read by SettingsSaveTask as p). */
    @JvmField val p: Boolean = isTask

    /** The event's reminders as the editor takes them (minutes before the start). */
    fun toReminders(): List<Int> = alarmMinutes
}

/** One content line of an .ics file: name (a, upper case), parameters (b) and raw value (c). */
class ContentLine(
    @JvmField val a: String,
    @JvmField val b: Map<String, String>,
    @JvmField val c: String,
) {
    val name: String get() = a
    val params: Map<String, String> get() = b
    val value: String get() = c
}

typealias PropertyLine = ContentLine

/** A parsed DTSTART/DTEND/DUE: the instant (a), whether it is a date only (b), its zone id (c). */
class DateProperty(@JvmField val a: Instant, @JvmField val b: Boolean, @JvmField val c: String)

typealias ParsedDateTime = DateProperty
typealias ParseWarning = ImportWarning

/** Reads shared or picked files through the context's ContentResolver (a). */
class ContentFileReader(@JvmField val a: Context)

/** What the import step works with: where it runs, the calendar provider and the settings. */
class CalendarSyncScope(
    val dispatcher: CoroutineDispatcher,
    val repository: CalendarStore,
    val preferences: SettingsStore,
)

/** Default reminders for imported events that bring none: timed events and all-day events. */
val SettingsStore.displaySchedule: Flow<kotlin.Pair<List<Int>, List<Int>>>
    get() = combine(defaultReminderMinutes, defaultAlldayReminderMinutes) { timed, allDay -> timed to allDay }

/** Whether events can be imported into [calendar] (writable and not deleted). */
fun isEditable(calendar: CalendarEntry): Boolean = calendar.isSyncable && !calendar.deleted

/** The provider's content resolver (the import's duplicate check queries it). */
fun CalendarStore.contentResolver() = resolver()

/** The calendar [calendarId], or null when it is gone. */
fun CalendarStore.calendars(calendarId: Long): CalendarEntry? = calendars().firstOrNull { it.id == calendarId }

/**
 * Writes one imported event into [calendarId] with its UID, exception dates and reminders (its own
 * alarms, else the app's defaults from [defaults]); a calendar that is gone or read-only throws
 * SecurityException (the import then stops).
 */
fun CalendarStore.importEvent(
    event: ParsedEvent,
    calendarId: Long,
    defaults: kotlin.Pair<List<Int>, List<Int>>,
    calendar: CalendarEntry?,
): Long {
    if (calendar == null || !isEditable(calendar)) throw SecurityException("Calendar $calendarId is not writable")
    val start = event.start.toEpochMilliseconds()
    val end = maxOf(event.end.toEpochMilliseconds(), start)
    val rule = event.rrule?.removePrefix("RRULE:")?.takeIf { it.isNotBlank() }
    val values = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calendarId)
        put(CalendarContract.Events.TITLE, event.title.trim())
        put(CalendarContract.Events.ALL_DAY, if (event.allDay) 1 else 0)
        put(CalendarContract.Events.DTSTART, start)
        if (rule == null) {
            put(CalendarContract.Events.DTEND, end)
        } else {
            put(CalendarContract.Events.RRULE, rule)
            val span = end - start
            put(CalendarContract.Events.DURATION,
                if (event.allDay) "P${maxOf(1L, span / 86_400_000L)}D" else "P${span / 1000L}S")
            if (event.exdates.isNotEmpty()) put(CalendarContract.Events.EXDATE, event.exdates.joinToString(","))
        }
        val zone = event.timeZoneId?.takeIf { runCatching { TimeZone.of(it) }.isSuccess }
        put(CalendarContract.Events.EVENT_TIMEZONE, if (event.allDay) "UTC" else zone ?: TimeZone.currentSystemDefault().id)
        event.uid?.let { put(CalendarContract.Events.UID_2445, it) }
        put(CalendarContract.Events.EVENT_LOCATION, event.location?.trim()?.ifEmpty { null })
        put(CalendarContract.Events.DESCRIPTION, event.description?.trim()?.ifEmpty { null })
        put(CalendarContract.Events.AVAILABILITY, when (event.availability) {
            Availability.Busy -> CalendarContract.Events.AVAILABILITY_BUSY
            Availability.Free -> CalendarContract.Events.AVAILABILITY_FREE
            Availability.Tentative -> CalendarContract.Events.AVAILABILITY_TENTATIVE
        })
        put(CalendarContract.Events.STATUS, event.status.ordinal)
        event.color?.let { put(CalendarContract.Events.EVENT_COLOR, it) }
    }
    val uri = resolver().insert(CalendarContract.Events.CONTENT_URI, values)
        ?: throw CalendarWriteException("Calendar write failed: import into calendar id=$calendarId")
    val id = android.content.ContentUris.parseId(uri)
    val reminders = event.alarmMinutes.ifEmpty { if (event.allDay) defaults.second else defaults.first }
    if (reminders.isNotEmpty()) updateReminders(id, reminders.filter { it >= 0 }.distinct())
    return id
}

/**
 * The import view model. [open] starts reading a shared or picked file once (LaunchSuspendLambda
 * -> SaveEventCoroutine -> SettingsSaveTask case 7); [importInto] writes a many-event file into a
 * calendar (CalendarImportContinuation); [dismiss] ends the import.
 */
class ImportUseCase(application: Application) : AndroidViewModel(application) {
    private val store = CalendarStore(application)

    /** Reads the file (SettingsSaveTask case 7: b). */
    @JvmField val b = ContentFileReader(application)

    /** Parses DTSTART/DTEND/DUE, in the device zone when a value names none (SettingsSaveTask case 7: d). */
    @JvmField val d = MultiTypeHolder(TimeZone.currentSystemDefault())

    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The import's state: null, ImportFailed, NothingToImport, SingleEventResult, ManyEventsResult, ImportInProgress, ImportDone. */
    @JvmField val uiState = MutableStateFlow<Any?>(null)

    /** Set once reading has started, so a recomposition does not read the file again. */
    @JvmField var importStarted = false

    val importState: MutableStateFlow<Any?> get() = uiState

    val syncScope = CalendarSyncScope(dispatcher, store, SettingsStore(application.settingsDataStore))

    /** The calendars an import may target. */
    val calendarRepository = Calendars(store, dispatcher)

    class Calendars(private val store: CalendarStore, private val dispatcher: CoroutineDispatcher) {
        fun calendars(): Flow<List<CalendarEntry>> = flow { emit(store.calendars()) }.flowOn(dispatcher)
    }

    /** Reads [uri] once ([isUpdate]: the file updates an existing event, so even one event is offered as a list). */
    fun open(uri: Uri, isUpdate: Boolean) {
        viewModelScope.launch { callSuspend(LaunchSuspendLambda(null, this@ImportUseCase, uri, isUpdate), this) }
    }

    /** Imports the events of [file] into [calendarId]; duplicates (same UID) are skipped. */
    fun importInto(calendarId: Long, file: ParsedCalendarFile) {
        viewModelScope.launch(block = importBlock(calendarId, file))
    }

    /** Ends the import (dialog closed); a later file is read afresh. */
    fun dismiss() {
        uiState.value = null
        importStarted = false
    }
}

typealias ImportViewModel = ImportUseCase
