package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public abstract class ThreadLocalCaches {
    /** derivedStateOf(calculation): the state of a value computed from other states. */
    public static final State derivedState(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }

    /** derivedStateOf(calculation), for a value derived inside another state holder. */
    public static final State createNestedScope(Function0 calculation) {
        return SnapshotStateKt.derivedStateOf(calculation);
    }
}
