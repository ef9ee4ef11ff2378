/*
 * Captures the arguments of one EventProviderList call so it can be replayed as a two-argument
 * content lambda. invoke casts its first argument to the composer, ignores the second, and calls
 * EventProviderList with the stored values.
 */
package unnamed;

public final class ComposableBlock implements ContentLambda4 {
    public final ContentSlot contentSlot;
    public final UiModifier modifier;
    public final boolean enabled;
    public final StyleToken style;
    public final ContentWrapper horizontal;
    public final LayoutBuilder vertical;
    public final ContentLambda3 trailing;
    public final int changed;
    /**
     * The constructor narrows the int to a short, so only its low 16 bits are kept.
     */
    public final short defaults;

    public ComposableBlock(ContentSlot contentSlot, UiModifier modifier, boolean enabled, StyleToken style,
            ContentWrapper horizontal, LayoutBuilder vertical, ContentLambda3 trailing, int changed, int defaults) {
        this.contentSlot = contentSlot;
        this.modifier = modifier;
        this.enabled = enabled;
        this.style = style;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UiComposer composer = (UiComposer) object;
        // ORs 1 into the captured flags before updateChangedFlags, whatever the original value
        // was.
        int flags = IntLiteral.updateChangedFlags(this.changed | 1);
        EventProviderListKt.EventProviderList(this.contentSlot, this.modifier, this.enabled, this.style,
                this.horizontal, this.vertical, this.trailing, composer, flags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
