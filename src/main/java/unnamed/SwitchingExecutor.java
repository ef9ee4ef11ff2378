package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

/**
 * The dispatch mode is fixed at construction, so every task of one instance takes the same path.
 */
public final class SwitchingExecutor implements Executor {
    public final int dispatchMode;

    public SwitchingExecutor(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Mode 0 hands the task to the shared executor; any other mode runs it on the calling thread.
        switch (this.dispatchMode) {
            case 0:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            default:
                runnable.run();
                return;
        }
    }
}
