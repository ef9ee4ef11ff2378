/*
 * Gives a size for pre-sizing a result: a Collection's own size, or the caller's guess for any
 * other Iterable. Two more names run the same check.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Holder of CollectionsKt.collectionSizeOrDefault (the size of a collection, else the default) and flatten. */
public final class CollectionMapper {
    /**
     * Only a Collection reports its size cheaply. A List of 3 gives 3, while a non-Collection
     * Iterable with default 10 gives 10.
     */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) { return sizeOrDefault(items, defaultSize); }

    public static int ofSize(Iterable<?> items, int defaultSize) { return sizeOrDefault(items, defaultSize); }

    /**
     * Appends the inner iterables in order into one new list.
     */
    public static <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> items) { return CollectionsKt.flatten(items); }

    private CollectionMapper() {}
}
