/*
 * Converts between iCalendar RRULE text and SimpleRecurrence for a limited subset: a frequency, an
 * interval, weekdays for weekly rules and at most one end condition. parseRRule splits the rule
 * into key/value parts, returns null for anything outside that subset, and otherwise builds the
 * recurrence. formatRRule writes the same keys back and leaves out the defaults. Both read the
 * system time zone, because UNTIL is written as a UTC timestamp but held as a local date, so a
 * formatted rule parses back to the same date in the same zone.
 */
package unnamed;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class RecurrenceRuleCodec {

    /**
     * Used both ways: formatting looks up a day's code, and parsing scans the entries for a
     * matching code.
     */
    public static final Map DAY_CODES = MapCapacity.mapOf(new kotlin.Pair(DayOfWeek.MONDAY, "MO"), new kotlin.Pair(DayOfWeek.TUESDAY, "TU"), new kotlin.Pair(DayOfWeek.WEDNESDAY, "WE"), new kotlin.Pair(DayOfWeek.THURSDAY, "TH"), new kotlin.Pair(DayOfWeek.FRIDAY, "FR"), new kotlin.Pair(DayOfWeek.SATURDAY, "SA"), new kotlin.Pair(DayOfWeek.SUNDAY, "SU"));

    public static SimpleRecurrence parseRRule(String str) {
        TimeZone zone = TimeZone.Companion.currentSystemDefault();
        // An optional RRULE: prefix is dropped and blank parts are skipped, so a trailing ';' or a
        // ';;' is harmless.
        Iterable parts = StringOps.split(StringOps.removePrefix(str, "RRULE:"), new char[]{';'});
        ArrayList arrayList = new ArrayList();
        for (Object part : parts) {
            if (!StringOps.isBlank((String) part)) {
                arrayList.add(part);
            }
        }
        int capacity = MapCapacity.mapCapacity(CollectionsHelper.collectionSizeOrDefault(arrayList, 10));
        // Sized for the number of parts, with a floor of 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            String str2 = (String) arrayList.get(index);
            int separator = StringOps.indexOf(str2, '=', 0, 6);
            // Zero or negative means there is no '=' or the key is empty, as in FREQ or =DAILY,
            // and the whole rule is rejected. Only the first '=' splits, so the value keeps any
            // later ones.
            if (separator <= 0) {
                return null;
            }
            String upperCase = str2.substring(0, separator).toUpperCase(Locale.ROOT);
            // Keys are case-insensitive, and a repeated key keeps its last value, so
            // FREQ=DAILY;FREQ=WEEKLY is weekly.
            linkedHashMap.put(upperCase, str2.substring(separator + 1));
        }
        // Rules with parts this codec does not understand are rejected.
        for (Object key : linkedHashMap.keySet()) {
            // WKST passes this check, but its value is never read.
            if (!ArrayOps.setOf(new String[]{"FREQ", "INTERVAL", "UNTIL", "COUNT", "WKST", "BYDAY"}).contains((String) key)) {
                return null;
            }
        }
        String freq = (String) linkedHashMap.get("FREQ");
        String upperFreq = freq != null ? freq.toUpperCase(Locale.ROOT) : null;
        if (upperFreq == null) {
            return null;
        }
        Recurrence recurrence;
        // FREQ values match case-insensitively; any other frequency, such as HOURLY, gives null.
        switch (upperFreq) {
            case "WEEKLY":
                recurrence = Recurrence.Weekly;
                break;
            case "YEARLY":
                recurrence = Recurrence.Yearly;
                break;
            case "DAILY":
                recurrence = Recurrence.Daily;
                break;
            case "MONTHLY":
                recurrence = Recurrence.Monthly;
                break;
            default:
                return null;
        }
        String intervalText = (String) linkedHashMap.get("INTERVAL");
        int interval;
        if (intervalText != null) {
            Integer parsedInterval = StringUtilities.toIntOrNull(intervalText);
            // A non-numeric, zero or negative INTERVAL rejects the rule; without one the interval
            // is 1.
            if (parsedInterval == null || parsedInterval.intValue() < 1) {
                return null;
            }
            interval = parsedInterval;
        } else {
            interval = 1;
        }
        String byDayText = (String) linkedHashMap.get("BYDAY");
        Set set;
        if (byDayText != null) {
            // Weekdays are kept only for weekly rules; BYDAY with any other frequency rejects the
            // rule.
            if (recurrence != Recurrence.Weekly) {
                return null;
            }
            Iterable dayCodes = StringOps.split(byDayText, new char[]{','});
            ArrayList days = new ArrayList(CollectionsHelper.collectionSizeOrDefault(dayCodes, 10));
            for (Object code : dayCodes) {
                String trimmed = StringOps.trim((String) code).toString();
                DayOfWeek day = null;
                for (Object entry : DAY_CODES.entrySet()) {
                    // Codes are trimmed and upper-cased before matching, so ' mo' gives Monday. A
                    // code with a position such as 2MO, or an empty BYDAY value, matches nothing
                    // and rejects the rule.
                    if (ObjectChecks.areEqual(((Map.Entry) entry).getValue(), trimmed.toUpperCase(Locale.ROOT))) {
                        day = (DayOfWeek) ((Map.Entry) entry).getKey();
                        break;
                    }
                }
                if (day == null) {
                    return null;
                }
                days.add(day);
            }
            // Repeated days collapse, so MO,MO yields a single Monday.
            set = CollectionOps.toSet(days);
        } else {
            set = EmptySetHolder.INSTANCE;
        }
        String until = (String) linkedHashMap.get("UNTIL");
        String count = (String) linkedHashMap.get("COUNT");
        // UNTIL and COUNT together are rejected, since only one end condition can be stored.
        if (until != null && count != null) {
            return null;
        }
        RecurrenceEnd end;
        if (until != null) {
            Object parsed;
            try {
                // The first eight characters are read as year, month and day. A short string,
                // non-digits or an impossible date throw and end in null through the catch below.
                LocalDate calendarDay = new LocalDate(Integer.parseInt(until.substring(0, 4)), Integer.parseInt(until.substring(4, 6)), Integer.parseInt(until.substring(6, 8)));
                parsed = calendarDay;
                // A UNTIL with a time part is in UTC and is moved to the local date.
                if (until.length() >= 15 && until.charAt(8) == 'T') {
                    kotlinx.datetime.LocalDateTime eventRange = new kotlinx.datetime.LocalDateTime(calendarDay, new LocalTime(Integer.parseInt(until.substring(9, 11)), Integer.parseInt(until.substring(11, 13)), Integer.parseInt(until.substring(13, 15)), 0));
                    // Only the resulting local date is kept and the time of day is dropped. A
                    // trailing Z is not checked, and an UNTIL with no time part is used unchanged
                    // as a local date.
                    parsed = UiHelpersKt.fromTimestamp(UiHelpersKt.toTimestamp(eventRange, TimeZone.Companion.getUTC()), zone).getDate();
                }
            } catch (Throwable th) {
                parsed = new FailureResult(th);
            }
            LocalDate untilDate = (LocalDate) (parsed instanceof FailureResult ? null : parsed);
            if (untilDate == null) {
                return null;
            }
            end = new UntilRule(untilDate);
        } else if (count != null) {
            Integer parsedCount = StringUtilities.toIntOrNull(count);
            // COUNT must be a number of at least 1.
            if (parsedCount == null || parsedCount.intValue() < 1) {
                return null;
            }
            end = new CountRule(parsedCount.intValue());
        } else {
            end = NoEndRule.INSTANCE;
        }
        return new SimpleRecurrence(recurrence, interval, end, set);
    }

    public static String formatRRule(SimpleRecurrence simpleRecurrence) {
        TimeZone zone = TimeZone.Companion.currentSystemDefault();
        Set set = simpleRecurrence.byDays;
        StringBuilder sb = new StringBuilder("FREQ=");
        Recurrence recurrence = simpleRecurrence.frequency;
        // Branches on the enum ordinal, so this mapping is right only while Recurrence declares
        // Daily, Weekly, Monthly and Yearly in that order. parseRRule maps names to constants
        // instead.
        int ordinal = recurrence.ordinal();
        if (ordinal == 0) {
            sb.append("DAILY");
        } else if (ordinal == 1) {
            sb.append("WEEKLY");
        } else if (ordinal == 2) {
            sb.append("MONTHLY");
        } else {
            if (ordinal != 3) {
                Errors.noWhenBranchMatched();
                return null;
            }
            sb.append("YEARLY");
        }
        int i = simpleRecurrence.interval;
        // An interval of 1 is left out, matching the default that parseRRule applies.
        if (i > 1) {
            sb.append(";INTERVAL=" + i);
        }
        if (recurrence == Recurrence.Weekly && !set.isEmpty()) {
            sb.append(";BYDAY=");
            // Days are sorted before joining, so the text does not depend on the set's iteration
            // order.
            sb.append(CollectionOps.joinToString(CollectionOps.sortedWith(set, new DefaultDateConfig(18)), ",", null, null, new SaverFactory(9), 30));
        }
        RecurrenceEnd end = simpleRecurrence.end;
        if (ObjectChecks.areEqual(end, NoEndRule.INSTANCE)) {
            return sb.toString();
        }
        if (end instanceof UntilRule) {
            // The end of the local day is written as a UTC timestamp.
            kotlinx.datetime.Instant localEnd = UiHelpersKt.toTimestamp(new kotlinx.datetime.LocalDateTime(((UntilRule) end).date, new LocalTime(23, 59, 59, 0)), zone);
            // In a zone two hours ahead of UTC, 23:59:59 local becomes 21:59:59 on the same day in
            // UTC; parseRRule turns that back into the original local date.
            kotlinx.datetime.LocalDateTime utcEnd = UiHelpersKt.fromTimestamp(localEnd, TimeZone.Companion.getUTC());
            LocalDateTime dateTime = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(utcEnd);
            // Written as yyyyMMddTHHmmssZ with zero padding. Locale.ROOT keeps the digits ASCII in
            // any locale.
            sb.append(String.format(Locale.ROOT, ";UNTIL=%04d%02d%02dT%02d%02d%02dZ", Arrays.copyOf(new Object[]{Integer.valueOf(dateTime.getYear()), Integer.valueOf(utcEnd.getMonthNumber()), Integer.valueOf(dateTime.getDayOfMonth()), Integer.valueOf(dateTime.getHour()), Integer.valueOf(dateTime.getMinute()), Integer.valueOf(dateTime.getSecond())}, 6)));
            return sb.toString();
        }
        if (!(end instanceof CountRule)) {
            Errors.noWhenBranchMatched();
            return null;
        }
        sb.append(";COUNT=" + ((CountRule) end).count);
        return sb.toString();
    }
}
