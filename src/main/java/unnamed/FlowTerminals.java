package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Holder of the terminal flow operators called from lowered state machines (continuation last). */
public final class FlowTerminals {
    public static Object first(Flow flow, Continuation continuation) { return FlowKt.first(flow, continuation); }

    private FlowTerminals() {}
}
