/*
 * Padding span descriptor: ZERO passes 2 to the base class and other styles pass 1, while only
 * SPACE adds the extra value 2. Equality and hashCode depend on kind alone.
 */
package unnamed;

public final class SpacerSize extends SpaceSpanBase {

    public final PadStyle kind;

    public SpacerSize(PadStyle padStyle) {
        super(FieldSpecs.primary, padStyle == PadStyle.ZERO ? 2 : 1, padStyle == PadStyle.SPACE ? Integer.valueOf(2) : null);
        this.kind = padStyle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SpacerSize) {
            return this.kind == ((SpacerSize) obj).kind;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode();
    }
}
