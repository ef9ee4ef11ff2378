/*
 * A padding span over NumericFields.DEFAULT whose superclass arguments follow the pad mode: ZERO
 * gives 2 and null, SPACE gives 1 and 2, and other modes give 1 and null. Equality and hashing use
 * only the mode.
 */
package unnamed;

public final class WhitespaceElement extends SpaceSpanBase {
    public final PadMode type;

    public WhitespaceElement(PadMode padMode) {
        super(NumericFields.DEFAULT, padMode == PadMode.ZERO ? 2 : 1, padMode == PadMode.SPACE ? 2 : null);
        this.type = padMode;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WhitespaceElement) && this.type == ((WhitespaceElement) obj).type;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

}
