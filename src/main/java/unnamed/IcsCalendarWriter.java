/*
 * Serializes a list of events into one iCalendar text and parses a compact per-id list of
 * integers. toIcsCalendar writes a fixed calendar header and then one VEVENT block per
 * ExportedEvent. Each block holds the UID, a shared DTSTAMP, start and end, recurrence data,
 * optional text properties, status, transparency and one VALARM per reminder. parseEntries splits
 * its input on ";" and then on prodId, so prodId is both the PRODID value in written output and
 * the key/value separator when parsing.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/**
 * Writes iCalendar text for a list of events (sharing one event), and parses per-calendar lists
 * ("id<prodId>values;..."; MapParsers.calendarWriter, the reminder overrides). Its token-matcher half
 * waits in IcsCalendarWriter.unreached.java. kind only changes toString.
 */
public final class IcsCalendarWriter implements Named {
   /**
    * Read only by toString, where only the value 4 changes the output; the no-argument and
    * one-argument constructors set 1 and 2.
    */
   public final int kind;
   /**
    * Written as the PRODID value, used as the separator in parseEntries and quoted in getName.
    */
   public final String prodId;

   public IcsCalendarWriter(String prodId) {
      this.kind = 2;
      this.prodId = prodId;
   }

   /**
    * Every line is collected in order in one list and joined at the end, and all events share the
    * passed timestamp as DTSTAMP. An empty list gives only the four header lines plus
    * END:VCALENDAR.
    */
   public String toIcsCalendar(List events, Instant timestamp) {
      List lines = CollectionUtils.newListBuilder();
      lines.add("BEGIN:VCALENDAR");
      lines.add("VERSION:2.0");
      lines.add("PRODID:".concat(this.prodId));
      lines.add("CALSCALE:GREGORIAN");

      for (ExportedEvent event : (List<ExportedEvent>) events) {
         lines.add("BEGIN:VEVENT");
         String uid = event.uid;
         String recurrence = event.rrule;
         lines.add("UID:".concat(uid));
         lines.add("DTSTAMP:".concat(IcsDates.formatDateTime(timestamp)));
         String title = event.summary;
         lines.add("SUMMARY:".concat(EventProjection.escape(title)));
         boolean allDay = event.allDay;
         String tz = event.timeZoneId;
         Instant end = event.end;
         Instant start = event.start;
         // All-day events take date-only values whatever their rule or zone, so the TZID branch is
         // reached only by timed recurring events.
         if (allDay) {
            lines.add("DTSTART;VALUE=DATE:".concat(IcsDates.formatDate(start)));
            lines.add("DTEND;VALUE=DATE:".concat(IcsDates.formatDate(end)));
         } else if (recurrence != null && !StringOps.isBlank(recurrence)) {
            // Recurring events are written in local time of their zone, if the zone is known.
            Object result;
            // Any exception from the zone lookup, such as one for an unknown id, is caught and
            // turned into null below. The event then gets the same DTSTART/DTEND form as a
            // non-recurring one.
            try {
               result = TimeZone.Companion.of(tz);
            } catch (Throwable e) {
               result = new FailureResult(e);
            }
            if (result instanceof FailureResult) {
               result = null;
            }
            TimeZone rules = (TimeZone) result;
            if (rules != null) {
               // The instants become wall-clock times in that zone, so the TZID lines carry local
               // time rather than an absolute instant.
               lines.add("DTSTART;TZID=" + tz + ":" + IcsDates.formatLocal(TimeZoneKt.toLocalDateTime(start, rules)));
               lines.add("DTEND;TZID=" + tz + ":" + IcsDates.formatLocal(TimeZoneKt.toLocalDateTime(end, rules)));
            } else {
               lines.add("DTSTART:".concat(IcsDates.formatDateTime(start)));
               lines.add("DTEND:".concat(IcsDates.formatDateTime(end)));
            }
         } else {
            lines.add("DTSTART:".concat(IcsDates.formatDateTime(start)));
            lines.add("DTEND:".concat(IcsDates.formatDateTime(end)));
         }

         // Uses the same non-blank test as the TZID branch and the EXDATE block, so a blank rule
         // writes no RRULE.
         if (recurrence != null && (!StringOps.isBlank(recurrence) ? recurrence : null) != null) {
            lines.add("RRULE:".concat(StringOps.removePrefix(recurrence, "RRULE:")));
         }

         if (recurrence != null && !StringOps.isBlank(recurrence)) {
            // Blank entries are dropped and duplicates removed, then every remaining date goes on
            // one comma-joined line: entries A, blank, A, B give EXDATE:A,B. No line is written
            // when every entry is blank.
            Iterable excluded = event.exdates;
            ArrayList nonBlankDates = new ArrayList<>();
            for (Object date : excluded) {
               if (!StringOps.isBlank((String) date)) {
                  nonBlankDates.add(date);
               }
            }
            List exDates = CollectionOps.distinctList(nonBlankDates);
            if (!exDates.isEmpty()) {
               // All-day exclusions carry VALUE=DATE to match their date-only DTSTART.
               String prefix = allDay ? "EXDATE;VALUE=DATE:" : "EXDATE:";
               lines.add(prefix.concat(CollectionOps.joinToString(exDates, ",", null, null, null, 62)));
            }
         }

         String location = event.location;
         // A null or blank location writes nothing; description and calendar name below follow the
         // same rule.
         String value = location == null ? null : (StringOps.isBlank(location) ? null : location);
         if (value != null) {
            lines.add("LOCATION:".concat(EventProjection.escape(value)));
         }

         String description = event.description;
         value = description == null ? null : (StringOps.isBlank(description) ? null : description);
         if (value != null) {
            lines.add("DESCRIPTION:".concat(EventProjection.escape(value)));
         }

         String statusText;
         // Only indexes 0, 1 and 2 are mapped to a keyword; any other index goes to
         // Errors.noWhenBranchMatched.
         switch (IcsDates.statusOrder(event.status)) {
            case 0:
               statusText = "CONFIRMED";
               break;
            case 1:
               statusText = "TENTATIVE";
               break;
            case 2:
               statusText = "CANCELLED";
               break;
            default:
               Errors.noWhenBranchMatched();
               return null;
         }

         lines.add("STATUS:".concat(statusText));
         String transparency;
         // Only Availability.Free is written as TRANSPARENT; any other value, null included, gives
         // OPAQUE.
         if (event.transparency == Availability.Free) {
            transparency = "TRANSPARENT";
         } else {
            transparency = "OPAQUE";
         }

         lines.add("TRANSP:".concat(transparency));
         String calendarId = event.calendarName;
         value = calendarId == null ? null : (StringOps.isBlank(calendarId) ? null : calendarId);
         if (value != null) {
            lines.add("X-CALENDULA-CALENDAR:".concat(EventProjection.escape(value)));
         }

         // Negative minutes are dropped and duplicates removed, then one VALARM is written per
         // value left. For example, [10, -1, 10, 0] leaves [10, 0] and gives two alarms, the
         // second with TRIGGER:PT0M.
         Iterable reminders = event.reminders;
         ArrayList validReminders = new ArrayList<>();
         for (Object reminder : reminders) {
            if (((Number) reminder).intValue() >= 0) {
               validReminders.add(reminder);
            }
         }

         Iterator iterator = CollectionOps.distinctList(validReminders).iterator();

         while (iterator.hasNext()) {
            int minutes = ((Number) iterator.next()).intValue();
            lines.add("BEGIN:VALARM");
            lines.add("ACTION:DISPLAY");
            // The alarm text falls back to "Reminder" when the event title is blank.
            lines.add("DESCRIPTION:".concat(EventProjection.escape(StringOps.isBlank(title) ? "Reminder" : title)));
            // Zero fires at the start; positive minutes get the negative-duration prefix, so they
            // fire before DTSTART.
            lines.add("TRIGGER:".concat(minutes <= 0 ? "PT0M" : DurationFormatter.format(minutes, "-PT", "M")));
            lines.add("END:VALARM");
         }

         lines.add("END:VEVENT");
      }

      lines.add("END:VCALENDAR");
      // Lines are joined with CRLF, the line break that iCalendar content lines use.
      return CollectionOps.joinToString(CollectionUtils.build(lines), "\r\n", null, "\r\n", new SwitchFunction((byte) 25), 26);
   }

   // Parses ";"-separated entries of "key<prodId>values"; "none" maps to an empty list,
   // otherwise the values are a ","-separated list of integers.
   public Map parseEntries(String text) {
      // Null or blank text returns an empty map.
      if (text != null && !StringOps.isBlank(text)) {
         Iterable entries = StringOps.split(text, new String[]{";"});
         ArrayList pairs = new ArrayList<>();
         for (String entry : (Iterable<String>) entries) {
            List parts = StringOps.split(entry, new String[]{this.prodId});
            Pair pair = null;
            // A value that itself contains prodId splits into more than two parts, so the whole
            // entry is skipped: with prodId "=", "7=1=2" is dropped.
            if (parts.size() != 2) {
               parts = null;
            }
            if (parts != null) {
               // The key is not trimmed, so " 7" fails toLongOrNull and the entry is skipped.
               Long key = StringsKt.toLongOrNull((String) parts.get(0));
               if (key != null) {
                  String value = (String) parts.get(1);
                  // The match is exact, so " none" or "NONE" goes to integer parsing; with no
                  // integer found, that entry is dropped.
                  if (Equality.areEqual(value, "none")) {
                     pair = new Pair(key, EmptyListHolder.instance);
                  } else {
                     Iterable items = StringOps.split(value, new String[]{","});
                     ArrayList numbers = new ArrayList<>();
                     for (String item : (Iterable<String>) items) {
                        Integer number = StringsKt.toIntOrNull(StringOps.trim(item).toString());
                        if (number != null) {
                           numbers.add(number);
                        }
                     }
                     // Values are trimmed, unparsable items are dropped and duplicates removed.
                     // With prodId "=", "7=1, 2,2,x;8=none" gives 7 → [1, 2] and 8 → empty. A list:
                     // ReminderDefaults and the setting's readers take the values as a List.
                     Collection values = CollectionOps.toList(CollectionOps.distinctList(numbers));
                     if (values.isEmpty()) {
                        values = null;
                     }
                     if (values != null) {
                        pair = new Pair(key, values);
                     }
                  }
               }
            }
            if (pair != null) {
               pairs.add(pair);
            }
         }
         // toMap keeps the last pair for a repeated key, so "7=1;7=2" gives 7 → [2].
         return MapsKt.toMap(pairs);
      }
      return MapsKt.emptyMap();
   }


   @Override public String getName() {
      // The message quotes prodId, which is the separator this instance looks for.
      return "expected '" + this.prodId + '\'';
   }

   @Override public String toString() {
      // Only kind 4 gives the "<prodId>" form; every other kind falls back to Object's toString.
      switch (this.kind) {
         case 4:
            return "<" + this.prodId + ">";
         default:
            return super.toString();
      }
   }

   /**
    * Sets kind 1 and a fixed PRODID string for callers that give none.
    */
   public IcsCalendarWriter() {
      this.kind = 1;
      this.prodId = "-//Sample Developer//Calendula//EN";
   }

   public IcsCalendarWriter(String prodId, int kind) {
      this.kind = kind;
      this.prodId = prodId;
   }
}
