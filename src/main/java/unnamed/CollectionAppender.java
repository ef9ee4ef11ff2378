/*
 * Adds each element of an Iterable to a Java collection through Kotlin's addAll.
 */
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** Kotlin's MutableCollection.addAll(Iterable) (kotlin.collections.CollectionsKt). */
public final class CollectionAppender {
    private CollectionAppender() {
    }

    /**
     * Returns true when at least one element was added.
     */
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
