/*
 * Builds the calendar as a list of content lines: fixed VCALENDAR header lines, an optional
 * escaped calendar name, one VEVENT block per exported event, and the closing line, all joined at
 * the end. Each event contributes, in a fixed order, its times, recurrence data, text fields,
 * status, transparency, custom X- properties and one VALARM per reminder. The kind byte affects
 * only construction and toString. prodId must be non-null before writeCalendar runs, because
 * String.concat throws on null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/**
 * Writes events as iCalendar text (exports and backups; one VCALENDAR, X-WR-CALNAME when named).
 * Its parse-expectation half waits in IcsWriter.unreached.java.
 */
public final class IcsWriter {
    /**
     * Chooses the behaviour of the one-argument constructor and of toString; it does not change
     * what writeCalendar emits.
     */
    public final byte kind;
    public String prodId;

    public IcsWriter(String prodId, byte kind) {
        this.kind = kind;
        this.prodId = prodId;
    }

    /**
     * Kind 3 leaves prodId null, so it must be assigned before writing. Every other kind gets the
     * built-in default product identifier.
     */
    public IcsWriter(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                return;
            default:
                prodId = "-//Alex Sample//Calendula//EN";
                return;
        }
    }

    /**
     * Takes a list of ExportedEvent objects. lastModified becomes the DTSTAMP of every event, and
     * displayName becomes X-WR-CALNAME when it is neither null nor blank.
     */
    public String writeCalendar(List list, Instant lastModified, String displayName) {
        // These getClass calls act as null checks, throwing NullPointerException before any line
        // is built.
        list.getClass();
        lastModified.getClass();
        List lines = ListUtils.createListBuilder();
        lines.add("BEGIN:VCALENDAR");
        lines.add("VERSION:2.0");
        lines.add("PRODID:".concat(this.prodId));
        lines.add("CALSCALE:GREGORIAN");
        if (displayName != null) {
            if (StringTrimmer.isBlank(displayName)) {
                displayName = null;
            }
            if (displayName != null) {
                lines.add("X-WR-CALNAME:".concat(ContentValuesReader.escapeText(displayName)));
            }
        }
        for (ExportedEvent event : (List<ExportedEvent>) list) {
            lines.add("BEGIN:VEVENT");
            lines.add("UID:" + event.uid);
            lines.add("DTSTAMP:".concat(IcsDates.formatDateTime(lastModified)));
            String summary = event.summary;
            lines.add("SUMMARY:".concat(ContentValuesReader.escapeText(summary)));
            boolean allDay = event.allDay;
            String timeZoneId = event.timeZoneId;
            Instant end = event.end;
            Instant start = event.start;
            // All-day events take the calendar date of start and end in UTC and use the VALUE=DATE
            // form, so the time of day is dropped.
            if (allDay) {
                TimeZone utc = TimeZone.Companion.getUTC();
                LocalDate startDate = TimeZoneKt.toLocalDateTime(start, utc).getDate();
                lines.add("DTSTART;VALUE=DATE:".concat(IcsDates.formatDate(startDate)));
                LocalDate endDate = TimeZoneKt.toLocalDateTime(end, utc).getDate();
                lines.add("DTEND;VALUE=DATE:".concat(IcsDates.formatDate(endDate)));
            } else if (EventChecks.isRecurring(event)) {
                TimeZone zone = IcsDates.zoneOrNull(timeZoneId);
                if (zone != null) {
                    LocalDateTime startZoned = TimeZoneKt.toLocalDateTime(start, zone);
                    lines.add("DTSTART;TZID=" + timeZoneId + ":" + IcsDates.formatLocal(startZoned));
                    LocalDateTime endZoned = TimeZoneKt.toLocalDateTime(end, zone);
                    lines.add("DTEND;TZID=" + timeZoneId + ":" + IcsDates.formatLocal(endZoned));
                } else {
                    lines.add("DTSTART:".concat(IcsDates.formatDateTime(start)));
                    lines.add("DTEND:".concat(IcsDates.formatDateTime(end)));
                }
            } else {
                lines.add("DTSTART:".concat(IcsDates.formatDateTime(start)));
                lines.add("DTEND:".concat(IcsDates.formatDateTime(end)));
            }
            String rule = event.rrule;
            if (rule != null) {
                if (StringTrimmer.isBlank(rule)) {
                    rule = null;
                }
                if (rule != null) {
                    // Any leading "RRULE:" in the stored rule is removed so the property name is
                    // not doubled: "RRULE:FREQ=DAILY" and "FREQ=DAILY" both give RRULE:FREQ=DAILY.
                    lines.add("RRULE:".concat(StringTrimmer.removePrefix(rule, "RRULE:")));
                }
            }
            Iterable dates = event.rdates;
            ArrayList nonBlankRdates = new ArrayList<>();
            for (Object date : dates) {
                Object value;
                Object item = value = date;
                if (!StringTrimmer.isBlank((String) value)) {
                    nonBlankRdates.add(item);
                }
            }
            // Blank entries are dropped, and the rest are deduplicated, sorted as strings and
            // joined with commas onto one line. For example, ["b", "", "a", "b"] becomes a,b. An
            // empty result writes no RDATE at all.
            List rdates = CollectionOps.sorted(CollectionOps.toSet(nonBlankRdates));
            if (!rdates.isEmpty()) {
                lines.add((allDay ? "RDATE;VALUE=DATE:" : "RDATE:").concat(CollectionOps.joinToString(rdates, ",", null, null, null, 62)));
            }
            // EXDATE is written only for recurring events, so exclusions stored on a single event
            // are omitted.
            if (EventChecks.isRecurring(event)) {
                Iterable excluded = event.exdates;
                ArrayList nonBlankExdates = new ArrayList<>();
                for (Object date : excluded) {
                    Object value;
                    Object item = value = date;
                    if (!StringTrimmer.isBlank((String) value)) {
                        nonBlankExdates.add(item);
                    }
                }
                List exdates = CollectionOps.sorted(CollectionOps.toSet(nonBlankExdates));
                if (!exdates.isEmpty()) {
                    lines.add((allDay ? "EXDATE;VALUE=DATE:" : "EXDATE:").concat(CollectionOps.joinToString(exdates, ",", null, null, null, 62)));
                }
            }
            String location = event.location;
            if (location != null) {
                if (StringTrimmer.isBlank(location)) {
                    location = null;
                }
                if (location != null) {
                    lines.add("LOCATION:".concat(ContentValuesReader.escapeText(location)));
                }
            }
            String description = event.description;
            if (description != null) {
                if (StringTrimmer.isBlank(description)) {
                    description = null;
                }
                if (description != null) {
                    lines.add("DESCRIPTION:".concat(ContentValuesReader.escapeText(description)));
                }
            }
            EventStatus status = event.status;
            status.getClass();
            // statusOrder results 0, 1 and 2 map to CONFIRMED, TENTATIVE and CANCELLED. Any other
            // value goes to StateErrors.noWhenBranchMatched, and no calendar text is returned.
            int ordinal = IcsDates.statusOrder(status);
            String statusText;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        StateErrors.noWhenBranchMatched();
                        return null;
                    }
                    statusText = "CANCELLED";
                } else {
                    statusText = "TENTATIVE";
                }
            } else {
                statusText = "CONFIRMED";
            }
            lines.add("STATUS:".concat(statusText));
            Availability transparency = event.transparency;
            transparency.getClass();
            // Only Availability.Free is written as TRANSPARENT; every other availability value
            // becomes OPAQUE.
            lines.add("TRANSP:".concat(transparency == Availability.Free ? "TRANSPARENT" : "OPAQUE"));
            // The custom properties carry the calendar name, the overridden event's id and the
            // override instant. Null or blank text values are left out, and the instant uses the
            // same format as DTSTAMP.
            String calendarName = event.calendarName;
            if (calendarName != null) {
                if (StringTrimmer.isBlank(calendarName)) {
                    calendarName = null;
                }
                if (calendarName != null) {
                    lines.add("X-CALENDULA-CALENDAR:".concat(ContentValuesReader.escapeText(calendarName)));
                }
            }
            String overrideOf = event.overrideOf;
            if (overrideOf != null) {
                if (StringTrimmer.isBlank(overrideOf)) {
                    overrideOf = null;
                }
                if (overrideOf != null) {
                    lines.add("X-CALENDULA-OVERRIDE-OF:".concat(ContentValuesReader.escapeText(overrideOf)));
                }
            }
            Instant overrideAt = event.overrideAt;
            if (overrideAt != null) {
                lines.add("X-CALENDULA-OVERRIDE-AT:".concat(IcsDates.formatDateTime(overrideAt)));
            }
            // Negative reminder minutes are dropped and duplicates collapsed. The rest are sorted
            // ascending, so each event's alarms come out in a stable order, one VALARM per value.
            Iterable reminders = event.reminders;
            ArrayList reminderValues = new ArrayList<>();
            for (Object reminder : reminders) {
                Object value;
                Object item = value = reminder;
                if (((Number) value).intValue() >= 0) {
                    reminderValues.add(item);
                }
            }
            Iterator iterator = CollectionOps.sorted(CollectionOps.toSet(reminderValues)).iterator();
            while (iterator.hasNext()) {
                int intValue = ((Number) iterator.next()).intValue();
                lines.add("BEGIN:VALARM");
                lines.add("ACTION:DISPLAY");
                // The alarm text falls back to "Reminder" when the summary is blank. A 0-minute
                // reminder triggers at start with PT0M; larger values pass the minute count with
                // -PT and M to HashMixer.surround.
                lines.add("DESCRIPTION:".concat(ContentValuesReader.escapeText(StringTrimmer.isBlank(summary) ? "Reminder" : summary)));
                lines.add("TRIGGER:".concat(intValue <= 0 ? "PT0M" : HashMixer.surround(intValue, "-PT", "M")));
                lines.add("END:VALARM");
            }
            lines.add("END:VEVENT");
        }
        lines.add("END:VCALENDAR");
        // The finished lines are joined with CRLF, the line break iCalendar content uses, and each
        // line is passed through a SwitchFunction of kind 25.
        return CollectionOps.joinToString(ListUtils.build(lines), "\r\n", null, "\r\n", new SwitchFunction((byte) 25), 26);
    }

    @Override
    public String toString() {
        // Kind 4 shows prodId in angle brackets; other kinds use the default Object string.
        switch (kind) {
            case 4:
                return "<" + prodId + ">";
            default:
                return super.toString();
        }
    }
}
