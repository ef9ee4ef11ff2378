/*
 * Adapts several delegate shapes into a FlowProducer. collect dispatches on the kind byte, casts
 * delegate to the matching type and passes values to the given collector, either directly or
 * through a wrapping collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import unnamed.AnyFlowCollector as ValueCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FlowAdapter(
    val delegate: Any?,
    val kind: Byte,
) : FlowProducer {
    override suspend fun collect(collector: ValueCollector) {
      // Any kind above 6 falls to the last branch, which treats delegate as a SelectedSource.
      when (kind) {
        0x00.toByte() -> (delegate as FlowHolder).emitAll(ForwardingCollector(collector, 9))
        0x01.toByte() -> {
          val upstream = delegate as UpstreamSource
          upstream.collect(ForwardingCollector(collector, 11))
        }
        0x02.toByte() -> {
          val block = ScopedCollectBlock(delegate as ScopedSource, collector, null, 25)
          // Run the block in its own scope bound to the caller's continuation
          suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val scope = CollectScope(continuation, continuation.context)
            ScopeLauncher.startNow(scope, true, scope, block)
          }
        }
        // Kind 3 treats delegate itself as the single value and emits it once.
        0x03.toByte() -> collector.emit(delegate)
        0x04.toByte() -> {
          val rx = SuspendResumer(collector, coroutineContext)
          // The finally closes the resumer even when the block throws or is cancelled.
          try {
            (delegate as suspend (SuspendResumer) -> Unit).invoke(rx)
          } finally {
            rx.close()
          }
        }
        0x05.toByte() -> {
          val ref = ValueRef()
          (delegate as SharedSource).collect(RefCollector(ref, collector, 15))
        }
        0x06.toByte() -> {
          @Suppress("UNCHECKED_CAST")
          val producers = delegate as Array<FlowProducer>
          CollectionArrays.collectAll(collector, ArraySupplier(producers, 1), CombineTransform(3, null), producers)
        }
        else -> (delegate as SelectedSource).emitSelected(MappingCollector(collector, 2))
      }
    }
  }
