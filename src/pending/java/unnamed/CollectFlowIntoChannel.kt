/*
 * Collects one flow from a shared array into a channel, tagging its values with this flow's index.
 * When collection ends, whether normally or by exception, it decrements a shared counter, so the
 * channel closes once every collector has finished.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

internal class CollectFlowIntoChannel(
    private val flows: Array<Flow<*>>,
    private val index: Int,
    private val activeCount: AtomicInteger,
    private val channel: Channel<Any?>,
) {
    suspend operator fun invoke() {
        try {
            flows[index].collect(IndexedChannelSender(channel, index))
        } finally {
            // The last collector to finish closes the channel.
            if (activeCount.decrementAndGet() == 0) {
                channel.close(null)
            }
        }
    }
}
