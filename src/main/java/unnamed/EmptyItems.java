package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** An empty list (kotlin.collections.EmptyList), used where no items are given. */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
