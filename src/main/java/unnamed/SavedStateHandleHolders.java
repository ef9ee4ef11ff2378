package unnamed;

import androidx.activity.ComponentActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The saved-state-handle steps of Hilt's generated activity base: after the base onCreate the
 * holder gets the activity's creation extras, on destroy it is cleared.
 */
public final class SavedStateHandleHolders {
    private SavedStateHandleHolders() {
    }

    public static void init(ComponentActivity activity, ActivityComponentManager manager) {
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = manager.getSavedStateHandleHolder();
            if (holder.isInvalid()) {
                holder.setExtras(activity.getDefaultViewModelCreationExtras());
            }
        }
    }

    public static void clear(ComponentActivity activity, ActivityComponentManager manager) {
        if (activity.getApplication() instanceof GeneratedComponentManager) {
            manager.getSavedStateHandleHolder().clear();
        }
    }
}
