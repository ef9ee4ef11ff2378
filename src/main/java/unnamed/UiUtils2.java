package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** R8-merged static helpers; collectWithTimeout = Flow.stateIn(scope, WhileSubscribed(5 s), initial) as view models hold settings. */
public final class UiUtils2 {
    private UiUtils2() {
    }

    /** The flow as a state held in [scope], shared while collected and for 5 s after the last collector leaves. */
    public static <T> StateFlow<T> collectWithTimeout(Flow<? extends T> flow, CoroutineScope scope, T initial) {
        return FlowKt.stateIn(flow, scope, SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), initial);
    }
}
