package unnamed;

import java.util.Map;

/** Holder of kotlin's empty map (EmptyMap.INSTANCE; also as `instance`). */
public final class EmptyMapValue {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();
    public static final Map instance = INSTANCE;

    private EmptyMapValue() {}
}
