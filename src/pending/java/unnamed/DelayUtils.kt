/*
 * Groups delay helpers. waitForTimeout runs one step on a TimeSource at default priority, keeps
 * what advance reports in a holder, and returns the time elapsed since that marker. createFlow
 * wraps its arguments in a TimeoutFlow.
 */
package unnamed

object DelayUtils {

  val calendarDispatcher = IdentityFloatMapper()
  val delayGate = DelayLimiter(concurrencyLimit = 1)

  val timeoutScope = DelayCoroutineHolder()

  suspend fun waitForTimeout(
      source: TimeSource,
      timeoutMillis: Long,
  ): DelayResult {
    val marker = ElapsedHolder()
    // The step keeps what the source reports in the holder.
    source.runWith(RunPriority.Default) { marker.value = advance(timeoutMillis) }
    // The marker is read after runWith returns, so it holds the value the step stored.
    val elapsed = source.elapsedSince(marker.value)
    return DelayResult(elapsed)
  }

  fun createFlow(
      source: FlowSource,
      emitter: FlowEmitter,
      immediateFirstEmit: Boolean,
      debounceOnChanges: Boolean,
      extraTrigger: TimeoutBlock,
  ): FlowHandle =
      TimeoutFlow(source, emitter, immediateFirstEmit, debounceOnChanges, extraTrigger)
}
