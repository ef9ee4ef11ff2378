/*
 * Gives Java code Compose's LocalContext as a static field, fetched once when the class loads.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/** The Android CompositionLocals (LocalContext, LocalConfiguration...). */
public final class AndroidLocals {
    /**
     * A private constructor leaves the static field as the only use.
     */
    private AndroidLocals() {}

    public static final ProvidableCompositionLocal<Context> CONTEXT = AndroidCompositionLocals_androidKt.getLocalContext();
}
