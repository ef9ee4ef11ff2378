package unnamed;

import java.util.List;

/** Holder of kotlin's empty list (EmptyList.INSTANCE; also as `instance`). */
public final class EmptyListValue {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();
    public static final List instance = INSTANCE;

    private EmptyListValue() {}
}
