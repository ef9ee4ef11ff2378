/*
 * Reacts to finished work by building a RescheduleRunnable from the schedulers, processor,
 * database and the work's id. It submits that runnable to the task executor, so onExecuted returns
 * without doing the work itself. isSuccessful is not used.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;
import java.util.concurrent.Executor;

public final class WorkExecutionListener implements WorkExecutionCallback {
    public final Executor mTaskExecutor;
    public final List mSchedulers;
    public final WorkProcessor mProcessor;
    public final WorkDatabase mWorkDatabase;

    public WorkExecutionListener(Executor taskExecutor, List schedulers, WorkProcessor processor, WorkDatabase workDatabase) {
        this.mTaskExecutor = taskExecutor;
        this.mSchedulers = schedulers;
        this.mProcessor = processor;
        this.mWorkDatabase = workDatabase;
    }

    @Override
    public final void onExecuted(WorkId generationalId, boolean isSuccessful) {
        RescheduleRunnable task = new RescheduleRunnable(this.mSchedulers, generationalId, this.mProcessor, this.mWorkDatabase);
        this.mTaskExecutor.execute(task);
    }
}
