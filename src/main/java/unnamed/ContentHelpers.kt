package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holder of the placeholder row (ContentLambda3): the start slot, the main content and the end slot
 * in one row, with the placeholder layers (shimmer, scale transition) drawn behind the content.
 */
object ContentHelpers {
    @JvmStatic
    fun render(shimmer: Any?, scaleTransition: Any?, content: Any?, start: Any?, end: Any?, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        callComposable(composer) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                slotOf(start)
                Box(Modifier.weight(1f)) {
                    slotOf(shimmer)
                    slotOf(scaleTransition)
                    slotOf(content)
                }
                slotOf(end)
            }
        }

    @androidx.compose.runtime.Composable
    private fun slotOf(slot: Any?) {
        @Suppress("UNCHECKED_CAST")
        (slot as Function2<Composer, Int, Any?>?)?.invoke(currentComposer, 0)
    }
}
