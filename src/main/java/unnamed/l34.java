package unnamed;

import kotlin.Unit;

/** R8-merged holder of kotlin.Unit.INSTANCE (field a). */
public final class l34 {
    public static final Unit a = Unit.INSTANCE;

    private l34() {}
}
