/*
 * Coroutine context key identified by the ThreadLocal it wraps. Two keys are equal when their
 * ThreadLocal objects are equal, and the hash is taken from that object.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
    public final ThreadLocal threadLocal;

    public ThreadLocalKey(ThreadLocal threadLocal) {
        this.threadLocal = threadLocal;
    }

    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof ThreadLocalKey) && this.threadLocal.equals(((ThreadLocalKey) obj).threadLocal));
    }

    public final int hashCode() {
        return this.threadLocal.hashCode();
    }

    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }
}
