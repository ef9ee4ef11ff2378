/*
 * Value holder for a veil: two packed colour longs, an IndicatorSize animation spec and a
 * match-parent flag, with equals, hashCode and toString over all four fields. Colours are compared
 * through PackedLongs.areEqual and printed in hex through ColorOps.
 */
package unnamed;

public final class VeilConfig {
    public final long initialColor;
    public final long targetColor;
    public final IndicatorSize animationSpec;
    public final boolean matchParentSize;

    public VeilConfig(long initialColor, long targetColor,
                      IndicatorSize animationSpec, boolean matchParentSize) {
        this.initialColor = initialColor;
        this.targetColor = targetColor;
        this.animationSpec = animationSpec;
        this.matchParentSize = matchParentSize;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VeilConfig)) {
            return false;
        }
        VeilConfig that = (VeilConfig) other;
        return PackedLongs.areEqual(this.initialColor, that.initialColor) &&
                PackedLongs.areEqual(this.targetColor, that.targetColor) &&
                PredicateOps.areEqual(this.animationSpec, that.animationSpec) &&
                this.matchParentSize == that.matchParentSize;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, so configs that are equal
        // under equals also hash alike.
        int result = Long.hashCode(initialColor) * 31;
        result = HashCodes.combine(targetColor, result, 31);
        result = (animationSpec.hashCode() + result) * 31;
        return Boolean.hashCode(matchParentSize) + result;
    }

    @Override
    public final String toString() {
        // Prints both colours as hex strings rather than as raw longs.
        return StringBuilders.concat("VeilConfig(initialColor=", ColorOps.toHexString(initialColor), ", targetColor=", ColorOps.toHexString(targetColor), ", animationSpec=")
                .append(animationSpec).append(", matchParentSize=").append(matchParentSize).append(")").toString();
    }
}
