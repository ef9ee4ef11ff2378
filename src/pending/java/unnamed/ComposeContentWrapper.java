/*
 * Recomposition callback that renders the stored content again with its modifier, index and flags
 * through IntLiteral.render.
 */
package unnamed;

public final class ComposeContentWrapper implements ComposableFunction {
    public final byte defaults;
    public final short changed;
    public final LocaleInfo content;
    public final int index;
    public final Modifier modifier;

    public ComposeContentWrapper(LocaleInfo content, Modifier modifier, int i, int i2, int i3) {
        this.content = content;
        this.modifier = modifier;
        this.index = i;
        this.changed = (short) i2;
        this.defaults = (byte) i3;
    }

    @Override // unnamed.ComposableFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored. The stored changed flags are ORed with 1 and passed
        // through updateChangedFlags, then handed on with the stored defaults.
        int updatedFlags = IntLiteral.updateChangedFlags(this.changed | 1);
        IntLiteral.render(this.content, this.modifier, this.index, composer, updatedFlags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
