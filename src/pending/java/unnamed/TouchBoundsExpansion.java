/*
 * Describes a fixed, layout-direction-aware touch-bounds expansion of 10 dp start, 40 dp top, 10
 * dp end and 40 dp bottom, with value-style equality, hash and text.
 */
package unnamed;

public final class TouchBoundsExpansion {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on obj being a TouchBoundsExpansion, plus DpValues.same applied to
        // fixed constant pairs.
        return obj instanceof TouchBoundsExpansion && DpValues.same(10.0F, 10.0F) && DpValues.same(40.0F, 40.0F) && DpValues.same(10.0F, 10.0F)
                && DpValues.same(40.0F, 40.0F);
    }

    @Override
    public final int hashCode() {
        // The hash folds the four values in start, top, end, bottom order with multiplier 31, then
        // adds Boolean.hashCode(true) for the direction flag.
        int hash = SharedHelpers.hashFloat(40.0F, SharedHelpers.hashFloat(10.0F, SharedHelpers.hashFloat(40.0F, Float.hashCode(10.0F) * 31, 31), 31), 31);
        return Boolean.hashCode(true) + hash;
    }

    @Override
    public final String toString() {
        String string = DpValues.format(10.0F);
        String string2 = DpValues.format(40.0F);
        String string3 = DpValues.format(10.0F);
        String string4 = DpValues.format(40.0F);
        return SharedHelpers.builderOf("DpTouchBoundsExpansion(start=", string, ", top=", string2, ", end=").append(string3).append(", bottom=")
                .append(string4).append(", isLayoutDirectionAware=true)").toString();
    }
}
