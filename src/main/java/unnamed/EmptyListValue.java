package unnamed;

import java.util.List;

/** Holder of kotlin's empty list (EmptyList.INSTANCE). */
public final class EmptyListValue {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListValue() {}
}
