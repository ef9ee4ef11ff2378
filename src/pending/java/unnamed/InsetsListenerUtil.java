/*
 * Routes window insets on a View through listeners kept in view tags. dispatchWindowInsets
 * forwards insets to the listener stored under one tag. setInsetsListener installs an adapter
 * around a callback, or restores that stored listener when the callback is null, unless another
 * tag is present. computeInsets asks the view to compute system window insets whenever platform
 * insets are available.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsListenerUtil {
    public static void dispatchWindowInsets(WindowInsets windowInsets, View view) {
        // With no listener stored under this tag, the call does nothing.
        View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener) view.getTag(2131362617);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static InsetsCompat computeInsets(View view, InsetsCompat insetsCompat, Rect rect) {
        WindowInsets windowInsetsPlatformInsets = insetsCompat.toWindowInsets();
        if (windowInsetsPlatformInsets != null) {
            return InsetsCompat.wrap(view.computeSystemWindowInsets(windowInsetsPlatformInsets, rect), view);
        }
        // Without platform insets, the rect is cleared and the input is returned unchanged.
        rect.setEmpty();
        return insetsCompat;
    }

    public static void setInsetsListener(View view, final InsetsListenerCallback insetsListenerCallback) {
        InsetsListenerAdapter insetsListenerAdapter;
        if (insetsListenerCallback != null) {
            insetsListenerAdapter = new InsetsListenerAdapter(view, insetsListenerCallback);
        } else {
            insetsListenerAdapter = null;
        }
        if (Build.VERSION.SDK_INT < 30) {
            // Below API 30 the adapter, or null, is also kept in a tag, so a null callback clears
            // that tag.
            view.setTag(2131362608, insetsListenerAdapter);
        }
        // A view carrying this tag keeps its current listener; only the pre-30 tag above has been
        // updated.
        if (view.getTag(2131362607) != null) {
            return;
        }
        if (insetsListenerAdapter != null) {
            view.setOnApplyWindowInsetsListener(insetsListenerAdapter);
        } else {
            // A null callback falls back to the listener stored under the tag that
            // dispatchWindowInsets reads, which may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(2131362617));
        }
    }
}
