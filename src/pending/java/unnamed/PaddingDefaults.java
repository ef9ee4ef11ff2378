/*
 * Holds a default padding value and a composable ItemContainer that fills in defaults for its
 * optional arguments and renders through y7.d. ItemContainer builds a change mask from i and from
 * composer checks, and skips its body when the composer reports nothing to redo. When the composer
 * returns an update scope, it registers an lh0 holding the arguments so the call can run again.
 */
package unnamed;

public abstract class PaddingDefaults {
    public static final fm2 defaultPadding = fl0.u(0.0F, 0.0F, 6.0F, 8.0F, 3);

    public static final void ItemContainer(q91 composeBlock, f80 composableLambda, f52 flowHandle, fa1 contentLambda, of3 colorScheme, hh0 style, lo0 itemState, f80 composableLambda2, xa1 composer, int i) {
        int changedMask;
        int argMask;
        int fullMask;
        lo0 resolvedItemState;
        f52 resolvedModifier;
        of3 resolvedColorScheme;
        hh0 resolvedStyle;
        composer.Z(219718641);
        // Compose change-tracking bits for each parameter
        if ((i & 6) == 0) {
            // For each parameter whose bits in i are clear, composer.h picks the upper bit of its
            // pair if the value changed and the lower bit if not; for example, composeBlock gives
            // 4 or 2. Bits already set in i are kept.
            changedMask = (composer.h(composeBlock) ? 4 : 2) | i;
        } else {
            changedMask = i;
        }
        // Apart from composableLambda2, the later pairs that are not checked with composer.h get
        // fixed bit values instead.
        argMask = ((i & 48) == 0 ? changedMask | (composer.h(composableLambda) ? 32 : 16) : changedMask) | 384;
        if ((i & 3072) == 0) {
            argMask |= composer.h(contentLambda) ? 2048 : 1024;
        }
        if ((24576 & i) == 0) {
            argMask |= 8192;
        }
        fullMask = 12582912 | ((1572864 & i) == 0 ? 720896 | argMask : 196608 | argMask);
        if ((100663296 & i) == 0) {
            fullMask |= composer.h(composableLambda2) ? 67108864 : 33554432;
        }
        // Passes N the low bit and whether any tracked pair differs from its unchanged pattern;
        // when N returns false, Q skips the body and the passed arguments are kept.
        if (composer.N(fullMask & 1, (38347923 & fullMask) != 38347922)) {
            composer.S();
            int effectiveMask;
            // Passed values are kept only when bit 0 of i is set and composer.x() is false.
            // Otherwise the modifier, colorScheme, style and itemState are all replaced by
            // defaults, even if the caller supplied them.
            if ((i & 1) != 0 && !composer.x()) {
                composer.Q();
                // The same bits are cleared in both branches before the mask is shifted into
                // y7.d's flags.
                effectiveMask = fullMask & -3727361;
                resolvedModifier = flowHandle;
                resolvedColorScheme = colorScheme;
                resolvedStyle = style;
                resolvedItemState = itemState;
            } else {
                kh0 defaults = kh0.a;
                resolvedColorScheme = sf3.b(1, composer);
                kh0 defaultsRef = kh0.a;
                resolvedStyle = kh0.c(composer);
                effectiveMask = fullMask & -3727361;
                resolvedItemState = new lo0(3);
                resolvedModifier = c52.a;
            }
            composer.q();
            // Sends y7.d composeBlock, the modifier through bi3.r, the item state, and content
            // built by ze4.B from a pq holding the colors, style and the three content lambdas.
            y7.d(composeBlock, bi3.r(resolvedModifier), resolvedItemState, ze4.B(1108953335, new pq(resolvedColorScheme, resolvedStyle, composableLambda2, contentLambda, composableLambda, 2), composer), composer, (effectiveMask >> 15) & 896 | ((effectiveMask & 14) | 3072));
        } else {
            composer.Q();
            resolvedModifier = flowHandle;
            resolvedColorScheme = colorScheme;
            resolvedStyle = style;
            resolvedItemState = itemState;
        }
        iw2 scopeUpdate = composer.r();
        if (scopeUpdate != null) {
            // Captures the resolved values rather than the originals, so a rerun reuses the
            // defaults chosen here.
            scopeUpdate.d = new lh0(composeBlock, composableLambda, resolvedModifier, contentLambda, resolvedColorScheme, resolvedStyle, resolvedItemState, composableLambda2, i);
        }
    }
}
