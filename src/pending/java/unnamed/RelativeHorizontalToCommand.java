/*
 * Immutable path command carrying one relative horizontal offset, with value equality on dx.
 */
package unnamed;

/**
 * relative: dx
 */
public final class RelativeHorizontalToCommand extends PathCommand {
    public final float dx;

    public RelativeHorizontalToCommand(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeHorizontalToCommand)) return false;

        RelativeHorizontalToCommand cmd = (RelativeHorizontalToCommand) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Float.hashCode, so equal commands hash alike.
        return Float.compare(this.dx, cmd.dx) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dx);
    }

    @Override
    public final String toString() {
        return ResourceFormatter.format("RelativeHorizontalTo(dx=", this.dx, ")");
    }
}
