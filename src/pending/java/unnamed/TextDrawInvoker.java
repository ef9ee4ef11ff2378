/*
 * Deferred call to ComponentUtils.SectionCard with the captured text, font, color, tracking and
 * size callback. invoke takes the Composer from its first argument, ignores the second, and
 * returns Unit.
 */
package unnamed;

public final class TextDrawInvoker implements ContentLambda4 {
    public final String text;
    public final UiModifier font;
    public final ColorSpec color;
    public final float tracking;
    public final ComposeLambdaWrapper onFontSizeReceived;
    public final short changedFlags;
    public final byte flags;

    public TextDrawInvoker(String text, UiModifier font, ColorSpec color, float tracking, ComposeLambdaWrapper onFontSizeReceived, int changedFlags, int flags) {
        this.text = text;
        this.font = font;
        this.color = color;
        this.tracking = tracking;
        this.onFontSizeReceived = onFontSizeReceived;
        // The int arguments are narrowed: changedFlags keeps its low 16 bits and flags its low 8,
        // so higher bits are dropped.
        this.changedFlags = (short)changedFlags;
        this.flags = (byte)flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 is forced on before IntLiteral.updateChangedFlags derives the flags; flags itself
        // is passed through unchanged.
        int updatedFlags = IntLiteral.updateChangedFlags(this.changedFlags | 1);
        ComponentUtils.SectionCard(this.text, this.font, this.color, this.tracking, this.onFontSizeReceived, composer, updatedFlags, this.flags);
        return UnitValue.INSTANCE;
    }
}
