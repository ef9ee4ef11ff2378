package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Kotlin-facing holder of the markers of kotlin.coroutines.intrinsics.CoroutineSingletons (that enum is
 * internal to Kotlin callers). Java callers that declare the enum type import the real enum instead.
 */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {}
}
