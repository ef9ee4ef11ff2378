/*
 * Passes key, block and composer unchanged to LoweredCompose.rememberComposableLambda and returns
 * its lambda.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Merged UI helper holder: rememberComposableLambda (lowered).
 *
 */
object UiHelpers {
    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        LoweredCompose.rememberComposableLambda(key, block, composer)
}
