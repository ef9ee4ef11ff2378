package unnamed;

/** R8-merged static holder: C0 = collectionSizeOrDefault (the size of a collection, else the default). */
public final class me0 {
    private me0() {}

    public static int C0(Iterable<?> items, int defaultSize) { return CollectionMapper.sizeOrDefault(items, defaultSize); }
}
