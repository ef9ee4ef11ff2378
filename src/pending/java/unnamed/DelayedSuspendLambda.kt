/*
 * Invokes upstream with the key and a DelayTicket carrying the options' delay.
 */
package unnamed

suspend fun BinarySearchPredicate.delayed(upstream: suspend (FlowKey, DelayTicket) -> Unit, key: FlowKey, options: FlowOptions) {
    upstream(key, DelayTicket(options.delay))
}
