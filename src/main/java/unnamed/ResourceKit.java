/*
 * Static one-line wrappers over Compose: a string-resource lookup, a Spacer drawn with the
 * caller's modifier, and an int packed as an sp TextUnit. The composable calls pass 0 as their
 * changed flags.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/** R8-merged static holder: stringResource, Spacer, sp. */
public final class ResourceKit {
    private ResourceKit() {}

    /**
     * Returns the resource text for the current configuration and reads it again when the
     * configuration changes.
     */
    public static String stringRes(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static void spacer(Composer composer, Modifier modifier) { SpacerKt.Spacer(modifier, composer, 0); }
    /** The packed TextUnit of value.sp. */
    public static long sp(int value) { return TextUnitKt.pack(4294967296L, (float) value); }
}
