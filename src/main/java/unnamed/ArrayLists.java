/*
 * Gives Java callers Kotlin's ArraysKt.asList, a List view over an Object array.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/** Array-to-list helper (kotlin.collections.ArraysKt.asList). */
public final class ArrayLists {
    private ArrayLists() {
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }
}
