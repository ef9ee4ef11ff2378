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
    @JvmField val onPrimaryContainer: Long,
    @JvmField val inversePrimary: Long,
    @JvmField val secondary: Long,
    @JvmField val onSecondary: Long,
    @JvmField val secondaryContainer: Long,
    @JvmField val onSecondaryContainer: Long,
    @JvmField val tertiary: Long,
    @JvmField val onTertiary: Long,
    @JvmField val tertiaryContainer: Long,
    @JvmField val onTertiaryContainer: Long,
    @JvmField val background: Long,
    @JvmField val onBackground: Long,
    @JvmField val surface: Long,
    @JvmField val onSurface: Long,
    @JvmField val surfaceVariant: Long,
    @JvmField val onSurfaceVariant: Long,
    @JvmField val surfaceTint: Long,
    @JvmField val inverseSurface: Long,
    @JvmField val inverseOnSurface: Long,
    @JvmField val error: Long,
    @JvmField val onError: Long,
    @JvmField val errorContainer: Long,
    @JvmField val onErrorContainer: Long,
    @JvmField val outline: Long,
    @JvmField val outlineVariant: Long,
    @JvmField val scrim: Long,
    @JvmField val surfaceBright: Long,
    @JvmField val surfaceContainer: Long,
    @JvmField val surfaceContainerHigh: Long,
    @JvmField val surfaceContainerHighest: Long,
    @JvmField val surfaceContainerLow: Long,
    @JvmField val surfaceContainerLowest: Long,
    @JvmField val surfaceDim: Long,
    @JvmField val cardBackground: Long,
    @JvmField val mutedColor: Long,
    @JvmField val contentColor: Long,
    @JvmField val textColor: Long,
    @JvmField val secondaryText: Long,
    @JvmField val errorColor: Long,
    @JvmField val containerColor: Long,
    @JvmField val chipBackground: Long,
    @JvmField val barColor: Long,
    @JvmField val accentColor: Long,
    @JvmField val accent: Long,
) {
    // Further names callers read.
    @JvmField val accentContainer: Long = primaryContainer
    @JvmField val onAccent: Long = onPrimary
    @JvmField val buttonContainer: Long = primary
    @JvmField val highlightColor: Long = primary
    @JvmField val indicatorColor: Long = primary
    @JvmField val iconColor: Long = onSurfaceVariant
    @JvmField val labelColor: Long = onSurfaceVariant
    @JvmField val secondaryColor: Long = onSurfaceVariant
    @JvmField val infoBackground: Long = secondaryContainer
    @JvmField val infoText: Long = onSecondaryContainer
    @JvmField val warningBackground: Long = errorContainer
    @JvmField val warningText: Long = onErrorContainer
    @JvmField val mutedContainer: Long = surfaceContainerHighest
    @JvmField val mutedContent: Long = onSurfaceVariant

    // material3's ColorScheme fields under their R8 names (declaration order a, b, c, ...).
    @JvmField val a: Long = primary
    @JvmField val b: Long = onPrimary
    @JvmField val c: Long = primaryContainer
    @JvmField val d: Long = onPrimaryContainer
    @JvmField val e: Long = inversePrimary
    @JvmField val f: Long = secondary
    @JvmField val g: Long = onSecondary
    @JvmField val h: Long = secondaryContainer
    @JvmField val i: Long = onSecondaryContainer
    @JvmField val j: Long = tertiary
    @JvmField val k: Long = onTertiary
    @JvmField val l: Long = tertiaryContainer
    @JvmField val m: Long = onTertiaryContainer
    @JvmField val n: Long = background
    @JvmField val o: Long = onBackground
    @JvmField val p: Long = surface
    @JvmField val q: Long = onSurface
    @JvmField val r: Long = surfaceVariant
    @JvmField val s: Long = onSurfaceVariant
    @JvmField val t: Long = surfaceTint
    @JvmField val u: Long = inverseSurface
    @JvmField val v: Long = inverseOnSurface
    @JvmField val w: Long = error
    @JvmField val x: Long = onError
    @JvmField val y: Long = errorContainer
    @JvmField val z: Long = onErrorContainer
    @JvmField val aa: Long = outline
    @JvmField val ab: Long = outlineVariant
    @JvmField val ac: Long = scrim

    companion object {
        @JvmStatic
        fun of(scheme: ColorScheme): AppColors = AppColors(
            scheme.primary.value.toLong(),
            scheme.onPrimary.value.toLong(),
            scheme.primaryContainer.value.toLong(),
            scheme.onPrimaryContainer.value.toLong(),
            scheme.inversePrimary.value.toLong(),
            scheme.secondary.value.toLong(),
            scheme.onSecondary.value.toLong(),
            scheme.secondaryContainer.value.toLong(),
            scheme.onSecondaryContainer.value.toLong(),
            scheme.tertiary.value.toLong(),
            scheme.onTertiary.value.toLong(),
            scheme.tertiaryContainer.value.toLong(),
            scheme.onTertiaryContainer.value.toLong(),
            scheme.background.value.toLong(),
            scheme.onBackground.value.toLong(),
            scheme.surface.value.toLong(),
            scheme.onSurface.value.toLong(),
            scheme.surfaceVariant.value.toLong(),
            scheme.onSurfaceVariant.value.toLong(),
            scheme.surfaceTint.value.toLong(),
            scheme.inverseSurface.value.toLong(),
            scheme.inverseOnSurface.value.toLong(),
            scheme.error.value.toLong(),
            scheme.onError.value.toLong(),
            scheme.errorContainer.value.toLong(),
            scheme.onErrorContainer.value.toLong(),
            scheme.outline.value.toLong(),
            scheme.outlineVariant.value.toLong(),
            scheme.scrim.value.toLong(),
            scheme.surfaceBright.value.toLong(),
            scheme.surfaceContainer.value.toLong(),
            scheme.surfaceContainerHigh.value.toLong(),
            scheme.surfaceContainerHighest.value.toLong(),
            scheme.surfaceContainerLow.value.toLong(),
            scheme.surfaceContainerLowest.value.toLong(),
            scheme.surfaceDim.value.toLong(),
            scheme.surfaceContainerLow.value.toLong(),
            scheme.onSurfaceVariant.value.toLong(),
            scheme.onSurface.value.toLong(),
            scheme.onSurface.value.toLong(),
            scheme.onSurfaceVariant.value.toLong(),
            scheme.error.value.toLong(),
            scheme.surfaceContainer.value.toLong(),
            scheme.surfaceContainerHighest.value.toLong(),
            scheme.surfaceContainer.value.toLong(),
            scheme.primary.value.toLong(),
            scheme.primary.value.toLong(),
        )
    }
}

/** Theme text styles: material3's Typography names plus the app's. */
data class AppTypography(
    @JvmField val displayLarge: TextStyle,
    @JvmField val displayMedium: TextStyle,
    @JvmField val displaySmall: TextStyle,
    @JvmField val headlineLarge: TextStyle,
    @JvmField val headlineMedium: TextStyle,
    @JvmField val headlineSmall: TextStyle,
    @JvmField val titleLarge: TextStyle,
    @JvmField val titleMedium: TextStyle,
    @JvmField val titleSmall: TextStyle,
    @JvmField val bodyLarge: TextStyle,
    @JvmField val bodyMedium: TextStyle,
    @JvmField val bodySmall: TextStyle,
    @JvmField val labelLarge: TextStyle,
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
    @JvmField val a: TextStyle = displayLarge
    @JvmField val b: TextStyle = displayMedium
    @JvmField val c: TextStyle = displaySmall
    @JvmField val d: TextStyle = headlineLarge
    @JvmField val e: TextStyle = headlineMedium
    @JvmField val f: TextStyle = headlineSmall
    @JvmField val g: TextStyle = titleLarge
    @JvmField val h: TextStyle = titleMedium
    @JvmField val i: TextStyle = titleSmall
    @JvmField val j: TextStyle = bodyLarge
    @JvmField val k: TextStyle = bodyMedium
    @JvmField val l: TextStyle = bodySmall
    @JvmField val m: TextStyle = labelLarge
    @JvmField val n: TextStyle = labelMedium
    @JvmField val o: TextStyle = labelSmall

    // Further names callers read.
    @JvmField val body: TextStyle = bodyMedium
    @JvmField val caption: TextStyle = bodySmall
    @JvmField val headline: TextStyle = headlineSmall
    @JvmField val inputText: TextStyle = bodyLarge
    @JvmField val label: TextStyle = labelMedium
    @JvmField val noteStyle: TextStyle = bodySmall
    @JvmField val subtitleStyle: TextStyle = bodyMedium

    companion object {
        @JvmStatic
        fun of(typography: Typography): AppTypography = AppTypography(
            typography.displayLarge,
            typography.displayMedium,
            typography.displaySmall,
            typography.headlineLarge,
            typography.headlineMedium,
            typography.headlineSmall,
            typography.titleLarge,
            typography.titleMedium,
            typography.titleSmall,
            typography.bodyLarge,
            typography.bodyMedium,
            typography.bodySmall,
            typography.labelLarge,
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
