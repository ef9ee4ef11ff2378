package unnamed;

import androidx.compose.runtime.MutableState;

import android.view.accessibility.AccessibilityManager;

import static androidx.compose.runtime.SnapshotStateKt.mutableStateOf;
import static androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy;

/**
 * A listener for {@link AccessibilityManager.TouchExplorationStateChangeListener} events.
 *
 * It keeps the current touch exploration status in an observable state holder.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {

    /**
     * Starts FALSE and changes only on a callback, so an already-enabled state is not seen until
     * it changes.
     */
    public final MutableState touchExplorationEnabled =
            mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        touchExplorationEnabled.setValue(enabled);
    }
}
