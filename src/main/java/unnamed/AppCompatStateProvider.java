/*
 * Answers the SavedStateRegistry with the AppCompat delegate's state, building a new Bundle on
 * each save.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

/** Saves the activity's AppCompat delegate state under "androidx:appcompat". */
public final class AppCompatStateProvider implements SavedStateRegistry.SavedStateProvider {
    public final BaseActivity activity;

    public AppCompatStateProvider(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        Bundle outState = new Bundle();
        // The delegate writes into outState, and the registry keeps the returned Bundle.
        activity.getDelegate().onSaveInstanceState(outState);
        return outState;
    }
}
