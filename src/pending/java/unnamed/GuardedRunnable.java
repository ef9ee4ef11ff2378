/*
 * Runnable that builds a value from a ComposeBlock and reports it to a ResultCallback unless a
 * shared AtomicBoolean is set. The flag is read once at run time, so setting it afterwards does
 * not stop a build that has already started.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedRunnable implements Runnable {
    public final int mode;
    public final AtomicBoolean cancelled;
    public final ResultCallback callback;
    public final ComposeBlock source;

    public GuardedRunnable(AtomicBoolean atomicBoolean, ResultCallback resultCallback, ComposeBlock composeBlock, int mode) {
        this.mode = mode;
        this.cancelled = atomicBoolean;
        this.callback = resultCallback;
        this.source = composeBlock;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        ComposeBlock composeBlock = this.source;
        ResultCallback resultCallback = this.callback;
        AtomicBoolean atomicBoolean = this.cancelled;
        // Both mode branches behave the same. Any Throwable from build or from onSuccess is passed
        // to onError, so an exception thrown by the success callback also reaches onError.
        switch (i) {
            case 0:
                // When the flag is set, neither callback is called.
                if (!atomicBoolean.get()) {
                    try {
                        resultCallback.onSuccess(composeBlock.build());
                        return;
                    } catch (Throwable th) {
                        resultCallback.onError(th);
                        return;
                    }
                }
                return;
            default:
                if (!atomicBoolean.get()) {
                    try {
                        resultCallback.onSuccess(composeBlock.build());
                        return;
                    } catch (Throwable th2) {
                        resultCallback.onError(th2);
                        return;
                    }
                }
                return;
        }
    }
}
