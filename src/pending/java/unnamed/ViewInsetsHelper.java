/*
 * Wraps a view's root window insets in an InsetsCompat, returning null when the view reports none.
 * Before the wrapper is returned, it is wired to its root insets and to the root view, and then
 * refreshed.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {
    public static InsetsCompat getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsCompat insetsCompat = InsetsCompat.toInsetsCompat(rootWindowInsets, null);
        InsetsImpl impl = insetsCompat.impl;
        // The wrapper is set as its own root insets and given the root view's bounds and the root
        // view itself before refresh, so refresh runs with that state in place.
        impl.setRootWindowInsets(insetsCompat);
        View rootView = view.getRootView();
        impl.copyRootViewBounds(rootView);
        impl.attachRootView(rootView);
        impl.refresh();
        return insetsCompat;
    }
}
