package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Spacer(modifier) with the arguments in R8's order. */
public final class SpacerWidgets {
    private SpacerWidgets() {}

    public static void spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    public static void emitKeyedNode(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
}
