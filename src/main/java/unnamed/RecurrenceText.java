/*
 * Turns recurrence data into localized text inside Compose. formatOccurrences walks a
 * SimpleRecurrence forward from a start day, collects up to three occurrences, and formats them as
 * a locale-joined date list inside a string resource. parseRecurrenceRule splits an RRULE string
 * into key/value pairs and builds a summary from FREQ and INTERVAL. It adds weekday names for
 * WEEKLY with BYDAY and an UNTIL date or COUNT, and returns the text with style ranges over the
 * weekday names. Every startReplaceableGroup must be matched by an endReplaceableGroup on every
 * path, including the early returns.
 */
package unnamed;

import android.icu.text.ListFormatter;
import android.text.format.DateFormat;
import androidx.compose.runtime.Composer;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class RecurrenceText {
    /**
     * Caps the loop in formatOccurrences so it always ends, even when no candidate passes the
     * checks. Without it, a rule whose periods keep yielding no valid day would loop without end.
     */
    private static final int MAX_CANDIDATES_SCANNED = 2000;
    /**
     * The start day is included in this count, so at most two later occurrences are added to it.
     */
    private static final int MAX_PREVIEW_OCCURRENCES = 3;

    /**
     * Parses the UTC form of UNTIL: eight digits, a literal T, six digits and a literal Z.
     * Locale.ROOT keeps parsing the same in every locale.
     */
    public static final DateTimeFormatter utcFormatter = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);

    public static final String formatOccurrences(SimpleRecurrence rule, CalendarDay calendarDay, Locale locale, Composer composer) {
        rule.getClass();
        // This group is closed at the end of the method, after both the empty and non-empty
        // branches.
        composer.startReplaceableGroup(85905752);
        LocalDate localDate = calendarDay.date;
        RecurrenceEnd recurrenceEnd = rule.end;
        UntilRule untilRule = recurrenceEnd instanceof UntilRule ? (UntilRule) recurrenceEnd : null;
        CalendarDay untilDay = untilRule != null ? CalendarDay.of(untilRule.date) : null;
        CountRule countRule = recurrenceEnd instanceof CountRule ? (CountRule) recurrenceEnd : null;
        // The number of occurrences to show is the smaller of the cap and COUNT. With COUNT=2 the
        // result is 2, with no count rule it is 3, and with COUNT=0 it is 0, which gives the
        // empty-result string.
        int min = Math.min(MAX_PREVIEW_OCCURRENCES, countRule != null ? countRule.count : Integer.MAX_VALUE);
        List occurrences = EmptyList.INSTANCE;
        // No search runs when nothing may be shown or when the start already lies after the UNTIL
        // day.
        if (min > 0 && (untilDay == null || calendarDay.compareTo(untilDay) <= 0)) {
            ArrayList collected = CollectionUtils.mutableListOf(new CalendarDay[]{calendarDay});
            outer:
            for (int i = 0; collected.size() < min && i < MAX_CANDIDATES_SCANNED; i++) {
                Recurrence frequency = rule.frequency;
                Set byDays = rule.byDays;
                int interval = rule.interval;
                List candidates;
                switch (frequency.ordinal()) {
                    case 0:
                        RepeatStep.Companion.getClass();
                        // Daily: the start plus interval * i days. With interval 2, period i = 3
                        // gives the start plus 6 days.
                        candidates = CollectionUtils.listOf(CalendarMath.plus(calendarDay, interval * i, RepeatStep.day));
                        break;
                    case 1:
                        if (byDays.isEmpty()) {
                            RepeatStep.Companion.getClass();
                            candidates = CollectionUtils.listOf(CalendarMath.plus(calendarDay, interval * i, RepeatStep.week));
                        } else {
                            // (n + 6) % 7 maps 1 to 0 and 7 to 6. Moving the start back that many
                            // days gives the first day of its week, which every weekday offset is
                            // then measured from.
                            int daysBack = (CoroutineUtils2.isoNumber(calendarDay.dayOfWeek()) + 6) % 7;
                            RepeatStep.Companion.getClass();
                            // The week start is then moved forward by interval * i weeks, so an
                            // interval of 2 visits every other week.
                            CalendarDay weekStart = CalendarMath.plus(CalendarMath.minus(calendarDay, daysBack, RepeatStep.day), interval * i, RepeatStep.week);
                            // Each listed weekday gives one candidate in the current week, in the
                            // order produced by sortedBy.
                            Iterable sortedDays = CollectionOps.sortedBy((Iterable) byDays, new DefaultDateConfig(19));
                            ArrayList weekDays = new ArrayList(CollectionsHelper.collectionSizeOrDefault(sortedDays, 10));
                            for (DayOfWeek weekday : (Iterable<DayOfWeek>) sortedDays) {
                                int offset = (CoroutineUtils2.isoNumber(weekday) + 6) % 7;
                                RepeatStep.Companion.getClass();
                                weekDays.add(CalendarMath.plus(weekStart, offset, RepeatStep.day));
                            }
                            candidates = weekDays;
                        }
                        break;
                    case 2: {
                        RepeatStep.Companion.getClass();
                        // Monthly: the month is shifted first, and its year is read from the
                        // shifted day because adding months can cross a year.
                        CalendarDay shifted = CalendarMath.plus(calendarDay, interval * i, RepeatStep.month);
                        int year = shifted.date.getYear();
                        int month = CollectionSizes.monthOf(shifted.month());
                        int dayOfMonth = localDate.getDayOfMonth();
                        // A day that does not exist in the target month gives no candidate.
                        Object monthlyResult;
                        try {
                            monthlyResult = new CalendarDay(year, month, dayOfMonth);
                        } catch (Throwable th) {
                            monthlyResult = new FailureResult(th);
                        }
                        if (monthlyResult instanceof FailureResult) {
                            monthlyResult = null;
                        }
                        CalendarDay monthlyDay = (CalendarDay) monthlyResult;
                        // occurrences is still the empty list at this point, so a failed day gives
                        // no candidates for this period.
                        candidates = monthlyDay != null ? CollectionUtils.listOf(monthlyDay) : occurrences;
                        break;
                    }
                    case 3: {
                        // Yearly: the year advances by interval * i while the month and day of the
                        // start are kept. A failed constructor is handled the same way as in the
                        // monthly case.
                        int year = interval * i + localDate.getYear();
                        int month = CollectionSizes.monthOf(calendarDay.month());
                        int dayOfMonth = localDate.getDayOfMonth();
                        Object yearlyResult;
                        try {
                            yearlyResult = new CalendarDay(year, month, dayOfMonth);
                        } catch (Throwable th) {
                            yearlyResult = new FailureResult(th);
                        }
                        if (yearlyResult instanceof FailureResult) {
                            yearlyResult = null;
                        }
                        CalendarDay yearlyDay = (CalendarDay) yearlyResult;
                        candidates = yearlyDay != null ? CollectionUtils.listOf(yearlyDay) : occurrences;
                        break;
                    }
                    default:
                        // Any ordinal other than 0 to 3 goes to Errors.unreachable.
                        Errors.unreachable();
                        return null;
                }

                // Only days strictly after the start are taken. The first candidate past UNTIL
                // ends the whole search, and so does reaching the target count.
                for (CalendarDay candidate : (List<CalendarDay>) candidates) {
                    if (candidate.compareTo(calendarDay) > 0) {
                        if (untilDay != null && candidate.compareTo(untilDay) > 0) {
                            break outer;
                        }
                        collected.add(candidate);
                        if (collected.size() == min) {
                            break outer;
                        }
                    }
                }
            }
            occurrences = collected;
        }
        String text;
        if (occurrences.isEmpty()) {
            // When nothing falls on or before UNTIL, or the target count is 0, a fixed resource
            // string is used instead of a date list.
            text = StringResources.stringRes(composer, -582022453, 2131820767, composer, false);
        } else {
            composer.startReplaceableGroup(-581961910);
            composer.endReplaceableGroup();
            boolean otherYear = false;
            Iterator it = occurrences.iterator();
            while (it.hasNext()) {
                if (((CalendarDay) it.next()).date.getYear() != localDate.getYear()) {
                    otherYear = true;
                    break;
                }
            }
            String formatString;
            // The year is put in the skeleton when any occurrence falls outside the start day's
            // year. Otherwise the year is left out.
            if (otherYear) {
                formatString = "dMMMy";
            } else {
                ArrayList years = new ArrayList(CollectionsHelper.collectionSizeOrDefault(occurrences, 10));
                Iterator it2 = occurrences.iterator();
                while (it2.hasNext()) {
                    years.add(Integer.valueOf(((CalendarDay) it2.next()).date.getYear()));
                }
                formatString = CollectionOps.distinct(years).size() <= 1 ? "dMMM" : "dMMMy";
            }
            // getBestDateTimePattern turns the skeleton into the locale's preferred field order
            // and separators before the pattern is built.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(locale, formatString), locale);
            ArrayList formattedDays = new ArrayList(CollectionsHelper.collectionSizeOrDefault(occurrences, 10));
            Iterator it3 = occurrences.iterator();
            while (it3.hasNext()) {
                CalendarDay occurrence = (CalendarDay) it3.next();
                occurrence.getClass();
                formattedDays.add(formatter.format(occurrence.date));
            }
            // ListFormatter joins the dates with the locale's separators and conjunction, and the
            // result is passed as the single format argument of the resource string.
            String joined = ListFormatter.getInstance(locale).format(formattedDays);
            joined.getClass();
            text = CoroutineUtils.stringResource(2131820766, new Object[]{joined}, composer);
        }
        composer.endReplaceableGroup();
        return text;
    }

    public static final FormattedText parseRecurrenceRule(String rule, Locale locale, Composer consumed) {
        rule.getClass();
        consumed.startReplaceableGroup(-146979203);
        // A leading "RRULE:" is dropped, so both the prefixed and bare forms parse the same way.
        Iterable parts = StringUtilities.split(StringUtilities.removePrefix(rule, "RRULE:"), new char[]{';'});
        ArrayList pairs = new ArrayList();
        for (String part : (Iterable<String>) parts) {
            kotlin.Pair keyValuePair = null;
            int separator = StringUtilities.indexOfChar(part, '=', 0, 6);
            // Parts with no '=' or a leading '=' are skipped. Keys are upper-cased but values are
            // not, so "interval=2" becomes ("INTERVAL", "2").
            if (separator > 0) {
                String key = part.substring(0, separator).toUpperCase(Locale.ROOT);
                key.getClass();
                String value = part.substring(separator + 1);
                keyValuePair = new kotlin.Pair(key, value);
            }
            if (keyValuePair != null) {
                pairs.add(keyValuePair);
            }
        }
        Map pairMap = MapCapacity.toPairMap(pairs);
        String freqValue = (String) pairMap.get("FREQ");
        String frequency;
        if (freqValue != null) {
            frequency = freqValue.toUpperCase(Locale.ROOT);
            frequency.getClass();
        } else {
            frequency = null;
        }
        String intervalValue = (String) pairMap.get("INTERVAL");
        Integer parsedInterval;
        int intValue;
        // A missing or non-integer INTERVAL falls back to 1. A parsed 0 or negative number still
        // takes the numbered branch.
        if (intervalValue != null && (parsedInterval = NumberParsing.toIntOrNull(intervalValue)) != null) {
            intValue = parsedInterval;
        } else {
            intValue = 1;
        }
        FormattedText formattedText;
        // An unknown or missing FREQ leaves this block through the label and gets the generic
        // string at the end.
        recognized:
        if (frequency != null) {
            String text;
            switch (frequency) {
                case "WEEKLY":
                    consumed.startReplaceableGroup(486925731);
                    // An interval of 1 uses a fixed phrase per frequency; any other interval is
                    // passed as a format argument.
                    if (intValue == 1) {
                        text = StringResources.stringRes(consumed, 486926247, 2131820979, consumed, false);
                    } else {
                        consumed.startReplaceableGroup(486928056);
                        text = CoroutineUtils.stringResource(2131820971, new Object[]{intValue}, consumed);
                        consumed.endReplaceableGroup();
                    }
                    consumed.endReplaceableGroup();
                    break;
                case "YEARLY":
                    consumed.startReplaceableGroup(486935747);
                    if (intValue == 1) {
                        text = StringResources.stringRes(consumed, 486936263, 2131820982, consumed, false);
                    } else {
                        consumed.startReplaceableGroup(486938072);
                        text = CoroutineUtils.stringResource(2131820972, new Object[]{intValue}, consumed);
                        consumed.endReplaceableGroup();
                    }
                    consumed.endReplaceableGroup();
                    break;
                case "DAILY":
                    consumed.startReplaceableGroup(486920833);
                    if (intValue == 1) {
                        text = StringResources.stringRes(consumed, 486921350, 2131820968, consumed, false);
                    } else {
                        consumed.startReplaceableGroup(486923127);
                        text = CoroutineUtils.stringResource(2131820969, new Object[]{intValue}, consumed);
                        consumed.endReplaceableGroup();
                    }
                    consumed.endReplaceableGroup();
                    break;
                case "MONTHLY":
                    consumed.startReplaceableGroup(486930725);
                    if (intValue == 1) {
                        text = StringResources.stringRes(consumed, 486931240, 2131820973, consumed, false);
                    } else {
                        consumed.startReplaceableGroup(486933081);
                        text = CoroutineUtils.stringResource(2131820970, new Object[]{intValue}, consumed);
                        consumed.endReplaceableGroup();
                    }
                    consumed.endReplaceableGroup();
                    break;
                default:
                    break recognized;
            }
            String byDay = (String) pairMap.get("BYDAY");
            ArrayList dayNames;
            String joinedDays;
            // Weekday names are added only for WEEKLY with a non-blank BYDAY.
            if (frequency.equals("WEEKLY") && byDay != null && !StringUtilities.isBlankString(byDay)) {
                consumed.startReplaceableGroup(-2084231756);
                Iterable dayCodes = StringUtilities.split(byDay, new char[]{','});
                dayNames = new ArrayList();
                for (String dayCode : (Iterable<String>) dayCodes) {
                    // Codes are trimmed and upper-cased before matching. Only the seven plain
                    // two-letter codes map to a day, so a prefixed code such as "1MO" is dropped.
                    String code = StringUtilities.trimEnd(StringUtilities.trim(dayCode).toString()).toUpperCase(Locale.ROOT);
                    code.getClass();
                    DayOfWeek dayOfWeek;
                    switch (code) {
                        case "FR":
                            dayOfWeek = DayOfWeek.FRIDAY;
                            break;
                        case "MO":
                            dayOfWeek = DayOfWeek.MONDAY;
                            break;
                        case "SA":
                            dayOfWeek = DayOfWeek.SATURDAY;
                            break;
                        case "SU":
                            dayOfWeek = DayOfWeek.SUNDAY;
                            break;
                        case "TH":
                            dayOfWeek = DayOfWeek.THURSDAY;
                            break;
                        case "TU":
                            dayOfWeek = DayOfWeek.TUESDAY;
                            break;
                        case "WE":
                            dayOfWeek = DayOfWeek.WEDNESDAY;
                            break;
                        default:
                            dayOfWeek = null;
                            break;
                    }
                    String displayName = dayOfWeek != null ? dayOfWeek.getDisplayName(TextStyle.SHORT, locale) : null;
                    if (displayName != null) {
                        dayNames.add(displayName);
                    }
                }
                // When no code was recognized, the text stays unchanged and dayNames is cleared so
                // no style ranges are made.
                if (!dayNames.isEmpty()) {
                    consumed.startReplaceableGroup(-2084121520);
                    joinedDays = ListFormatter.getInstance(locale).format(dayNames);
                    joinedDays.getClass();
                    text = CoroutineUtils.stringResource(2131820974, new Object[]{text, joinedDays}, consumed);
                    consumed.endReplaceableGroup();
                } else {
                    consumed.startReplaceableGroup(-2083910007);
                    consumed.endReplaceableGroup();
                    joinedDays = null;
                    dayNames = null;
                }
                consumed.endReplaceableGroup();
            } else {
                consumed.startReplaceableGroup(-2083870575);
                consumed.endReplaceableGroup();
                joinedDays = null;
                dayNames = null;
            }
            String untilValue = (String) pairMap.get("UNTIL");
            String untilText;
            if (untilValue != null) {
                ZoneId systemDefault = ZoneId.systemDefault();
                systemDefault.getClass();
                String untilTrimmed = StringUtilities.trim(untilValue).toString();
                Object parsedUntil;
                try {
                    // The UTC date-time is converted to the system default zone before taking the
                    // date, so the shown day can differ from the UTC day.
                    parsedUntil = LocalDateTime.parse(untilTrimmed, utcFormatter).atOffset(ZoneOffset.UTC).atZoneSameInstant(systemDefault).toLocalDate();
                } catch (Throwable th) {
                    parsedUntil = new FailureResult(th);
                }
                // Falls back to the leading yyyyMMdd digits when the UTC date-time form does not parse.
                if (ResultSupport.exceptionOrNull(parsedUntil) != null) {
                    try {
                        // The value is cut at its first non-digit, and then digits 0-4, 4-6 and
                        // 6-8 become year, month and day. Fewer than eight digits throws, and then
                        // no UNTIL text is produced.
                        int length = untilTrimmed.length();
                        for (int i = 0; i < length; i++) {
                            if (!Character.isDigit(untilTrimmed.charAt(i))) {
                                untilTrimmed = untilTrimmed.substring(0, i);
                                break;
                            }
                        }
                        parsedUntil = LocalDate.of(Integer.parseInt(untilTrimmed.substring(0, 4)), Integer.parseInt(untilTrimmed.substring(4, 6)), Integer.parseInt(untilTrimmed.substring(6, 8)));
                    } catch (Throwable th) {
                        parsedUntil = new FailureResult(th);
                    }
                }
                LocalDate localDate = (LocalDate) (parsedUntil instanceof FailureResult ? null : parsedUntil);
                if (localDate != null) {
                    // The date is shown in the locale's medium date style.
                    untilText = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(locale).format(localDate);
                } else {
                    untilText = null;
                }
            } else {
                untilText = null;
            }
            String countValue = (String) pairMap.get("COUNT");
            Integer count = null;
            if (countValue != null) {
                // A COUNT that is not an integer is ignored.
                count = NumberParsing.toIntOrNull(countValue);
            }
            // When both are present, UNTIL wins over COUNT.
            if (untilText != null) {
                consumed.startReplaceableGroup(486976184);
                text = CoroutineUtils.stringResource(2131820981, new Object[]{text, untilText}, consumed);
                consumed.endReplaceableGroup();
            } else if (count != null) {
                consumed.startReplaceableGroup(486978904);
                text = CoroutineUtils.stringResource(2131820980, new Object[]{text, count}, consumed);
                consumed.endReplaceableGroup();
            } else {
                consumed.startReplaceableGroup(486981281);
                consumed.endReplaceableGroup();
            }
            StringBuilder sb = new StringBuilder(16);
            new ArrayList();
            ArrayList styleRanges = new ArrayList();
            new ArrayList();
            sb.append(text);
            // Styles each day name found inside the joined day list.
            if (dayNames != null && joinedDays != null) {
                // The joined list is located in the final sentence with a case-sensitive search.
                // If it is not found, no ranges are made.
                int listStart = StringUtilities.indexOf(text, joinedDays, 0, false, 6);
                if (listStart >= 0) {
                    int listEnd = joinedDays.length() + listStart;
                    int size = dayNames.size();
                    int searchFrom = listStart;
                    int index = 0;
                    while (index < size) {
                        String dayName = (String) dayNames.get(index);
                        index++;
                        int nameStart = StringUtilities.indexOf(text, dayName, searchFrom, false, 4);
                        // Each name is searched for after the end of the previous match, so
                        // repeated names map to successive positions. A match outside the list
                        // span, or a missing one (-1 is below listStart), gets no style and does
                        // not advance the search.
                        if (listStart <= nameStart && nameStart < listEnd) {
                            androidx.compose.ui.text.SpanStyle spanStyle = RecurrenceStyles.WEEKDAY;
                            int nameEnd = dayName.length() + nameStart;
                            styleRanges.add(new RecurrenceStyleRange(spanStyle, nameStart, nameEnd, 8));
                            searchFrom = dayName.length() + nameStart;
                        }
                    }
                }
            }
            String plainText = sb.toString();
            ArrayList ranges = new ArrayList(styleRanges.size());
            int rangeCount = styleRanges.size();
            for (int i = 0; i < rangeCount; i++) {
                // Each range is converted to its final form using the full text length.
                ranges.add(((RecurrenceStyleRange) styleRanges.get(i)).toRange(sb.length()));
            }
            formattedText = new FormattedText(plainText, ranges);
            consumed.endReplaceableGroup();
            return formattedText;
        }
        // Fallback for a missing or unknown FREQ. It closes its own group and then the group
        // opened at the start of the method.
        consumed.startReplaceableGroup(-2084713186);
        formattedText = new FormattedText(CoroutineUtils.getString(2131820718, consumed));
        consumed.endReplaceableGroup();
        consumed.endReplaceableGroup();
        return formattedText;
    }
}
