package unnamed

import androidx.compose.ui.Alignment

/** R8-merged static holder: ComposeUiNode setters and Alignment constants of lowered layout code. */
object UiConstants {
    @JvmField val SET_MEASURE_POLICY: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val setPolicy: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val SET_LOCALS: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_LOCAL_MAP: NodeSetter = UiNodeSetters.locals
    @JvmField val setLocalMap: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_KEY_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val setKeyHash: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_MODIFIER: NodeSetter = UiNodeSetters.modifier
    @JvmField val setModifier: NodeSetter = UiNodeSetters.modifier
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val CENTER: Alignment = Alignment.Center
}
