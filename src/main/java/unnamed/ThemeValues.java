/*
 * Holds one set of theme values: colors, typography, shapes and a motion scheme, with the colors
 * and text styles also reachable through alias fields. The static factory turns Material 3
 * ColorScheme and Typography into the app's own wrapper types and fixes the motion scheme to
 * "standard". Equality, hashing and printing cover only the four primary fields. The aliases are
 * set to the same references, so they add nothing to equality.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import java.util.Objects;

public final class ThemeValues extends AppTheme {
    public final AppColors colorScheme;
    public final AppTypography typography;
    public final Shapes shapes;
    public final Object motionScheme;
    // The same colors and text styles under the other names the lowered screens read them by.
    public final AppColors colors;
    public final AppColors palette;
    public final AppColors color;
    public final AppTypography text;

    /**
     * The superclass also receives the colors and typography. The four alias fields are assigned
     * the very same references as colorScheme and typography, so they cannot diverge from them.
     */
    public ThemeValues(AppColors colorScheme, AppTypography typography, Shapes shapes, Object motionScheme) {
        super(colorScheme, typography);
        this.colorScheme = colorScheme;
        this.typography = typography;
        this.shapes = shapes;
        this.motionScheme = motionScheme;
        this.colors = colorScheme;
        this.palette = colorScheme;
        this.color = colorScheme;
        this.text = typography;
    }

    /** The theme values of a MaterialTheme (AppThemeValues provides them). */
    public static ThemeValues of(ColorScheme scheme, Typography typography, Shapes shapes) {
        // Every value made here carries the string "standard" as its motion scheme, so two results
        // of this factory can differ only in scheme, typography and shapes.
        return new ThemeValues(AppColors.of(scheme), AppTypography.of(typography), shapes, "standard");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class and compares all four fields with Objects.equals.
        return obj != null && ThemeValues.class == obj.getClass() && Objects.equals(this.colorScheme, ((ThemeValues) obj).colorScheme) && Objects.equals(this.typography, ((ThemeValues) obj).typography) && Objects.equals(this.shapes, ((ThemeValues) obj).shapes) && Objects.equals(this.motionScheme, ((ThemeValues) obj).motionScheme);
    }

    @Override
    public final int hashCode() {
        // Combines the four hashes in the order colorScheme, typography, shapes, motionScheme,
        // multiplying the running total by 31 before each addition. Unlike equals, which tolerates
        // nulls through Objects.equals, this needs all four fields to be non-null.
        return this.motionScheme.hashCode() + ((this.shapes.hashCode() + ((this.typography.hashCode() + (this.colorScheme.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled "Values(" and leaves the alias fields out.
        return "Values(colorScheme=" + this.colorScheme + ", typography=" + this.typography + ", shapes=" + this.shapes + ", motionScheme=" + this.motionScheme + ")";
    }
}
