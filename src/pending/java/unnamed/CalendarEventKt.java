/*
 * Turns an event form (OptionalValue) into a key/value set for a calendar store, and converts
 * between epoch millis, LocalDateTime and compact date strings in three forms: uuuuMMdd,
 * uuuuMMdd'T'HHmmss'Z' for UTC, and uuuuMMdd'T'HHmmss for floating time. buildEventTimes resolves
 * the event zone and yields start and end millis plus a zone id, in the TimeRange shape that
 * buildEventValues writes as dtstart, dtend or duration, and eventTimezone. All-day events are
 * always handled in UTC at start of day. Timed events use the form's own zone, falling back to the
 * zone the caller passes. expandRecurrenceDates parses a comma list of dates, shifts each one by
 * how far the start moved between two forms, and reformats them. The three formatters are built
 * once in the static block and shared by every parse and format method.
 */
package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class CalendarEventKt {
    public static final DateTimeFormatter localDateTimeFormatter;
    public static final DateTimeFormatter utcDateTimeFormatter;
    public static final DateTimeFormatter dateFormatter;

    static {
        // STRICT resolving rejects impossible dates such as a 30th of February instead of clamping
        // them. It needs the 'uuuu' proleptic year letter, because STRICT with 'yyyy' would also
        // demand an era field.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("uuuuMMdd");
        ResolverStyle resolverStyle = ResolverStyle.STRICT;
        dateFormatter = ofPattern.withResolverStyle(resolverStyle);
        utcDateTimeFormatter = DateTimeFormatter.ofPattern("uuuuMMdd'T'HHmmss'Z'").withResolverStyle(resolverStyle);
        localDateTimeFormatter = DateTimeFormatter.ofPattern("uuuuMMdd'T'HHmmss").withResolverStyle(resolverStyle);
    }

    /**
     * All-day events use midnight of the start date, so any stored time part is dropped; timed
     * events return the stored wall time as it is.
     */
    public static final LocalDateTime getStartDateTime(OptionalValue optionalValue) {
        if (optionalValue.allDay) {
            return optionalValue.start.localDateTime.date().value.atStartOfDay();
        }
        return optionalValue.start.localDateTime.value;
    }

    /**
     * calendarId is required: without it StateErrors.fail is called, and null is returned if that
     * call comes back. str is written under uid2445 unchanged, and timeRange supplies the millis
     * and zone id in the shape buildEventTimes produces.
     */
    public static final BuilderValues buildEventValues(OptionalValue optionalValue, String str, TimeRange timeRange) {
        long start = timeRange.start;
        long end = timeRange.end;
        Long calendarId = optionalValue.calendarId;
        if (calendarId == null) {
            StateErrors.fail("EventForm.calendarId is required");
            return null;
        }
        // The 1/0 flag is stored as allDay and also makes formatDuration count days instead of
        // seconds.
        int i = optionalValue.allDay ? 1 : 0;
        BuilderValues builderValues = new BuilderValues();
        builderValues.put("calendar_id", calendarId);
        builderValues.put("uid2445", str);
        builderValues.put("title", StringUtils.trim(optionalValue.title).toString());
        builderValues.put("allDay", i);
        builderValues.put("dtstart", start);
        String recurrence = optionalValue.recurrence;
        // A non-recurring event stores dtend; a recurring one stores rrule plus a duration and no
        // dtend. Example: a timed span of 5400000 ms becomes P5400S, and an all-day span of
        // 172800000 ms becomes P2D.
        if (recurrence == null) {
            builderValues.put("dtend", end);
        } else {
            builderValues.put("rrule", recurrence);
            builderValues.put("duration", formatDuration(end - start, i != 0));
        }
        builderValues.put("eventTimezone", timeRange.timeZone);
        builderValues.put("availability", availabilityValue(optionalValue.availability));
        builderValues.put("accessLevel", accessLevelValue(optionalValue.accessLevel));
        EventStatus normalizeStatus = AppUtilsKt.normalizeStatus(optionalValue.eventStatus);
        // Confirmed is set to null, so eventStatus is written only for the other normalized
        // statuses and is otherwise left out of the values.
        if (normalizeStatus == EventStatus.Confirmed) {
            normalizeStatus = null;
        }
        if (normalizeStatus != null) {
            builderValues.put("eventStatus", eventStatusValue(normalizeStatus));
        }
        String str2 = null;
        String obj = StringUtils.trim(optionalValue.location).toString();
        // After trimming, a blank location or description is left out rather than stored as an
        // empty string.
        if (obj.length() <= 0) {
            obj = null;
        }
        if (obj != null) {
            builderValues.put("eventLocation", obj);
        }
        String obj2 = StringUtils.trim(optionalValue.description).toString();
        if (obj2.length() > 0) {
            str2 = obj2;
        }
        if (str2 != null) {
            builderValues.put("description", str2);
        }
        return builderValues.build();
    }

    /**
     * Rewrites a date string into canonical form: timed values come out in UTC with a trailing Z,
     * and floating values are first read in zoneId. Example: a floating 09:00 read in a +02:00
     * zone comes out as 070000Z. Returns null when none of the accepted forms parses.
     */
    public static final String reformatDateTime(String str, boolean allDay, ZoneId zoneId) {
        ZoneId zoneId2 = ZoneOffset.UTC;
        LocalDateTime parseDateTime = parseDateTime(str, allDay, zoneId2, zoneId);
        if (parseDateTime != null) {
            return formatDateTime(parseDateTime, allDay, zoneId2);
        }
        return null;
    }

    /**
     * A color key str takes priority and is the only entry. Otherwise eventColor_index is put as
     * null and eventColor as num, or both are put as null when neither is given.
     */
    public static final Map eventColorValues(Integer num, String str) {
        if (str != null) {
            return Collections.singletonMap("eventColor_index", str);
        }
        if (num != null) {
            return IntMath.mapOf(new Pair("eventColor_index", null), new Pair("eventColor", num));
        }
        return IntMath.mapOf(new Pair("eventColor_index", null), new Pair("eventColor", null));
    }

    /**
     * Takes the zone from a leading parameter part of str such as "TZID=Europe/Berlin;", dropping
     * the ';' and a case-insensitive TZID=. It falls back to the id str2 and then to UTC whenever
     * a candidate is null or ZoneId.of throws. A str with no prefix yields an empty id, which
     * ZoneId.of rejects, so that case also falls through.
     */
    public static final ZoneId resolveTimeZone(String str, String str2) {
        if (str != null) {
            String dropLast = StringUtils.dropLast(getPropertyPrefix(str), 1);
            String obj = dropLast;
            if (Strings.startsWith(dropLast, "TZID=", true)) {
                obj = StringUtils.drop(dropLast, 5);
            }
            Object parsed;
            try {
                parsed = ZoneId.of(obj);
            } catch (Throwable th) {
                parsed = new ParseFailure(th);
            }
            ZoneId zoneId = (ZoneId) (parsed instanceof ParseFailure ? null : parsed);
            if (zoneId != null) {
                return zoneId;
            }
        }
        if (str2 != null) {
            Object parsed2;
            try {
                parsed2 = ZoneId.of(str2);
            } catch (Throwable th2) {
                parsed2 = new ParseFailure(th2);
            }
            ZoneId zoneId2 = (ZoneId) (parsed2 instanceof ParseFailure ? null : parsed2);
            if (zoneId2 != null) {
                return zoneId2;
            }
        }
        ZoneId zoneId3 = ZoneOffset.UTC;
        return zoneId3;
    }

    // Leading parameter part up to and including ';', if it comes before the first ','
    public static final String getPropertyPrefix(String str) {
        int indexOf = StringUtils.indexOf(str, ';', 0, 6);
        int indexOf2 = StringUtils.indexOf(str, ',', 0, 6);
        // Example: "X;a,b" has ';' at 1 before ',' at 3 and gives "X;", while "a,b;c" has the
        // comma first and gives "".
        if (indexOf < 0 || (indexOf2 >= 0 && indexOf >= indexOf2)) {
            return "";
        }
        return str.substring(0, indexOf + 1);
    }

    /**
     * Strips the parameter prefix, splits the rest on commas, trims each piece and drops the empty
     * ones. Null input gives EmptyList.INSTANCE, never null. Example: "TZID=UTC;A, B,," gives [A,
     * B].
     */
    public static final List parseDateList(String str) {
        List emptyList;
        if (str != null) {
            String substring = str.substring(getPropertyPrefix(str).length());
            Iterable iterable = StringUtils.split(substring, new char[]{','});
            ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(StringUtils.trim((String) it.next()).toString());
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : arrayList) {
                if (((String) obj).length() > 0) {
                    arrayList2.add(obj);
                }
            }
            emptyList = arrayList2;
        } else {
            emptyList = null;
        }
        if (emptyList == null) {
            return EmptyList.INSTANCE;
        }
        return emptyList;
    }

    /**
     * The instant is turned into a UTC wall time and formatted with UTC as the zone. Timed output
     * is therefore that instant with a Z, and all-day output is its UTC calendar date.
     */
    public static final String formatEpochMillis(long j, boolean z) {
        ZoneId zoneId = ZoneOffset.UTC;
        LocalDateTime localDateTime = Instant.ofEpochMilli(j).atZone(zoneId).toLocalDateTime();
        return formatDateTime(localDateTime, z, zoneId);
    }

    /**
     * All-day output (z) writes only the date and ignores both zoneId and the time. Otherwise the
     * wall time is read in zoneId and converted to UTC; for example, 09:00 in a +02:00 zone is
     * written as 070000Z.
     */
    public static final String formatDateTime(LocalDateTime localDateTime, boolean z, ZoneId zoneId) {
        String format;
        if (z) {
            LocalDate localDate = localDateTime.toLocalDate();
            format = localDate.format(dateFormatter);
        } else {
            format = localDateTime.atZone(zoneId).withZoneSameInstant(ZoneOffset.UTC).format(utcDateTimeFormatter);
        }
        return format;
    }

    /**
     * Returns a wall time in zoneId, or null if nothing parses. In timed mode (z false) a
     * Z-suffixed UTC value is tried first, then a floating value read in zoneId2, and the result
     * is converted to zoneId. In all-day mode a bare date is tried, then a date-time with or
     * without Z, and the result is always start of day.
     */
    public static final LocalDateTime parseDateTime(String str, boolean z, ZoneId zoneId, ZoneId zoneId2) {
        DateTimeFormatter dateTimeFormatter = utcDateTimeFormatter;
        DateTimeFormatter dateTimeFormatter2 = localDateTimeFormatter;
        if (!z) {
            Object parsed;
            try {
                parsed = LocalDateTime.parse(str, dateTimeFormatter).atZone(ZoneOffset.UTC);
            } catch (Throwable th) {
                parsed = new ParseFailure(th);
            }
            ZonedDateTime zonedDateTime = (ZonedDateTime) (parsed instanceof ParseFailure ? null : parsed);
            if (zonedDateTime == null) {
                // Floating time, interpreted in the given zone
                Object parsed2;
                try {
                    parsed2 = LocalDateTime.parse(str, dateTimeFormatter2).atZone(zoneId2);
                } catch (Throwable th2) {
                    parsed2 = new ParseFailure(th2);
                }
                zonedDateTime = (ZonedDateTime) (parsed2 instanceof ParseFailure ? null : parsed2);
            }
            if (zonedDateTime != null) {
                // Converting keeps the instant, so the returned local time is what a clock in
                // zoneId shows at that moment.
                ZonedDateTime converted = zonedDateTime.withZoneSameInstant(zoneId);
                if (converted != null) {
                    return converted.toLocalDateTime();
                }
            }
            return null;
        }
        Object parsed3;
        try {
            parsed3 = LocalDate.parse(str, dateFormatter);
        } catch (Throwable th3) {
            parsed3 = new ParseFailure(th3);
        }
        LocalDate localDate = (LocalDate) (parsed3 instanceof ParseFailure ? null : parsed3);
        if (localDate == null) {
            Object parsed4;
            try {
                // In all-day mode a Z-suffixed value is read as plain local fields; the Z is
                // matched as a literal and not applied as a zone.
                parsed4 = LocalDateTime.parse(str, dateTimeFormatter);
            } catch (Throwable th4) {
                parsed4 = new ParseFailure(th4);
            }
            LocalDateTime localDateTime = (LocalDateTime) (parsed4 instanceof ParseFailure ? null : parsed4);
            if (localDateTime == null) {
                Object parsed5;
                try {
                    parsed5 = LocalDateTime.parse(str, dateTimeFormatter2);
                } catch (Throwable th5) {
                    parsed5 = new ParseFailure(th5);
                }
                localDateTime = (LocalDateTime) (parsed5 instanceof ParseFailure ? null : parsed5);
            }
            if (localDateTime != null) {
                // A date-time only counts as a date when it falls on midnight
                LocalDate localDate3 = localDateTime.toLocalDate();
                // Example: a value ending T000000 gives its date, while one ending T120000 gives
                // null and the whole parse fails.
                localDate = Intrinsics.areEqual(localDateTime.toLocalTime(), LocalTime.MIDNIGHT) ? localDate3 : null;
            } else {
                localDate = null;
            }
        }
        if (localDate != null) {
            return localDate.atStartOfDay();
        }
        return null;
    }

    /**
     * Integer division truncates: an all-day span of 36 hours gives P1D, and a timed span of 1999
     * ms gives P1S. A negative span gives a negative count, for example -1500 ms gives P-1S.
     */
    public static final String formatDuration(long j, boolean z) {
        if (z) {
            return "P" + (j / 86400000) + "D";
        }
        return "P" + (j / 1000) + "S";
    }

    /**
     * A non-negative explicit duration l2 takes priority; otherwise end l minus start j is used.
     * Null is returned when neither gives a non-negative span.
     */
    public static final String buildDurationString(long j, Long l, Long l2, boolean z) {
        long durationMillis;
        if (l2 != null && l2.longValue() >= 0L) {
            durationMillis = l2.longValue();
        } else {
            if (l == null || l.longValue() - j < 0L) {
                return null;
            }
            durationMillis = l.longValue() - j;
        }
        if (!z) {
            return formatDuration(durationMillis, false);
        }
        // Round to the nearest whole day, at least one day
        long days = (durationMillis + 43200000L) / 86400000L;
        // Example: 30 hours is 108000000 ms, plus 43200000 is 151200000, and dividing by 86400000
        // gives 1, so P1D. A 10-hour span rounds to 0 and is raised to P1D.
        return formatDuration((days < 1L ? 1L : days) * 86400000L, true);
    }

    /**
     * Dates are parsed with the old form's all-day flag. Timed entries are read in the list's own
     * zone (its prefix, else the old event zone) and expressed in the old event zone before
     * shifting. The result is then written with the new form's all-day flag and zone. An empty
     * list or any unparseable entry makes the result null, and duplicates are collapsed through a
     * set before joining with commas.
     */
    public static final String expandRecurrenceDates(String str, OptionalValue optionalValue, OptionalValue optionalValue2, ZoneId zoneId) {
        boolean allDay = optionalValue.allDay;
        List parseDateList = parseDateList(str);
        if (!parseDateList.isEmpty()) {
            ZoneId resolveEventZone = resolveEventZone(optionalValue, zoneId);
            ZoneId resolveEventZone2 = resolveEventZone(optionalValue2, zoneId);
            ZoneId resolveTimeZone = resolveTimeZone(str, resolveEventZone.getId());
            // The shift is measured between the two start wall times, with all-day starts at
            // midnight. Example: moving the start from 09:00 to 10:30 gives PT1H30M, so a listed
            // 09:00 occurrence becomes 10:30.
            Duration between = Duration.between(getStartDateTime(optionalValue), getStartDateTime(optionalValue2));
            ArrayList arrayList = new ArrayList(CollectionMapper.sizeOrDefault(parseDateList, 10));
            Iterator it = parseDateList.iterator();
            while (it.hasNext()) {
                LocalDateTime parseDateTime = parseDateTime((String) it.next(), allDay, resolveEventZone, resolveTimeZone);
                if (parseDateTime == null) {
                    return null;
                }
                LocalDateTime plus = parseDateTime.plus(between);
                arrayList.add(formatDateTime(plus, optionalValue2.allDay, resolveEventZone2));
            }
            return CollectionOps.joinToString(CollectionOps.toList(CollectionOps.toSet(arrayList)), ",", null, null, null, 62);
        }
        return null;
    }

    /**
     * Maps by declaration order: ordinal 0 to 1, 1 to 0 and 2 to 2, and any other ordinal calls
     * StateErrors.unreachable. Reordering the enum constants therefore changes the stored values.
     */
    public static final int eventStatusValue(EventStatus eventStatus) {
        int i = eventStatus.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return 2;
                }
                StateErrors.unreachable();
                return 0;
            }
            return 0;
        }
        return 1;
    }

    /**
     * Maps by ordinal: 0 to 0, 1 to 3, 2 to 2 and 3 to 1. Any other ordinal calls
     * StateErrors.unreachable.
     */
    public static final int accessLevelValue(DayOption dayOption) {
        int i = dayOption.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        return 1;
                    }
                    StateErrors.unreachable();
                    return 0;
                }
                return 2;
            }
            return 3;
        }
        return 0;
    }

    /**
     * Maps by ordinal: 0 to 0, 1 to 1 and 2 to 2. Any other ordinal calls StateErrors.unreachable.
     */
    public static final int availabilityValue(Availability availability) {
        int i = availability.ordinal();
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return 2;
                }
                StateErrors.unreachable();
                return 0;
            }
            return 1;
        }
        return 0;
    }

    /**
     * All-day events run from the start date at midnight UTC to midnight UTC after the end date,
     * with zone id "UTC". The end is exclusive, so a one-day event spans exactly 86400000 ms.
     * Timed events convert start and end through the resolved event zone into epoch millis and
     * return that zone's id.
     */
    public static final TimeRange buildEventTimes(OptionalValue optionalValue, ZoneId zoneId) {
        DateTimeSpec end = optionalValue.end;
        DateTimeSpec start = optionalValue.start;
        if (optionalValue.allDay) {
            LocalDate startDate = start.localDateTime.date().value;
            ZoneId zoneId2 = ZoneOffset.UTC;
            return new TimeRange(startDate.atStartOfDay(zoneId2).toInstant().toEpochMilli(), end.localDateTime.date().value.plusDays(1L).atStartOfDay(zoneId2).toInstant().toEpochMilli(), "UTC");
        }
        ZoneId resolveEventZone = resolveEventZone(optionalValue, zoneId);
        SharedContext sharedContext = DateTimeZoneInfo.sharedContext;
        return new TimeRange(DateTimeSpecHolder.toZonedInstant(start, ComposeHelpers.toZoneTimeOrFixed(resolveEventZone)).toEpochMillis(), DateTimeSpecHolder.toZonedInstant(end, ComposeHelpers.toZoneTimeOrFixed(resolveEventZone)).toEpochMillis(), resolveEventZone.getId());
    }

    /**
     * All-day events always get UTC. Timed events use their own timeZone if ZoneId.of accepts it,
     * and the given zoneId otherwise.
     */
    public static final ZoneId resolveEventZone(OptionalValue optionalValue, ZoneId zoneId) {
        if (optionalValue.allDay) {
            ZoneId zoneId2 = ZoneOffset.UTC;
            return zoneId2;
        }
        String timeZone = optionalValue.timeZone;
        if (timeZone != null) {
            Object parsed;
            try {
                parsed = ZoneId.of(timeZone);
            } catch (Throwable th) {
                parsed = new ParseFailure(th);
            }
            ZoneId zoneId3 = (ZoneId) (parsed instanceof ParseFailure ? null : parsed);
            if (zoneId3 != null) {
                return zoneId3;
            }
        }
        return zoneId;
    }
}
