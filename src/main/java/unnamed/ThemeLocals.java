/*
 * Exposes one composition local for theme values under eight field names, all assigned the same
 * AppThemeValues.LOCAL object. Code that reads or provides through any of these names uses that
 * single local, so a value provided under one name is seen under every other.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeLocals {
    // The theme locals the lowered screens consume: each is the app theme's local (ThemeValues, AppThemeValues.LOCAL).
    public static final ProvidableCompositionLocal<ThemeValues> LOCAL_THEME = AppThemeValues.LOCAL;
    public static final ProvidableCompositionLocal<ThemeValues> THEME = AppThemeValues.LOCAL;
    public static final ProvidableCompositionLocal<ThemeValues> theme = AppThemeValues.LOCAL;
    public static final ProvidableCompositionLocal<ThemeValues> localTheme = AppThemeValues.LOCAL;
    public static final ProvidableCompositionLocal<ThemeValues> current = AppThemeValues.LOCAL;
    public static final ProvidableCompositionLocal<ThemeValues> CURRENT = AppThemeValues.LOCAL;
    public static final ProvidableCompositionLocal<ThemeValues> themeValues = AppThemeValues.LOCAL;
    public static final ProvidableCompositionLocal<ThemeValues> LocalThemeTokens = AppThemeValues.LOCAL;
}
