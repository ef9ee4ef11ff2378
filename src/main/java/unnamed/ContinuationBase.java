package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The SuspendLambda base of lowered suspend lambdas (see ContinuationBaseCore): declares invokeSuspend with a
 * plain Object parameter so that Kotlin subclasses can override it as `invokeSuspend(source: Any?)`.
 */
public abstract class ContinuationBase extends ContinuationBaseCore {
    public ContinuationBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    /** A suspend-function frame without arguments. */
    public ContinuationBase(Continuation completion) {
        super(0, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }
}
