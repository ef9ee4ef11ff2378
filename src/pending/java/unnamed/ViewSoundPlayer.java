/*
 * Adapts a View to ViewAction so that playSound plays the view's click sound effect.
 */
package unnamed;

import android.os.DeadObjectException;
import android.view.View;

public final class ViewSoundPlayer implements ViewAction {
    public final View view;

    public ViewSoundPlayer(View view) {
        this.view = view;
    }

    @Override
    public final void playSound() {
        try {
            if (false) {
                throw (DeadObjectException) null;
            }
            // A DeadObjectException from this call is caught and ignored.
            view.playSoundEffect(0);
        } catch (DeadObjectException e) {
        }
    }
}
