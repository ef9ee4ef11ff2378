package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

/** R8-merged static holder: Updater.set (Z), coerceIn (r). */
public final class b52 {
    private b52() {}

    public static void Z(Function2<?, ?, Unit> setter, Composer composer, Object value) { UiNodeSetters.set(setter, composer, value); }
    /** Updater(composer) between the node setters: nothing to do. */
    public static Composer R(Composer composer) { return composer; }
    public static float r(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }
}
