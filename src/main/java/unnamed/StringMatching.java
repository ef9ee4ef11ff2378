package unnamed;

import kotlin.text.StringsKt;

/** Kotlin string matching helpers (kotlin.text.StringsKt) under the name the code calls them by. */
public final class StringMatching {
    private StringMatching() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }
}
