package unnamed;

import androidx.compose.runtime.Composer;

/** The app theme as the lowered screens read it: colors and text styles (ThemeValues is the one kind there is). */
public abstract class AppTheme {
    public final AppColors colors;
    public final AppTypography typography;

    protected AppTheme(AppColors colors, AppTypography typography) {
        this.colors = colors;
        this.typography = typography;
    }

    /** The current theme's values (AppThemeValues.LOCAL). */
    public static ThemeValues current(Composer composer) {
        return (ThemeValues) composer.consume(AppThemeValues.LOCAL);
    }

    public static AppColors colors(Composer composer) {
        return current(composer).colors;
    }

    public static AppTypography typography(Composer composer) {
        return current(composer).typography;
    }
}
