/*
 * Runnable that notifies a fixed list of Callback objects in list order: each gets onFailure when
 * mode is 1, and onSuccess for any other mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CallbackNotifier implements Runnable {
    public final ArrayList callbacks;
    public final byte mode;

    public CallbackNotifier(List list, int i, Throwable th) {
        TextFormatter.requireNonNull(list, "initCallbacks cannot be null");
        // Copying the list means later changes to the caller's list do not change which callbacks
        // run.
        this.callbacks = new ArrayList(list);
        this.mode = (byte) i;
    }

    @Override
    public final void run() {
        int size = this.callbacks.size();
        if (this.mode != 1) {
            for (int i = 0; i < size; i++) {
                ((Callback) this.callbacks.get(i)).onSuccess();
            }
            return;
        }
        for (int i2 = 0; i2 < size; i2++) {
            ((Callback) this.callbacks.get(i2)).onFailure();
        }
    }
}
