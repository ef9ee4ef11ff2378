package unnamed

import java.util.UUID
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant

// J34, sharing one event as an .ics file: what SettingsSaveTask case 4 (the share step) reads.
// DocumentBackupWriter.build(EventRecord) hands the shown event in as an EventEditorState and
// itself as the EventShareHandler's file writer.

/** The share step's file side: the writer whose context owns the cache directory (b). */
class EventShareHandler(@JvmField val b: DocumentBackupWriter)

/** The shown event's times and labels: id (b), title (d), start (e), end (f, exclusive), all-day (g), location (i). */
class LabelItem(
    @JvmField val b: Long?,
    @JvmField val d: String,
    @JvmField val e: Instant,
    @JvmField val f: Instant,
    @JvmField val g: Boolean,
    @JvmField val i: String?,
)

/** One reminder of the shown event: minutes before the start (a). */
class ReminderOption(@JvmField val a: Int)

/**
 * The shown event as the share step reads it: the item (a), description (b), reminders (f),
 * status (g), availability (h) and time zone id (j).
 */
class EventEditorState(
    @JvmField val a: LabelItem,
    @JvmField val b: String?,
    @JvmField val f: List<ReminderOption>,
    @JvmField val g: EventStatus,
    @JvmField val h: Availability,
    @JvmField val j: String?,
) {
    companion object {
        /** The event of the details screen (with the shown occurrence's times). */
        @JvmStatic
        fun of(record: EventRecord): EventEditorState {
            val draft = record.draft
            val zoneId = draft.start.timeZone ?: draft.timezone
            val zone = zoneId?.let { runCatching { TimeZone.of(it) }.getOrNull() } ?: TimeZone.currentSystemDefault()
            val start: Instant
            val end: Instant
            if (draft.allDay) {
                // All-day: UTC midnights, the end after the last day.
                start = draft.start.date.atStartOfDayIn(TimeZone.UTC)
                end = maxOf(draft.end.date, draft.start.date).plus(1, DateTimeUnit.DAY).atStartOfDayIn(TimeZone.UTC)
            } else {
                start = draft.start.dateTime.toInstant(zone)
                end = draft.end.dateTime.toInstant(draft.end.timeZone?.let { runCatching { TimeZone.of(it) }.getOrNull() } ?: zone)
            }
            val item = LabelItem(record.id, draft.title, start, end, draft.allDay, draft.location)
            return EventEditorState(
                item,
                draft.description,
                draft.reminderOverrideMinutes.orEmpty().map(::ReminderOption),
                draft.eventStatus ?: EventStatus.Confirmed,
                draft.availability,
                if (draft.allDay) null else zone.id,
            )
        }
    }
}

/** The UID a shared event is written with. */
object CalendarUiKt {
    @JvmStatic
    fun buildKeyOrDefault(eventId: Long?, startMillis: Long, fallback: String?): String =
        if (eventId != null) "event-$eventId-$startMillis@calendula" else fallback ?: "${UUID.randomUUID()}@calendula"
}
