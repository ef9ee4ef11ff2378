/*
 * Adapts a RendererEngine to the AnimatedDrawable interface, passing readiness, timestamps,
 * offsets and release straight to the engine. draw reuses one RenderConfig, filling in the current
 * scope and state before each render call.
 */
package unnamed;

public final class AnimatedRenderer implements AnimatedDrawable {
  public final RendererEngine engine;
  public final RenderConfig config;
  public AnimatedRenderer(RenderContext context) {
    EngineSeed seed = new EngineSeed((byte) 23);
    this.engine = new RendererEngine(context, seed);
    RenderConfig config = new RenderConfig((byte) 26, false);
    this.config = config;
  }

  @Override
  public boolean isReady() {
    return this.engine.isReady();
  }

  @Override
  public void forceRedraw() {
    this.engine.redrawRequested = true;
  }

  @Override
  public int[] getTimestamps() {
    // Returns the engine's own array rather than a copy, so callers see later engine changes.
    return this.engine.timestamps;
  }

  @Override
  public int[] getOffsets() {
    return this.engine.offsets;
  }

  @Override
  public void release() {
    this.engine.release();
  }

  public void draw(DrawScope scope, float normalizedTime, DrawState state) {
    RenderConfig config = this.config;
    // The shared config is changed in place, so overlapping draw calls would overwrite each
    // other's scope and state.
    config.drawState = state;
    config.drawScope = scope;
    this.engine.render(config, normalizedTime);
  }
}
