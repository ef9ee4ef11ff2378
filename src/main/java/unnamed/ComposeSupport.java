package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8-merged static holder: the composite-key-hash update, stringResource in its own group. */
public final class ComposeSupport {
    private ComposeSupport() {}

    /** Updater(composer) between the node setters: nothing to do. */
    public static Composer applyKeyHash(Composer composer) { return composer; }
    public static void applyKeyHash(int keyHash, Composer composer, Function2<?, ?, Unit> setter, Composer sameComposer) { UiNodeSetters.set(setter, composer, keyHash); }
    public static String groupedString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) { return ComposeShortcuts.groupString(composer, key, id, sameComposer, isNode); }
}
