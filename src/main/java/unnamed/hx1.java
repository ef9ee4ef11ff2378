package unnamed;

import androidx.glance.action.ActionParameters;
import androidx.glance.action.ActionParametersKt;

/** Glance holder: c0 = actionParametersOf(pairs). */
public final class hx1 {
    private hx1() {
    }

    public static ActionParameters c0(ActionParameters.Pair<?>[] pairs) {
        return ActionParametersKt.actionParametersOf(pairs);
    }
}
