package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin collection helpers (kotlin.collections.CollectionsKt) under the name the code calls them by. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static List drop(Iterable items, int count) {
        return CollectionsKt.drop(items, count);
    }

    public static java.util.ArrayList plus(Collection items, Iterable more) {
        java.util.ArrayList result = new java.util.ArrayList(items);
        CollectionsKt.addAll(result, more);
        return result;
    }

    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    public static Object firstOrNull(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    /** joinToString in its `$default` call shape: bit 1 separator, 2 prefix, 4 postfix, 32 transform select the defaults (8/16: limit, truncated). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 || separator == null ? ", " : separator,
                (defaults & 2) != 0 || prefix == null ? "" : prefix, (defaults & 4) != 0 || postfix == null ? "" : postfix,
                -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
