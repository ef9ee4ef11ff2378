package unnamed;

import java.util.Collection;

/** Holder of kotlin.collections.collectionSizeOrDefault (the size of a Collection, else the default). */
public final class CollectionSizes {
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    public static int defaultSize(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }

    private CollectionSizes() {}

    /** The month's number (1-12); RecurrenceText's month arithmetic. */
    public static int monthOf(java.time.Month month) { return month.getValue(); }
}
