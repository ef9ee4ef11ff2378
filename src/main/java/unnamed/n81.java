package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** R8 name of kotlin.collections.EmptyList: g = the empty list (emptyList()). */
public final class n81 {
    public static final List g = CollectionsKt.emptyList();

    private n81() {}
}
