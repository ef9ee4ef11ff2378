/*
 * Layout spec with a count, an offset and an alignment, compared by value, that creates a new
 * FixedLayout from those three values on each createLayout call without using the measure scope.
 */
package unnamed;

public final class FixedCountProvider implements LayoutSpec {
    public final int count;
    public final int offset;
    public final Alignment alignment;

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FixedCountProvider && ((FixedCountProvider) obj).count == count && ((FixedCountProvider) obj).offset == offset && Objects2.equal(((FixedCountProvider) obj).alignment, alignment);
    }

    @Override
    public final int hashCode() {
        return (((count * 31) + alignment.hashCode()) * 31) + offset;
    }

    public FixedCountProvider(int count, int offset, Alignment alignment) {
        this.count = count;
        this.offset = offset;
        this.alignment = alignment;
    }

    /**
     * Offset defaults to 0. When bit value 4 is set in mask, the given alignment is replaced by
     * DefaultAlignment.DEFAULT, so mask 4 or 5 gives the default while mask 0 keeps the argument.
     */
    public FixedCountProvider(int count, Alignment alignment, int mask) {
        this(count, 0, (mask & 4) != 0 ? DefaultAlignment.DEFAULT : alignment);
    }

    @Override
    public final Layout2 createLayout(MeasureScope2 measureScope2) {
        return new FixedLayout(count, offset, alignment);
    }
}
