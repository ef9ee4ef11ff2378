/*
 * Restartable body that calls ComposeHelpers2.LabelText again with the captured label, style,
 * offsets and flags on the composer it is given.
 */
package unnamed;

public final class LabelDrawLambda implements ContentLambda4 {
    public final String label;
    public final Modifier style;
    public final long toOffset;
    public final long fromOffset;
    public final byte flags;
    /**
     * flags and mask are cast to byte in the constructor, so only the low 8 bits of the int
     * arguments are kept.
     */
    public final byte mask;

    public LabelDrawLambda(String label, Modifier style, long toOffset, long fromOffset, int flags, int mask) {
        this.label = label;
        this.style = style;
        this.toOffset = toOffset;
        this.fromOffset = fromOffset;
        this.flags = (byte) flags;
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and ignored; bit 1 is forced on in the stored flags before
        // updateFlags processes them.
        int flags = IntLiteral.updateFlags(this.flags | 1);
        ComposeHelpers2.LabelText(this.label, this.style, this.toOffset, this.fromOffset, composer, flags, this.mask);
        return UnitValue.INSTANCE;
    }
}
