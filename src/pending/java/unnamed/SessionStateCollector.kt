/*
 * Follows one claimed entry through the Main event pass, reporting its position while it is the
 * only active entry and the first player is prepared. The first report goes to onStart, later ones
 * to onProgress. After starting, an inactive entry triggers onEnd; any other exit triggers onStop.
 */
package unnamed

class SessionStateCollector(
	private val players: Array<Coordinates?>,
	private val enabled: StateHolder<Boolean>,
	private val onProgress: StateHolder<(Position) -> Unit>,
	private val onStart: StateHolder<(Position) -> Unit>,
	private val onEnd: StateHolder<() -> Unit>,
	private val onStop: StateHolder<() -> Unit>
) : suspend SessionScope.() -> Unit {
	override suspend fun invoke(scope: SessionScope) {
		val endSink = onEnd
		val stopSink = onStop

		val entry = scope.awaitEntry()
		// When disabled, the entry is left unclaimed and no callback runs.
		if (!enabled.value) return
		entry.claim()

		var ended = false
		var started = false
		try {
			while (true) {
				val siblings = scope.fetchQueue(EventPass.Main)
				val updated = siblings.entries.firstOrNull { it.id == entry.id }
				if (updated != null && !updated.isDone()) {
					val activeCount = siblings.entries.count { it.active }
					// A second active entry ends tracking, which leads to a stop rather than an
					// end.
					if (activeCount <= 1) {
						updated.claim()
						if (!updated.active) {
							ended = started
						} else {
							val player = players[0]
							if (player != null && player.isPrepared) {
								val positionMs = player.positionFor(updated.position)
								if (started) {
									onProgress.value(positionMs)
								} else {
									started = true
									onStart.value(positionMs)
								}
								continue
							}
						}
					}
				}
				break
			}
		} finally {
			// A release after starting counts as an end; any other exit after starting is a stop.
			if (ended) {
				endSink.value()
			} else if (started) {
				stopSink.value()
			}
		}
	}
}
