/*
 * Coroutine lambda with three variants chosen by kind. invoke builds a fresh instance of the same
 * kind bound to the given continuation and runs its body at once. Each body only rethrows a failed
 * result, so every variant completes immediately with Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ActionLambda extends ContinuationBase implements ComposeFunction {

    public final byte kind;

    public ActionLambda(int arity, Continuation continuation, byte kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object continuation) {
        byte kind = this.kind;
        Unit unitValue = UnitValue.UNIT;
        switch (kind) {
            case 0: {
                ActionLambda lambda = new ActionLambda(3, (Continuation) continuation, (byte) 0);
                lambda.invokeSuspend(unitValue);
                return unitValue;
            }
            case 1: {
                ((Number) value).floatValue();
                ActionLambda lambda = new ActionLambda(3, (Continuation) continuation, (byte) 1);
                lambda.invokeSuspend(unitValue);
                return unitValue;
            }
            // Any kind other than 0 or 1 is recreated as kind 2.
            default: {
                ActionLambda lambda = new ActionLambda(3, (Continuation) continuation, (byte) 2);
                lambda.invokeSuspend(unitValue);
                return unitValue;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Unit unitValue = UnitValue.UNIT;
        switch (kind) {
            case 0:
                // throwIfFailed rethrows when result carries a failure; otherwise the body does
                // nothing more.
                UiUtils.throwIfFailed(result);
                break;
            case 1:
                UiUtils.throwIfFailed(result);
                break;
            default:
                UiUtils.throwIfFailed(result);
                break;
        }
        return unitValue;
    }
}
