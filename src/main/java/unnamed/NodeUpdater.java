package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The runtime's Updater (set/update on the node being emitted) as a static holder, with stringResource merged in. */
public final class NodeUpdater {
    private NodeUpdater() {}

    public static void set(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    public static void update(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.update(setter, composer, value); }
    /** Updater(composer) between the node setters: nothing to do. */
    public static Composer reconcile(Composer composer) { return composer; }
    public static String formattedString(int id, Object[] args, Composer composer) { return StringResources_androidKt.stringResource(id, args, composer, 0); }
}
