@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Kotlin's SuspendLambda under the obfuscated name ip3 (o = create, s = invokeSuspend, h/g = invoke
 * with one/two arguments), for Java and Kotlin subclasses: it overrides the Result-typed invokeSuspend
 * itself and hands the resume value to [s] (a failure is rethrown first).
 */
abstract class ip3(arity: Int, completion: Continuation<*>?) :
    SuspendLambda(arity, completion as Continuation<Any?>?),
    Function1<Any?, Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    /** create: a fresh copy bound to [completion], taking the lambda's argument. */
    open fun o(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** invokeSuspend: the body's state machine. */
    abstract fun s(result: Any?): Any?

    /** invoke with one argument and the completion. */
    open fun h(p1: Any?, p2: Any?): Any? = (o(p2 as Continuation<Any?>, p1) as ip3).s(Unit)

    /** invoke with two arguments and the completion. */
    open fun g(p1: Any?, p2: Any?, p3: Any?): Any? =
        throw UnsupportedOperationException("invoke(Any?;Any?;Continuation) has not been overridden")

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        o(completion as Continuation<Any?>, value) as Continuation<Unit>

    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        o(completion as Continuation<Any?>, null) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = s(result.getOrThrow())

    override fun invoke(p1: Any?): Any? = h(null, p1)

    override fun invoke(p1: Any?, p2: Any?): Any? = h(p1, p2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = g(p1, p2, p3)
}
