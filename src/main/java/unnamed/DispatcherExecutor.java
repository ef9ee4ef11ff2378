package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import java.util.concurrent.Executor;

/**
 * An Executor that hands work to a CoroutineDispatcher when it needs dispatching (Dispatcher.asExecutor).
 */
public final class DispatcherExecutor implements Executor {
    public final CoroutineDispatcher dispatcher;

    public DispatcherExecutor(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        CoroutineDispatcher context = this.dispatcher;
        CoroutineContext coroutineContext = EmptyCoroutineContext.INSTANCE;
        // When no dispatch is needed, the runnable runs at once on the calling thread.
        if (context.isDispatchNeeded(coroutineContext)) {
            context.dispatch(coroutineContext, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return dispatcher.toString();
    }
}
