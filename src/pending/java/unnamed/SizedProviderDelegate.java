/*
 * Wraps another SizedProvider and forwards map, reset, lambda and both content functions to it.
 * Width and height instead come from the source node's size at construction time and are not
 * re-read later.
 */
package unnamed;

import java.util.Map;

public final class SizedProviderDelegate implements SizedProvider {
    public final SizedProvider delegate;
    public final int width;
    public final int height;

    /**
     * The size is read twice and null-checked each time through getClass, so a node without a size
     * fails here rather than in getWidth or getHeight.
     */
    public SizedProviderDelegate(SizedProvider delegate, MeasuredNode source) {
        this.delegate = delegate;
        Constraints widthConstraints = source.size;
        widthConstraints.getClass();
        this.width = widthConstraints.width;
        Constraints heightConstraints = source.size;
        heightConstraints.getClass();
        this.height = heightConstraints.height;
    }

    @Override
    public final Map getMap() {
        return delegate.getMap();
    }

    @Override
    public final void reset() {
        delegate.reset();
    }

    @Override
    public final ContentLambda4 getLambda() {
        return delegate.getLambda();
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final ContentModifier getFirstFunc() {
        return delegate.getFirstFunc();
    }

    @Override
    public final ContentModifier getSecondFunc() {
        return delegate.getSecondFunc();
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
