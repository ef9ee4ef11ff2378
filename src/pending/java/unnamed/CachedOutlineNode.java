/*
 * Draw node that paints a shape behind its content and reuses the computed outline across frames.
 * render rebuilds the outline only when the draw size, layout direction or shape differs from the
 * cached values; otherwise it reuses cachedOutline. reset clears that cache and requests a
 * relayout, so the next draw recomputes. The NO_SHAPE value draws a plain rect instead of an
 * outline.
 */
package unnamed;

public final class CachedOutlineNode extends Entity implements RelayoutRequester, ParentDataHolder, LayoutInvalidator {
    public AppHelpers cachedOutline;
    public AppHelpers pendingOutline;
    public long offset;
    public long lastSize;
    public UiLayoutDirection lastLayoutDirection;
    public LayoutBuilder lastShape;
    public LayoutBuilder shape;

    @Override
    public final void reset() {
        // Clearing lastShape and cachedOutline forces the next render to take the rebuild path.
        this.lastShape = null;
        this.cachedOutline = null;
        this.lastLayoutDirection = null;
        this.lastSize = 9205357640488583168L;
        ComposeHelpers2.requestRelayout(this);
    }

    @Override
    public final void render(NodeDrawScope drawScope) {
        AppHelpers outline;
        DrawTransform transform = drawScope.transform;
        if (this.shape == RingModeResolver.NO_SHAPE) {
            long jRoundedRect = RingModeResolver.roundedRect(0.0f, 0.0f, 0.0f, 0.0f, CornerRadii.ZERO);
            // Nothing is painted when offset equals the packed all-zero rounded-rect value; the
            // content is still drawn.
            if (!PackedLongs.areEqual(this.offset, jRoundedRect)) {
                DrawTransform.drawRect(drawScope, this.offset, 0L, 0L, 0.0f, null, 126);
            }
        } else {
            if (SizeComparator.equalSize(transform.size(), this.lastSize) && drawScope.getLayoutDirection() == this.lastLayoutDirection && Objects2.equal(this.lastShape, this.shape)) {
                outline = this.cachedOutline;
                outline.getClass();
            } else {
                // On a cache miss a SwitchRunnable is posted with this node and the draw scope.
                // The outline is then taken from pendingOutline, which is cleared so it is used
                // only once. It must be non-null by then, because the getClass check below would
                // fail on null.
                Event.post(this, new SwitchRunnable(this, drawScope, (byte) 11));
                AppHelpers appHelpers = this.pendingOutline;
                this.pendingOutline = null;
                outline = appHelpers;
            }
            // The cache key is updated after either branch, so the next frame with the same size,
            // direction and shape reuses this outline.
            this.cachedOutline = outline;
            this.lastSize = transform.size();
            this.lastLayoutDirection = drawScope.getLayoutDirection();
            this.lastShape = this.shape;
            outline.getClass();
            long jRoundedRect2 = RingModeResolver.roundedRect(0.0f, 0.0f, 0.0f, 0.0f, CornerRadii.ZERO);
            if (!PackedLongs.areEqual(this.offset, jRoundedRect2)) {
                OutlineDrawing.drawOutline(drawScope, outline, this.offset);
            }
        }
        // The content is drawn after the background, so it sits on top.
        drawScope.drawContent();
    }

    @Override
    public final boolean isMergingDescendants() {
        return false;
    }

    @Override
    public final void applyProperties(PropertyReceiver receiver) {
        // Publishes the current shape to the property receiver.
        PropertyWriters.setShape(receiver, this.shape);
    }
}
