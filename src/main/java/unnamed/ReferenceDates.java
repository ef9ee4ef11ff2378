package unnamed;

import kotlinx.datetime.LocalDate;

/** Fixed dates that day indexes count from. */
public final class ReferenceDates {
    /** 1970-01-01, day 0 of the epoch-day count. */
    public static final LocalDate EPOCH = new LocalDate(1970, 1, 1);

    private ReferenceDates() {
    }
}
