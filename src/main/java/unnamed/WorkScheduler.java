package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.WorkManager;

/** The app's handle on WorkManager: unique periodic work is kept when already enqueued. */
public final class WorkScheduler {
    public final WorkManager workManager;

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    /** Enqueues the periodic work under the unique name unless it is already there (KEEP). */
    public Operation enqueueUnique(String name, PeriodicRequest request) {
        return workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.KEEP, request.request);
    }

    public Operation enqueueUniquePeriodicWork(String name, PeriodicRequest request) {
        return enqueueUnique(name, request);
    }

    public Operation cancelUniqueWork(String name) {
        return workManager.cancelUniqueWork(name);
    }
}
