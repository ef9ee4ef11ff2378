/*
 * Holds the node setters, alignments and full-size modifier that lowered layout code reads as
 * static members. Each field gets its value once, when the object is initialized, from
 * UiNodeSetters or Compose's Alignment, and all callers share those values.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** R8-merged static holder: ComposeUiNode setters and Alignment constants of lowered layout code. */
object LayoutDefaults {
    @JvmField val setMeasurePolicy: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val setLocalMap: NodeSetter = UiNodeSetters.locals
    @JvmField val setKeyHash: NodeSetter = UiNodeSetters.keyHash
    @JvmField val setModifier: NodeSetter = UiNodeSetters.modifier
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val columnAlignment: Alignment.Horizontal = Alignment.Start
    /**
     * Holds the same value as centerVertically; both names are read by callers.
     */
    @JvmField val rowAlignment: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically

    @JvmStatic fun fillMaxSize(): Modifier = Modifier.fillMaxSize()
}
