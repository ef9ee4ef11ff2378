package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Plain JVM casts of lowered lambdas to a function interface. Kotlin's cast to a function type checks the
 * arity, and a Compose ComposableLambda (a Function2 first, then Function3, Function4 ...) fails that check.
 */
@SuppressWarnings("unchecked")
public final class LambdaCasts {
    private LambdaCasts() {
    }

    public static <A, B, C, R> Function3<A, B, C, R> fn3(Object lambda) {
        return (Function3<A, B, C, R>) lambda;
    }

    public static <A, B, C, D, R> Function4<A, B, C, D, R> fn4(Object lambda) {
        return (Function4<A, B, C, D, R>) lambda;
    }
}
