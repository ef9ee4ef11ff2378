/*
 * Deferred call to AppUtilsKt.ContentFrame. invoke takes the Composer from its first argument,
 * ignores the second, and passes label, the two booleans as 1 or 0, style and defaultFlags.
 */
package unnamed;

public final class TextLayoutInvoker implements ContentLambda4 {
    public final UiModifier label;
    public final boolean badge;
    public final boolean textColor;
    public final ComposeLambdaWrapper style;
    public final byte defaultFlags;

    public TextLayoutInvoker(UiModifier label, int badge, int textColor, ComposeLambdaWrapper style, int strokeWidth, int defaultFlags) {
        this.label = label;
        // Any nonzero badge or textColor becomes true, and defaultFlags keeps only its low eight
        // bits.
        this.badge = badge != 0;
        this.textColor = textColor != 0;
        this.style = style;
        this.defaultFlags = (byte) defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags always come from the constant 3073, never from the incoming argument.
        int updatedFlags = IntLiteral.updateChangedFlags(3073);
        AppUtilsKt.ContentFrame(this.label, this.badge ? 1 : 0, this.textColor ? 1 : 0, this.style, composer, updatedFlags, this.defaultFlags);
        return UnitValue.INSTANCE;
    }
}
