/*
 * Static wrappers that hand raw Java collections to Kotlin's CollectionsKt functions. Only plus
 * builds its result here.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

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

    /**
     * A count of zero gives an empty list, and a negative count throws.
     */
    public static List take(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    /**
     * Copies items first, so the caller's collection is left unchanged.
     */
    public static java.util.ArrayList plus(Collection items, Iterable more) {
        java.util.ArrayList result = new java.util.ArrayList(items);
        CollectionsKt.addAll(result, more);
        return result;
    }

    /**
     * Throws NoSuchElementException when the list is empty.
     */
    public static Object first(List items) {
        return CollectionsKt.first(items);
    }
}
