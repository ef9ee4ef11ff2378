package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

// The app's theme values as the lowered screens read them (ThemeValues: colors and text styles
// under material3's names and the app's own), built from the current MaterialTheme.

/** Theme colors as packed Compose color longs: material3's ColorScheme names plus the app's. */
data class AppColors(
    @JvmField val primary: Long,
    @JvmField val onPrimary: Long,
    @JvmField val primaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val error: Long,
    @JvmField val onErrorContainer: Long,
    @JvmField val outline: Long,
    @JvmField val surfaceContainer: Long,
    @JvmField val cardBackground: Long,
    @JvmField val contentColor: Long,
    @JvmField val textColor: Long,
    @JvmField val secondaryText: Long,
    @JvmField val chipBackground: Long,
    @JvmField val accent: Long,
) {
    // Further names callers read.
    @JvmField val accentContainer: Long = primaryContainer
    @JvmField val onAccent: Long = onPrimary
    @JvmField val warningText: Long = onErrorContainer

    // material3's ColorScheme fields under their R8 names (declaration order a, b, c, ...).
    @JvmField val s: Long = onSurfaceVariant

    companion object {
        @JvmStatic
        fun of(scheme: ColorScheme): AppColors = AppColors(
            scheme.primary.value.toLong(),
            scheme.onPrimary.value.toLong(),
            scheme.primaryContainer.value.toLong(),
            scheme.background.value.toLong(),
            scheme.surface.value.toLong(),
            scheme.onSurface.value.toLong(),
            scheme.onSurfaceVariant.value.toLong(),
            scheme.error.value.toLong(),
            scheme.onErrorContainer.value.toLong(),
            scheme.outline.value.toLong(),
            scheme.surfaceContainer.value.toLong(),
            scheme.surfaceContainerLow.value.toLong(),
            scheme.onSurface.value.toLong(),
            scheme.onSurface.value.toLong(),
            scheme.onSurfaceVariant.value.toLong(),
            scheme.surfaceContainerHighest.value.toLong(),
            scheme.primary.value.toLong(),
        )
    }
}

/** Theme text styles: material3's Typography names plus the app's. */
data class AppTypography(
    @JvmField val headlineMedium: TextStyle,
    @JvmField val titleMedium: TextStyle,
    @JvmField val bodyLarge: TextStyle,
    @JvmField val bodySmall: TextStyle,
    @JvmField val labelMedium: TextStyle,
    @JvmField val labelSmall: TextStyle,
    @JvmField val bodyStyle: TextStyle,
    @JvmField val smallStyle: TextStyle,
    @JvmField val captionStyle: TextStyle,
    @JvmField val bodyText: TextStyle,
    @JvmField val labelStyle: TextStyle,
    @JvmField val titleText: TextStyle,
    @JvmField val titleStyle: TextStyle,
    @JvmField val micro: TextStyle,
) {
    // material3's Typography fields under their R8 names (declaration order a, b, c, ...).
    @JvmField val e: TextStyle = headlineMedium
    @JvmField val h: TextStyle = titleMedium
    @JvmField val j: TextStyle = bodyLarge

    // Further names callers read.
    @JvmField val noteStyle: TextStyle = bodySmall

    companion object {
        @JvmStatic
        fun of(typography: Typography): AppTypography = AppTypography(
            typography.headlineMedium,
            typography.titleMedium,
            typography.bodyLarge,
            typography.bodySmall,
            typography.labelMedium,
            typography.labelSmall,
            typography.bodyMedium,
            typography.bodySmall,
            typography.bodySmall,
            typography.bodyMedium,
            typography.labelMedium,
            typography.titleMedium,
            typography.titleMedium,
            typography.labelSmall,
        )
    }
}

/** The CompositionLocal all the lowered theme locals read, and its provider. */
object AppThemeValues {
    /** Used where no provider is installed: material3's light baseline. */
    @JvmField val FALLBACK: ThemeValues = ThemeValues.of(lightColorScheme(), Typography(), Shapes())

    @JvmField val LOCAL: ProvidableCompositionLocal<ThemeValues> = staticCompositionLocalOf { FALLBACK }

    /** Provides the ThemeValues of the current MaterialTheme to [content] (call inside the app's MaterialTheme). */
    @Composable
    @JvmStatic
    fun Provide(content: @Composable () -> Unit) {
        val values = ThemeValues.of(MaterialTheme.colorScheme, MaterialTheme.typography, MaterialTheme.shapes)
        CompositionLocalProvider(LOCAL provides values, content = content)
    }
}

/** The editor's and settings screens' theme local. */
object ThemeLocals2 {
    @JvmField val LOCAL_THEME: ProvidableCompositionLocal<ThemeValues> = AppThemeValues.LOCAL
    @JvmField val theme: ProvidableCompositionLocal<ThemeValues> = AppThemeValues.LOCAL
}
