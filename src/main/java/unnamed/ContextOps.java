package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Holder of CoroutineContext.plus under the names callers use (combine). */
public final class ContextOps {
    public static CoroutineContext combine(CoroutineContext context, CoroutineContext other) { return context.plus(other); }

    private ContextOps() {}
}
