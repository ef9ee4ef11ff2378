/*
 * Starts a coroutine from lowered code through BuildersKt.launch, filling in the arguments that a
 * Kotlin caller would have left to their defaults.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Holder of kotlinx.coroutines.BuildersKt.launch in its `$default` call shape (defaults bit 0 = context, bit 1 = start). */
public final class CoroutineLaunchers {
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        // A set defaults bit or a null argument picks the default, so defaults 2 keeps the given
        // context but starts with CoroutineStart.DEFAULT.
        return BuildersKt.launch(scope,
                (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context,
                (defaults & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start,
                block);
    }

    private CoroutineLaunchers() {}
}
