package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** R8-merged static holder: mutableStateOf (J). */
public final class c92 {
    private c92() {}

    public static <T> MutableState<T> J(T value) { return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()); }
}
