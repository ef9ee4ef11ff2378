/*
 * Holds one point for a move-to path command and passes segment code 3 to the base class. Equality
 * and hash are built from both coordinates.
 */
package unnamed;

public final class MoveToSegment extends PathSegment {

    public final float x;
    public final float y;

    public MoveToSegment(float x, float y) {
        super(3);
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MoveToSegment)) return false;

        MoveToSegment that = (MoveToSegment) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode.
        if (Float.compare(this.x, that.x) != 0) return false;
        if (Float.compare(this.y, that.y) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(x);
        return result * 31 + Float.hashCode(y);
    }

    @Override
    public final String toString() {
        return ResourceFormatter.format("MoveTo(x=", x, ", y=", y, ")");
    }

}
