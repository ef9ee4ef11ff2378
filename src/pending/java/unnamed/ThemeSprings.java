package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

/**
 * The theme's motion springs (AppTheme.springs): standard, a critically damped quick spring for
 * fades and sizes, and emphasized, a slightly bouncy one for scale and placement.
 */
public final class ThemeSprings {
    public static final ThemeSprings INSTANCE = new ThemeSprings();

    private final SpringSpec standard = AnimationSpecKt.spring(1.0F, 1600.0F, null);
    private final SpringSpec emphasized = AnimationSpecKt.spring(0.8F, 380.0F, null);

    private ThemeSprings() {
    }

    public SpringSpec standard() {
        return standard;
    }

    public SpringSpec emphasized() {
        return emphasized;
    }
}
