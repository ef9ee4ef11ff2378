package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl (the state frame of a compiled suspend function) under the name the
 * decompiled frames extend; subclasses override invokeSuspend to re-enter their function.
 */
public abstract class SuspendFrame extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public SuspendFrame(Continuation completion) {
        super((Continuation<Object>) completion);
    }
}
