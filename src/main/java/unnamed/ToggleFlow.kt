package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Kind 8: the flow of a ToggleSetting: a toggle shows (true) until it is switched off in the settings. */
class ToggleFlow(private val setting: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?, private val kind: Byte) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            8 -> collector.emit((setting as ToggleSetting).isEnabled(ToggleState(true)))
            else -> throw IllegalStateException("ToggleFlow: no body for kind $kind")
        }
    }
}
