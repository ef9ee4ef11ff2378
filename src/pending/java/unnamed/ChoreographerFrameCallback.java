/*
 * Drains a FrameScheduler's queued frame callbacks on a Choreographer frame. run() serves as a
 * Runnable path that stops frame delivery when nothing is queued. Both entry points first call
 * FrameScheduler.flushPending. After that they read or change the scheduler's scheduled flag and
 * callback lists only under its lock.
 */
package unnamed;

import android.view.Choreographer;

import java.util.ArrayList;

public final class ChoreographerFrameCallback implements Choreographer.FrameCallback, Runnable {
    public final FrameScheduler frameScheduler;

    public ChoreographerFrameCallback(FrameScheduler frameScheduler) {
        this.frameScheduler = frameScheduler;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // Cancels any post of this object still waiting on the scheduler's handler, since the
        // frame is being handled here.
        this.frameScheduler.handler.removeCallbacks(this);
        FrameScheduler.flushPending(this.frameScheduler);
        FrameScheduler frameScheduler = this.frameScheduler;
        ArrayList toHandle;
        synchronized (frameScheduler.lock) {
            if (!frameScheduler.scheduled) {
                return;
            }
            frameScheduler.scheduled = false;
            // Swap the pending list with the spare one so callbacks run outside the lock.
            toHandle = frameScheduler.callbacks;
            frameScheduler.callbacks = frameScheduler.spareCallbacks;
            frameScheduler.spareCallbacks = toHandle;
        }
        int size = toHandle.size();
        for (int index = 0; index < size; index++) {
            ((Choreographer.FrameCallback) toHandle.get(index)).doFrame(frameTimeNanos);
        }
        // Cleared after dispatch, because this list becomes the spare for the next swap and must
        // start empty.
        toHandle.clear();
    }

    @Override
    public final void run() {
        FrameScheduler.flushPending(this.frameScheduler);
        FrameScheduler frameScheduler = this.frameScheduler;
        synchronized (frameScheduler.lock) {
            if (frameScheduler.callbacks.isEmpty()) {
                frameScheduler.choreographer.removeFrameCallback(this);
                frameScheduler.scheduled = false;
            }
        }
    }

}
