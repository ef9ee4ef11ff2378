package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Library composables in their lowered JVM form (Composer, $changed, $default last; Dp as Float, Color as Long),
 * for the static holders that hand on to them. A bit set in `defaults` means the parameter at that index
 * takes the library's default.
 */
@Suppress("UNCHECKED_CAST")
object ComposeLib {
    private fun isDefault(defaults: Int, index: Int) = defaults and (1 shl index) != 0

    @JvmStatic
    fun AnimatedVisibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        AnimatedVisibility(
            visible,
            if (isDefault(defaults, 1) || modifier == null) Modifier else modifier,
            if (isDefault(defaults, 2) || enter == null) fadeIn() + expandIn() else enter,
            if (isDefault(defaults, 3) || exit == null) shrinkOut() + fadeOut() else exit,
            if (isDefault(defaults, 4) || label == null) "AnimatedVisibility" else label,
            content as @Composable AnimatedVisibilityScope.() -> Unit,
        )
    }

    @JvmStatic
    fun Scaffold(
        modifier: Modifier?, topBar: Function2<Composer, Int, Unit>?, bottomBar: Function2<Composer, Int, Unit>?,
        snackbarHost: Function2<Composer, Int, Unit>?, floatingActionButton: Function2<Composer, Int, Unit>?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: WindowInsets?,
        content: Function3<PaddingValues, Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        val container = if (isDefault(defaults, 6)) MaterialTheme.colorScheme.background else Color(containerColor.toULong())
        Scaffold(
            if (isDefault(defaults, 0) || modifier == null) Modifier else modifier,
            slot(if (isDefault(defaults, 1)) null else topBar),
            slot(if (isDefault(defaults, 2)) null else bottomBar),
            slot(if (isDefault(defaults, 3)) null else snackbarHost),
            slot(if (isDefault(defaults, 4)) null else floatingActionButton),
            if (isDefault(defaults, 5)) FabPosition.End else fabPosition(floatingActionButtonPosition),
            container,
            if (isDefault(defaults, 7)) contentColorFor(container) else Color(contentColor.toULong()),
            if (isDefault(defaults, 8) || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets,
            content as @Composable (PaddingValues) -> Unit,
        )
    }

    /** A (Composer, $changed) block as a composable slot; null is the empty slot. */
    @JvmStatic
    fun slot(block: Function2<Composer, Int, Unit>?): @Composable () -> Unit =
        if (block == null) ({}) else block as @Composable () -> Unit

    private fun fabPosition(value: Int): FabPosition = when (value) {
        0 -> FabPosition.Start
        1 -> FabPosition.Center
        3 -> FabPosition.EndOverlay
        else -> FabPosition.End
    }
}
