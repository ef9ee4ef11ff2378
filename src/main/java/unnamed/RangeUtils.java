/*
 * Clamps a value into [min, max] by handing int and Comparable values to Kotlin's
 * RangesKt.coerceIn.
 */
package unnamed;

import kotlin.ranges.RangesKt;

/** Holds kotlin.ranges coercion functions (RangesKt) under the callers' names. */
public final class RangeUtils {
    private RangeUtils() {
    }

    /**
     * For example coerceIn(12, 0, 10) returns 10; a min above max makes coerceIn throw
     * IllegalArgumentException.
     */
    public static int coerceIn(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }

    public static int clamp(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }

    public static <T extends Comparable<? super T>> T coerceInBounds(T value, T min, T max) { return RangesKt.coerceIn(value, min, max); }
}
