package unnamed;

import kotlin.coroutines.Continuation;

/** The SuspendLambda base of lowered suspend lambdas under the name SuspendTask and its kin extend (as ContinuationBase). */
public abstract class SuspendLambdaBase extends ContinuationBase {
    public SuspendLambdaBase(int arity, Continuation completion) {
        super(arity, completion);
    }

    public SuspendLambdaBase(Continuation completion) {
        super(completion);
    }
}
