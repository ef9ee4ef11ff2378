package unnamed;

import java.util.Set;

/** Holder of kotlin's empty set (EmptySet.INSTANCE): nothing selected. */
public final class NoSelection {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private NoSelection() {}
}
