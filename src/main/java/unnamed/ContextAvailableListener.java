package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import de.pelrelor.calendula.MainActivity;

/**
 * MainActivity's context-available hooks: kind 0 starts the AppCompat delegate (view factory,
 * onCreate with its restored state), kind 1 runs the Hilt injection once.
 */
public final class ContextAvailableListener implements OnContextAvailableListener {
    public final MainActivity activity;
    public final int kind;

    public ContextAvailableListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        MainActivity activity = this.activity;
        if (kind == 0) {
            activity.getDelegate().installViewFactory();
            activity.getDelegate().onCreate(activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
        } else if (!activity.injected) {
            // MainActivity has no injected fields: creating the activity component is all the
            // injection does.
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
