package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The runtime's Updater (set on the node being emitted) as a static holder. */
public final class Updater {
    private Updater() {}

    public static void set(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
}
