/*
 * Forwards Compose's snapshot-state factories as static Java methods, fixing the equality policy
 * or the changed flags that the Kotlin call would otherwise fill in.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** Holds Compose snapshot-state factories (androidx.compose.runtime.SnapshotStateKt) under the callers' names. */
public final class StateFactory {
    private StateFactory() {
    }

    /**
     * With the structural policy, writing a value that equals() the current one does not count as
     * a change.
     */
    public static <T> MutableState<T> mutableStateOf(T value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }

    public static <T> MutableState<T> stateOf(T value) { return mutableStateOf(value); }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer) { return SnapshotStateKt.rememberUpdatedState(value, composer, 0); }
}
