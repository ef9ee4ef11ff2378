/*
 * Flow that runs a producer block and, once the inherited collection in b returns, throws unless
 * collector.k.D() holds; f rebuilds it with the same block and new context, capacity and overflow
 * settings.
 */
package unnamed

class CallbackFlowImpl<T>(
    val scope: suspend tu2<T>.() -> Unit,
    context: sd0,
    capacity: Int,
    onBufferOverflow: pu
) : i20<T>(scope, context, capacity, onBufferOverflow, 0) {
    override fun f(context: sd0, capacity: Int, onBufferOverflow: pu): h20<T> =
        CallbackFlowImpl(scope, context, capacity, onBufferOverflow)


    override suspend fun b(collector: tu2<T>) {
        super.b(collector)
        if (collector.k.D()) return // Ok, properly unsubscribed (see awaitClose contract)
        // Throws IllegalStateException carrying this text.
        error(
            """'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.
Otherwise, a callback/listener may leak in case of external cancellation.
See callbackFlow API documentation for the details.""")
    }


}
