package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/** The suspend-lambda shape that lowered code hands to the coroutine builders. */
typealias SuspendBlock2 = Function2<CoroutineScope, Continuation<Any?>, Any?>

/**
 * Runs a suspend call from lowered code that passes its continuation by hand (`holder.f(args, this)`):
 * returns the result, or COROUTINE_SUSPENDED after which [continuation] is resumed with it.
 */
@Suppress("UNCHECKED_CAST")
fun <T> startSuspending(continuation: Continuation<*>, block: suspend () -> T): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<T>)

/** A lowered suspend lambda (a Function2 taking the scope and the continuation) as a suspend function type. */
@Suppress("UNCHECKED_CAST")
fun <T> asScopeBlock(block: Function2<*, *, *>): suspend CoroutineScope.() -> T =
    block as suspend CoroutineScope.() -> T

/** The context argument of a `$default` builder call: bit 0 of [defaults] selects the default. */
fun defaultContext(context: CoroutineContext?, defaults: Int): CoroutineContext =
    if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context

/** The start argument of a `$default` builder call: bit 1 of [defaults] selects the default. */
fun defaultStart(start: CoroutineStart?, defaults: Int): CoroutineStart =
    if (defaults and 2 != 0 || start == null) CoroutineStart.DEFAULT else start
