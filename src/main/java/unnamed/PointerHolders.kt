package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId

/**
 * Merged UI helper holder: mutableStateOf, rememberComposableLambda (lowered).
 *
 */
object UiHelpers {
    @JvmStatic fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        LoweredCompose.rememberComposableLambda(key, block, composer)
}

/** PointerId comparisons with the raw id value. */
object PointerIds {
    @JvmStatic fun equal(id: PointerId, other: Long): Boolean = id.value == other
    @JvmStatic fun equal(id: PointerId, other: PointerId): Boolean = id == other
}

/** Offsets packed in a Long (x in the high 32 bits, y in the low 32 bits). */
object OffsetValue {
    @JvmStatic fun distance(packed: Long): Float = Offset(packed).getDistance()
    @JvmStatic fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue
}
