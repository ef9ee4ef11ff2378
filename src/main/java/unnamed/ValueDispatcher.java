package unnamed;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * Two-argument callbacks selected by kind. Setter cases return the unit value, and the others
 * return their computed result.
 */
public final class ValueDispatcher implements Function2 {
    public final byte kind;

    public ValueDispatcher(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ContentLambda4
    public final Object invoke(Object p1, Object p2) {
        byte b = this.kind;
        Object objInvoke = null;
        Object objInvoke2 = UnitValue.INSTANCE;
        switch (b) {
            case 24:
                kotlin.Pair pair2 = (kotlin.Pair) p1;
                kotlin.Pair pair3 = (kotlin.Pair) p2;
                pair2.getClass();
                pair3.getClass();
                // Week starts are compared by reference. Month indexes 4 and 6 match; 4 and 7 do not.
                kotlinx.datetime.YearMonth month = (kotlinx.datetime.YearMonth) pair2.getFirst();
                java.time.DayOfWeek locale = (java.time.DayOfWeek) pair2.getSecond();
                kotlinx.datetime.YearMonth month2 = (kotlinx.datetime.YearMonth) pair3.getFirst();
                // same week start and at most two months apart
                return locale == (java.time.DayOfWeek) pair3.getSecond() && Math.abs(MonthIndex.toIndex(month) - MonthIndex.toIndex(month2)) <= 2;
            // Other kinds wait in ValueDispatcher.unreached.java: nothing in the build constructs them.
            default:
                throw new IllegalStateException("Unreached kind " + b);
        }
    }

    /**
     * The int parameter is unused; the byte becomes kind.
     */
    public ValueDispatcher(int dummy, byte dummy2) {
        this.kind = dummy2;
    }
}
