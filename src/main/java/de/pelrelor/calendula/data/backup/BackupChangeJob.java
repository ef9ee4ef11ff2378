/*
 * Runs a job's work on a coroutine scope that combines a supervisor job with the IO dispatcher, so
 * a failing child does not cancel the scope or its siblings. onStartJob launches a
 * ChangeBackupJobContinuation, which is given this service and the job parameters. onDestroy
 * cancels the scope together with any work still running in it.
 */
package de.pelrelor.calendula.data.backup;

import android.app.job.JobParameters;
import android.app.job.JobService;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import unnamed.RingModeResolver;

public final class BackupChangeJob extends JobService {
    public static final int DEFAULT_FLAGS = 0;

    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob((Job) null).plus(Dispatchers.getIO()));

    @Override
    public final void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        RingModeResolver.launchCoroutine(scope, null, null, (Function2) new ChangeBackupJobContinuation(this, jobParameters, null), 3);
        // True tells the scheduler that the work carries on asynchronously after this method
        // returns.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        // True asks the scheduler to reschedule the job when it is stopped early.
        return true;
    }

    public BackupChangeJob() {
    }
}
