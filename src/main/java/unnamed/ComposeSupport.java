package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder: Updater.set, the composite-key-hash update, stringResource (plain and in its own group). */
public final class ComposeSupport {
    private ComposeSupport() {}

    public static void setValue(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    /** Updater(composer) between the node setters: nothing to do. */
    public static Composer applyKeyHash(Composer composer) { return composer; }
    public static void applyKeyHash(int keyHash, Composer composer, Function2<?, ?, Unit> setter, Composer sameComposer) { UiNodeSetters.set(setter, composer, keyHash); }
    public static void updateKeyHash(int keyHash, Composer composer, Function2<?, ?, Unit> setter, Composer sameComposer) { UiNodeSetters.set(setter, composer, keyHash); }
    public static String stringResource(int id, Composer composer) { return StringResources_androidKt.stringResource(id, composer, 0); }
    public static String groupedString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
}
