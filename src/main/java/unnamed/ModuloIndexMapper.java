/*
 * Maps a LocalDate to a DaysGrid that holds the fixed count and the date's day offset from
 * ReferenceDates.EPOCH, wrapped by floorMod into the range 0 to count - 1.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.datetime.LocalDate;

public final class ModuloIndexMapper implements Function1 {
    public final int count;

    public ModuloIndexMapper(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj) {
        LocalDate date = (LocalDate) obj;
        date.getClass();
        int days = DateMath.daysBetween(ReferenceDates.EPOCH, date);
        int count = this.count;
        // floorMod keeps dates before the epoch non-negative: with count 7, a day offset of -3
        // gives 4, where % would give -3. A count of 0 throws ArithmeticException.
        return new DaysGrid(count, Math.floorMod(days, count));
    }
}
