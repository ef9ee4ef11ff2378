@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Kotlin's SuspendLambda as the lowered suspend lambdas extend it (Java and Kotlin subclasses):
 * - create takes (completion, value); the real create(value, completion) and create(completion) hand on to it;
 * - subclasses override invokeSuspend(Any?) declared by the Java class ContinuationBase on top of this core
 *   (Kotlin sees the real invokeSuspend with a Result parameter); it receives the raw resume value;
 * - invoke of each arity (arguments, then the continuation) is overridden by the subclass of that arity;
 *   being a real Function1..6, launch/flow operators can run it.
 */
abstract class ContinuationBaseCore(arity: Int, completion: Continuation<Any?>?) :
    SuspendLambda(arity, completion),
    Function1<Any?, Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>, Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {


    /** create in the lowered argument order: a fresh copy bound to [completion], taking [value]. */
    open fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    final override fun create(completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, null) as Continuation<Unit>

    /** Replaced by ContinuationBase.invokeSuspend(Object), which every subclass overrides. */
    override fun invokeSuspend(result: Result<Any?>): Any? = throw UnsupportedOperationException("invokeSuspend has not been overridden")

    private fun noInvoke(): Nothing = throw UnsupportedOperationException("invoke is not supported for arity $arity")

    override fun invoke(p1: Any?): Any? = noInvoke()
    override fun invoke(p1: Any?, p2: Any?): Any? = noInvoke()
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = noInvoke()
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = noInvoke()
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = noInvoke()
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? = noInvoke()
}
