package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** R8-merged static holder: q = Intrinsics.areEqual, G = launch (`$default` shape). */
public final class l3 {
    public static boolean q(Object a, Object b) { return Intrinsics.areEqual(a, b); }

    public static Job G(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int defaults) {
        return CoroutineLaunchers.launch(scope, context, start, block, defaults);
    }

    private l3() {}
}
