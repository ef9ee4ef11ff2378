/*
 * Captures the arguments for one BlockRenderer.render call and replays them when invoked as a
 * composable lambda whose first argument is the composer; the second argument is ignored and
 * UnitValue.INSTANCE is returned.
 */
package unnamed;

public final class BlockDrawerContent implements ComposableFunction {
    public final BlockRenderer renderer;
    public final EventChannelHolder state;
    public final sq2 modifier;
    public final BlockShape shape;
    public final boolean enabled;
    public final long contentPadding;
    public final int changedFlags;

    public BlockDrawerContent(BlockRenderer renderer, EventChannelHolder state, sq2 modifier, BlockShape shape, boolean enabled, long contentPadding, int changedFlags) {
        this.renderer = renderer;
        this.state = state;
        this.modifier = modifier;
        this.shape = shape;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        oq1 composer = (oq1) p1;
        // Bit 0 is forced on in the captured changedFlags before IntLiteral.updateChangedFlags
        // derives the flags handed to render.
        int flags = IntLiteral.updateChangedFlags(changedFlags | 1);
        renderer.render(state, modifier, shape, enabled, contentPadding, composer, flags);
        return UnitValue.INSTANCE;
    }
}
