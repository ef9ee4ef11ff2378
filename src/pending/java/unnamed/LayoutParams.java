/*
 * Immutable holder that pairs a measure policy and an alignment with an integer spacing.
 */
package unnamed;

public final class LayoutParams {
    public final LayoutPolicy measurePolicy;
    public final LayoutAlignment alignment;
    public final int spacing;

    public LayoutParams(LayoutPolicy measurePolicy, LayoutAlignment alignment, int spacing) {
        this.measurePolicy = measurePolicy;
        this.alignment = alignment;
        this.spacing = spacing;
    }
}
