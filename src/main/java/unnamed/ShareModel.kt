@file:OptIn(kotlin.time.ExperimentalTime::class)

package unnamed

import java.util.UUID
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toDeprecatedInstant
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Sharing one event as an .ics file: what SettingsSaveTask case 4 (the share step) reads.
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
                // All-day: UTC midnights, the end (already after the last day) at least a day after the start.
                start = draft.start.date.atStartOfDayIn(TimeZone.UTC).toDeprecatedInstant()
                end = maxOf(draft.end.date, draft.start.date.plus(1, DateTimeUnit.DAY)).atStartOfDayIn(TimeZone.UTC).toDeprecatedInstant()
            } else {
                start = draft.start.dateTime.toInstant(zone).toDeprecatedInstant()
                end = draft.end.dateTime.toInstant(draft.end.timeZone?.let { runCatching { TimeZone.of(it) }.getOrNull() } ?: zone).toDeprecatedInstant()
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

    // screens: members of the calendar views (CalendarComposeKt), handed on to CalendarViewsUi.
    @JvmStatic fun isCompact(composer: androidx.compose.runtime.Composer): Boolean = CalendarViewsUi.isCompact(composer)

    @JvmStatic fun provideLocals(value: androidx.compose.runtime.ProvidedValue<*>, content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int) =
        CalendarViewsUi.provideLocals(value, content, composer, changed)

    @JvmStatic fun surface(
        modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape, color: Long, border: androidx.compose.foundation.BorderStroke?,
        content: Function2<*, *, *>, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = CalendarViewsUi.surface(modifier, shape, color, border, content, composer, changed, defaults)

    // screens: the month cells (CalendarMonthContent), handed on to MonthViewsUi / MonthMetrics.
    @JvmField val dayShape: androidx.compose.ui.graphics.Shape = MonthMetrics.DAY_SHAPE
    @JvmField val rowHeight: Float = MonthMetrics.EVENT_ROW
    @JvmField val headerHeight: Float = MonthMetrics.HEADER
    @JvmField val dateRowHeight: Float = MonthMetrics.DATE_ROW
    @JvmField val dateRowSpacing: Float = MonthMetrics.DATE_SPACING

    @JvmStatic fun indexedModifier(modifier: androidx.compose.ui.Modifier, index: Int?, callback: Function0<*>): androidx.compose.ui.Modifier =
        MonthViewsUi.indexedModifier(modifier, index, callback)

    @JvmStatic fun todayColor(composer: androidx.compose.runtime.Composer): Long = MonthViewsUi.todayColor(composer)

    @JvmStatic fun dayLabel(
        day: kotlinx.datetime.LocalDate, isToday: Boolean, selectable: Boolean, modifier: androidx.compose.ui.Modifier, monthLabel: String?,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = MonthViewsUi.dayLabel(day, isToday, selectable, modifier, monthLabel, composer)

    @JvmStatic fun eventChip(
        event: CountdownEvent, compact: Boolean, continuesBefore: Boolean, continuesAfter: Boolean, modifier: androidx.compose.ui.Modifier,
        days: List<*>, label: String?, styles: TextStyleSet, width: Float, composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = MonthViewsUi.eventChip(event, compact, continuesBefore, continuesAfter, modifier, days, label, styles, width, composer)

    @JvmStatic fun overflowIndicator(
        overflow: List<*>, day: kotlinx.datetime.LocalDate, compact: Boolean, labelHeight: Float, modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = MonthViewsUi.overflowIndicator(overflow, day, compact, labelHeight, modifier, composer)
}

/**
 * The share effect's call (ResumableEffectTask kind 2): the shown event's .ics Uri
 * (AccountViewModel.resolveUri), in the lowered form that takes the continuation.
 */
fun AccountViewModel.createExportUri(continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    (suspend { resolveUri() }).startCoroutineUninterceptedOrReturn(continuation)
