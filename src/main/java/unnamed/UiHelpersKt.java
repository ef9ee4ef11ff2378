/*
 * Computes layout positions for calendar events, converts between kotlinx and java.time date-time
 * values, and provides a few unrelated static utilities. computeIntervals maps multi-day items
 * onto indexes of a list of days and stacks overlapping spans into lanes. layoutEvents splits one
 * day's timed events into overlap groups and assigns side-by-side columns. Both rely on the
 * conversion helpers startOfDayTimestamp and isInRange. The remaining methods check a permission
 * together with its app op, convert a long to an unsigned double, sum dimensions in dp, match a
 * parenthesised descriptor and find line boundaries. No method keeps mutable state between calls.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Binder;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public abstract class UiHelpersKt {

    /**
     * Returns one EventLayout per item that touches at least one day in allDays. Each layout holds
     * the first and last matching day index and a lane number, with overlapping spans placed in
     * different lanes.
     */
    public static final ArrayList computeIntervals(List items, List allDays, kotlinx.datetime.TimeZone weekStart) {
        // Only the zone is null-checked here; it is passed to isInRange for every item and day
        // pair.
        weekStart.getClass();
        ArrayList dayIndexes = new ArrayList();
        for (Object item : items) {
            CountdownEvent rawItem = (CountdownEvent) item;

            kotlin.ranges.IntRange daysWithIndex = CollectionUtils.indices(allDays);
            List matchingIndexes = new ArrayList();
            for (Iterator iterator = daysWithIndex.iterator(); iterator.hasNext(); ) {
                Object date = iterator.next();

                // Each day is tested on its own, so an item is checked against every index of
                // allDays.
                if (isInRange(rawItem, (kotlinx.datetime.LocalDate) allDays.get(((Number) date).intValue()), weekStart)) {
                    matchingIndexes.add(date);
                }
            }

            DayRange dayRange;
            // Items that match no day are dropped. Otherwise only the first and last matching
            // index are kept, so any gap between matching days is treated as covered.
            if (matchingIndexes.isEmpty()) {
                dayRange = null;
            } else {
                dayRange = new DayRange(rawItem, ((Number) CollectionOps.first(matchingIndexes)).intValue(), ((Number) CollectionOps.last(matchingIndexes)).intValue());
            }

            if (dayRange != null) {
                dayIndexes.add(dayRange);
            }
        }
        SortKey colSort = new SortKey(4);
        SortKey startSort = new SortKey(5);
        SortKey endSort = new SortKey(6);
        // Lane assignment is greedy in this sorted order, so changing the comparators changes
        // which lane each span lands in.
        Iterable sorted = CollectionOps.sortedWith(dayIndexes, CollectionUtils.compareBy(colSort, startSort, endSort));
        List lanes = new ArrayList<>();
        ArrayList layout = new ArrayList<>(CollectionsHelper.sizeOrDefault(sorted, 10));
        for (Iterator columnIterator = sorted.iterator(); columnIterator.hasNext(); ) {
            DayRange dayRange = (DayRange) columnIterator.next();
            Interval range = new Interval(dayRange.startIndex, dayRange.endIndex, 1);
            int laneCount = lanes.size();
            int laneIndex = 0;
            int laneCursor = 0;
            // Pick the first lane whose intervals do not overlap this range.
            outer:
            while (true) {
                if (laneCursor >= laneCount) {
                    laneIndex = -1;
                    break;
                }
                List lane = (List) lanes.get(laneCursor);
                laneCursor++;
                if (lane != null && lane.isEmpty()) {
                    break;
                }
                for (Iterator iterator2 = lane.iterator(); iterator2.hasNext(); ) {
                    Interval interval = (Interval) iterator2.next();
                    // The overlap test is inclusive at both ends: spans 2..4 and 4..6 share day 4
                    // and go to different lanes, while 2..3 and 4..6 can share a lane.
                    if (interval.first <= range.last && range.first <= interval.last) {
                        laneIndex++;
                        continue outer;
                    }
                }
                break;
            }

            // laneIndex is -1 only when every existing lane holds an overlapping span, so a new
            // lane is appended and its index becomes the span's lane.
            if (laneIndex == -1) {
                lanes.add(CollectionUtils.mutableListOf(new Interval[]{range}));
                laneIndex = lanes.size() - 1;
            } else {
                ((List) lanes.get(laneIndex)).add(range);
            }

            layout.add(new EventLayout(dayRange.item, dayRange.startIndex, dayRange.endIndex, laneIndex));
        }

        return layout;
    }

    /**
     * Returns the events positioned within a single day as PositionedEvent entries carrying start
     * and end minutes, a column index and the column count of their overlap group.
     */
    public static final ArrayList layoutEvents(List events, kotlinx.datetime.LocalDate weekStart, kotlinx.datetime.TimeZone zone) {
        events.getClass();
        weekStart.getClass();
        zone.getClass();
        kotlinx.datetime.Instant weekStartMillis = startOfDayTimestamp(weekStart, zone);
        kotlinx.datetime.DateTimeUnit.Companion.getClass();
        // The window runs from the start of weekStart to the start of the following day in zone.
        // Both bounds are passed to EventMapper, which turns each remaining event into a RawEvent
        // or drops it.
        kotlinx.datetime.Instant weekEndMillis = startOfDayTimestamp(DateMath.plus(weekStart, 1, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), zone);
        kotlin.sequences.Sequence eventSequence = kotlin.collections.CollectionsKt.asSequence(events);
        SortKey eventFilter = new SortKey(1);
        kotlin.sequences.Sequence mappedEvents = kotlin.sequences.SequencesKt.mapNotNull(kotlin.sequences.SequencesKt.filterNot(eventSequence, (kotlin.jvm.functions.Function1) eventFilter), new EventMapper(13, weekStartMillis, weekEndMillis));
        java.util.Comparator order = CollectionUtils.compareBy(new SortKey(2), new SortKey(3));
        List filteredEvents = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.sortedWith(mappedEvents, order));
        ArrayList eventData = new ArrayList<>(filteredEvents.size());
        int bestIdx;
        List group;
        // Each pass takes the events from i up to bestIdx as one group, and the next pass starts
        // at bestIdx. Only neighbours in list order are merged, so the grouping depends on the
        // sort above.
        for (int i = 0; i < filteredEvents.size(); i = bestIdx) {
            // Example: events at minutes 60-120, 90-150 and 150-180 give one group for the first
            // two, with the end extended to 150. The third starts a new group because the test is
            // strict and 150 is not less than 150.
            int currentEnd = ((RawEvent) filteredEvents.get(i)).endMin;
            bestIdx = i + 1;

            // Extend the group while events overlap it.
            for (; bestIdx < filteredEvents.size() && ((RawEvent) filteredEvents.get(bestIdx)).startMin < currentEnd; ++bestIdx) {
                currentEnd = Math.max(currentEnd, ((RawEvent) filteredEvents.get(bestIdx)).endMin);
            }

            group = filteredEvents.subList(i, bestIdx);
            List usedColumns = new ArrayList();
            int[] columnAssignment = new int[group.size()];
            int idx = 0;

            for (Iterator iterator = group.iterator(); iterator.hasNext(); ++idx) {

                RawEvent event = (RawEvent) iterator.next();
                int bestColumn = -1;
                int col = 0;

                // usedColumns holds the end minute of the last event in each column. An event
                // reuses the first column that has ended by its start and otherwise opens a new
                // column.
                for (Iterator iterator2 = usedColumns.iterator(); iterator2.hasNext(); ++col) {

                    Number colEnd = (Number) iterator2.next();
                    // In the example, 90-150 cannot reuse column 0, which ends at 120, so it gets
                    // column 1. A later 120-130 would reuse column 0 because the test allows
                    // equality.
                    if (colEnd.intValue() <= event.startMin) {
                        bestColumn = col;
                        break;
                    }
                }

                if (bestColumn == -1) {
                    usedColumns.add(event.endMin);
                    bestColumn = usedColumns.size() - 1;
                } else {
                    usedColumns.set(bestColumn, event.endMin);
                }

                columnAssignment[idx] = bestColumn;
            }

            // Every event in a group gets the same column count, which lets callers give all of
            // them equal widths.
            int totalColumns = usedColumns.size();
            idx = 0;

            for (Iterator iterator3 = group.iterator(); iterator3.hasNext(); ++idx) {

                RawEvent event = (RawEvent) iterator3.next();
                eventData.add(new PositionedEvent(event.event, event.startMin, event.endMin, columnAssignment[idx], totalColumns));
            }
        }

        return eventData;
    }

    /**
     * Interprets the local date-time in the given zone and returns the matching instant.
     * java.time's atZone moves a time inside a daylight-saving gap forward and uses the earlier
     * offset in an overlap.
     */
    public static kotlinx.datetime.Instant toTimestamp(kotlinx.datetime.LocalDateTime range, kotlinx.datetime.TimeZone zoneContext) {
        range.getClass();
        zoneContext.getClass();

        Instant instant = kotlinx.datetime.ConvertersKt.toJavaLocalDateTime(range).atZone(kotlinx.datetime.ConvertersKt.toJavaZoneId(zoneContext)).toInstant();
        instant.getClass();

        kotlinx.datetime.Instant.Companion.getClass();
        long seconds = instant.getEpochSecond();
        return kotlinx.datetime.Instant.Companion.fromEpochSeconds(seconds, instant.getNano());
    }

    /**
     * Converts an instant to the wall-clock date-time in zone. java.time failures, such as an
     * instant outside LocalDateTime's range, surface as CalendarWriteException.
     */
    public static final kotlinx.datetime.LocalDateTime fromTimestamp(kotlinx.datetime.Instant time, kotlinx.datetime.TimeZone zone) {
        time.getClass();
        zone.getClass();

        try {
            long seconds = time.getEpochSeconds();
            int nanos = time.getNanosecondsOfSecond();
            Instant instant = Instant.ofEpochSecond(seconds, (long) nanos);
            instant.getClass();

            LocalDateTime local = LocalDateTime.ofInstant(instant, kotlinx.datetime.ConvertersKt.toJavaZoneId(zone));
            return kotlinx.datetime.ConvertersKt.toKotlinLocalDateTime(local);
        } catch (DateTimeException exception) {
            // String.valueOf turns a null exception message into the text "null" rather than
            // passing null on.
            throw new CalendarWriteException(String.valueOf(exception.getMessage()), exception);
        }
    }

    /**
     * Returns the instant of the first moment of day in zone. java.time's atStartOfDay uses the
     * first valid time when midnight falls in a daylight-saving gap.
     */
    public static final kotlinx.datetime.Instant startOfDayTimestamp(kotlinx.datetime.LocalDate day, kotlinx.datetime.TimeZone zone) {
        day.getClass();
        zone.getClass();
        Instant instant = kotlinx.datetime.ConvertersKt.toJavaLocalDate(day).atStartOfDay(kotlinx.datetime.ConvertersKt.toJavaZoneId(zone)).toInstant();
        instant.getClass();

        kotlinx.datetime.Instant.Companion.getClass();
        long seconds = instant.getEpochSecond();

        return kotlinx.datetime.Instant.Companion.fromEpochSeconds(seconds, instant.getNano());
    }

    /**
     * Decides whether an item touches day: all-day items by calendar dates in UTC, and timed items
     * by instant overlap with the day in zone.
     */
    public static final boolean isInRange(CountdownEvent item, kotlinx.datetime.LocalDate day, kotlinx.datetime.TimeZone zone) {
        item.getClass();
        kotlinx.datetime.Instant end = item.end;
        kotlinx.datetime.Instant start = item.start;

        day.getClass();
        zone.getClass();

        if (item.allDay) {
            kotlinx.datetime.TimeZone.Companion.getClass();
            kotlinx.datetime.TimeZone fixedZone = kotlinx.datetime.TimeZone.Companion.getUTC();

            kotlinx.datetime.LocalDate startDay = fromTimestamp(start, fixedZone).getDate();
            kotlinx.datetime.LocalDate endDay = fromTimestamp(end, fixedZone).getDate();
            kotlinx.datetime.DateTimeUnit.Companion.getClass();
            // The end date of an all-day item is exclusive. A start at day D and an end at D+2
            // covers D and D+1.
            kotlinx.datetime.LocalDate lastDay = DateMath.minus(endDay, 1, kotlinx.datetime.DateTimeUnit.Companion.getDAY());

            // If the end equals the start, lastDay is D-1. Taking the maximum keeps the range at
            // least the start day, so such an item still covers D.
            kotlinx.datetime.LocalDate calendarDay = (kotlinx.datetime.LocalDate) CollectionUtils.maxOf(startDay, lastDay);
            return kotlin.ranges.RangesKt.rangeTo(startDay, calendarDay).contains(day);
        }
        kotlinx.datetime.Instant dayStart = startOfDayTimestamp(day, zone);
        kotlinx.datetime.DateTimeUnit.Companion.getClass();
        kotlinx.datetime.Instant nextDayStart = startOfDayTimestamp(DateMath.plus(day, 1, kotlinx.datetime.DateTimeUnit.Companion.getDAY()), zone);
        // The day is treated as half-open: an event ending exactly at the day's start or starting
        // exactly at the next day's start does not count.
        return start.compareTo(nextDayStart) < 0 && end.compareTo(dayStart) > 0;
    }


    public static final int defaultFlags = 0;

    public static final int defaultSize = 0;

    public static final boolean isSentinel(Object value) {
        // Compares by reference, so only the closedMarker object itself matches, not an equal
        // copy.
        return value == ResultParser.closedMarker;
    }

    // Reads the bits of value as an unsigned 64-bit number.
    public static final double toUnsignedDouble(long value) {
        // The top 53 bits become an exact double, are scaled by 2048 and have the low 11 bits
        // added. So -1L gives about 1.8446744073709552E19 instead of -1.0.
        return (value >>> 11) * 2048.0 + (value & 0x7ffL);
    }

    /**
     * Sums each resource's dimension in pixels divided by the display density, giving a total in
     * dp. An empty list yields 0.
     */
    public static final float totalDimensionDp(List resourceIds, Resources res) {
        float total = 0.0F;


        for (Object resourceId : resourceIds) {

            total += res.getDimension(((Number) resourceId).intValue()) / res.getDisplayMetrics().density;
        }

        return total;
    }

    /**
     * Returns PERMISSION_GRANTED only when the permission is held and its app op, if any, is
     * allowed. It returns PERMISSION_DENIED when the permission or a package is missing, and -2
     * when the op is refused.
     */
    public static int checkPermissionOp(Context context, String permission) {
        int mPid = android.os.Process.myPid();
        int mUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(permission, mPid, mUid) == -1) {
            return PackageManager.PERMISSION_DENIED;
        }

        // Permissions without an app op are granted once the runtime check passes.
        String op = AppOpsManager.permissionToOp(permission);
        if (op == null)
            return PackageManager.PERMISSION_GRANTED;

        // Without a package name, the first package registered for this uid is used.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(mUid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }

            packageName = packages[0];
        }

        int mode;
        // For the context's own package, the op is checked for the calling uid first and, only if
        // allowed, again for this uid with the op package name. A missing AppOpsManager counts as
        // ignored.
        if (android.os.Process.myUid() == mUid && Objects.equals(context.getPackageName(), packageName)) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            mode = appOpsManager == null ? AppOpsManager.MODE_IGNORED
                    : appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
            if (mode == AppOpsManager.MODE_ALLOWED) {
                String opPackageName = context.getOpPackageName();
                mode = appOpsManager == null ? AppOpsManager.MODE_IGNORED
                        : appOpsManager.checkOpNoThrow(op, mUid, opPackageName);
            }
        } else {
             // Any other package is checked as a proxy operation instead.
             mode = context.getSystemService(AppOpsManager.class)
                    .noteProxyOpNoThrow(op, packageName);
        }

        // -2 means the permission is held but its app op is not allowed.
        return mode == AppOpsManager.MODE_ALLOWED ? PackageManager.PERMISSION_GRANTED : -2;
    }

    /**
     * Returns true when descriptor equals signature or is a single outer pair of parentheses whose
     * inner text, after StringOps.trim, matches through ResultParser.areEqual. For example "(int)"
     * matches "int", while "(a)(b)" matches nothing.
     */
    public static final boolean matchesSignature(String descriptor, String signature) {

        if (descriptor.equals(signature)) {
            return true;
        }

        int descriptorLength = descriptor.length();
        boolean result = false;
        if (descriptorLength != 0) {
            int depth = 0;
            // Despite its name, rightParenCounter always equals index during the check, so the
            // test below looks at whether the current character is the first one.
            int rightParenCounter = 0;
            int index = 0;
            while (index < descriptor.length()) {
                char val = descriptor.charAt(index);
                int left_parenCount = rightParenCounter + 1;
                if (rightParenCounter == 0 && val != '(') {
                    // Return false if the first character is not a left parenthesis
                    return result;
                }

                if (val == '(') {
                    depth++;
                } else if (val == ')') {
                    // A closing parenthesis that brings depth back to zero must be the last
                    // character. Otherwise the descriptor holds more than one outer group and is
                    // rejected.
                    if (--depth == 0 && rightParenCounter != descriptor.length() - 1) {
                        return false;
                    }
                }

                index++;
                rightParenCounter = left_parenCount;
            }

            // Unbalanced text such as "((x)" ends with depth above zero and returns false.
            if (depth == 0) {
                return ResultParser.areEqual(StringOps.trim(descriptor.substring(1, descriptor.length() - 1)).toString(), signature);
            }
        }

        return result;
    }

    public static final boolean isSameValue(long val1, long val2) {
        return val1 == val2;
    }

    /**
     * Returns the index of the first '\n' at or after startIndex, or the length if none is found.
     * For "ab\ncd" from 0 it returns 2, and a startIndex at or past the end returns the length.
     */
    public static final int indexOfLineEnd(CharSequence source, int startIndex) {
        int length = source.length();
        for (int i = startIndex; i < length; i++) {
            if (source.charAt(i) == '\n') return i;
        }
        return source.length();
    }

    /**
     * Returns the index just after the last '\n' before endIndex, or 0 if there is none. For
     * "ab\ncd" with endIndex 4 it returns 3.
     */
    public static final int indexOfLineStart(CharSequence source, int endIndex) {
        for (int i = endIndex; i > 0; i--) {
            if (source.charAt(i - 1) == '\n') return i;
        }
        return 0;
    }
}
