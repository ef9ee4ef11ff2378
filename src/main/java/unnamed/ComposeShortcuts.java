package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** R8-outlined call sequences of lowered layout code: the composite-key-hash update of a node, a string resource in its own group, a spacer then a string. */
public final class ComposeShortcuts {
    private ComposeShortcuts() {}

    /** Updater.set(keyHash, SetCompositeKeyHash) on the node being emitted. */
    public static void applyCompositeHash(int keyHash, Composer composer, Function2<?, ?, Unit> setter, Composer sameComposer) { UiNodeSetters.set(setter, composer, keyHash); }

    /** stringResource(id) inside a replace group with the given key. */
    public static String groupString(Composer composer, int key, int id, Composer sameComposer, boolean isNode) {
        composer.startReplaceGroup(key);
        String text = StringResources_androidKt.stringResource(id, composer, 0);
        composer.endReplaceGroup();
        return text;
    }

    /** Spacer(modifier.height(height)) followed by stringResource(id). */
    public static String spacerThenString(Modifier modifier, float height, Composer composer, int id, Composer sameComposer) {
        SpacerKt.Spacer(SizeModifiers.height(modifier, height), composer, 0);
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
