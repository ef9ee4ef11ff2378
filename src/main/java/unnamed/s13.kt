@file:Suppress("ClassName")

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** R8-merged static holder: Modifier.padding variants (a set bit in `defaults` leaves that side at 0). */
object s13 {
    /** listOf(vararg elements) (data's IntentQueries). */
    @JvmStatic fun <T> h0(elements: Array<T>): List<T> = elements.asList()
    /** padding(horizontal, vertical). */
    @JvmStatic fun o0(modifier: Modifier?, horizontal: Float, vertical: Float): Modifier = (modifier ?: Modifier).padding(horizontal.dp, vertical.dp)
    @JvmStatic fun p0(modifier: Modifier?, horizontal: Float, vertical: Float, defaults: Int): Modifier =
        (modifier ?: Modifier).padding(horizontal = if (defaults and 1 != 0) 0.dp else horizontal.dp, vertical = if (defaults and 2 != 0) 0.dp else vertical.dp)
    /** padding(start, top, end, bottom). */
    @JvmStatic fun r0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(
            if (defaults and 1 != 0) 0.dp else start.dp, if (defaults and 2 != 0) 0.dp else top.dp,
            if (defaults and 4 != 0) 0.dp else end.dp, if (defaults and 8 != 0) 0.dp else bottom.dp,
        )
    @JvmStatic fun q0(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
    /** material3 AlertDialog in lowered form (onDismiss, confirm, modifier, dismiss, title, text, shape, 4 colors, properties). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun F(
        onDismiss: Function0<*>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
        shape: androidx.compose.ui.graphics.Shape?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long,
        properties: androidx.compose.ui.window.DialogProperties?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun slot(block: Any?): (@androidx.compose.runtime.Composable () -> Unit)? =
            if (block == null) null else ComposeLib.slot(block as Function2<androidx.compose.runtime.Composer, Int, Unit>)
        androidx.compose.material3.AlertDialog(
            { onDismiss() }, slot(confirmButton)!!, modifier ?: Modifier, slot(dismissButton), null, slot(title), slot(text),
            properties = properties ?: androidx.compose.ui.window.DialogProperties(),
        )
    }
}
