package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.core.content.ContextCompat

/**
 * Merged UI helper holder: pointer-change tests (changedToUpIgnoreConsumed, positionChange as a packed
 * Offset), mutableStateOf, rememberComposableLambda (lowered), runtime permission check.
 *
 */
object UiHelpers {
    @JvmStatic fun changedToUpIgnoreConsumed(change: PointerInputChange): Boolean = change.changedToUpIgnoreConsumed()

    /** The change's movement as a packed Offset (x in the high 32 bits); [ignoreConsumed] as in Compose. */
    @JvmStatic fun positionChange(change: PointerInputChange, ignoreConsumed: Boolean): Long =
        (if (ignoreConsumed) change.positionChangeIgnoreConsumed() else change.positionChange()).packedValue

    @JvmStatic fun <T> mutableStateOf(value: T): MutableState<T> = androidx.compose.runtime.mutableStateOf(value)

    @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        LoweredCompose.rememberComposableLambda(key, block, composer)

    @JvmStatic fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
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
    @JvmStatic fun packedEquals(a: Long, b: Long): Boolean = a == b
}
