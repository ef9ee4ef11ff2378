/*
 * Adapts a ModifierConfig to Android's SegmentFinder by forwarding each of the four boundary
 * queries with the same index and returning the delegate's answer unchanged.
 */
package unnamed;

import android.text.SegmentFinder;

public final class TextSegmentFinderAdapter extends SegmentFinder {
    public final ModifierConfig delegate;

    public TextSegmentFinderAdapter(ModifierConfig delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public int previousStartBoundary(int index) {
        return this.delegate.previousStart(index);
    }

    @Override
    public int previousEndBoundary(int index) {
        return this.delegate.previousEnd(index);
    }

    @Override
    public int nextStartBoundary(int index) {
        return this.delegate.nextStart(index);
    }

    @Override
    public int nextEndBoundary(int index) {
        return this.delegate.nextEnd(index);
    }
}
