/*
 * Runnable that does one of three owner-view jobs picked by kind. Kind 0 drains the out-of-frame
 * queue inside a trace section, kind 1 finishes a pending hover exit, and kind 2 or any other
 * value invalidates the root.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class ViewTask implements Runnable {

    public final OwnerView view;
    public final byte kind;

    public ViewTask(
            OwnerView view,
            byte kind
    ) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        byte dispatch = this.kind;
        var owner = this.view;
        switch (dispatch) {
            case 0: {
                OutOfFrameQueue queue = owner.outOfFrameQueue;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");

                try {
                    // Slots are taken from the end, so the most recently added runs first, and
                    // emptiness is checked again on each pass, so slots queued while one runs are
                    // drained too. endSection in finally closes the trace section even when a slot
                    // throws.
                    while(!queue.isEmpty()) {
                        ContentSlot slot = (ContentSlot)queue.removeLast();
                        slot.invoke();
                    }
                } finally {
                    Trace.endSection();
                }
                return;
            }
            case 1:
                owner.hoverPending = false;
                MotionEvent event = owner.lastHoverEvent;
                // getClass() on a null lastHoverEvent throws NullPointerException here, before any
                // dispatch.
                event.getClass();

                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other action is reported instead of
                // dispatched, and hoverPending is already cleared in both cases.
                if (event.getActionMasked() == 10) {
                    owner.dispatchHoverExit(event);
                } else {
                    StateErrors.report("The ACTION_HOVER_EXIT event was not cleared.");
                }
                return;
            case 2:
                OwnerView.invalidateRoot(owner.getRoot());
                break;
            default:
                OwnerView.invalidateRoot(owner.getRoot());
                break;
        }
    }

}
