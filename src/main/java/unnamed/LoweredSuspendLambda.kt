@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * em4 (Kotlin's SuspendLambda under its obfuscated name, with the members s = create,
 * u = invokeSuspend, h/f = invoke with one/two arguments) for Kotlin subclasses: this base
 * overrides the Result-typed invokeSuspend itself and hands the resume value to [u] (a failure is
 * rethrown first, as the throwOnFailure at the top of every u would). A Kotlin class written
 * as extending em4 extends this class.
 */
abstract class LoweredSuspendLambda(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function1<Any?, Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {

    /** create: a fresh copy bound to [completion], taking the lambda's argument. */
    open fun s(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    /** invokeSuspend: the body's state machine. */
    abstract fun u(obj: Any?): Any?

    /** invoke with a receiver/argument and the completion. */
    open fun h(argument: Any?, completion: Any?): Any? =
        (s(completion as Continuation<Any?>, argument) as LoweredSuspendLambda).u(Unit)

    /** invoke with two arguments and the completion (flow collectors, transforms). */
    open fun f(collector: Any?, value: Any?, completion: Any?): Any? =
        throw UnsupportedOperationException("invoke(Any?;Any?;Continuation) has not been overridden")

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        s(completion as Continuation<Any?>, value) as Continuation<Unit>

    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        s(completion as Continuation<Any?>, null) as Continuation<Unit>

    final override fun invokeSuspend(result: Result<Any?>): Any? = u(result.getOrThrow())

    override fun invoke(p1: Any?): Any? = h(null, p1)

    override fun invoke(p1: Any?, p2: Any?): Any? = h(p1, p2)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = f(p1, p2, p3)
}
