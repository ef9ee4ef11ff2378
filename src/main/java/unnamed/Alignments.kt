/*
 * Exposes Compose alignment and arrangement constants, node setters and a padding helper as static
 * members so Java callers can reach them without going through a Kotlin object instance. Each
 * field is filled once, when the object is first loaded, and is then shared by every caller.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** R8-merged static holder: Alignment/Arrangement constants, ComposeUiNode setters. */
object Alignments {
    /**
     * These four setters are read from UiNodeSetters during object initialisation, so
     * UiNodeSetters must be loadable before any of them is touched.
     */
    @JvmField val SET_MEASURE_POLICY: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val SET_LOCALS: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_KEY_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_MODIFIER: NodeSetter = UiNodeSetters.modifier

    /**
     * Both top and TOP hold the same Arrangement.Top, so callers may use either name.
     */
    @JvmField val top: Arrangement.Vertical = Arrangement.Top
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val start: Arrangement.Horizontal = Arrangement.Start
    @JvmField val ALIGN_START: Alignment.Horizontal = Alignment.Start
    @JvmField val ALIGN_CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val ALIGN_TOP: Alignment.Vertical = Alignment.Top

    /** Modifier.padding(start, top, end, bottom); defaulted sides arrive as 0. */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}
