/*
 * Builds a read-only Kotlin set from an array and drops repeated elements.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Holder of kotlin.collections.setOf(vararg). */
public final class CollectionFactory {
    /**
     * Keeps the order in which elements are first seen.
     */
    public static <T> Set<T> setOf(T[] elements) { return SetsKt.setOf(elements); }

    private CollectionFactory() {}
}
