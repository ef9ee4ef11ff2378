package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

/** Holder of Dispatchers.IO (io) and the Job() factory (newJob). */
public final class DispatcherProvider {
    public static final CoroutineDispatcher io = Dispatchers.getIO();

    public static CompletableJob newJob() { return JobKt.Job(null); }

    private DispatcherProvider() {}
}
