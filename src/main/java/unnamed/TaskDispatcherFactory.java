package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The component's dispatcher for blocking work (calendar provider, files): Dispatchers.IO. */
public final class TaskDispatcherFactory {
    private TaskDispatcherFactory() {}

    public static CoroutineDispatcher provideTaskDispatcher() {
        return Dispatchers.getIO();
    }
}
