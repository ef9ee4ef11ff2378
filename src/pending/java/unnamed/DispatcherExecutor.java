package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that hands work to a uo0 when zn2.P allows it.
 */
public final class DispatcherExecutor implements Executor {
    public final uo0 dispatcher;

    public DispatcherExecutor(uo0 dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable runnable) {
        uo0 context = this.dispatcher;
        l81 coroutineContext = l81.g;
        // When zn2.P returns false, the runnable runs at once on the calling thread.
        if (zn2.P(context, coroutineContext)) {
            zn2.O(context, coroutineContext, runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final String toString() {
        return dispatcher.toString();
    }
}
