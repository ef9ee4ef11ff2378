package unnamed;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;

/** Holds small arithmetic helpers (kotlinx.datetime date plus) under the callers' names. */
public final class MathHelpers {
    private MathHelpers() {
    }

    /** [date] moved by [count] [unit]s (LocalDate.plus(value, unit)). */
    public static LocalDate plusPeriod(LocalDate date, int count, DateTimeUnit.DateBased unit) { return LocalDateJvmKt.plus(date, count, unit); }
}
