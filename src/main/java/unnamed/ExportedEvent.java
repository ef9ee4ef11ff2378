package unnamed;

import java.util.Collections;
import java.util.List;

import kotlinx.datetime.Instant;

/**
 * One event as the iCalendar writers take it (IcsWriter for exports and backups, IcsCalendarWriter
 * for sharing one event): times as instants (all-day: UTC midnights, end exclusive), the rule
 * without "RRULE:", extra/excluded dates as iCalendar texts, reminders in minutes before the start.
 */
public final class ExportedEvent {
    public final String uid;
    public final String summary;
    public final Instant start;
    public final Instant end;
    public final boolean allDay;
    public final String timeZoneId;
    public final String rrule;
    public final List<String> rdates;
    public final List<String> exdates;
    public final String location;
    public final String description;
    public final EventStatus status;
    public final Availability transparency;
    public final String calendarName;
    /** For a changed occurrence: the UID of its series and the occurrence's original start (RECURRENCE-ID). */
    public final String overrideOf;
    public final Instant overrideAt;
    public final List<Integer> reminders;

    public ExportedEvent(String uid, String summary, Instant start, Instant end, boolean allDay, String timeZoneId,
            String rrule, List<String> rdates, List<String> exdates, String location, String description,
            EventStatus status, Availability transparency, String calendarName, String overrideOf, Instant overrideAt,
            List<Integer> reminders) {
        this.uid = uid;
        this.summary = summary;
        this.start = start;
        this.end = end;
        this.allDay = allDay;
        this.timeZoneId = timeZoneId;
        this.rrule = rrule;
        this.rdates = rdates;
        this.exdates = exdates;
        this.location = location;
        this.description = description;
        this.status = status;
        this.transparency = transparency;
        this.calendarName = calendarName;
        this.overrideOf = overrideOf;
        this.overrideAt = overrideAt;
        this.reminders = reminders;
    }

    /** The form the share step (SettingsSaveTask case 4) builds: one event, no extra dates, no series link. */
    public ExportedEvent(String uid, String summary, Instant start, Instant end, boolean allDay, String timeZoneId,
            String rrule, List<String> exdates, String location, String description, List<Integer> reminders,
            EventStatus status, Availability transparency, String calendarName) {
        this(uid, summary, start, end, allDay, timeZoneId, rrule, Collections.emptyList(), exdates, location,
                description, status, transparency, calendarName, null, null, reminders);
    }
}
