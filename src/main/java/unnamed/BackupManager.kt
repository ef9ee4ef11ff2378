package unnamed

import androidx.compose.ui.Alignment

/** R8-merged static holder: ComposeUiNode setters and Alignment constants of lowered layout code (scheduleBackup, called by BackupRunner.kt, belongs to the backup code). */
object BackupManager {
    @JvmField val setMeasurePolicy: NodeSetter = UiNodeSetters.measurePolicy
    @JvmField val setLocals: NodeSetter = UiNodeSetters.locals
    @JvmField val SET_LOCALS: NodeSetter = UiNodeSetters.locals
    @JvmField val setKeyHash: NodeSetter = UiNodeSetters.keyHash
    @JvmField val SET_HASH: NodeSetter = UiNodeSetters.keyHash
    @JvmField val setModifier: NodeSetter = UiNodeSetters.modifier
    @JvmField val SET_MODIFIER: NodeSetter = UiNodeSetters.modifier
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val ALIGN_TOP: Alignment.Vertical = Alignment.Top
    @JvmField val ALIGN_START: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
}
