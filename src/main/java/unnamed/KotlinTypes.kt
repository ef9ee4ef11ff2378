package unnamed

/*
 * Kotlin stdlib and kotlinx.coroutines types under the names the lowered Kotlin files use.
 * Java files can't see these aliases; they use the real types.
 */

/** A continuation (the completion of a suspend call or lambda). */
typealias Resumable = kotlin.coroutines.Continuation<Any?>

/** A dispatcher. */
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher

/** Function types (lowered lambdas and callbacks; suspend lambdas take the continuation last). */
typealias NoArgFunction = Function0<Any?>
typealias UnaryFunction = Function1<Any?, Any?>
typealias BinaryFunction = Function2<Any?, Any?, Any?>
typealias BiCallback = Function2<Any?, Any?, Any?>

/** kotlin.Pair. */
typealias ValuePair = kotlin.Pair<Any?, Any?>

/** More function-type names of the lowered Kotlin files. */
typealias ContentModifier = Function1<Any?, Any?>
typealias OneArgFunction = Function1<Any?, Any?>
typealias TwoArgFunction = Function2<Any?, Any?, Any?>
typealias ComposableFunction = Function2<Any?, Any?, Any?>

/**
 * Lowered two- and three-argument lambdas whose invoke is named h / f (LoweredSuspendLambda
 * subclasses declare these; a class handed to library code as a Function2/3 also implements that
 * interface itself).
 */
interface LoweredFunction2 {
    fun h(p1: Any?, p2: Any?): Any?
}

interface LoweredFunction3 {
    fun f(p1: Any?, p2: Any?, p3: Any?): Any?
}
