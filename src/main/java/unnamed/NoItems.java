package unnamed;

import java.util.List;

/** Holder of kotlin's empty list (EmptyList.INSTANCE). */
public final class NoItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private NoItems() {}
}
