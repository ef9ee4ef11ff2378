/*
 * Joins two coroutine contexts through CoroutineContext.plus under two names, where the second's
 * elements replace the first's that share a key.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Coroutine contexts joined (CoroutineContext.plus). */
public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    public static CoroutineContext plus(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
