/*
 * A single shared instance forwards to RemoteViews.addStableView, nesting a child RemoteViews
 * under a view ID with a stable ID.
 */
package unnamed;

import android.widget.RemoteViews;

public final class RemoteViewsStabilizer {
    public static final RemoteViewsStabilizer INSTANCE = new RemoteViewsStabilizer();

    public final void addStableView(RemoteViews views, int viewId, RemoteViews nestedView, int stableId) {
        views.addStableView(viewId, nestedView, stableId);
    }
}
