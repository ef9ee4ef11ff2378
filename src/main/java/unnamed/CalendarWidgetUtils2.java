package unnamed;

import androidx.datastore.preferences.core.Preferences;

import java.time.DayOfWeek;
import java.time.temporal.WeekFields;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * R8-merged static helpers (the settings readers of the settings screen and small lookups).
 */
public final class CalendarWidgetUtils2 {
    private CalendarWidgetUtils2() {
    }

    /** The hours the timeline shows (timeline_hours_enabled / _start / _end). */
    public static SettingsFlags readWeekSettings(Preferences prefs) {
        return new SettingsFlags(AppSettings.timelineHoursEnabled.read(prefs), AppSettings.timelineHoursStart.read(prefs),
                AppSettings.timelineHoursEnd.read(prefs));
    }

    /** The daily digest settings. */
    public static DailyDigestSettings readSettings(Preferences prefs) {
        return new DailyDigestSettings(AppSettings.dailyDigestEnabled.read(prefs), AppSettings.dailyDigestTimeMinutes.read(prefs),
                AppSettings.dailyDigestDay.read(prefs), AppSettings.digestExcludedCalendarIds.read(prefs),
                AppSettings.dailyDigestArmedAt.read(prefs));
    }

    /** The calendars the app keeps its special dates in, by type (types without one are left out). */
    public static Map<SpecialDateType, Long> loadLongSettings(Preferences prefs) {
        LinkedHashMap<SpecialDateType, Long> result = new LinkedHashMap<>();
        for (Map.Entry<SpecialDateType, PrefKey<Long>> entry : AppSettings.specialDatesCalendars.entrySet()) {
            Long id = entry.getValue().read(prefs);
            if (id != null && id > 0) result.put(entry.getKey(), id);
        }
        return result;
    }

    /** A calendar's sync state in [map] (StatusContent), IdleState when it has none. */
    public static Object lookupOrEmpty(Map map, long key) {
        Object state = map.get(key);
        return state != null ? state : IdleState.INSTANCE;
    }

    /** The first day of the week the setting gives in [locale]. */
    public static DayOfWeek firstDayOfWeek(WeekStart weekStart, Locale locale) {
        return weekStart.resolve(WeekFields.of(locale).getFirstDayOfWeek());
    }

    /** Whether [c] is whitespace (Kotlin's Char.isWhitespace), as the HTML description parser reads it. */
    public static boolean isWhitespaceChar(char c) { return kotlin.text.CharsKt.isWhitespace(c); }
}
