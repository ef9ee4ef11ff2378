/*
 * Helpers for hash codes and message strings. Each hash helper returns (acc + hash(value)) * m in
 * plain int arithmetic, so overflow wraps. The helpers differ only in their argument order and
 * value type. The string helpers append their parts in order.
 */
package unnamed;

import java.util.Objects;

/**
 * R8-outlined helpers of generated data-class code: hash folding ((acc + hash(v)) * m, in the
 * argument orders the callers use) and string concatenation for toString.
 */
public final class HashMixer {
    /**
     * No instances; every member is static.
     */
    private HashMixer() {
    }

    /**
     * combine and hashInt compute the same thing, e.g. value 5, acc 7, m 31 gives (7 + 5) * 31 =
     * 372.
     */
    public static int combine(int value, int acc, int m) { return (acc + Integer.hashCode(value)) * m; }

    public static int hashInt(int value, int acc, int m) { return (acc + Integer.hashCode(value)) * m; }

    /**
     * Long.hashCode folds the high word into the low one, so value 1L << 32 hashes to 1, and with
     * acc 0 and m 31 the result is 31.
     */
    public static int hashLong(long value, int acc, int m) { return (acc + Long.hashCode(value)) * m; }

    public static int mixLong(long value, int acc, int m) { return (acc + Long.hashCode(value)) * m; }

    /**
     * Overloads are picked by the first argument's static type; an int first argument with int acc
     * and m matches mix(int, int, int) exactly, so the Object overload below is never chosen for
     * it.
     */
    public static int mix(long value, int acc, int m) { return (acc + Long.hashCode(value)) * m; }

    public static int mix(int value, int acc, int m) { return (acc + Integer.hashCode(value)) * m; }

    /**
     * Objects.hashCode gives 0 for null, so a null value leaves acc * m.
     */
    public static int mix(int acc, int m, Object value) { return (acc + Objects.hashCode(value)) * m; }

    public static int hashString(int acc, int m, String value) { return (acc + Objects.hashCode(value)) * m; }

    public static int mixString(int acc, int m, Object value) { return (acc + Objects.hashCode(value)) * m; }

    public static int hashObject(int acc, int m, Object value) { return (acc + Objects.hashCode(value)) * m; }

    /**
     * StringBuilder.append(Object) writes a null part as "null" and an empty array gives "".
     */
    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String format(Object... parts) { return concat(parts); }

    /** prefix + first + middle + second, e.g. "Unpaired surrogate at index 3 of 7". */
    public static String format(int first, int second, String prefix, String middle) { return prefix + first + middle + second; }

    /**
     * Returns the builder, not a String, so the caller can keep appending after prefix, value and
     * next.
     */
    public static StringBuilder startBuilder(Object value, String prefix, String next) { return new StringBuilder(prefix).append(value).append(next); }

    public static StringBuilder startString(long value, String prefix, String next) { return new StringBuilder(prefix).append(value).append(next); }

    public static String surround(int value, String prefix, String suffix) { return prefix + value + suffix; }
}
