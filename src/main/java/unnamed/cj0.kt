@file:Suppress("ClassName")

package unnamed

import androidx.compose.runtime.Composer

/** Composer.Empty: the value rememberedValue() returns for a slot not yet filled. */
object cj0 {
    @JvmField val a: Any = Composer.Empty
}
