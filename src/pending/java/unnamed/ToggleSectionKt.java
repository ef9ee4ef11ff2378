/*
 * Draws a clickable section only while visible, with a remembered alpha and a semantics block
 * keyed on its label. Every path ends by handing the restart handle from r() a tp that holds the
 * original arguments.
 */
package unnamed;

public abstract class ToggleSectionKt {
    public static final r23 smallPadding = t23.a(7.0F);
    public static final float strokeWidth = 1.5F;
    public static final float iconSpacing = 12.0F;

    public static final void toggleSection(boolean visible, q91 onClick, xa1 composer, int flags) {
        composer.Z(962043069);
        // Adds 4 or 2 for visible and 32 or 16 for onClick, depending on g and h. With flags 0 and
        // both true, flags1 is 36, and 36 & 19 is 0, not 18, so the body runs.
        int flags1 = (composer.g(visible) ? 4 : 2) | flags | (composer.h(onClick) ? 32 : 16);
        iw2 endRestartGroup;
        if (composer.N(flags1 & 1, (flags1 & 19) != 18)) {
            // Nothing is shown while not visible.
            if (!visible) {
                endRestartGroup = composer.r();
                if (endRestartGroup != null) {
                    endRestartGroup.d = new tp(visible, onClick, flags, 1);
                }
                return;
            }
            yc2 displayEnabled = c92.M(composer);
            Object rememberedAlpha = composer.K();
            sn emptyToken = k90.a;
            // Only the empty-token check guards this, so the alpha holder is built once and is not
            // rebuilt when the result of c92.M changes.
            if (rememberedAlpha == emptyToken) {
                rememberedAlpha = c92.o(new g82(displayEnabled, 8));
                composer.h0(rememberedAlpha);
            }
            lm3 contentAlpha = (lm3) rememberedAlpha;
            String label = h52.M(2131821231, composer);
            boolean changed = composer.f(label);
            Object semanticsBlock = composer.K();
            if (changed || semanticsBlock == emptyToken) {
                semanticsBlock = new x7(label, 26);
                composer.h0(semanticsBlock);
            }
            ba1 semantics = (ba1) semanticsBlock;
            // flags1 >> 3 & 14 moves the onClick bits into the low slot; for 36 that gives 4,
            // which is then or'ed with 0x180000.
            eb.m(onClick, m93.b(c52.a, false, semantics), false, null, null, ze4.B(-1785049633, new mw2(14, contentAlpha), composer), composer,
                    flags1 >> 3 & 14 | 0x180000, 60);
        } else {
            composer.Q();
        }
        endRestartGroup = composer.r();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.d = new tp(visible, onClick, flags, 2);
    }
}
