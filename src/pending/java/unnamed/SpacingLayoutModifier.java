/*
 * Layout span keyed only by its spacing mode. The constructor derives the base class arguments
 * from the mode, and equality and hashing use the mode alone.
 */
package unnamed;

public final class SpacingLayoutModifier extends SpaceSpanBase {
    public final SpacingMode spacing;

    public SpacingLayoutModifier(SpacingMode spacingMode) {
        // ZERO gives (DEFAULT, 2, null), SPACE gives (DEFAULT, 1, 2), and any other mode gives
        // (DEFAULT, 1, null).
        super(SpanDefaults.DEFAULT, spacingMode == SpacingMode.ZERO ? 2 : 1, spacingMode == SpacingMode.SPACE ? Integer.valueOf(2) : null);
        this.spacing = spacingMode;
    }

    public final boolean equals(Object obj) {
        return obj instanceof SpacingLayoutModifier ? this.spacing == ((SpacingLayoutModifier) obj).spacing : false;
    }

    public final int hashCode() {
        return this.spacing.hashCode();
    }
}
