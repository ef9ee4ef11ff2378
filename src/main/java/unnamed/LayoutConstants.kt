@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** R8-merged static holder of lowered layout code: ComposeUiNode setters, Alignment constants, and BoxScope's align(alignment). */
object LayoutConstants {
    @JvmField val SET_MEASURE_POLICY: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val setMeasurePolicy: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val SET_LOCALS: NodeSetter = UiNodeSetters.locals
    @JvmField val setLocalMap: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_KEY_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val setKeyHash: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_MODIFIER: NodeSetter = UiNodeSetters.modifier
    @JvmField val setModifier: NodeSetter = UiNodeSetters.modifier

    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val defaultAlignment: Alignment = Alignment.TopStart
    @JvmField val centerAlignment: Alignment = Alignment.Center

    /** BoxScope's Modifier.align(alignment) on the empty modifier. */
    fun align(alignment: Alignment): Modifier = with(BoxScopeInstance) { Modifier.align(alignment) }
}
