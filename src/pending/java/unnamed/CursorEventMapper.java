/*
 * Builds one CalendarSettings2 event from the cursor row it was created for. It merges in the
 * reminder list stored under key and the string passed to invoke. Columns are read by fixed index,
 * so the query behind CursorRow must keep that column order. Recurrence and exception dates go
 * through DateListParser, all-day reminders are rescaled using startOffset, and numeric codes
 * become Availability and DayOption values.
 */
package unnamed;

import android.database.Cursor;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CursorEventMapper implements qp1 {
    public final CursorRow row;
    public final Map remindersByKey;
    public final long key;
    public final int startOffset;

    public CursorEventMapper(CursorRow row, Map remindersByKey, long key, int startOffset) {
        this.row = row;
        this.remindersByKey = remindersByKey;
        this.key = key;
        this.startOffset = startOffset;
    }

    @Override
    public final Object invoke(Object p1) {
        Cursor cursor = row.cursor;
        String it = (String) p1;
        List found = (List) remindersByKey.get(Long.valueOf(key));
        // A key with no map entry yields n81.g instead of null.
        List reminders = found != null ? found : n81.g;
        UrlDetector tz = DateListParser.detector;
        ZoneId zoneId = ZoneId.systemDefault();
        long id = cursor.getLong(0);
        long startUtc = cursor.getLong(3);
        String location = cursor.getString(8);
        if (location != null && wj4.e0(location)) {
            location = null;
        }
        boolean isAllDay = cursor.getInt(6) != 0;
        String mainTz = cursor.getString(7);
        List rdates = n81.g;
        String rdateStr = cursor.getString(20);
        if (rdateStr != null && !wj4.e0(rdateStr)) {
            List lines = wj4.h0(rdateStr);
            // Each line from wj4.h0 passes through SwitchFunction kind 20 before the lines are
            // rejoined with newlines. The start time goes to the parser together with the all-day
            // flag and the time zone.
            rdates = DateListParser.parse(le0.X0(lines, "\n", null, null, new SwitchFunction((byte) 20), 30), isAllDay, mainTz, Long.valueOf(startUtc));
        }
        Long endMsOverride = TextFormatter.getLongOrNull(row, 4);
        // Column 4 is used when it is not null. Otherwise whatever DurationParser.toMillis returns
        // for column 5 is added to the start: a start of 1,000,000 plus 3,600,000 gives an end of
        // 4,600,000.
        long endUtc = endMsOverride != null ? endMsOverride.longValue() : DurationParser.toMillis(cursor.getString(5)) + startUtc;
        String externalId = cursor.getString(1);
        String uid = EventKeys.uid(id, startUtc, externalId);
        String title = cursor.getString(2);
        if (title == null) {
            title = "";
        }
        u12 start = u12.i;
        u12 startInstant = ComposeHelpers2.fromEpochMillis(startUtc);
        u12 endInstant = ComposeHelpers2.fromEpochMillis(endUtc);

        String timeZoneId;
        if (mainTz != null) {
            // A time zone string for which wj4.e0 is true is treated like a missing one and falls
            // back to UTC.
            String t = wj4.e0(mainTz) ? null : mainTz;
            timeZoneId = t != null ? t : "UTC";
        } else {
            timeZoneId = "UTC";
        }

        List exdates;
        // Column 9 is parsed only when a location survived or recurrence dates exist; otherwise
        // the exception list stays n81.g.
        if (location == null && rdates.isEmpty()) {
            exdates = n81.g;
        } else {
            exdates = DateListParser.parse(cursor.getString(9), isAllDay, mainTz, startUtc);
        }

        String organizer = cursor.getString(10);
        String notes = cursor.getString(11);
        List alertOffsets = reminders;
        if (isAllDay) {
            LocalDate startLocal = TextFormatter.epochMillisToLocalDate(startUtc);
            List entries = reminders;
            ArrayList destination = new ArrayList(me0.C0(entries, 10));

            for (Object item : entries) {
                int rawMillis = ((Number) item).intValue();
                // -1 is kept as it is. Any other value becomes the day difference times 1440, so a
                // difference of 2 gives 2880. The int cast is applied before the multiplication.
                int minutes = rawMillis == -1 ? -1 : (int) UiUtils.computeDayDifference(rawMillis, startLocal, zoneId, startOffset) * 1440;
                destination.add(minutes);
            }

            alertOffsets = destination;
        }

        EventStatus status = TextFormatter.getEventStatus(row, 12);
        int availabilityCode = cursor.getInt(13);
        Availability availability;
        // Code 1 maps to Free and code 2 to Tentative; 0 and every other code fall to Busy.
        if (availabilityCode == 1) {
            availability = Availability.Free;
        } else if (availabilityCode == 2) {
            availability = Availability.Tentative;
        } else {
            availability = Availability.Busy;
        }

        DayOption classification = DayOption.Default;
        // A null column 21, or a value outside 1 to 3, leaves Default.
        Number classificationValue = TextFormatter.getIntOrNull(row, 21);
        if (classificationValue != null) {
            classification = switch(classificationValue.intValue()) {
                case 1 -> DayOption.Confidential;
                case 2 -> DayOption.Private;
                case 3 -> DayOption.Public;
                default -> DayOption.Default;
            };
        }

        return new CalendarSettings2(uid, title, startInstant, endInstant, isAllDay, timeZoneId, location, exdates, organizer, notes, alertOffsets, status, availability, it, rdates, classification, 458752);
    }
}
