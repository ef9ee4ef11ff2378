/*
 * Places a menu vertically against its anchor using two alignment biases. The anchor bias gives a
 * point within the anchor's height, and the menu bias gives a point within the menu's size.
 * Equality and hashing cover both biases.
 */
package unnamed;

public final class VerticalPlacement implements PlacementProvider {

    public final AlignmentBias menuAlignment;
    public final AlignmentBias anchorAlignment;

    public VerticalPlacement(AlignmentBias alignmentBias, AlignmentBias alignmentBias2) {
        this.menuAlignment = alignmentBias;
        this.anchorAlignment = alignmentBias2;
    }

    @Override
    public final int calculateOffset(Measurable measurable, long j, int i) {
        int alignmentSize = this.anchorAlignment.calculate(0, measurable.height());
        // The result is the anchor point plus the anchor's offset, minus the menu point. The
        // menu's own aligned point therefore lands on the anchor's aligned point, shifted by
        // measurable.offset.
        return (-this.menuAlignment.calculate(0, i)) + alignmentSize + measurable.offset;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof VerticalPlacement) && this.menuAlignment.equals(((VerticalPlacement) obj).menuAlignment) && this.anchorAlignment.equals(((VerticalPlacement) obj).anchorAlignment);
        }
        return true;
    }

    public final int hashCode() {
        // Hashes only the two bias floats, combining the menu bias times 31 with the anchor bias.
        return Float.hashCode(this.anchorAlignment.bias) + (Float.hashCode(this.menuAlignment.bias) * 31);
    }

    public final String toString() {
        return "Vertical(menuAlignment=" + this.menuAlignment + ", anchorAlignment=" + this.anchorAlignment + ")";
    }
}
