package unnamed

import androidx.compose.runtime.Composer

/** Composer.Empty (the unfilled remembered slot). */
object ComposerConstants {
    @JvmField val EMPTY: Any = Composer.Empty
}
