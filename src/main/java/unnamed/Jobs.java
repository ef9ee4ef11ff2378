package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

/** Holder of kotlinx.coroutines job factories: newSupervisor = SupervisorJob(). */
public final class Jobs {
    public static CompletableJob newSupervisor() { return SupervisorKt.SupervisorJob(null); }

    private Jobs() {}
}
