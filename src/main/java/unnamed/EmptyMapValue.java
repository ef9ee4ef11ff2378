package unnamed;

import java.util.Map;

/** Holder of kotlin's empty map (EmptyMap.INSTANCE). */
public final class EmptyMapValue {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMapValue() {}
}
