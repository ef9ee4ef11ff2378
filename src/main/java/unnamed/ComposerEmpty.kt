package unnamed

import androidx.compose.runtime.Composer

/** Composer.Empty: the value rememberedValue() returns for a slot not yet filled. */
object ComposerEmpty {
    @JvmField val EMPTY: Any = Composer.Empty
}
