/*
 * Converts local date-times and dates to Instants in a given time zone through kotlinx-datetime.
 */
package unnamed;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

/** R8-merged static holder: kotlinx-datetime conversions (U, h). */
public final class io3 {
    private io3() {}

    public static Instant U(LocalDateTime dateTime, TimeZone zone) { return TimeZoneKt.toInstant(dateTime, zone); }
    /**
     * Gives the date's first instant in the zone, even where a transition skips midnight.
     */
    public static Instant h(LocalDate date, TimeZone zone) { return TimeZoneKt.atStartOfDayIn(date, zone); }
}
