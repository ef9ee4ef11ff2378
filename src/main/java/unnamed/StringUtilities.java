/*
 * Static string helpers for case-insensitive comparison, repetition, literal replacement and
 * prefix checks, plus parsers that return null instead of throwing on malformed or overflowing Int
 * and Long input. No method keeps state, so they can be called in any order. Both parsers use one
 * scheme: they accumulate the value as a negative number, check against a precomputed bound before
 * each multiply, and negate at the end unless a minus sign was read. The last group forwards to
 * kotlin.text functions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Abstract and holding only static methods, so it serves as a holder and cannot be instantiated
 * directly.
 */
public abstract class StringUtilities {
    /**
     * Compares the strings [str1] and [str2] ignoring case. Two null strings are deemed equal.
     *
     * @param str1 the first string to compare
     * @param str2 the second string to compare
     * @return true if [str1] and [str2] are equal (ignoring case) or both null
     */
    public static boolean equalsNullSafe(String str1, String str2) {
        // A null first string matches only a null second; a non-null first uses equalsIgnoreCase,
        // which returns false for a null second.
        if (str1 == null) {
            return str2 == null;
        }
        return str1.equalsIgnoreCase(str2);
    }

    /**
     * Returns a string containing a repetition of the given [string] [n] times.
     *
     * Throws [IllegalArgumentException] if the count [n] is less than zero.
     */
    public static String repeatString(int n, String string) {
        if (n < 0) {
            String message = "Count 'n' must be non-negative, but was " + n + ".";
            throw new IllegalArgumentException(message.toString());
        }
        // Zero repetitions and an empty string both fall through to the empty result.
        if (n != 0) {
            int count = 1;
            // A single repetition returns the input string's own toString.
            if (n == 1) {
                return string.toString();
            }
            int length = string.length();
            if (length != 0) {
                if (length != 1) {
                    // The builder is sized up front to length*n so the appends don't grow it; for
                    // example n=3 and "ab" yields "ababab".
                    StringBuilder sb = new StringBuilder(string.length() * n);
                    if (1 <= n) {
                        while (true) {
                            sb.append((CharSequence) string);
                            if (count == n) {
                                break;
                            }
                            count++;
                        }
                    }
                    return sb.toString();
                }
                // A one-character string fills a char array instead of appending repeatedly, so
                // n=4 and "x" gives "xxxx".
                char ch = string.charAt(0);
                char[] chars = new char[n];
                for (int i = 0; i < n; i++) {
                    chars[i] = ch;
                }
                return new String(chars);
            }
        }
        return "";
    }

    /**
     * Returns a new string with all occurrences of [oldValue] substring replaced by [newValue].
     */
    public static String replaceFirstLiteral(String str, String oldValue, String newValue) {
        // Replaces every occurrence, not only the first: after each match the search resumes at
        // index+step, so matches never overlap. With no match, the input is returned unchanged.
        int index = StringsKt.indexOf(str, oldValue, 0, false);
        if (index < 0) {
            return str;
        }
        int oldLength = oldValue.length();
        // An empty search string still has to advance by one character per match.
        int step = 1;
        if (oldLength >= 1) {
            step = oldLength;
        }
        // The capacity covers one replacement; a negative sum means int overflow and is reported
        // as OutOfMemoryError before allocating.
        int remaining = str.length() - oldLength;
        int capacity = newValue.length() + remaining;
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(capacity);
        int start = 0;
        while (true) {
            // For "a-b-c" with "-" replaced by "+": copy "a+", search from 2 and find 3, copy
            // "b+", find nothing from 4, then append the tail "c" to give "a+b+c".
            sb = sb.append(str, start, index).append(newValue);
            start = index + oldLength;
            // This check ends the loop once a match sits at the very end of the string, which only
            // an empty search string can reach.
            if (index < str.length()) {
                index = StringsKt.indexOf(str, oldValue, index + step, false);
                if (index > 0) {
                    continue;
                }
            }
            return sb.append(str, start, str.length()).toString();
        }
    }

    public static boolean startsWithIgnoringCase(String str, String prefix, boolean ignoreCase) {
        // Without ignoreCase this is a plain startsWith; with it, regionMatches compares the first
        // prefix.length() characters ignoring case and returns false when str is shorter.
        if (!ignoreCase) {
            return str.startsWith(prefix);
        }
        int length = prefix.length();
        if (!ignoreCase) {
            return str.regionMatches(0, prefix, 0, length);
        }
        return str.regionMatches(ignoreCase, 0, prefix, 0, length);
    }

    public static Integer toIntOrNull(String str) {
        // Rejects an unsupported radix through Kotlin's checkRadix; empty input yields null.
        CharsKt.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            // The value is accumulated as a negative number so that Integer.MIN_VALUE fits.
            int result = 0;
            char first = str.charAt(0);
            // A first character below '0' can only be a sign: a lone sign or any other such
            // character yields null, '-' widens the limit to Integer.MIN_VALUE, and '+' keeps it
            // at -Integer.MAX_VALUE.
            int comparison = Intrinsics.compare(first, 48);
            int limit = -2147483647;
            int i;
            int negative;
            if (comparison < 0) {
                i = 1;
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Integer.MIN_VALUE;
                    negative = 1;
                } else {
                    negative = 0;
                }
            } else {
                negative = 0;
                i = 0;
            }
            // A coarse first bound. Once result falls below it, the bound is replaced once by
            // limit/10; falling below the bound again, or already being below limit/10, means the
            // next multiply would overflow.
            int limitBeforeMultiplication = -59652323;
            for (; i < length; i++) {
                // Character.digit returns -1 for any character that is not a decimal digit in
                // radix 10, which rejects the whole string.
                int digit = Character.digit((int) str.charAt(i), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMultiplication) {
                    if (limitBeforeMultiplication != -59652323) {
                        return null;
                    }
                    limitBeforeMultiplication = limit / 10;
                    if (result < limitBeforeMultiplication) {
                        return null;
                    }
                }
                int multiplied = result * 10;
                // Tests result*10 - digit >= limit without overflowing. For example "2147483648"
                // reaches result -214748364, and multiplied -2147483640 is below -2147483647+8, so
                // it returns null.
                if (multiplied < limit + digit) {
                    return null;
                }
                result = multiplied - digit;
            }
            // The negative accumulator is returned as it is after '-', and negated otherwise; this
            // cannot overflow because unsigned or '+' input is capped at -Long or -Integer
            // MAX_VALUE.
            if (negative != 0) {
                return result;
            }
            return -result;
        }
        return null;
    }

    public static Long toLongOrNull(String str) {
        return toLongOrNullRadix(10, str);
    }

    public static Long toLongOrNullRadix(int radix, String str) {
        // Same scheme as toIntOrNull, using long arithmetic and any radix that checkRadix accepts;
        // for example radix 16 with "-ff" accumulates -15, then -255, and returns -255.
        CharsKt.checkRadix(radix);
        int length = str.length();
        if (length != 0) {
            int i = 0;
            char first = str.charAt(0);
            int comparison = Intrinsics.compare(first, 48);
            // The value is accumulated as a negative number so that Long.MIN_VALUE fits.
            long limit = -9223372036854775807L;
            int negative;
            // The negative flag is set for any leading character below '0' and cleared again for
            // '+'; both signs move parsing past the first character.
            if (comparison < 0) {
                negative = 1;
                if (length == 1) {
                    return null;
                }
                if (first != '+') {
                    if (first != '-') {
                        return null;
                    }
                    limit = Long.MIN_VALUE;
                    i = 1;
                } else {
                    negative = 0;
                    i = 1;
                }
            } else {
                negative = 0;
            }
            long result = 0L;
            // Same one-time bound replacement as in toIntOrNull, recomputed as limit/radix.
            long limitBeforeMultiplication = -256204778801521550L;
            for (; i < length; i++) {
                int digit = Character.digit((int) str.charAt(i), radix);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMultiplication) {
                    if (limitBeforeMultiplication != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMultiplication = limit / radix;
                    if (result < limitBeforeMultiplication) {
                        return null;
                    }
                }
                long multiplied = result * radix;
                long digitValue = digit;
                // Same overflow test as the Int parser: multiplied - digit must not fall below
                // limit.
                if (multiplied < limit + digitValue) {
                    return null;
                }
                result = multiplied - digitValue;
            }
            if (negative != 0) {
                return result;
            }
            return -result;
        }
        return null;
    }

    // (editor) kotlin.text functions under the names RecurrenceText calls.
    public static java.util.List split(String text, char[] delimiters) { return kotlin.text.StringsKt.split(text, delimiters, false, 0); }
    public static String removePrefix(String text, String prefix) { return kotlin.text.StringsKt.removePrefix(text, prefix); }
    public static boolean isBlankString(String text) { return kotlin.text.StringsKt.isBlank(text); }
    public static int indexOfChar(String text, char c, int from, int defaults) { return text.indexOf(c, from); }
    /**
     * Unlike trimEnd, this returns the trimmed CharSequence without converting it to a String.
     */
    public static CharSequence trim(String text) { return kotlin.text.StringsKt.trim((CharSequence) text); }
    public static String trimEnd(String text) { return kotlin.text.StringsKt.trimEnd((CharSequence) text).toString(); }
    public static int indexOf(String text, String other, int from, boolean ignoreCase, int defaults) {
        return kotlin.text.StringsKt.indexOf((CharSequence) text, other, from, ignoreCase);
    }
}
