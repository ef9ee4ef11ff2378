package unnamed;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;

/** Holds kotlinx.datetime date arithmetic (LocalDateJvmKt) under the callers' names. */
public final class DateMath {
    private DateMath() {
    }

    /** Whole days from [from] to [to] (negative when [to] is earlier). */
    public static int daysBetween(LocalDate from, LocalDate to) { return LocalDateJvmKt.daysUntil(from, to); }

    public static LocalDate plus(LocalDate date, int count, DateTimeUnit.DateBased unit) { return LocalDateJvmKt.plus(date, count, unit); }

    public static LocalDate minus(LocalDate date, int count, DateTimeUnit.DateBased unit) { return LocalDateJvmKt.minus(date, count, unit); }
}
