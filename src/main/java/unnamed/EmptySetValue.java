package unnamed;

import java.util.Set;

/** Holder of kotlin's empty set (EmptySet.INSTANCE). */
public final class EmptySetValue {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySetValue() {}
}
