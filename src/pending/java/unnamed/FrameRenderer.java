/*
 * Captures the arguments of one frame render and replays them on demand. invoke ignores its
 * integer argument, normalizes the constant 7 as flags, and forwards every captured value with the
 * composer to FrameComposable.render, returning the unit value. Nothing is recomputed between
 * calls; the same snapshot is rendered each time.
 */
package unnamed;

public final class FrameRenderer implements ComposableLambda {
    public final ComposeLambdaWrapper $callback;
    public final UiModifier $data;
    public final ComposableLambda $displayDebugGrid;
    public final ComposableLambda $filterBar;
    public final LayoutBuilder $helper;
    public final long $info;
    public final long $maxHeight;
    public final long $options;
    public final long $state;
    public final long $type;

    /**
     * The five long arguments are stored as info, options, state, type and maxHeight in that
     * order, which is also the order render receives them.
     */
    public FrameRenderer(ComposeLambdaWrapper composeLambdaWrapper, UiModifier modifier, ComposableLambda composableLambda, ComposableLambda composableLambda2, LayoutBuilder layoutBuilder, long j, long j2, long j3, long j4, long j5, int i) {
        this.$callback = composeLambdaWrapper;
        this.$data = modifier;
        this.$displayDebugGrid = composableLambda;
        this.$filterBar = composableLambda2;
        this.$helper = layoutBuilder;
        this.$info = j;
        this.$options = j2;
        this.$state = j3;
        this.$type = j4;
        this.$maxHeight = j5;
    }

    @Override // unnamed.ComposableLambda
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).intValue();
        int flags = IntLiteral.normalize(7);
        FrameComposable.render(this.$callback, this.$data, this.$displayDebugGrid, this.$filterBar, this.$helper, this.$info, this.$options, this.$state, this.$type, this.$maxHeight, composer, flags);
        return UnitValue.INSTANCE;
    }
}
