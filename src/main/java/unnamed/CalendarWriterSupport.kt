package unnamed

import android.content.ContentValues
import android.provider.CalendarContract
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

// What CalendarEventWriter (move, split, edit one occurrence) and ExceptionOccurrenceWriter (delete
// one occurrence) call on the provider, over the app's CalendarStore and the row helpers of CalendarEditSupport.kt.

/** How the writers write rows: as the app (not as a sync adapter); no setting chooses otherwise. */
val CalendarSettingsStore.writeOption: Flow<Int> get() = flowOf(EventWriteMode.Normal.ordinal)

private fun writeMode(option: Int): EventWriteMode = EventWriteMode.values().getOrElse(option) { EventWriteMode.Normal }

/** The event row [eventId] (recurrence columns, sync id, ORIGINAL_INSTANCE_TIME). */
fun CalendarStore.row(eventId: Long): EventRow = EventRowStore(this).readEvent(eventId, null)

/** Writes the edit from [before] to [after] into row [eventId]. */
fun CalendarStore.applySplit(eventId: Long, before: EventDraft, after: EventDraft, writeOption: Int) =
    EventRowStore(this).applyEdit(eventId, before, after, writeMode(writeOption))

/** Inserts [event] as a new row and returns its id. */
fun CalendarStore.newSeriesId(event: EventDraft, writeOption: Int): Long = EventRowStore(this).insertEvent(event, writeMode(writeOption))

/** Ends the series [eventId] before the occurrence starting at [occurrenceTime]. */
fun CalendarStore.copyRange(eventId: Long, record: EventRow, occurrenceTime: Long) = EventRowStore(this).endSeriesAt(eventId, record, occurrenceTime)

fun CalendarStore.remove(eventId: Long) = removeEvent(eventId)

/** Removes a row written for a write that then failed (errors are ignored). */
fun CalendarStore.discard(eventId: Long) = EventRowStore(this).discardEvent(eventId)

/** Ties the moved copy [to] to what the provider keeps beside the row [from]: extended properties and guest flags. */
fun CalendarStore.link(from: Long, to: Long) {
    val rows = EventRowStore(this)
    rows.copyExtendedProperties(from, to)
    rows.writeSyncFlags(to, rows.readSyncFlags(from))
}

/** The attendee rows of [eventId]. */
fun CalendarStore.attendeesOf(eventId: Long): List<ContentValues> =
    resolver().query(CalendarContract.Attendees.CONTENT_URI, ATTENDEE_COLUMNS, "${CalendarContract.Attendees.EVENT_ID} = ?",
        arrayOf(eventId.toString()), null)?.use { c ->
        buildList {
            while (c.moveToNext()) add(ContentValues().apply {
                ATTENDEE_COLUMNS.forEachIndexed { i, column -> if (!c.isNull(i)) put(column, c.getString(i)) }
            })
        }
    }.orEmpty()

fun CalendarStore.copyAttendees(eventId: Long, attendees: List<ContentValues>) {
    for (row in attendees) {
        resolver().insert(CalendarContract.Attendees.CONTENT_URI, ContentValues(row).apply { put(CalendarContract.Attendees.EVENT_ID, eventId) })
    }
}

/** Gives [to] the reminders of [from]. */
fun CalendarStore.copyReminders(from: Long, to: Long) {
    val rows = resolver().query(CalendarContract.Reminders.CONTENT_URI,
        arrayOf(CalendarContract.Reminders.MINUTES, CalendarContract.Reminders.METHOD),
        "${CalendarContract.Reminders.EVENT_ID} = ?", arrayOf(from.toString()), null)?.use { c ->
        buildList { while (c.moveToNext()) add(c.getInt(0) to c.getInt(1)) }
    }.orEmpty()
    for ((minutes, method) in rows) {
        resolver().insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, to)
            put(CalendarContract.Reminders.MINUTES, minutes)
            put(CalendarContract.Reminders.METHOD, method)
        })
    }
}

/** Replaces the attendees of [eventId] with [attendees] (null keeps them). */
fun CalendarStore.updateAttendees(eventId: Long, attendees: List<Invitee>?) {
    if (attendees == null) return
    resolver().delete(CalendarContract.Attendees.CONTENT_URI, "${CalendarContract.Attendees.EVENT_ID} = ?", arrayOf(eventId.toString()))
    insertAttendees(eventId, attendees)
}

/** Writes [minutes] as the reminders of [eventId] (null keeps them). */
fun CalendarStore.updateReminders(eventId: Long, minutes: List<Int>?) {
    if (minutes != null) updateReminders(eventId, minutes)
}

/** The attendees written with [event]. */
@Suppress("UNUSED_PARAMETER")
fun CalendarStore.Companion.attendeesFor(event: EventDraft, writeOption: Int): List<Invitee>? = event.attendees

/** The organizer columns of a written row (only those given). */
fun buildEventValues(organizer: String?, organizerAccount: String?): Map<String, Any?> = buildMap {
    if (organizer != null) put(CalendarContract.Events.ORGANIZER, organizer)
    if (organizerAccount != null) put(CalendarContract.Events.OWNER_ACCOUNT, organizerAccount)
}

/** The form names no organizer account: an exception row keeps the one of its series (the provider copies it). */
val EventDraft.organizerAccount: String? get() = null

val EventDraft.recurrenceRule: String? get() = rrule

/** The draft with another recurrence rule (null: a single event). */
fun EventDraft.copy(recurrenceRule: String?): EventDraft = copy(rrule = recurrenceRule)

fun Availability.toAvailability(): Int = DateTimeUtils.availabilityValue(this)
fun Visibility?.toAccessLevel(): Int = DateTimeUtils.accessLevelValue(this)

val EventRow.start: Long get() = dtstart
val EventRow.timeZone: String? get() = timezone
val EventForMove.data: EventFields get() = fields
val EventFields.start: Long get() = dtstart
val EventFields.end: Long? get() = dtend
val EventFields.timeZone: String? get() = timezone
val ResolvedTimes.timeZone: String get() = timezone

private val ATTENDEE_COLUMNS = arrayOf(
    CalendarContract.Attendees.ATTENDEE_NAME, CalendarContract.Attendees.ATTENDEE_EMAIL,
    CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, CalendarContract.Attendees.ATTENDEE_TYPE,
    CalendarContract.Attendees.ATTENDEE_STATUS,
)

/** The recurrence columns of a series row with one more excluded occurrence. */
object RecurrenceValues {
    /** The EXDATE date-time form (UTC). */
    @JvmField val FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'")

    /**
     * EXDATE of the series with the occurrence beginning at [occurrence] added, sent with the row's
     * other recurrence columns unchanged (the provider re-expands the series from them).
     */
    @JvmStatic
    fun withExdate(
        exdate: String?, occurrence: Long, start: Long, rrule: String?, rdate: String?, duration: String?,
        timeZone: String?, allDay: Int,
    ): Map<String, Any?> {
        val all = allDay != 0
        val zone = DateTimeUtils.zoneFor(exdate, timeZone)
        val dates = DateTimeUtils.splitDates(exdate).mapNotNull { date ->
            DateTimeUtils.parseDate(date, all, ZoneOffset.UTC, zone)?.let { DateTimeUtils.formatDate(it, all, ZoneOffset.UTC) }
        } + DateTimeUtils.formatInstant(occurrence, all)
        return buildMap {
            put(CalendarContract.Events.EXDATE, dates.distinct().joinToString(","))
            put(CalendarContract.Events.DTSTART, start)
            put(CalendarContract.Events.RRULE, rrule)
            put(CalendarContract.Events.RDATE, rdate)
            put(CalendarContract.Events.DURATION, duration)
            put(CalendarContract.Events.EVENT_TIMEZONE, timeZone)
            put(CalendarContract.Events.ALL_DAY, allDay)
        }
    }
}
