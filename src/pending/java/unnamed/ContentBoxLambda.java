/*
 * Restart lambda that stores every argument of one bj.b call, including the caller's changed and
 * default flags. When invoked with a composer it casts the first argument and calls bj.b again
 * with the stored values, so a recomposition can rerun the composable with exactly the inputs it
 * first received. The result is always Unit.
 */
package unnamed;

public final class ContentBoxLambda implements fa1 {
    public final f52 modifier;
    public final f80 alignment;
    public final vu3 colors;
    public final vu3 contentColors;
    public final f80 shape;
    public final ga1 painter;
    public final float alpha;
    public final bm2 colorFilter;
    public final ba4 typography;
    public final qz3 contentPadding;
    public final uz3 contentShape;
    /**
     * Flags from the original call; h adds bit 0 before passing them through n52.P.
     */
    public final int changedFlags;
    /**
     * Passed through n52.P without bit 0 being forced, unlike changedFlags.
     */
    public final int defaultFlags;

    public ContentBoxLambda(f52 modifier, f80 alignment,
                             vu3 colors, vu3 contentColors,
                             f80 shape, ga1 painter, float alpha,
                             bm2 colorFilter, ba4 typography,
                             qz3 contentPadding, uz3 contentShape,
                             int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.colors = colors;
        this.contentColors = contentColors;
        this.shape = shape;
        this.painter = painter;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.typography = typography;
        this.contentPadding = contentPadding;
        this.contentShape = contentShape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is only null-checked; the flags that reach bj.b come from the fields,
     * not from this call's value.
     */
    @Override
    public final Object h(Object composerArg, Object changedArg) {
        xa1 composer = (xa1) composerArg;
        ((Integer) changedArg).getClass();

        // Bit 0 is ORed in first, so for stored flags of 6 the value handed to n52.P is 7.
        int changed = n52.P(this.changedFlags | 1);
        int defaults = n52.P(this.defaultFlags);

        bj.b(this.modifier, this.alignment, this.colors, this.contentColors,
                this.shape, this.painter, this.alpha, this.colorFilter, this.typography,
                this.contentPadding, this.contentShape, composer, changed, defaults);
        return Unit.a;
    }
}
