package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Holder of the coroutine suspension marker (kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED). */
public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {}
}
