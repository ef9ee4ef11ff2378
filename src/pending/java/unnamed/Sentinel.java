package unnamed;

import android.content.Context;

/** Static holder (R8-merged); the app-start part reads the app language AppCompat stored. */
public final class Sentinel {
    private Sentinel() {}

    /** The stored per-app language tags (e.g. "de"), or null when none is stored. */
    public static String readLanguageTags(Context context) {
        String tags = ComposeHelpers.readAppLocales(context);
        return tags == null || tags.isEmpty() ? null : tags;
    }
}
