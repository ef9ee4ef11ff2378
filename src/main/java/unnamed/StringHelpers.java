/*
 * Static Java forwards to kotlin.text, with the Kotlin optional arguments filled in.
 */
package unnamed;

import java.util.List;
import kotlin.text.StringsKt;

/** Kotlin string helpers (kotlin.text.StringsKt) under the name the code calls them by. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /**
     * Splits on any of the chars, case-sensitively; limit 0 means there is no cap on the number of
     * pieces.
     */
    public static List split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /**
     * Count comes first, the reverse of the StringsKt.drop order.
     */
    public static String drop(int count, String text) {
        return StringsKt.drop(text, count);
    }

    public static boolean equalsIgnoreCase(String a, String b) {
        return StringsKt.equals(a, b, true);
    }
}
