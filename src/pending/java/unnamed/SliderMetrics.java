/*
 * Turns a paged scroll state into scroll metrics. Positions are the first visible index times 500
 * plus its pixel offset, and sizes come from the layout info. The page range runs in reverse when
 * reverse is set. The page count is a derived value built from the state.
 */
package unnamed;

public final class SliderMetrics implements PagerScrollable {

    public final ShapeStyle state;
    public final boolean reverse;
    public final DerivedStateImpl pageCount;

    public SliderMetrics(ShapeStyle state, boolean reverseScrolling) {
        this.state = state;
        this.reverse = reverseScrolling;
        this.pageCount = ThreadLocalCaches.createNestedScope(new LazyValueFactory(state, (byte) 2));
    }

    @Override
    public final int getMainAxisSize() {
        ShapeStyle state = this.state;
        // The viewport size packs width high and height low; vertical uses the low half.
        return (int) (state.layoutInfo().orientation == ScrollAxis.Vertical
                ? state.layoutInfo().viewportSize() & 0xFFFFFFFFL
                : state.layoutInfo().viewportSize() >> 32);
    }

    @Override
    public final float getFraction() {
        ShapeStyle state = this.state;
        // For example, index 2 with offset 30 gives 1030.
        return state.firstVisibleIndex() * 500 + state.firstVisibleOffset();
    }

    @Override
    public final Object scrollTo(int page, SuspendCallback $completion) {
        Object result = ShapeStyle.scrollTo(this.state, page, $completion);
        if (result == SuspendState.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.UNIT;
    }

    @Override
    public final IndexRange getRange() {
        if (this.reverse) {
            // In reverse the range runs from the page count down to 1, for example (5, 1) for 5
            // pages.
            return new IndexRange(((Number) this.pageCount.getValue()).intValue(), 1);
        }
        return new IndexRange(1, ((Number) this.pageCount.getValue()).intValue());
    }

    @Override
    public final int getOffsetMargin() {
        ShapeStyle state = this.state;
        return -state.layoutInfo().startOffset + state.layoutInfo().endOffset;
    }

    @Override
    public final float getPosition() {
        ShapeStyle state = this.state;
        int currentPage = state.firstVisibleIndex();
        int offset = state.firstVisibleOffset();
        // Adds 100 only while forward scrolling is still possible, for example 1130 instead of
        // 1030.
        if (!state.canScrollForward()) {
            return currentPage * 500 + offset;
        }
        return currentPage * 500 + offset + 100.0f;
    }
}
