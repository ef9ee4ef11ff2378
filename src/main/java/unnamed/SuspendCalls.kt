@file:JvmName("SuspendCalls")

package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Calls a suspend function object with [args]: a Kotlin suspend lambda or a lowered Java lambda
 * class (FunctionN whose last parameter is the Continuation); both follow the same calling
 * convention, so a COROUTINE_SUSPENDED return suspends the caller until the callee resumes it.
 */
@Suppress("UNCHECKED_CAST")
suspend fun callSuspend(function: Any, vararg args: Any?): Any? =
    suspendCoroutineUninterceptedOrReturn { cont ->
        when (args.size) {
            0 -> (function as Function1<Any?, Any?>).invoke(cont)
            1 -> (function as Function2<Any?, Any?, Any?>).invoke(args[0], cont)
            2 -> (function as Function3<Any?, Any?, Any?, Any?>).invoke(args[0], args[1], cont)
            3 -> (function as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], cont)
            4 -> (function as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], args[3], cont)
            5 -> (function as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                .invoke(args[0], args[1], args[2], args[3], args[4], cont)
            6 -> (function as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
                .invoke(args[0], args[1], args[2], args[3], args[4], args[5], cont)
            else -> throw IllegalArgumentException("callSuspend: ${args.size} arguments")
        }
    }
