package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** R8-merged static holder: kotlinx.coroutines launch (H) and withContext (U), the CAM16 constants (a, c, V), plus library members others add. */
object yp3 {
    /** `launch$default(scope, context, start, block, defaults)`. */
    @JvmStatic
    fun H(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: SuspendBlock2, defaults: Int): Job =
        scope.launch(defaultContext(context, defaults), defaultStart(start, defaults), asScopeBlock<Unit>(block))

    @JvmStatic
    fun H(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** withContext(context) { ... } */
    @JvmStatic
    @JvmName("withContextLambda")
    suspend fun <T> U(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** withContext(context, loweredBlock) */
    @JvmStatic
    @JvmName("withContextBlock")
    suspend fun U(context: CoroutineContext, block: SuspendBlock2): Any? = withContext(context, asScopeBlock<Any?>(block))

    /** withContext(context, loweredBlock) called with the caller's continuation. */
    @JvmStatic
    fun U(context: CoroutineContext, block: SuspendBlock2, continuation: Continuation<*>): Any? =
        startSuspending(continuation) { withContext(context, asScopeBlock<Any?>(block)) }

    /** The D65 white point (X, Y, Z) of the CAM16 colour model. */
    @JvmField
    val c = floatArrayOf(95.047f, 100.0f, 108.883f)

    /** The CAM16 matrix from XYZ to cone responses (RGB). */
    @JvmField
    val a = arrayOf(
        floatArrayOf(0.401288f, 0.650173f, -0.051461f),
        floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
        floatArrayOf(-0.002079f, 0.048952f, 0.953127f),
    )

    /** The relative luminance Y (0..100) of L* 50, the mid grey of the default viewing conditions. */
    @JvmStatic
    fun V(): Float {
        val fy = (50.0 + 16.0) / 116.0
        return (fy * fy * fy * 100.0).toFloat()
    }
}
