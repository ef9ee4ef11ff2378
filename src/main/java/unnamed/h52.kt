package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * R8-merged static holder: O = Result.throwOnFailure, M = stringResource(id), c = Spacer(modifier),
 * s = value.sp (packed TextUnit).
 */
object h52 {
    @JvmStatic
    fun O(result: Any?) = ResultChecks.throwOnFailure(result)

    @JvmStatic
    fun M(id: Int, composer: Composer): String = LoweredCompose.stringResource(id, composer)

    @JvmStatic
    fun c(composer: Composer, modifier: Modifier) = LoweredCompose.spacer(modifier, composer)

    @JvmStatic
    fun s(value: Int): Long = LoweredCompose.sp(value)
}
