/*
 * Composable helper that checks for an Executor provided under executorKey. When there is one and
 * the text length qualifies, it submits a DeferredTask built from the request, style, scope,
 * handler, font resolver, modifiers and bitmap flag. Both paths open and close a composer group,
 * each with its own key.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public abstract class PrefetchScheduler {

    /**
     * Null until the first length check in range runs the processor test and caches its result.
     */
    public static Boolean multiCoreCache;

    public static final ProvidableState executorKey;

    static {
        DefaultValueFactory defaultValue = new DefaultValueFactory((byte) 21);
        executorKey = new ProvidableState(defaultValue, (byte) 1);
    }

    public static final void schedule(PrefetchRequest request, ResolvedTextStyle style,
                                      FontResolver fontResolver,
                                      List modifiers, boolean expectBitmapDraw,
                                      Composer composer) {
        Executor executor = (Executor) composer.consume(executorKey);
        // The length and processor check runs only when an executor is present.
        if (executor != null && isWorthPrefetching(request.text.length())) {
            composer.startGroup(315439796);
            ScopeHolder scope = (ScopeHolder) composer.consume(ComposeKeys.scopeKey);
            HandlerHolder handler = (HandlerHolder) composer.consume(ComposeKeys.handlerKey);
            // A rejected submission is caught, so the text is not prefetched and composition goes
            // on normally.
            try {
                executor.execute(
                        new DeferredTask(style, scope, modifiers, request, handler, fontResolver, expectBitmapDraw));
            } catch (RejectedExecutionException unused) {
            }
            composer.endGroup(false);
            return;
        }
        // An empty group is opened and closed on the path that does not prefetch.
        composer.startGroup(317137883);
        composer.endGroup(false);
    }

    /**
     * Only text of 8 to 999 characters is prefetched, and only on devices with at least 4 processors.
     * The processor check is cached.
     */
    public static final boolean isWorthPrefetching(int i) {
        // Example: a length of 7 or 1000 returns false without touching the cache. A length of 8
        // on a 2-processor device caches false and returns false.
        if (i >= 8 && i < 1000) {
            Boolean z = multiCoreCache;
            if (z == null) {
                z = Runtime.getRuntime().availableProcessors() >= 4;
                multiCoreCache = z;
            }
            if (z) {
                return true;
            }
        }
        return false;
    }
}
