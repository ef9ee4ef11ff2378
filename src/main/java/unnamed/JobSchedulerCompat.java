package unnamed;

import android.app.job.JobScheduler;

/**
 * Scheduler-namespace helpers.
 */
public abstract class JobSchedulerCompat {
    /**
     * Returns [scheduler]'s view for the WorkManager job namespace.
     */
    public static JobScheduler namespacedScheduler(JobScheduler scheduler) {
        // Jobs scheduled or queried through the returned view stay inside this one namespace, so
        // every caller must use the same string.
        return scheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
