package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * R8-merged static holder of kotlinx.coroutines.flow operators: distinctUntilChanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CoroutineUtils2 {
    public static Flow distinctUntilChanged(Flow flow) { return FlowKt.distinctUntilChanged(flow); }

    private CoroutineUtils2() {}

    /** (editor) ISO day number (Monday 1 ... Sunday 7); RecurrenceText's week arithmetic. */
    public static int isoNumber(java.time.DayOfWeek day) { return day.getValue(); }
}
