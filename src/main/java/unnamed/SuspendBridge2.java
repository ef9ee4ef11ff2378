package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

/** Calls suspend library functions with an explicit continuation (as lowered state machines do). */
final class SuspendBridge2 {
    static Object withContext(CoroutineContext context, Object block, Continuation continuation) {
        return BuildersKt.withContext(context == null ? EmptyCoroutineContext.INSTANCE : context, (Function2) block, continuation);
    }

    private SuspendBridge2() {}
}
