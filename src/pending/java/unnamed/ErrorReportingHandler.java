/*
 * Handles uncaught coroutine errors by launching a ReportErrorBlock in the stored scope with the
 * store, context and throwable. Reporting therefore runs as a new coroutine in that scope rather
 * than inside the failing one.
 */
package unnamed;

import android.content.Context;

public final class ErrorReportingHandler extends ContextElement implements ExceptionHandler {

    public final RecompositionScope scope;
    public final RecomposerHost store;
    public final Context context;

    public ErrorReportingHandler(RecompositionScope scope, RecomposerHost store, Context context) {
        // Registers this element under Sentinel.KEY in the coroutine context.
        super(Sentinel.KEY);
        this.scope = scope;
        this.store = store;
        this.context = context;
    }

    @Override
    public final void handleException(Context2 coroutineContext, Throwable error) {
        Context context = this.context;
        RecomposerHost store = this.store;
        RecompositionScope scope = this.scope;
        RingModeResolver.launch(scope, null, null, new ReportErrorBlock(store, context, error, scope, null), 3);
    }
}
