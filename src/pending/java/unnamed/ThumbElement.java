/*
 * Modifier element for a ThumbNode that carries an interaction source, a checked state and an
 * IndicatorSize. create builds a node with NaN start and end values. update copies the fields over
 * and invalidates the node only when checked changes. It also builds the start and end holders
 * once their values are no longer NaN.
 */
package unnamed;

final class ThumbElement extends ModifierNodeElement {
    public final IndicatorSize animationSpec;
    public final boolean checked;
    public final InteractionSource interactionSource;

    public ThumbElement(InteractionSource interactionSource, boolean checked, IndicatorSize animationSpec) {
        this.interactionSource = interactionSource;
        this.checked = checked;
        this.animationSpec = animationSpec;
    }

    @Override
    public final Entity create() {
        ThumbNode thumbNode = new ThumbNode();
        thumbNode.interactionSource = this.interactionSource;
        thumbNode.checked = this.checked;
        thumbNode.animationSpec = this.animationSpec;
        // NaN marks a value as not yet set; update tests for it before building a holder.
        thumbNode.startValue = Float.NaN;
        thumbNode.endValue = Float.NaN;
        return thumbNode;
    }

    @Override
    public final void update(Entity node) {
        ThumbNode thumbNode = (ThumbNode) node;
        thumbNode.interactionSource = this.interactionSource;
        boolean checked = this.checked;
        // Compared before the new value is assigned, so invalidation happens only on a real change
        // of checked.
        if (thumbNode.checked != checked) {
            Invalidator.invalidate(thumbNode);
        }
        thumbNode.checked = checked;
        thumbNode.animationSpec = this.animationSpec;
        // Each holder is built at most once: if end or start is already non-null, it is left as it
        // is.
        if (thumbNode.end == null && !Float.isNaN(thumbNode.endValue)) {
            thumbNode.end = ListUtils.create(thumbNode.endValue);
        }
        if (thumbNode.start == null && !Float.isNaN(thumbNode.startValue)) {
            thumbNode.start = ListUtils.create(thumbNode.startValue);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThumbElement)) {
            return false;
        }
        ThumbElement thumbElement = (ThumbElement) other;
        return Objects2.areEqual(this.interactionSource, thumbElement.interactionSource) && this.checked == thumbElement.checked && Objects2.areEqual(this.animationSpec, thumbElement.animationSpec);
    }

    @Override
    public final int hashCode() {
        // Covers the same three fields equals compares, with mixBoolean placing checked between
        // interactionSource and animationSpec.
        return this.animationSpec.hashCode() + ResourceFormatter.mixBoolean(this.interactionSource.hashCode() * 31, 31, this.checked);
    }

    @Override
    public final String toString() {
        return "ThumbElement(interactionSource=" + this.interactionSource + ", checked=" + this.checked + ", animationSpec=" + this.animationSpec + ')';
    }
}
