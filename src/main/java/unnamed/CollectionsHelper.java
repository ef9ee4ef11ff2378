/*
 * Gives three static names for one operation: each hands items and defaultSize unchanged to
 * CollectionMapper.sizeOrDefault and returns its result, so every name gives the same answer.
 */
package unnamed;

/** Holder of CollectionsKt.collectionSizeOrDefault (also under its R8 name g0). */
public final class CollectionsHelper {
    public static int collectionSizeOrDefault(Iterable<?> items, int defaultSize) { return CollectionMapper.sizeOrDefault(items, defaultSize); }

    public static int sizeOrDefault(Iterable<?> items, int defaultSize) { return CollectionMapper.sizeOrDefault(items, defaultSize); }

    public static int g0(Iterable<?> items, int defaultSize) { return CollectionMapper.sizeOrDefault(items, defaultSize); }

    private CollectionsHelper() {}
}
