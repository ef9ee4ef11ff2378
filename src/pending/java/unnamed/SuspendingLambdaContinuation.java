/*
 * Holds three small suspending functions of arity 3, picked by kind: kind 0 marks a SignalHolder
 * as done, while kinds 1 and 2 hand back their first argument. Each invoke finishes its work
 * before returning, and invokeSuspend rethrows a failed result through RouterScopes.throwOnFailure
 * before producing its value.
 */
package unnamed;

public final class SuspendingLambdaContinuation extends ContinuationImpl implements ComposableFunction {
    public final int kind;
    public Object payload;

    public SuspendingLambdaContinuation(SignalHolder signalHolder, Continuation continuation) {
        super(3, continuation);
        this.kind = 0;
        this.payload = signalHolder;
    }

    /**
     * payload stays null until a caller sets it; invokeSuspend for kinds 1 and 2 returns whatever
     * was stored there.
     */
    public SuspendingLambdaContinuation(int arity, Continuation continuation, int i) {
        super(arity, continuation);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Runs the new continuation's body directly with Unit, so done is set before
                // invoke returns.
                new SuspendingLambdaContinuation((SignalHolder) this.payload, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1: {
                ((Number) obj2).intValue();
                Continuation continuation = (Continuation) obj3;
                new SuspendingLambdaContinuation(3, continuation, 1).payload = obj;
                RouterScopes.throwOnFailure(Unit.INSTANCE);
                return obj;
            }
            default: {
                ((Number) obj2).intValue();
                Continuation continuation2 = (Continuation) obj3;
                new SuspendingLambdaContinuation(3, continuation2, 2).payload = obj;
                RouterScopes.throwOnFailure(Unit.INSTANCE);
                return obj;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                RouterScopes.throwOnFailure(obj);
                ((SignalHolder) this.payload).done = true;
                return Unit.INSTANCE;
            case 1:
                RouterScopes.throwOnFailure(obj);
                return this.payload;
            default:
                RouterScopes.throwOnFailure(obj);
                return this.payload;
        }
    }
}
