/*
 * Draws a themed container surface and supplies the padding modifier for content placed inside it.
 * drawSurface builds a backdrop modifier, which is a blur layer on SDK 31 and later and a clip of
 * radius DefaultSize below that. It adds a background chosen by the SurfaceKind ordinal and faded
 * by f through fadedColor, then provides the kind and a translucency flag to its content through
 * composition locals. withPadding reads that flag back to choose a surface-colored or clear
 * background for nested content. Every path closes each group it starts, so start and end calls
 * stay balanced.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public abstract class ContainerDefaults {
    /**
     * Composition local that drawSurface binds to the kind of the enclosing surface.
     */
    public static final ProvidableState localSurfaceKind = new ProvidableState(new KindSupplier((byte) 3), (byte) 0);

    /**
     * Composition local holding a Boolean. drawSurface sets it and withPadding casts and reads it
     * to choose its branch.
     */
    public static final ProvidableState localTranslucent = new ProvidableState(new FlagSupplier((byte) 20), (byte) 0);

    /**
     * Background used for ordinal-2 surfaces and for withPadding when the surface is not
     * translucent.
     */
    public static final InsetsValue clearColor = new InsetsValue(0L);

    /**
     * Clip radius used instead of the blur layer when the SDK is below 31.
     */
    public static final float DefaultSize = 20.0f;

    /**
     * An f of 1 or more returns the same colorValue without resolving it. Otherwise the color is
     * resolved against both contexts of the pair, each result is blended with f, and the two are
     * mixed into one composed color. Both exits call endGroup before returning.
     */
    public static final ColorValue fadedColor(ColorValue colorValue, float f, ComposeContext composer) {
        composer.startReplaceGroup(1690689752);
        if (f >= 1.0f) {
            composer.endGroup(false);
            return colorValue;
        }
        ContextPair contextPair = StringResources.contextPair(composer);
        Context context = (Context) contextPair.first;
        Context context2 = (Context) contextPair.second;
        ColorValue blendedColor = ColorMixer.mix(ColorMath.blend(f, colorValue.resolve(context)), ColorMath.blend(f, colorValue.resolve(context2)), composer);
        composer.endGroup(false);
        return blendedColor;
    }

    public static final void drawSurface(SurfaceKind surfaceKind, ModifierChain modifierChain, float f, ComposeLambdaWrapper composeLambdaWrapper, ComposeContext composer, int flags) {
        ModifierChain modifier;
        ModifierChain modifierChainWithBackground;
        ModifierChain background;
        surfaceKind.getClass();
        composer.startRestartGroup(-952413745);
        // Each parameter adds one bit of a pair: 4 or 2 for the kind, 256 or 128 for f, and 2048
        // or 1024 for the lambda, depending on whether it changed. The constant 48 always sets the
        // modifier slot bits. Masked with 1171, the result equals 1170 only when all three report
        // unchanged and bit 1 is clear, which is the one case that lets the body be skipped.
        int flags2 = (composer.changed(surfaceKind.ordinal()) ? 4 : 2) | flags | 48 | (composer.changed(f) ? 256 : 128) | (composer.changedInstance(composeLambdaWrapper) ? 2048 : 1024);
        if (!composer.shouldExecute(flags2 & 1, (flags2 & 1171) != 1170)) {
            composer.skipToGroupEnd();
            modifier = modifierChain;
        } else {
            // SDK 31 and later get the blur layer. Older versions fall back to clipping with
            // DefaultSize.
            int i = Build.VERSION.SDK_INT;
            ModifierChain modifierChain2 = Modifiers.fill;
            if (i >= 31) {
                modifierChainWithBackground = modifierChain2.then(new BlurLayer(new BlurParams()));
            } else {
                modifierChainWithBackground = CommonUtils.applyClipRadius(modifierChain2, DefaultSize);
            }
            // Ordinal 0 uses the theme's surfaceColor and ordinal 1 uses surfaceVariantColor, both
            // faded by f. Ordinal 2 uses clearColor unfaded. Any other ordinal throws.
            switch (surfaceKind.ordinal()) {
                case 0:
                    composer.startReplaceGroup(-441557935);
                    background = CollectionArrays.withBackground(modifierChainWithBackground, fadedColor(((ThemeColors) composer.consume(DefaultProviders.localActions)).surfaceColor, f, composer));
                    composer.endGroup(false);
                    break;
                case 1:
                    composer.startReplaceGroup(-441554445);
                    background = CollectionArrays.withBackground(modifierChainWithBackground, fadedColor(((ThemeColors) composer.consume(DefaultProviders.localActions)).surfaceVariantColor, f, composer));
                    composer.endGroup(false);
                    break;
                case 2:
                    composer.startReplaceGroup(-441550783);
                    composer.endGroup(false);
                    background = CollectionArrays.withBackground(modifierChainWithBackground, clearColor);
                    break;
                default:
                    throw ResourceFormatter.logIllegalState(composer, -441559643, false);
            }
            // Transparent surfaces and those faded below half count as translucent.
            boolean translucent = surfaceKind == SurfaceKind.TRANSPARENT || f < 0.5f;
            // These bindings are in scope while SurfaceBody composes, so a withPadding call inside
            // the body sees this surface's kind and translucency.
            StateBinding[] bindings = {localSurfaceKind.provides(surfaceKind), localTranslucent.provides(translucent)};
            CompositionLocals.ProvideLocals(bindings, ComposeLambdas.rememberLambda(687502607, new SurfaceBody(background, surfaceKind, composeLambdaWrapper, (byte) 10), composer), composer, 48);
            modifier = EmptyModifier.INSTANCE;
        }
        // endRestartGroup returns null when no restart is needed. Otherwise the ScopeUpdate
        // captures the arguments and flags so the group can be recomposed with the same inputs.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ScopeUpdate(surfaceKind, modifier, f, composeLambdaWrapper, flags);
        }
    }

    /**
     * Bits of i pick defaults. Bit 1 sets f to 16, bit 2 sets f2 to 0, and when bit 4 is clear f3
     * is 4, otherwise 0. For example, i = 3 gives f = 16, f2 = 0 and f3 = 4. f clips both
     * branches, but f2 pads only the translucent branch and f3 pads only the other branch.
     */
    public static final ModifierChain withPadding(ModifierChain modifierChain, float f, float f2, ComposeContext composer, int i) {
        ModifierChain modifierChain2;
        if ((i & 1) != 0) {
            f = 16.0f;
        }
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        float f3 = (i & 4) == 0 ? 4.0f : 0.0f;
        if (((Boolean) composer.consume(localTranslucent)).booleanValue()) {
            composer.startReplaceGroup(-1332603025);
            modifierChain2 = PaddingModifiers.paddingModifier(CollectionArrays.withBackground(CommonUtils.applyClipRadius(modifierChain, f), ((ThemeColors) composer.consume(DefaultProviders.localActions)).surfaceColor), f2, 2);
            composer.endGroup(false);
            return modifierChain2;
        }
        composer.startReplaceGroup(-1332474778);
        composer.endGroup(false);
        return PaddingModifiers.paddingModifier(CollectionArrays.withBackground(CommonUtils.applyClipRadius(modifierChain, f), clearColor), f3, 2);
    }
}
