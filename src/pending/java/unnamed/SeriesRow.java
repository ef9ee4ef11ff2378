/*
 * Immutable snapshot of a recurring series' calendar fields, with value equality over all ten
 * fields. toValueMap folds new exception dates into exdate and returns a column map;
 * toContentValues returns a smaller set of columns. Both clear dtend and fill duration from
 * computeDuration, which throws CalendarWriteException when no length can be found. hasRecurrence
 * reports whether rrule or rdate holds text.
 */
package unnamed;

import android.content.ContentValues;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SeriesRow {
    public final long dtStartMillis;
    public final String rrule;
    public final String timezone;
    public final String duration;
    public final int allDay;
    public final String syncId;
    public final String exdate;
    public final String rdate;
    public final Long dtEndMillis;
    public final Long occurrenceSpanMillis;

    public SeriesRow(long dtStartMillis, String rrule, String timezone, String duration, int allDay, String syncId, String exdate, String rdate, Long dtEndMillis, Long occurrenceSpanMillis) {
        this.dtStartMillis = dtStartMillis;
        this.rrule = rrule;
        this.timezone = timezone;
        this.duration = duration;
        this.allDay = allDay;
        this.syncId = syncId;
        this.exdate = exdate;
        this.rdate = rdate;
        this.dtEndMillis = dtEndMillis;
        this.occurrenceSpanMillis = occurrenceSpanMillis;
    }

    /**
     * Each millisecond value in newExDates is merged into a running exdate string, so each date
     * builds on the result of the one before it; an empty list leaves exdate as stored.
     */
    public final Map toValueMap(List newExDates) {
        // Runs first, so a series with no usable length throws before any exception date is
        // processed.
        String duration = computeDuration();
        DateTimeFormatter formatter = CircularCursor.DATE_FORMATTER;
        Iterator iterator = newExDates.iterator();
        String exdate = this.exdate;
        String timezone;
        int allDay;
        outer:
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Assigned before the exit check because the code after the loop reads them, even when
            // the list is empty.
            timezone = this.timezone;
            allDay = this.allDay;
            String prefix = null;
            if (!hasNext) {
                break;
            }
            long millis = ((Number) iterator.next()).longValue();
            int index = 0;
            boolean isAllDay;
            if (allDay != 0) {
                isAllDay = true;
            } else {
                isAllDay = false;
            }
            // The zone and the split entries come from the exdate built so far, not from the
            // field, so a date added on an earlier pass is counted again here.
            ZoneId zoneId = CircularCursor.resolveZone(exdate, timezone);
            List existing = CircularCursor.splitCommaList(exdate);
            ArrayList parsed = new ArrayList<>(CollectionMapper.sizeOrDefault(existing, 10));
            Iterator existingIterator = existing.iterator();
            while (existingIterator.hasNext()) {
                parsed.add(CircularCursor.parseDate((String) existingIterator.next(), isAllDay, zoneId));
            }
            if (!parsed.isEmpty()) {
                int size = parsed.size();
                while (index < size) {
                    Object entry = parsed.get(index);
                    index++;
                    // parseDate yields a String or null; the first null sends this date down the
                    // raw-entry path below.
                    if ((String) entry != null) {
                        continue;
                    }
                    // An entry could not be parsed: keep the raw entries and the list's prefix
                    if (exdate != null) {
                        prefix = CircularCursor.extractPrefix(exdate);
                    }
                    if (prefix == null) {
                        prefix = "";
                    }
                    // The raw entries and the new date go through distinct, sort and a comma join,
                    // and then the prefix goes in front. A timed date gets ZONED_FORMATTER only
                    // when a prefix exists; otherwise it gets fromCalendarMillis. prefix is back
                    // to null on the next pass.
                    exdate = prefix.concat(CollectionOps.joinToString(CollectionOps.sorted(CollectionOps.distinct(CollectionOps.plus(existing,
                            !isAllDay && prefix.length() != 0 ? Instant.ofEpochMilli(millis).atZone(zoneId).format(CircularCursor.ZONED_FORMATTER)
                            : CircularCursor.fromCalendarMillis(millis, isAllDay)))), ",", null, null, null, 62));
                    continue outer;
                }
            }
            // Every entry parsed, so the non-null parsed values plus the new date are
            // deduplicated, sorted as strings and joined with commas. Adding a date that is
            // already present gives no duplicate.
            String formatted = CircularCursor.fromCalendarMillis(millis, isAllDay);
            exdate = CollectionOps.joinToString(CollectionOps.sorted(CollectionOps.distinct(CollectionOps.plus(CollectionOps.filterNotNull(parsed), formatted))), ",", null, null, null, 62);
        }
        ValuePair[] pairs = new ValuePair[8];
        pairs[0] = new ValuePair("exdate", exdate);
        Long dtStart = this.dtStartMillis;
        pairs[1] = new ValuePair("dtstart", dtStart);
        // dtend is always null here and duration always set, so the series length travels in
        // duration alone.
        pairs[2] = new ValuePair("dtend", null);
        pairs[3] = new ValuePair("rrule", this.rrule);
        pairs[4] = new ValuePair("rdate", this.rdate);
        pairs[5] = new ValuePair("duration", duration);
        pairs[6] = new ValuePair("eventTimezone", timezone);
        Integer allDayValue = allDay;
        pairs[7] = new ValuePair("allDay", allDayValue);
        return MapBuilder.fromPairs(pairs);
    }

    /**
     * True when either rrule or rdate is non-null and not blank.
     */
    public final boolean hasRecurrence() {
        String rrule = this.rrule;
        if (rrule == null || TextChecks.isBlank(rrule)) {
            String rdate = this.rdate;
            if (rdate == null || TextChecks.isBlank(rdate)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike toValueMap, this leaves out exdate and rdate; it can throw through computeDuration.
     */
    public final ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("dtstart", Long.valueOf(this.dtStartMillis));
        contentValues.putNull("dtend");
        contentValues.put("rrule", this.rrule);
        contentValues.put("duration", computeDuration());
        contentValues.put("eventTimezone", this.timezone);
        contentValues.put("allDay", Integer.valueOf(this.allDay));
        return contentValues;
    }

    /**
     * A stored, non-blank duration is returned as it stands; only otherwise is one built from
     * start, end, span and the all-day flag.
     */
    public final String computeDuration() {
        String str = this.duration;
        if (str != null && !TextChecks.isBlank(str)) {
            return str;
        }
        boolean isAllDay = this.allDay != 0;
        Long end = this.dtEndMillis;
        Long span = this.occurrenceSpanMillis;
        long start = this.dtStartMillis;
        String built = CircularCursor.buildDuration(start, end, span, isAllDay);
        if (built != null) {
            return built;
        }
        throw new CalendarWriteException("Calendar write failed: ".concat("series has no usable length"));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesRow)) {
            return false;
        }
        SeriesRow seriesRow = (SeriesRow) other;
        if (this.dtStartMillis != seriesRow.dtStartMillis) {
            return false;
        }
        if (!PredicateOps.equalsNullable(this.rrule, seriesRow.rrule)) {
            return false;
        }
        if (!PredicateOps.equalsNullable(this.timezone, seriesRow.timezone)) {
            return false;
        }
        if (!PredicateOps.equalsNullable(this.duration, seriesRow.duration)) {
            return false;
        }
        if (this.allDay != seriesRow.allDay) {
            return false;
        }
        if (!PredicateOps.equalsNullable(this.syncId, seriesRow.syncId)) {
            return false;
        }
        if (!PredicateOps.equalsNullable(this.exdate, seriesRow.exdate)) {
            return false;
        }
        if (!PredicateOps.equalsNullable(this.rdate, seriesRow.rdate)) {
            return false;
        }
        if (!PredicateOps.equalsNullable(this.dtEndMillis, seriesRow.dtEndMillis)) {
            return false;
        }
        return PredicateOps.equalsNullable(this.occurrenceSpanMillis, seriesRow.occurrenceSpanMillis);
    }

    @Override
    public final int hashCode() {
        // Mixes in the same ten fields that equals compares, with 31 as the multiplier at each
        // step, so a field added to one method must be added to the other.
        int startHash = Long.hashCode(this.dtStartMillis) * 31;
        String rrule = this.rrule;
        int rruleHash = (startHash + (rrule == null ? 0 : rrule.hashCode())) * 31;
        String timezone = this.timezone;
        int timezoneHash = (rruleHash + (timezone == null ? 0 : timezone.hashCode())) * 31;
        String duration = this.duration;
        int allDayHash = SwipeValuePeek.combineHash(this.allDay, (timezoneHash + (duration == null ? 0 : duration.hashCode())) * 31, 31);
        String syncId = this.syncId;
        int syncIdHash = (allDayHash + (syncId == null ? 0 : syncId.hashCode())) * 31;
        String exdate = this.exdate;
        int exdateHash = (syncIdHash + (exdate == null ? 0 : exdate.hashCode())) * 31;
        String rdate = this.rdate;
        int rdateHash = (exdateHash + (rdate == null ? 0 : rdate.hashCode())) * 31;
        Long dtEnd = this.dtEndMillis;
        int dtEndHash = (rdateHash + (dtEnd == null ? 0 : dtEnd.hashCode())) * 31;
        Long span = this.occurrenceSpanMillis;
        return dtEndHash + (span != null ? span.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SeriesRow(dtStartMillis=");
        builder.append(this.dtStartMillis);
        builder.append(", rrule=");
        builder.append(this.rrule);
        ResourceFormatter.appendFields(builder, ", timezone=", this.timezone, ", duration=", this.duration);
        builder.append(", allDay=");
        builder.append(this.allDay);
        builder.append(", syncId=");
        builder.append(this.syncId);
        ResourceFormatter.appendFields(builder, ", exdate=", this.exdate, ", rdate=", this.rdate);
        builder.append(", dtEndMillis=");
        builder.append(this.dtEndMillis);
        builder.append(", occurrenceSpanMillis=");
        builder.append(this.occurrenceSpanMillis);
        builder.append(")");
        return builder.toString();
    }
}
