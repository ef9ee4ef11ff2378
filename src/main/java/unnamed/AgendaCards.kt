package unnamed

import android.os.Build
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

/** The app's theme as the activities apply it (main screen, reminder alert). */
object AgendaCards {

    /** Dark for DARK and BLACK, light for LIGHT, the system's choice for SYSTEM. */
    @JvmStatic
    fun useDarkTheme(mode: ThemeMode, systemDark: Boolean): Boolean = when (mode) {
        ThemeMode.LIGHT -> false
        ThemeMode.DARK, ThemeMode.BLACK -> true
        else -> systemDark
    }

    /**
     * Material theme in the dark or light scheme, with the wallpaper's dynamic colours on Android
     * 12+ when [dynamicColor] is on and pure black backgrounds when [black]; the lowered screens get
     * the same colours through AppThemeValues.
     */
    @Composable
    @JvmStatic
    fun theme(dark: Boolean, dynamicColor: Boolean, black: Boolean, typography: Typography? = null, content: @Composable () -> Unit) {
        val context = LocalContext.current
        val base = when {
            dynamicColor && Build.VERSION.SDK_INT >= 31 ->
                if (dark) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
            dark -> darkColorScheme()
            else -> lightColorScheme()
        }
        val scheme = if (black && dark) base.copy(background = Color.Black, surface = Color.Black) else base
        MaterialTheme(colorScheme = scheme, typography = typography ?: MaterialTheme.typography) {
            AppThemeValues.Provide(content)
        }
    }
}
