/*
 * Gathers Glance's composition locals into static fields, so callers read size, context, state,
 * glance id and colors from one place.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.glance.CompositionLocalsKt;

public abstract class DefaultProviders {
    // Glance's composition locals (the copies of their defaults are not needed).
    public static final ProvidableCompositionLocal<androidx.compose.ui.unit.DpSize> localSize = CompositionLocalsKt.getLocalSize();
    public static final ProvidableCompositionLocal<android.content.Context> localContext = CompositionLocalsKt.getLocalContext();
    /**
     * Reads Glance's state local.
     */
    public static final ProvidableCompositionLocal<Object> localOwner = CompositionLocalsKt.getLocalState();
    public static final ProvidableCompositionLocal<androidx.glance.GlanceId> localGlanceId = CompositionLocalsKt.getLocalGlanceId();
    /**
     * Reads Glance's color providers local.
     */
    public static final ProvidableCompositionLocal<androidx.glance.color.ColorProviders> localActions = CompositionLocalsKt.getLocalColors();
}
