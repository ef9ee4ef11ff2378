/*
 * One Runnable type for several deferred UI jobs. The kind byte picks the job, and target is the
 * object it acts on, cast per branch. The jobs cover replaying a held motion event, a
 * self-reposting auto-scroll step, clearing list view state, handing a pending value out of a
 * lock, showing the soft keyboard and refreshing a toolbar menu; kind 3 calls e(true) on its
 * owner. Kinds 6 and above run the toolbar job.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;

import java.util.WeakHashMap;

public final class TaskRunnable implements Runnable {
    public final byte kind;
    public final Object target;

    public TaskRunnable(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                ec hostView = (ec) obj;
                // Removing itself first drops any other queued copy of this runnable before the
                // held event is replayed.
                hostView.removeCallbacks(this);
                MotionEvent motionEvent = hostView.u0;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // ACTION_UP (1) and ACTION_HOVER_EXIT (10) end the gesture, so nothing is
                    // replayed. HOVER_MOVE (7) and HOVER_ENTER (9) map to 7; MOVE (2), SCROLL (8)
                    // and any other action map to 2.
                    if (actionMasked != 10 && actionMasked != 1) {
                        if (actionMasked == 7) {
                            i = 7;
                        } else if (actionMasked == 8) {
                            i = 2;
                        } else {
                            i = actionMasked != 9 ? 2 : 7;
                        }
                        hostView.J(motionEvent, i, hostView.v0, false);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                mi2 scrollHelper = (mi2) obj;
                o51 view = scrollHelper.i;
                lr scroller = scrollHelper.g;
                // Runs only while t is set. r marks the first step, which resets the scroller
                // clock to now, with g at -1 and h at 0.5.
                if (scrollHelper.t) {
                    if (scrollHelper.r) {
                        scrollHelper.r = false;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = currentAnimationTimeMillis;
                        scroller.g = -1L;
                        scroller.f = currentAnimationTimeMillis;
                        scroller.h = 0.5f;
                    }
                    // The loop stops and clears t once g is positive and now is past g plus i, or
                    // when e() returns false.
                    if (scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) {
                        if (scrollHelper.e()) {
                            // On the first scrolling step, the view gets one synthetic
                            // ACTION_CANCEL (action 3) at position 0,0.
                            if (scrollHelper.s) {
                                scrollHelper.s = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                                view.onTouchEvent(obtain);
                                obtain.recycle();
                            }
                            if (scroller.f != 0) {
                                long currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis();
                                float a = scroller.a(currentAnimationTimeMillis2);
                                // The delta is (4a - 4a^2) times elapsed milliseconds times d. For
                                // example, a of 0.5, 16 ms since f and d of 2 give (2 - 1) * 16 *
                                // 2 = 32, which is passed to scrollListBy.
                                float f = (-4.0f) * a * a;
                                long j = currentAnimationTimeMillis2 - scroller.f;
                                scroller.f = currentAnimationTimeMillis2;
                                float f2 = ((a * 4.0f) + f) * ((float) j) * scroller.d;
                                scrollHelper.v.scrollListBy((int) f2);
                                WeakHashMap weakHashMap = j95.a;
                                // Reposting on the next animation frame keeps the scroll running
                                // until one of the stop checks above clears t.
                                view.postOnAnimation(this);
                                return;
                            }
                            // f is 0 only if no start time was recorded, in which case the delta
                            // cannot be computed.
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        scrollHelper.t = false;
                        return;
                    }
                    scrollHelper.t = false;
                    return;
                }
                return;
            case 2:
                o51 listView = (o51) obj;
                listView.r = null;
                listView.drawableStateChanged();
                return;
            case 3:
                lo1 owner = (lo1) obj;
                owner.e(true);
                return;
            case 4:
                Object pending;
                // The pending value is swapped for vy2.h under the lock, and b is called only
                // after the lock is released.
                synchronized (((vy2) obj).a) {
                    pending = ((vy2) obj).d;
                    ((vy2) obj).d = vy2.h;
                }
                ((vy2) obj).b(pending);
                return;
            case 5:
                SearchView$SearchAutoComplete searchText = (SearchView$SearchAutoComplete) obj;
                boolean z2 = searchText.l;
                // The keyboard is requested only when l is set, and l is cleared after the request
                // so it is made once.
                if (z2) {
                    ((InputMethodManager) searchText.getContext().getSystemService("input_method")).showSoftInput(searchText, 0);
                    searchText.l = false;
                    return;
                }
                return;
            default:
                Toolbar toolbar = (Toolbar) obj;
                ActionMenuView actionMenuView = toolbar.g;
                if (actionMenuView != null) {
                    l3 menuPresenter = actionMenuView.z;
                    if (menuPresenter != null) {
                        menuPresenter.l();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
