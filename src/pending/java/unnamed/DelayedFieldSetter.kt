/*
 * Waits signalDelayMillis and sends the signal through the holder. Only after the send returns
 * does it store the signal as the owner's primary signal (mode 0) or secondary signal.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFieldSetter(
	private val provider: ChannelHolder,
	private val value: Signal,
	private val owner: SignalOwner,
	private val mode: Int
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) : Unit {
		delay(signalDelayMillis)
		this.provider.send(this.value)
		when (mode) {
			0 -> this.owner.primarySignal = this.value
			else -> this.owner.secondarySignal = this.value
		}
	}

}
