/*
 * Holds the state of a suspended owner.execute call and, on resumption, stores the incoming
 * result, flags label, then re-enters execute with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Carries result, label and savedInt for owner.execute between resumptions.
 */
public final class ResumeContinuation extends ContinuationImpl {

    public int savedInt;

    public Object result;

    public int label;

    public final SuspendingOperation owner;

    public ResumeContinuation(SuspendingOperation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits intact.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
