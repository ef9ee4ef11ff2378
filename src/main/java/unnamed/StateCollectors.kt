package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** StateFlow.collectAsState(). */
object StateCollectors {
    @JvmStatic fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = callComposable(composer) { flow.collectAsState() }
}
