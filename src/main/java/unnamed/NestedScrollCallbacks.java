/*
 * Interface declaring five nested scroll callbacks, each ending in an int type argument; start,
 * accept and stop take views, while the other two take dx and dy values.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public interface NestedScrollCallbacks {
    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);

    void onNestedPreScroll(int dx, int dy, int[] consumed, int type);

    void onNestedScroll(NestedScrollView scrollView, int dxConsumed, int dyConsumed, int dxUnconsumed,
                        int dyUnconsumed, int type);
}
