/*
 * Composable text showing percent out of 255, such as "128/255", across the full available width
 * in the theme's body style. The colour is the theme's primary colour when percent is at least 255
 * and the secondary colour otherwise. When the composer check on the changed flags fails, only
 * composerx.W() runs and no text is emitted in this call.
 */
package unnamed;

public final class ProgressPercentLabel implements ComposableBuilder {

    public final int percent;

    public ProgressPercentLabel(int percent) {
        this.percent = percent;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        oq1 composerx = (oq1) composer;
        int changedFlags = (Integer) changed;
        // Bit 0 of changedFlags is passed on, and the second argument is true unless the bits
        // under mask 0x11 are exactly 16; for example 16 gives false and 17 gives true.
        if (composerx.T(changedFlags & 1, (changedFlags & 0x11) != 16)) {
            int percent = this.percent;
            String label = percent + "/255";
            LocalKey themeLocal = LocalsHolder.theme;
            TypeStyle style = ((ThemeHolder) composerx.j(themeLocal)).typography.body;
            long color;
            // Full value uses the primary color, any lower value the secondary one.
            if (percent >= 255) {
                composerx.d0(-911658926);
                color = ((ThemeHolder) composerx.j(themeLocal)).colors.primary;
                composerx.p(false);
            } else {
                composerx.d0(-911590137);
                color = ((ThemeHolder) composerx.j(themeLocal)).colors.secondary;
                composerx.p(false);
            }
            TextComposables.text(
                    label,
                    SizeModifiers.fraction(
                            EmptyModifier2.INSTANCE,
                            1f
                    ),
                    color,
                    0L,
                    null,
                    null,
                    0L,
                    null,
                    new TextOptions(6),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    style,
                    composerx,
                    48,
                    0,
                    130040
            );
        } else {
            composerx.W();
        }
        return UnitValue.INSTANCE;
    }

}
