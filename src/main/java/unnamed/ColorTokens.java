package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material color-scheme roles by ColorSchemeKeyTokens ordinal (colors are packed longs). */
public final class ColorTokens {
    private ColorTokens() {}

    public static final ProvidableCompositionLocal<?> LocalContentColor = ContentColorKt.getLocalContentColor();

    private static ColorSchemeKeyTokens token(int ordinal) { return ColorSchemeKeyTokens.values()[ordinal]; }

    public static long resolve(ColorScheme scheme, int token) { return ColorSchemeKt.fromToken(scheme, token(token)); }
    /** The role's color in MaterialTheme.colorScheme. */
    /** The app theme's color for a material3 color token (the AppColors field of the token's name). */
    public static long resolve(AppColors colors, int token) {
        String name = token(token).name();
        try {
            return AppColors.class.getField(Character.toLowerCase(name.charAt(0)) + name.substring(1)).getLong(colors);
        } catch (ReflectiveOperationException e) {
            return colors.primary;
        }
    }

    public static long value(int token, Composer composer) { return ColorSchemeKt.getValue(token(token), composer, 0); }
}
