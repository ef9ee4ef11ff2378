/*
 * Holds a Compose snapshot state seeded with a default value and using structural equality, so a
 * write that equals the current value doesn't count as a change, alongside a list of the keys
 * given at construction.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.SnapshotStateKt;

public final class ObservableArgsHolder {
    public final androidx.compose.runtime.MutableState state;
    public List keys;

    public ObservableArgsHolder(Object defaultValue, Object ... invalidationKeys) {
        this.state = SnapshotStateKt.mutableStateOf(defaultValue, SnapshotStateKt.structuralEqualityPolicy());
        this.keys = kotlin.collections.ArraysKt.toList(invalidationKeys);
    }
}
