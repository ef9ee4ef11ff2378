/*
 * Forwards alpha, translation, duration, listener and cancel calls to a View's
 * ViewPropertyAnimator through a weak reference, so it does not keep the view alive. Once the view
 * is collected, every call silently does nothing.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public final void setAlpha(float alpha) {
        View v = (View) this.viewRef.get();
        if (v != null) {
            // Each setter fetches animate() fresh and changes only that one property.
            v.animate().alpha(alpha);
        }
    }

    public final void cancelAnimation() {
        View v = (View) this.viewRef.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    public final void setDuration(long duration) {
        View v = (View) this.viewRef.get();
        if (v != null) {
            v.animate().setDuration(duration);
        }
    }

    public final void setListener(AnimationListener listener) {
        View v = (View) this.viewRef.get();
        if (v != null) {
            if (listener != null) {
                // The listener is wrapped together with the view in a ListenerAdapter; passing
                // null clears any listener set on the animator.
                v.animate().setListener(new ListenerAdapter(listener, v));
            } else {
                v.animate().setListener(null);
            }
        }
    }

    public final void setTranslationY(float translationY) {
        View v = (View) this.viewRef.get();
        if (v != null) {
            v.animate().translationY(translationY);
        }
    }
}
