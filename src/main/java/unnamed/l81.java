package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** R8 name of kotlin.coroutines.EmptyCoroutineContext: g = its INSTANCE. */
public final class l81 {
    public static final CoroutineContext g = EmptyCoroutineContext.INSTANCE;

    private l81() {}
}
