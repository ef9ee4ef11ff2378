/*
 * Gives Java callers a static setOf that passes an element array straight to Kotlin's
 * SetsKt.setOf.
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

/** Kotlin's setOf (kotlin.collections.SetsKt). */
public final class SetFactory {
    private SetFactory() {
    }

    public static Set setOf(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
