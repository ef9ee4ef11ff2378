/*
 * Static wrappers that let Java code parse ISO date text and build a date from a count of epoch
 * days through kotlinx-datetime's LocalDate companion.
 */
package unnamed;

import kotlinx.datetime.LocalDate;

/** Holder of kotlinx.datetime.LocalDate's companion functions (ISO parse, epoch days). */
public final class CalendarDayCompanion {
    public static LocalDate parse(LocalDate.Companion companion, String text) {
        // The ISO format is passed explicitly as the parse format.
        return companion.parse(text, LocalDate.Formats.INSTANCE.getISO());
    }

    public static LocalDate fromEpochDays(long days) {
        return LocalDate.Companion.fromEpochDays(days);
    }

    private CalendarDayCompanion() {}
}
