package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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

    // (editor) The appearance page's dialogs and images at the lowered call shapes (WidgetUtils); drawn by AppearanceUi.
    public static void dialog(String title, Function0 onDismiss, boolean a, boolean b, Object c, Object content, Composer composer,
            int changed, int defaults) {
        AppearanceUi.dialog(title, onDismiss, a, b, c, content, composer);
    }

    public static void optionDialog(String title, java.util.List options, Object selected, Object labels, Function1 onSelect,
            Function0 onDismiss, Object preview, Object a, Object optionContent, boolean b, boolean c, Composer composer, int changed, int defaults) {
        AppearanceUi.optionDialog(title, options, selected, labels, onSelect, onDismiss, preview, a, optionContent, composer);
    }

    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String description, androidx.compose.ui.Modifier modifier,
            Object alignment, Object scale, float alpha, Composer composer, int changed, int defaults) {
        AppearanceUi.image(painter, description, modifier, alignment, scale, alpha, composer);
    }

    public static androidx.compose.ui.graphics.painter.Painter painterResource(int id, Composer composer) {
        return AppearanceUi.painterResource(id, composer);
    }
}
