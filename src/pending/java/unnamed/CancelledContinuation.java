/*
 * An exceptional completion for a cancelled continuation, carrying an int flag changed atomically
 * through a shared field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancelledContinuation extends ExceptionalCompletion {

    /**
     * The name string must match the declared volatile int field exactly.
     */
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(CancelledContinuation.class, "_resumed$volatile");
    // Accessed only through resumedUpdater.
    private volatile int _resumed$volatile;

    public CancelledContinuation(Throwable th, boolean z) {
        super(th, z);
    }

}
