/*
 * Bridges a font-load callback to a q90 continuation: a loaded Typeface is passed on through g,
 * and a failure is passed through n as an IllegalStateException.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends CalendarUtils {
    public final q90 continuation;
    public final FamilyName familyName;

    public FontLoadCallback(q90 continuation, FamilyName familyName) {
        this.continuation = continuation;
        this.familyName = familyName;
    }

    @Override
    public final void onIndexChanged(int reason) {
        // The message names the family and the numeric reason, so the failure states which font
        // failed and why.
        IllegalStateException exception = new IllegalStateException(
                "Unable to load font " + familyName + " (reason=" + reason + ")");
        continuation.n(exception);
    }

    @Override
    public final void onTypefaceChanged(Typeface typeface) {
        continuation.g(typeface);
    }
}
