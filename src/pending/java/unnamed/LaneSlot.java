/*
 * Immutable x and width pair used as layout parent data; modify ignores the incoming parent data
 * and returns this slot unchanged.
 */
package unnamed;

public final class LaneSlot implements SlotData {

    public final float x;

    public final float width;

    public LaneSlot(float x, float width) {
        this.x = x;
        this.width = width;
    }

    @Override
    public final Object modify(DensityScope density, Object parentData) {
        density.getClass();
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaneSlot)) {
            return false;
        }
        LaneSlot laneSlot = (LaneSlot) obj;
        // Float.compare makes NaN equal to itself and keeps 0.0 apart from -0.0; hashCode uses the
        // same two fields, so equal slots hash alike.
        return Float.compare(this.x, laneSlot.x) == 0 && Float.compare(this.width, laneSlot.width) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.width) + (Float.hashCode(this.x) * 31);
    }

    @Override
    public final String toString() {
        return ResourceFormatter.concat("LaneSlot(x=", this.x, ", width=", this.width, ")");
    }
}
