package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.MotionDurationScale

/** R8-merged static holder: ComposeUiNode setters and Alignment constants used by lowered layout code. */
object ComposableTokens {
    @JvmField val SET_MEASURE_POLICY: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val SET_POLICY: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val setMeasurePolicy: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val measureKey: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val G: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val SET_LOCALS: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_LOCAL_MAP: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_SCOPE: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_NODE_REF: NodeSetter = UiNodeSetters.locals
    @JvmField val setLocalMap: NodeSetter = UiNodeSetters.locals
    @JvmField val scopeKey: NodeSetter = UiNodeSetters.locals
    @JvmField val F: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_KEY_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_COMPOSITE_KEY_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_COMPOSITE_KEY: NodeSetter = UiNodeSetters.keyHash
    @JvmField val setCompositeKeyHash: NodeSetter = UiNodeSetters.keyHash
    @JvmField val hashKey: NodeSetter = UiNodeSetters.keyHash
    @JvmField val H: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_MODIFIER: NodeSetter = UiNodeSetters.modifier
    @JvmField val setModifier: NodeSetter = UiNodeSetters.modifier
    @JvmField val modifierKey: NodeSetter = UiNodeSetters.modifier
    @JvmField val E: NodeSetter = UiNodeSetters.modifier

    @JvmField val START: Alignment.Horizontal = Alignment.Start
    @JvmField val COLUMN_ALIGN: Alignment.Horizontal = Alignment.Start
    @JvmField val alignStart: Alignment.Horizontal = Alignment.Start
    @JvmField val startAlignment: Alignment.Horizontal = Alignment.Start
    @JvmField val START_ALIGNMENT: Alignment.Horizontal = Alignment.Start
    @JvmField val CENTER_HORIZONTALLY: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val alignCenter: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val END: Alignment.Horizontal = Alignment.End
    @JvmField val endAlignment: Alignment.Horizontal = Alignment.End
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val alignCenterVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val TOP_START: Alignment = Alignment.TopStart
    /** The vertical alignment of the rows built with it (rowMeasurePolicy). */
    @JvmField val topStart: Alignment.Vertical = Alignment.Top
    @JvmField val alignTopStart: Alignment = Alignment.TopStart
    @JvmField val BOX_ALIGN: Alignment = Alignment.TopStart
    @JvmField val DEFAULT_ALIGNMENT: Alignment = Alignment.TopStart
    @JvmField val defaultAlignment: Alignment = Alignment.TopStart
    @JvmField val arrangement: Alignment = Alignment.TopStart
    @JvmField val alignCenterStart: Alignment = Alignment.CenterStart
    @JvmField val END_ALIGNMENT: Alignment = Alignment.CenterEnd
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val CONTENT_KEY: Alignment = Alignment.Center
    @JvmField val l: Alignment = Alignment.Center

    /** Role.Checkbox as the Int the lowered code passes (Role is an inline class over Int). */
    @JvmField val CHECKBOX: Int = 1
    @JvmField val scaleKey: MotionDurationScale.Key = MotionDurationScale.Key
}
