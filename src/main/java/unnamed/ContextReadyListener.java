package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Runs once the activity's context is available (before onCreate), handed the activity itself. */
public interface ContextReadyListener extends OnContextAvailableListener {
    void onContextReady(HostActivity activity);

    @Override
    default void onContextAvailable(Context context) {
        onContextReady((HostActivity) context);
    }
}
