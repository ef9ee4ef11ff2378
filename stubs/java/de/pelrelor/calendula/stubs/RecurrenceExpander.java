// Stands in for the recurrence expansion of Android's calendar provider (com.android.calendarcommon2
// RecurrenceProcessor/RecurrenceSet/Duration): expands an event's DTSTART with RRULE/RDATE/EXRULE/EXDATE
// into occurrence start times, the way the provider fills its Instances table. Test/host support only.
package de.pelrelor.calendula.stubs;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Turns an event's start time plus RRULE, RDATE, EXRULE and EXDATE text into an ascending,
 * duplicate-free list of occurrence start times in epoch millis, leaving out rule and RDATE times
 * after rangeEnd. Each rule line is expanded by walking periods of its frequency and interval,
 * collecting candidate dates from its BY parts, trimming them with BYSETPOS, and stopping at
 * COUNT, UNTIL, rangeEnd or a fixed period bound. RDATE values are added, and EXRULE and EXDATE
 * times are removed by exact millis match. All-day events are handled in UTC. Helpers parse
 * durations and date lists and convert between millis and Julian day numbers.
 */
public final class RecurrenceExpander {
    private RecurrenceExpander() {}

    /** Safety bound on the number of periods walked for one rule. */
    private static final int MAX_PERIODS = 200_000;

    /**
     * Start times (epoch millis) of the occurrences of a recurring event that begin at or before
     * {@code rangeEnd}. All-day events are expanded in UTC, others in {@code zone}.
     */
    public static List<Long> expand(long dtStart, String rrule, String rdate, String exrule, String exdate,
                                    ZoneId zone, boolean allDay, long rangeEnd) {
        ZoneId z = allDay ? ZoneOffset.UTC : zone;
        ZonedDateTime start = Instant.ofEpochMilli(dtStart).atZone(z);
        TreeSet<Long> out = new TreeSet<>();
        boolean hasRule = rrule != null && !rrule.trim().isEmpty();
        if (hasRule) {
            for (String line : rrule.split("\n")) {
                if (!line.trim().isEmpty()) out.addAll(expandRule(start, line, rangeEnd));
            }
        } else {
            out.add(dtStart);
        }
        if (rdate != null && !rdate.trim().isEmpty()) {
            for (long t : parseDateList(rdate, z, allDay)) if (t <= rangeEnd) out.add(t);
        }
        if (exrule != null && !exrule.trim().isEmpty()) {
            for (String line : exrule.split("\n")) {
                if (!line.trim().isEmpty()) out.removeAll(expandRule(start, line, rangeEnd));
            }
        }
        if (exdate != null && !exdate.trim().isEmpty()) {
            out.removeAll(parseDateList(exdate, z, allDay));
        }
        return new ArrayList<>(out);
    }

    /** Parses an RFC 5545 DURATION such as P1D, PT1H, PT3600S, P1W, -PT15M into millis; null/blank gives -1. */
    public static long parseDuration(String s) {
        if (s == null) return -1;
        String d = s.trim().toUpperCase(Locale.ROOT);
        if (d.isEmpty()) return -1;
        int sign = 1;
        int i = 0;
        if (d.charAt(0) == '-' || d.charAt(0) == '+') { sign = d.charAt(0) == '-' ? -1 : 1; i++; }
        if (i >= d.length() || d.charAt(i) != 'P') return -1;
        i++;
        long ms = 0;
        long num = 0;
        boolean time = false;
        for (; i < d.length(); i++) {
            char c = d.charAt(i);
            if (Character.isDigit(c)) { num = num * 10 + (c - '0'); continue; }
            switch (c) {
                case 'T': time = true; break;
                case 'W': ms += num * 7L * 86_400_000L; break;
                case 'D': ms += num * 86_400_000L; break;
                case 'H': ms += num * 3_600_000L; break;
                case 'M': ms += time ? num * 60_000L : num * 30L * 86_400_000L; break;
                case 'S': ms += num * 1000L; break;
                default: return -1;
            }
            num = 0;
        }
        return sign * ms;
    }

    /** Parses RDATE/EXDATE values: lines like "TZID=Europe/Berlin:20240105T100000,20240112T100000",
     * "VALUE=DATE:20240105", "20240105T090000Z"; values may be comma separated. */
    public static List<Long> parseDateList(String text, ZoneId zone, boolean allDay) {
        List<Long> out = new ArrayList<>();
        for (String rawLine : text.split("\r?\n")) {
            String line = rawLine.trim();
            if (line.isEmpty()) continue;
            ZoneId z = zone;
            int colon = line.lastIndexOf(':');
            if (colon >= 0) {
                String params = line.substring(0, colon);
                line = line.substring(colon + 1);
                for (String p : params.split(";")) {
                    if (p.toUpperCase(Locale.ROOT).startsWith("TZID=")) {
                        try { z = ZoneId.of(p.substring(5)); } catch (Exception ignored) { }
                    }
                }
            }
            for (String v : line.split(",")) {
                v = v.trim();
                if (v.isEmpty()) continue;
                try { out.add(parseDateTime(v, allDay ? ZoneOffset.UTC : z)); } catch (Exception ignored) { }
            }
        }
        return out;
    }

    /** yyyyMMdd, yyyyMMdd'T'HHmmss or yyyyMMdd'T'HHmmss'Z' into epoch millis. */
    public static long parseDateTime(String v, ZoneId zone) {
        LocalDate date = LocalDate.of(Integer.parseInt(v.substring(0, 4)), Integer.parseInt(v.substring(4, 6)),
                Integer.parseInt(v.substring(6, 8)));
        if (v.length() < 15) return date.atStartOfDay(zone).toInstant().toEpochMilli();
        LocalTime time = LocalTime.of(Integer.parseInt(v.substring(9, 11)), Integer.parseInt(v.substring(11, 13)),
                Integer.parseInt(v.substring(13, 15)));
        ZoneId z = v.endsWith("Z") ? ZoneOffset.UTC : zone;
        return ZonedDateTime.of(date, time, z).toInstant().toEpochMilli();
    }

    private static final String[] DAYS = {"MO", "TU", "WE", "TH", "FR", "SA", "SU"};

    private static final class ByDay {
        final int ordinal; final DayOfWeek day;
        ByDay(int ordinal, DayOfWeek day) { this.ordinal = ordinal; this.day = day; }
    }

    private static List<Integer> ints(String s) {
        List<Integer> out = new ArrayList<>();
        if (s == null) return out;
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(Integer.parseInt(p.trim()));
        return out;
    }

    private static List<Long> expandRule(ZonedDateTime start, String rule, long rangeEnd) {
        String r = rule.trim();
        if (r.toUpperCase(Locale.ROOT).startsWith("RRULE:") || r.toUpperCase(Locale.ROOT).startsWith("EXRULE:")) {
            r = r.substring(r.indexOf(':') + 1);
        }
        Map<String, String> p = new HashMap<>();
        for (String part : r.split(";")) {
            int eq = part.indexOf('=');
            if (eq > 0) p.put(part.substring(0, eq).trim().toUpperCase(Locale.ROOT), part.substring(eq + 1).trim());
        }
        String freq = p.getOrDefault("FREQ", "DAILY").toUpperCase(Locale.ROOT);
        int interval = Math.max(1, p.containsKey("INTERVAL") ? Integer.parseInt(p.get("INTERVAL")) : 1);
        int count = p.containsKey("COUNT") ? Integer.parseInt(p.get("COUNT")) : -1;
        long until = Long.MAX_VALUE;
        if (p.containsKey("UNTIL")) {
            String u = p.get("UNTIL");
            until = u.length() < 15
                    ? LocalDate.parse(u, java.time.format.DateTimeFormatter.BASIC_ISO_DATE).plusDays(1)
                        .atStartOfDay(start.getZone()).toInstant().toEpochMilli() - 1
                    : parseDateTime(u, start.getZone());
        }
        List<ByDay> byDay = new ArrayList<>();
        if (p.containsKey("BYDAY")) {
            for (String d : p.get("BYDAY").split(",")) {
                d = d.trim().toUpperCase(Locale.ROOT);
                if (d.length() < 2) continue;
                String name = d.substring(d.length() - 2);
                String ord = d.substring(0, d.length() - 2).replace("+", "");
                for (int i = 0; i < 7; i++) {
                    if (DAYS[i].equals(name)) byDay.add(new ByDay(ord.isEmpty() ? 0 : Integer.parseInt(ord), DayOfWeek.of(i + 1)));
                }
            }
        }
        List<Integer> byMonthDay = ints(p.get("BYMONTHDAY"));
        List<Integer> byMonth = ints(p.get("BYMONTH"));
        List<Integer> bySetPos = ints(p.get("BYSETPOS"));
        List<Integer> byYearDay = ints(p.get("BYYEARDAY"));
        DayOfWeek wkst = DayOfWeek.MONDAY;
        if (p.containsKey("WKST")) {
            for (int i = 0; i < 7; i++) if (DAYS[i].equalsIgnoreCase(p.get("WKST"))) wkst = DayOfWeek.of(i + 1);
        }
        LocalDate startDate = start.toLocalDate();
        LocalTime startTime = start.toLocalTime();
        ZoneId zone = start.getZone();
        long startMs = start.toInstant().toEpochMilli();

        List<Long> out = new ArrayList<>();
        int produced = 0;
        for (int k = 0; k < MAX_PERIODS; k++) {
            List<LocalDate> cands = new ArrayList<>();
            LocalDate periodStart;
            switch (freq) {
                case "YEARLY": {
                    periodStart = startDate.withDayOfYear(1).plusYears((long) k * interval);
                    int year = periodStart.getYear();
                    if (!byYearDay.isEmpty()) {
                        int len = periodStart.lengthOfYear();
                        for (int yd : byYearDay) {
                            int n = yd > 0 ? yd : len + yd + 1;
                            if (n >= 1 && n <= len) cands.add(periodStart.withDayOfYear(n));
                        }
                    } else if (byMonth.isEmpty() && byMonthDay.isEmpty() && !byDay.isEmpty()) {
                        cands.addAll(daysInRange(periodStart, periodStart.plusYears(1), byDay));
                    } else {
                        List<Integer> months = byMonth.isEmpty() ? Collections.singletonList(startDate.getMonthValue()) : byMonth;
                        for (int m : months) {
                            LocalDate first = LocalDate.of(year, m, 1);
                            cands.addAll(monthCandidates(first, byDay, byMonthDay, startDate.getDayOfMonth()));
                        }
                    }
                    break;
                }
                case "MONTHLY": {
                    periodStart = startDate.withDayOfMonth(1).plusMonths((long) k * interval);
                    if (byMonth.isEmpty() || byMonth.contains(periodStart.getMonthValue())) {
                        cands.addAll(monthCandidates(periodStart, byDay, byMonthDay, startDate.getDayOfMonth()));
                    }
                    break;
                }
                case "WEEKLY": {
                    LocalDate weekStart = startDate.with(TemporalAdjusters.previousOrSame(wkst));
                    periodStart = weekStart.plusWeeks((long) k * interval);
                    for (int i = 0; i < 7; i++) {
                        LocalDate d = periodStart.plusDays(i);
                        boolean dayOk = byDay.isEmpty() ? d.getDayOfWeek() == startDate.getDayOfWeek() : matchesDay(d, byDay);
                        if (dayOk && (byMonth.isEmpty() || byMonth.contains(d.getMonthValue()))) cands.add(d);
                    }
                    break;
                }
                case "HOURLY": case "MINUTELY": case "SECONDLY": {
                    long step = "HOURLY".equals(freq) ? 3_600_000L : "MINUTELY".equals(freq) ? 60_000L : 1000L;
                    long t = startMs + (long) k * interval * step;
                    if (t > rangeEnd || t > until || (count >= 0 && produced >= count)) return out;
                    out.add(t);
                    produced++;
                    continue;
                }
                default: { // DAILY
                    periodStart = startDate.plusDays((long) k * interval);
                    LocalDate d = periodStart;
                    if ((byMonth.isEmpty() || byMonth.contains(d.getMonthValue()))
                            && (byMonthDay.isEmpty() || matchesMonthDay(d, byMonthDay))
                            && (byDay.isEmpty() || matchesDay(d, byDay))) cands.add(d);
                    break;
                }
            }
            Collections.sort(cands);
            if (!bySetPos.isEmpty() && !cands.isEmpty()) {
                List<LocalDate> picked = new ArrayList<>();
                for (int pos : bySetPos) {
                    int idx = pos > 0 ? pos - 1 : cands.size() + pos;
                    if (idx >= 0 && idx < cands.size()) picked.add(cands.get(idx));
                }
                Collections.sort(picked);
                cands = picked;
            }
            for (LocalDate d : cands) {
                long t = ZonedDateTime.of(LocalDateTime.of(d, startTime), zone).toInstant().toEpochMilli();
                if (t < startMs) continue;
                if (t > until || (count >= 0 && produced >= count)) return out;
                if (t > rangeEnd) return out;
                out.add(t);
                produced++;
            }
            if (periodStart.atStartOfDay(zone).toInstant().toEpochMilli() > rangeEnd) return out;
        }
        return out;
    }

    private static boolean matchesDay(LocalDate d, List<ByDay> byDay) {
        for (ByDay b : byDay) if (b.day == d.getDayOfWeek()) return true;
        return false;
    }

    private static boolean matchesMonthDay(LocalDate d, List<Integer> byMonthDay) {
        int len = d.lengthOfMonth();
        for (int md : byMonthDay) if ((md > 0 ? md : len + md + 1) == d.getDayOfMonth()) return true;
        return false;
    }

    /** Days in [from, to) matching BYDAY, with ordinals counted within that range. */
    private static List<LocalDate> daysInRange(LocalDate from, LocalDate to, List<ByDay> byDay) {
        List<LocalDate> out = new ArrayList<>();
        for (ByDay b : byDay) {
            List<LocalDate> all = new ArrayList<>();
            for (LocalDate d = from.with(TemporalAdjusters.nextOrSame(b.day)); d.isBefore(to); d = d.plusWeeks(1)) all.add(d);
            if (b.ordinal == 0) out.addAll(all);
            else {
                int idx = b.ordinal > 0 ? b.ordinal - 1 : all.size() + b.ordinal;
                if (idx >= 0 && idx < all.size()) out.add(all.get(idx));
            }
        }
        return out;
    }

    private static List<LocalDate> monthCandidates(LocalDate first, List<ByDay> byDay, List<Integer> byMonthDay, int defaultDay) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate next = first.plusMonths(1);
        if (!byDay.isEmpty()) {
            for (LocalDate d : daysInRange(first, next, byDay)) {
                if (byMonthDay.isEmpty() || matchesMonthDay(d, byMonthDay)) out.add(d);
            }
        } else if (!byMonthDay.isEmpty()) {
            int len = first.lengthOfMonth();
            for (int md : byMonthDay) {
                int n = md > 0 ? md : len + md + 1;
                if (n >= 1 && n <= len) out.add(first.withDayOfMonth(n));
            }
        } else if (defaultDay <= first.lengthOfMonth()) {
            out.add(first.withDayOfMonth(defaultDay));
        }
        return new ArrayList<>(new TreeSet<>(out));
    }

    /** Julian day number of the local date of {@code millis} in {@code zone} (as android.text.format.Time). */
    public static int julianDay(long millis, ZoneId zone) {
        return (int) (Instant.ofEpochMilli(millis).atZone(zone).toLocalDate().toEpochDay() + 2440588L);
    }

    public static int minuteOfDay(long millis, ZoneId zone) {
        LocalTime t = Instant.ofEpochMilli(millis).atZone(zone).toLocalTime();
        return t.getHour() * 60 + t.getMinute();
    }

    static long startOfJulianDay(int julian, ZoneId zone) {
        return LocalDate.ofEpochDay(julian - 2440588L).atStartOfDay(zone).toInstant().toEpochMilli();
    }

    static long daysBetween(long a, long b) { return ChronoUnit.DAYS.between(Instant.ofEpochMilli(a), Instant.ofEpochMilli(b)); }
}
