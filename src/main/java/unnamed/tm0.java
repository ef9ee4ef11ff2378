package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl (the continuation of a named suspend function) under its obfuscated name:
 * subclasses override u = invokeSuspend, store the result and re-enter the function with themselves.
 */
public abstract class tm0 extends ContinuationImpl {
    @SuppressWarnings("unchecked")
    public tm0(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    /** invokeSuspend under its obfuscated name. */
    public abstract Object u(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return u(result);
    }
}
