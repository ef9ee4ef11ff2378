package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Holder of Intrinsics.areEqual, launch (`$default` shape) and Flow.buffer(capacity) (distinct(flow, -1) = conflate). */
public final class CommonHelpers {
    public static boolean areEqual(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return CoroutineLaunchers.launch(scope, context, start, block, defaults);
    }

    @SuppressWarnings("unchecked")
    public static Flow<Object> distinct(Object flow, int capacity) {
        return FlowKt.buffer((Flow<Object>) flow, capacity, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    private CommonHelpers() {}
}
