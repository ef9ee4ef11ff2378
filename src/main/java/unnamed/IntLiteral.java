package unnamed;

/** R8-merged static holder: the subtitle texts of the notification settings rows. */
public final class IntLiteral {
    private IntLiteral() {}

    // Subtitles of the notification settings rows (SettingsScreenContent2).
    /** The calendars a row's picker chose, by name, e.g. "Work, Home"; an empty list gives a dash. */
    public static String formatValue(java.util.List calendars, androidx.compose.runtime.Composer composer) {
        StringBuilder text = new StringBuilder();
        for (Object value : calendars) {
            if (text.length() > 0) text.append(", ");
            text.append(((CalendarEntry) value).name);
        }
        return text.length() == 0 ? "\u2014" : text.toString();
    }

    /** A length in minutes as text. */
    public static String formatValue(int minutes, androidx.compose.runtime.Composer composer) {
        return Durations.formatMinutes(minutes, composer);
    }

    /** A time of day (minutes after midnight) as text (the all-day reminder time). */
    public static String formatDuration(int minutes, androidx.compose.runtime.Composer composer) {
        return ReminderScreenHelpers.formatMinutes(minutes, composer);
    }
}
