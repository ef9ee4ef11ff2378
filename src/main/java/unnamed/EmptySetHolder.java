package unnamed;

import java.util.Set;

/** Holder of kotlin's empty set (EmptySet.INSTANCE). */
public final class EmptySetHolder {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySetHolder() {}
}
