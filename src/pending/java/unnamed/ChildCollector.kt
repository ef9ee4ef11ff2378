/*
 * Runs work for a TransformingFlow, and the constructor used decides which work: the
 * three-argument form passes one value to the flow's transform, while the two-argument form
 * collects the upstream flow through a LatestValueCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ChildCollector private constructor(
	private val provider: TransformingFlow,
	private val collector: FlowCollector<Any?>,
	private val value: Any?,
	private val mode: Int
) : suspend (CoroutineScope) -> Unit {

	constructor(provider: TransformingFlow, collector: FlowCollector<Any?>, value: Any?) : this(provider, collector, value, 0)

	constructor(provider: TransformingFlow, collector: FlowCollector<Any?>) : this(provider, collector, null, 1)

	override suspend fun invoke(p1: CoroutineScope): Unit {
		when (this.mode) {
			0 -> this.provider.transform(this.collector, this.value)
			else -> this.runChild(p1)
		}
	}

	/**
	 * Each run gets a fresh ObjectHolder, which the LatestValueCollector shares with this launch's
	 * scope.
	 */
	suspend fun runChild(scope: CoroutineScope): Unit {
		val holder = ObjectHolder()
		this.provider.upstream.collect(LatestValueCollector(holder, scope, this.provider, this.collector, 0))
	}
}
