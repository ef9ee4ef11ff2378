/*
 * Holds two fixed kotlinx LocalDate constants, two days apart, shared as static values.
 */
package unnamed;

import kotlinx.datetime.LocalDate;

public abstract class DateConstants {
    public static final LocalDate DATE_2000_01_01 = new LocalDate(2000, 1, 1);

    public static final LocalDate DATE_2000_01_03 = new LocalDate(2000, 1, 3);
}
