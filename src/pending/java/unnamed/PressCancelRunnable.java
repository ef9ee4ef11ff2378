/*
 * Runs one of two touch actions on the view held by its o81 delegate, picked by kind. Kind 0 only
 * asks the view's parent to stop intercepting touches. Any other kind first calls delegate.a().
 * Then, for an enabled view that is not long-clickable and when delegate.c() is true, it also
 * blocks parent interception, feeds the view a synthetic cancel event and sets delegate.l.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class PressCancelRunnable implements Runnable {
    public final int kind;

    public final o81 delegate;

    public PressCancelRunnable(final o81 delegate, final int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final o81 delegate = this.delegate;
        switch (kind) {
            default: {
                delegate.a();
                final View i = delegate.i;
                if (i.isEnabled() && !i.isLongClickable() && delegate.c()) {
                    // Unlike kind 0, this branch calls getParent() without a null check, so the
                    // view must have a parent when it runs.
                    i.getParent().requestDisallowInterceptTouchEvent(true);
                    final long uptimeMillis = SystemClock.uptimeMillis();
                    // 3 = MotionEvent.ACTION_CANCEL
                    final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                    i.onTouchEvent(obtain);
                    // The pooled event is recycled only after the view has handled it and must not
                    // be touched afterwards.
                    obtain.recycle();
                    delegate.l = true;
                    break;
                }
                break;
            }
            case 0: {
                final ViewParent parent = delegate.i.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                }
                break;
            }
        }
    }
}
