package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** kotlinx.coroutines Job(): a new root job. */
public final class JobFactory {
    private JobFactory() {
    }

    public static CompletableJob create() {
        return JobKt.Job(null);
    }
}
