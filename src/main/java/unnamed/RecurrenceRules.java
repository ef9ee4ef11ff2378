/*
 * Converts between RRULE-style text and RepeatRule values. parse splits the text into NAME=VALUE
 * parts with splitRuleParts, gathers them in a map and rejects unknown names, then reads FREQ,
 * INTERVAL, BYDAY and either UNTIL or COUNT. Any malformed or unsupported piece makes parse return
 * null rather than throw. format writes a rule back out in the fixed order FREQ, INTERVAL, BYDAY,
 * then UNTIL or COUNT, leaving out parts that match parse's defaults. DAY_CODES maps each weekday
 * to its two-letter code for the BYDAY lookup in parse.
 */
package unnamed;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;
import kotlinx.datetime.TimeZone;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class RecurrenceRules {
    public static final Map DAY_CODES = IntMath.mapOf(new Pair(DayOfWeek.MONDAY, "MO"), new Pair(DayOfWeek.TUESDAY, "TU"), new Pair(DayOfWeek.WEDNESDAY, "WE"), new Pair(DayOfWeek.THURSDAY, "TH"), new Pair(DayOfWeek.FRIDAY, "FR"), new Pair(DayOfWeek.SATURDAY, "SA"), new Pair(DayOfWeek.SUNDAY, "SU"));

    /**
     * Example: "FREQ=weekly;INTERVAL=2;BYDAY=MO, we" gives a weekly rule with interval 2, days
     * {MONDAY, WEDNESDAY} and NeverEnds, since FREQ matches case-insensitively and day codes are
     * trimmed and upper-cased.
     */
    public static RepeatRule parse(String rule) {
        TimeZone utc = RuleDateFormat.UTC;
        TimeZone zone = ComposeHelpers.systemZoneTime();
        rule.getClass();
        ArrayList parts = splitRuleParts(rule);
        // Map capacity is derived from the number of parts and never falls below 16.
        int expected = IntMath.mapCapacity(CollectionMapper.sizeOrDefault(parts, 10));
        int capacity = expected;
        if (expected < 16) {
            capacity = 16;
        }

        LinkedHashMap values = new LinkedHashMap(capacity);
        Iterator partIterator = parts.iterator();
        while (partIterator.hasNext()) {
            RulePart part = (RulePart) partIterator.next();
            String name = part.name;
            // A part that yields no name invalidates the whole rule.
            if (name == null) {
                return null;
            }
            // A repeated name keeps only its last value, because put replaces the earlier entry.
            values.put(name, part.value);
        }

        // Reject rules that carry any property outside the supported set.
        Iterable keys = (Iterable) values.keySet();
        if (!(keys instanceof Collection) || !((Collection) keys).isEmpty()) {
            Iterator keyIterator = keys.iterator();
            while (keyIterator.hasNext()) {
                String key = (String) keyIterator.next();
                if (!Arrays.asList(new String[]{"FREQ", "INTERVAL", "UNTIL", "COUNT", "WKST", "BYDAY"}).contains(key)) {
                    return null;
                }
            }
        }

        // A missing FREQ gives equalsIgnoreCase a null argument, which never matches, so frequency
        // stays null and the rule is rejected.
        RepeatFrequency frequency = null;
        Iterator frequencyIterator = RepeatFrequency.getEntries().iterator();
        while (frequencyIterator.hasNext()) {
            RepeatFrequency candidate = (RepeatFrequency) frequencyIterator.next();
            if (candidate.name().equalsIgnoreCase((String) values.get("FREQ"))) {
                frequency = candidate;
                break;
            }
        }

        if (frequency == null) {
            return null;
        }

        // An absent INTERVAL means 1; a present one must parse as a base-10 integer of at least 1,
        // so "0" and "x" are both rejected.
        String intervalText = (String) values.get("INTERVAL");
        int interval;
        if (intervalText != null) {
            Integer parsedInterval = StringsKt.toIntOrNull(intervalText, 10);
            if (parsedInterval == null) {
                return null;
            }

            if (parsedInterval.intValue() < 1) {
                parsedInterval = null;
            }

            if (parsedInterval == null) {
                return null;
            }

            interval = parsedInterval;
        } else {
            interval = 1;
        }

        String byDay = (String) values.get("BYDAY");
        Set days;
        // BYDAY is only accepted with Weekly; with any other frequency the rule is rejected.
        if (byDay != null) {
            if (frequency != RepeatFrequency.Weekly) {
                return null;
            }

            Iterable dayCodes = StringTrimmer.split(byDay, new char[]{','});
            int dayCount = CollectionMapper.sizeOrDefault(dayCodes, 10);
            ArrayList dayList = new ArrayList(dayCount);
            Iterator codeIterator = dayCodes.iterator();

            while (codeIterator.hasNext()) {
                // Each comma-separated code is trimmed and upper-cased with Locale.ROOT before
                // lookup, so " fr" matches "FR"; one unknown code rejects the rule.
                String code = StringTrimmer.trim((String) codeIterator.next()).toString();
                Iterator entryIterator = ((Iterable) DAY_CODES.entrySet()).iterator();
                Map.Entry match = null;

                while (entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) entryIterator.next();
                    Object dayCode = entry.getValue();
                    String upperCode = code.toUpperCase(Locale.ROOT);
                    upperCode.getClass();
                    if (PredicateOps.areEqual(dayCode, upperCode)) {
                        match = entry;
                        break;
                    }
                }

                DayOfWeek day;
                if (match != null) {
                    day = (DayOfWeek) match.getKey();
                } else {
                    day = null;
                }

                if (day == null) {
                    return null;
                }

                dayList.add(day);
            }

            // Converting to a set collapses repeats, so "MO,MO" yields just MONDAY.
            days = CollectionOps.toSet(dayList);
        } else {
            days = (Set) EmptySetHolder.INSTANCE;
        }

        String until = (String) values.get("UNTIL");
        String count = (String) values.get("COUNT");
        // UNTIL and COUNT together are rejected, as they give two different ends.
        if (until != null && count != null) {
            return null;
        }

        RepeatEnd end;
        if (until != null) {
            LocalDate endDate = RuleDateFormat.parseDate(until);
            if (endDate != null) {
                // A value with a time part is taken as UTC and mapped to the local date.
                if (until.length() >= 15 && until.charAt(8) == 'T') {
                    LocalDateTime endDateTime = RuleDateFormat.parseDateTime(until);
                    if (endDateTime != null) {
                        Instant instant = RuleDateFormat.toInstant(endDateTime, RuleDateFormat.UTC);
                        if (instant != null) {
                            endDate = RuleDateFormat.toDateTime(instant, zone).getDate();
                        } else {
                            endDate = null;
                        }
                    } else {
                        endDate = null;
                    }
                }
            } else {
                endDate = null;
            }

            if (endDate == null) {
                return null;
            }

            end = new EndsOnDate(endDate);
        } else if (count != null) {
            // COUNT must be a base-10 integer of at least 1.
            Integer parsedCount = StringsKt.toIntOrNull(count, 10);
            if (parsedCount == null) {
                return null;
            }

            if (parsedCount.intValue() < 1) {
                parsedCount = null;
            }

            if (parsedCount == null) {
                return null;
            }

            int occurrences = parsedCount;
            end = new EndsAfterCount(occurrences);
        } else {
            // With neither UNTIL nor COUNT the rule never ends.
            end = NeverEnds.INSTANCE;
        }

        return new RepeatRule(frequency, interval, end, days);
    }

    /** DAY_CODES typed for callers that read it by day (weekday to RRULE code). */
    public static final Map<kotlinx.datetime.DayOfWeek, String> weekdayCodes = DAY_CODES;

    /** The NAME=VALUE parts of a rule (see splitRuleParts). */
    public static final List<RulePart> parts(String rule) {
        return splitRuleParts(rule);
    }

    /**
     * Drops a leading "RRULE:", splits on ';' and discards blank pieces before wrapping each piece
     * in a RulePart, so "RRULE:FREQ=DAILY;;" gives one part.
     */
    public static final ArrayList splitRuleParts(String rule) {
        rule.getClass();
        String body = StringTrimmer.removePrefix(rule, "RRULE:");
        char[] separators = new char[]{';'};
        Iterable pieces = StringTrimmer.split(body, separators);
        ArrayList nonBlank = new ArrayList();

        for (Object piece : pieces) {
            if (!StringTrimmer.isBlank((String) piece)) {
                nonBlank.add(piece);
            }
        }

        ArrayList parts = new ArrayList(CollectionMapper.sizeOrDefault(nonBlank, 10));
        int size = nonBlank.size();
        for (int index = 0; index < size; index++) {
            parts.add(new RulePart((String) nonBlank.get(index)));
        }

        return parts;
    }

    /**
     * Example: a rule whose frequency has ordinal 0, with interval 2 and NeverEnds, gives
     * "FREQ=DAILY;INTERVAL=2".
     */
    public static String format(RepeatRule rule) {
        TimeZone utc = RuleDateFormat.UTC;
        TimeZone zone = ComposeHelpers.systemZoneTime();
        Set days = rule.days;
        StringBuilder builder = new StringBuilder("FREQ=");
        RepeatFrequency frequency = rule.frequency;
        String frequencyName;
        // The mapping follows the enum's ordinal, so reordering RepeatFrequency changes the
        // output, while parse matches by name; the two stay consistent only while constant names
        // equal these words case-insensitively.
        switch (frequency.ordinal()) {
            case 0:
                frequencyName = "DAILY";
                break;
            case 1:
                frequencyName = "WEEKLY";
                break;
            case 2:
                frequencyName = "MONTHLY";
                break;
            case 3:
                frequencyName = "YEARLY";
                break;
            default:
                StateErrors.noWhenBranch();
                return null;
        }

        builder.append(frequencyName);
        int interval = rule.interval;
        // An interval of 1 is left out because parse treats a missing INTERVAL as 1.
        if (interval > 1) {
            builder.append(";INTERVAL=" + interval);
        }

        // BYDAY is written only for weekly rules with at least one day, sorted by dayOrder,
        // mirroring parse's rule that BYDAY needs Weekly.
        if (frequency == RepeatFrequency.Weekly && !((Collection) days).isEmpty()) {
            builder.append(";BYDAY=");
            kotlin.jvm.functions.Function1 dayCode = RuleDateFormat.dayCode;
            builder.append(CollectionOps.joinToString(CollectionOps.sortedWith((Iterable) days, RuleDateFormat.dayOrder), ",", (CharSequence) null, (CharSequence) null, dayCode, 30));
        }

        RepeatEnd end = rule.end;
        // NeverEnds writes no end part, matching parse's default when neither UNTIL nor COUNT is
        // present.
        if (!PredicateOps.areEqual(end, NeverEnds.INSTANCE)) {
            if (end instanceof EndsOnDate) {
                builder.append(";UNTIL=");
                // The end date is written as 23:59:59 local time in the system zone, converted to
                // an instant, so the whole final day is included.
                LocalDateTime endOfDay = new LocalDateTime(((EndsOnDate) end).date, new LocalTime(23, 59, 59, 0));
                builder.append(RuleDateFormat.formatInstant(RuleDateFormat.toInstant(endOfDay, zone)));
            } else {
                // Any other RepeatEnd subtype reaches noWhenBranch and nothing is returned.
                if (!(end instanceof EndsAfterCount)) {
                    StateErrors.noWhenBranch();
                    return null;
                }

                builder.append(";COUNT=" + ((EndsAfterCount) end).count);
            }
        }

        return builder.toString();
    }
}
