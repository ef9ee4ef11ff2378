package unnamed

import androidx.compose.runtime.Composer

/** Composer.Empty (the unfilled remembered slot) and the layout-node factory. */
object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val NODE_FACTORY: Function0<*> = UiNodeSetters.nodeFactory
}
