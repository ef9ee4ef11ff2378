/*
 * Static Java-style wrappers that forward to Compose: a string looked up by resource id,
 * optionally formatted with arguments, a Spacer, and a node property set through UiNodeSetters.
 * Each composable call passes 0 as its changed mask, so the callee compares its own inputs.
 * refreshKeyHash returns the composer it was given, unchanged.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder: stringResource, Spacer, Updater.set for layout nodes. */
public final class ComposeResources {
    private ComposeResources() {}

    public static String stringResource(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String formattedStringResource(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
    /**
     * The composer comes first here, but SpacerKt.Spacer takes the modifier first, then the
     * composer and the changed mask.
     */
    public static void Spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    public static void setNodeValue(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    /** Updater(composer) between the node setters: nothing to do. */
    public static Composer refreshKeyHash(Composer composer) { return composer; }
}
