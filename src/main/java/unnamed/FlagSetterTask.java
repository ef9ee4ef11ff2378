/*
 * A Runnable that sets the shared AtomicBoolean to true when run; kind picks a branch, but both
 * branches do the same, and nothing here resets the flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetterTask implements Runnable {
    public final int kind;
    public final AtomicBoolean flag;

    public FlagSetterTask(AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.flag.set(true);
                break;
            default:
                this.flag.set(true);
                break;
        }
    }
}
