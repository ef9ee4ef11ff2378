/*
 * Restart lambda that stores the arguments of one ComposeHelpers.drawAnimatedVisibilityFade call
 * and replays them against the composer passed to h. The incoming changed value is unboxed but not
 * used.
 */
package unnamed;

public final class PlaceholderLambda extends po1 implements fa1 {
    public final boolean enabled;
    public final f52 modifier;
    public final jw0 colors;
    public final y01 shape;
    public final String label;
    public final f80 icon;
    /**
     * Flags from the original call; h forces bit 0 on and passes them through n52.P.
     */
    public final int changedFlags;
    /**
     * Handed to the draw call unchanged, without the bit-0 adjustment or n52.P that the changed
     * flags get.
     */
    public final int defaultFlags;

    public PlaceholderLambda(boolean enabledFlag, f52 modifier, jw0 colors, 
                             y01 shape, String label, f80 icon,
                             int changedFlags, int defaultFlags) {
        super(2);
        this.enabled = enabledFlag;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.label = label;
        this.icon = icon;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The result is always Unit; only the composer argument reaches the draw call.
     */
    @Override
    public final Object h(Object composerArg, Object changedArg) {
        xa1 composer = (xa1) composerArg;
        ((Number) changedArg).intValue();
        int changed = n52.P(this.changedFlags | 1);
        int defaults = this.defaultFlags;
        ComposeHelpers.drawAnimatedVisibilityFade(this.enabled, this.modifier, this.colors, this.shape,
                this.label, this.icon, composer, changed, defaults);
        return Unit.a;
    }
}
