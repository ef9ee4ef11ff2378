package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Kotlin's SuspendLambda under its obfuscated name, with the obfuscated member names the lowered
 * suspend lambdas override: s = create, u = invokeSuspend, h = invoke (two arguments), f = invoke
 * (three arguments). It is a real Function1/2/3, so launch/collect/flow operators can run it.
 */
public abstract class em4 extends SuspendLambda
        implements Function1<Object, Object>, Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {

    public em4(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** create: a fresh copy bound to {@code completion}, taking the lambda's argument. */
    public Continuation<Object> s(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend: the body's state machine. */
    public abstract Object u(Object result);

    /** invoke with a receiver/argument and the completion. */
    public Object h(Object argument, Object completion) {
        @SuppressWarnings("unchecked")
        em4 copy = (em4) s((Continuation<Object>) completion, argument);
        return copy.u(Unit.INSTANCE);
    }

    /** invoke with two arguments and the completion (flow collectors, transforms). */
    public Object f(Object first, Object second, Object completion) {
        throw new UnsupportedOperationException("invoke(Any?;Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) s((Continuation<Object>) completion, value);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) s((Continuation<Object>) completion, null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return u(result);
    }

    @Override
    public Object invoke(Object completion) {
        return h(null, completion);
    }

    @Override
    public Object invoke(Object argument, Object completion) {
        return h(argument, completion);
    }

    @Override
    public Object invoke(Object first, Object second, Object completion) {
        return f(first, second, completion);
    }
}
