/*
 * Contract for producing a ye from an AnimatedValueHolder, a position, a layout direction and a
 * density.
 */
package unnamed;

public interface PainterFactory {
    ye create(AnimatedValueHolder rendererEngine, go3 position, n82 layoutDirection, oz0 density);
}
