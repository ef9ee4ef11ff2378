/*
 * Collects the holder's channel into an ActionState collector built from the target and mode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionLauncher(private val source: ChannelHolder, private val target: ActionTarget, private val mode: Int) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope)
		= this.source.channel.collect(ActionState(this.target, this.mode))

}
