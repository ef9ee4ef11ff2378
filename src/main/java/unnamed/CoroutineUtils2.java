package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function6;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/**
 * R8-merged static holder of kotlinx.coroutines.flow operators: combine of three (s) and five
 * (r) flows with a lowered suspend combiner, flowOn (E), stateIn (V, stateIn), asStateFlow
 * (l), distinctUntilChanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CoroutineUtils2 {
    public static Flow s(Flow a, Flow b, Flow c, Function4 transform) { return FlowKt.combine(a, b, c, transform); }

    public static Flow r(Flow a, Flow b, Flow c, Flow d, Flow e, Function6 transform) {
        return FlowKt.combine(a, b, c, d, e, transform);
    }

    public static Flow E(Flow flow, CoroutineContext context) { return FlowKt.flowOn(flow, context); }

    public static StateFlow V(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static StateFlow stateIn(Flow flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn(flow, scope, started, initialValue);
    }

    public static StateFlow l(MutableStateFlow flow) { return FlowKt.asStateFlow(flow); }

    public static Flow distinctUntilChanged(Flow flow) { return FlowKt.distinctUntilChanged(flow); }

    private CoroutineUtils2() {}

    /** (editor) ISO day number (Monday 1 ... Sunday 7); RecurrenceText's week arithmetic. */
    public static int isoNumber(java.time.DayOfWeek day) { return day.getValue(); }
}
