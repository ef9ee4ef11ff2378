/*
 * Static window-insets helpers that keep listeners in view tags. One replays insets to a tagged
 * apply listener, one computes system insets with a fallback, and one installs or removes an
 * insets callback.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static void applyTagListener(WindowInsets windowInsets, View view) {
        View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener);
        if (listener != null) {
            listener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static InsetsCompat computeSystemWindowInsets(View view, InsetsCompat insets, Rect rect) {
        WindowInsets insetsObj = insets.toWindowInsets();
        if (insetsObj != null) {
            return InsetsCompat.wrap(view.computeSystemWindowInsets(insetsObj, rect), view);
        }
        // Without platform insets, the rect is cleared and the input is returned unchanged.
        rect.setEmpty();
        return insets;
    }

    public static void setWindowInsetsCallback(View view, InsetsCallback callback) {
        InsetsListener real = null;
        if (callback != null) {
            real = new InsetsListener(view, callback);
        }
        // Below API 30 the callback is also stored in a tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(R.id.tag_window_insets_animation_callback, real);
        }
        // If the view has a tag at this id, no apply listener is changed.
        if (view.getTag(2131362073) != null) {
            return;
        }
        if (real != null) {
            view.setOnApplyWindowInsetsListener(real);
        } else {
            // Clearing restores the apply listener kept in the tag, which may itself be null.
            view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_on_apply_window_listener));
        }
    }
}
