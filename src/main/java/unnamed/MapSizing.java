package unnamed;

/** Holder of the kotlin.collections sizing helpers: MapsKt.mapCapacity and CollectionsKt.collectionSizeOrDefault. */
public final class MapSizing {
    public static int capacityFor(int expectedSize) { return IntMath.mapCapacity(expectedSize); }

    public static int capacityFor(Iterable<?> items, int defaultSize) { return CollectionMapper.sizeOrDefault(items, defaultSize); }

    private MapSizing() {}
}
