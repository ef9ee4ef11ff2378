/*
 * For mode 0, reloads the month list with its own current value; any other mode calls refresh
 * instead.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class StateReader(
    private val viewModel: MonthList,
    private val mode: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                val value = viewModel.current.value
                viewModel.load(value)
            }
            else -> viewModel.refresh()
        }
    }
}
