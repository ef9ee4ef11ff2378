/*
 * Implements AnimatedDrawable by delegating to its own RendererEngine, built from the target and
 * EngineSeed kind 23. thumb is kept as given, and track is wrapped in a PresetData.
 */
package unnamed;

public final class SliderDelegate implements AnimatedDrawable {
    public final RendererEngine animator;
    public final ThumbState thumb;
    public final PresetData track;

    public SliderDelegate(RenderTarget target, ThumbState thumb, TrackSource track) {
        this.animator = new RendererEngine(target, new EngineSeed((byte) 23));
        this.thumb = thumb;
        this.track = new PresetData(track);
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final void markDone() {
        // Sets the engine's done field directly instead of calling an engine method.
        animator.done = true;
    }

    @Override
    public final int[] getLowerBounds() {
        // Returns the engine's own array, so any write by a caller changes the engine's bounds.
        return animator.lowerBounds;
    }

    @Override
    public final int[] getUpperBounds() {
        return animator.upperBounds;
    }

    @Override
    public final void restart() {
        animator.restart();
    }
}
