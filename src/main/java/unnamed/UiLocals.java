/*
 * Exposes Compose's LocalDensity and LocalLayoutDirection as static fields. They are read once
 * when the class loads, so Java code can look them up by plain field access.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/** The UI CompositionLocals (LocalDensity, LocalLayoutDirection...). */
public final class UiLocals {
    private UiLocals() {}

    public static final ProvidableCompositionLocal<Density> density = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<LayoutDirection> layoutDirection = CompositionLocalsKt.getLocalLayoutDirection();
}
