package unnamed;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/** Base of the app's plain activities (androidx ComponentActivity via HostActivity). */
public abstract class BaseComponentActivity extends HostActivity {
    /** Hilt's SavedStateHandle holder of this activity, once set up. */
    private SavedStateHandleHolder savedStateHandleHolder;

    public final void addContextListener(ContextReadyListener listener) {
        addOnContextAvailableListener(listener);
    }

    /** Hilt's activity set-up after super.onCreate: the retained holder gets this activity's extras. */
    protected final void initSavedStateHandleHolder(ActivityComponentManager manager) {
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = manager.getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /** Hilt's activity tear-down after super.onDestroy. */
    protected final void clearSavedStateHandleHolder() {
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
