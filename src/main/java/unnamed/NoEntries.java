package unnamed;

import java.util.Map;

/** Holder of kotlin's empty map (EmptyMap.INSTANCE). */
public final class NoEntries {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private NoEntries() {}
}
