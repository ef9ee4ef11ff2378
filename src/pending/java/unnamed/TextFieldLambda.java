/*
 * Restartable body that calls ListUtils.layoutTextField again with the captured slots, modifier,
 * layout builder, four long values, style and flags on the composer it is given.
 */
package unnamed;

public final class TextFieldLambda implements ContentLambda4 {
    public final ContentSlot slot;
    public final ComposeLambdaWrapper wrapper;
    public final Modifier modifier;
    public final ContentLambda4 prefix;
    public final ContentLambda4 suffix;
    public final ContentLambda4 placeholder;
    public final LayoutBuilder layoutBuilder;
    public final long start;
    public final long end;
    public final long min;
    public final long max;
    public final FieldStyle style;
    public final int flags;
    /**
     * mask is narrowed to short in the constructor, keeping only the low 16 bits of the int passed
     * in.
     */
    public final short mask;

    public TextFieldLambda(ContentSlot slot, ComposeLambdaWrapper wrapper, Modifier modifier, ContentLambda4 prefix, ContentLambda4 suffix, ContentLambda4 placeholder, LayoutBuilder layoutBuilder, long start, long end, long min, long max, FieldStyle style, int flags, int mask) {
        this.slot = slot;
        this.wrapper = wrapper;
        this.modifier = modifier;
        this.prefix = prefix;
        this.suffix = suffix;
        this.placeholder = placeholder;
        this.layoutBuilder = layoutBuilder;
        this.start = start;
        this.end = end;
        this.min = min;
        this.max = max;
        this.style = style;
        this.flags = flags;
        this.mask = (short) mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and ignored; bit 1 is forced on in the stored flags before
        // updateFlags, as in LabelDrawLambda.
        int flags = IntLiteral.updateFlags(this.flags | 1);
        ListUtils.layoutTextField(this.slot, this.wrapper, this.modifier, this.prefix, this.suffix, this.placeholder, this.layoutBuilder, this.start, this.end, this.min, this.max, this.style, composer, flags, this.mask);
        return UnitValue.INSTANCE;
    }
}
