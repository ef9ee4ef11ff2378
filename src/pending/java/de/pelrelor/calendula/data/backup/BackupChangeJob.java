package de.pelrelor.calendula.data.backup;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.ComposeHelpers3;
import unnamed.CoroutineHelpers;
import unnamed.JobFactory;
import unnamed.RingModeResolver;
import unnamed.ScopeHandle;
import unnamed.WorkDispatchers;

public final class BackupChangeJob extends JobService {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Supervisor job on the background dispatcher, so one failed backup coroutine does not cancel
     * the others; cancelled in onDestroy.
     */
    public final ScopeHandle scope = ComposeHelpers3.ensureDispatcher(
            CoroutineHelpers.plusContext(JobFactory.newSupervisorJob(), WorkDispatchers.background));

    @Override
    public final void onDestroy() {
        // Cancel before super.onDestroy so no launched work outlives the service.
        ComposeHelpers3.cancelScopeJob(scope, null);
        super.onDestroy();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        RingModeResolver.launchCoroutine(scope, null, null, new ChangeBackupJobContinuation(this, jobParameters, null), 3);
        // True means the job keeps running after this returns; the coroutine carries the work.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // True asks JobScheduler to reschedule a stopped job.
        return true;
    }

    public BackupChangeJob() {
    }
}
