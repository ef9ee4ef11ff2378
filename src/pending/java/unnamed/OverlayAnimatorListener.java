/*
 * Animator listener with two modes chosen by its constructor. Kind 0 resets an
 * ActionBarOverlayLayout when its top animation ends or is cancelled, clearing the current
 * animator and the fling flag. Kind 1 forwards start, cancel and end to OverlayCallbacks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class OverlayAnimatorListener extends AnimatorListenerAdapter {
    /**
     * 0 for the overlay layout and 1 for callbacks. Any value other than 0 takes the callback path
     * in cancel and end.
     */
    public final byte kind;
    public final Object target;

    public OverlayAnimatorListener(ActionBarOverlayLayout actionBarOverlayLayout) {
        this.kind = (byte) 0;
        this.target = actionBarOverlayLayout;
    }

    public OverlayAnimatorListener(OverlayCallbacks overlayCallbacks, View view) {
        this.kind = (byte) 1;
        this.target = overlayCallbacks;
    }

    /**
     * Cancel and end perform the same reset for kind 0, so the layout's animation state is cleared
     * however the animation stops.
     */
    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            default:
                ((OverlayCallbacks) this.target).onCancel();
                return;
        }
    }

    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            case 0:
                ActionBarOverlayLayout actionBarOverlayLayout = (ActionBarOverlayLayout) this.target;
                actionBarOverlayLayout.mCurrentActionBarTopAnimator = null;
                actionBarOverlayLayout.mAnimatingForFling = false;
                return;
            default:
                ((OverlayCallbacks) this.target).onEnd();
                return;
        }
    }

    /**
     * Only kind 1 reacts to start. Kind 0 falls back to the adapter's default.
     */
    @Override  // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.kind) {
            case 1:
                ((OverlayCallbacks) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
