/*
 * Value type holding the colors, outline, text decoration and title weight used to draw an event.
 * fill, titleInk and secondaryInk are packed longs, compared with Color2.isSame and printed
 * through Color2.describe. outline, decoration and titleWeight may be null and are compared
 * null-safely. hashCode folds every field with 31 in the same order that equals checks them, using
 * 0 for each null.
 */
package unnamed;

public final class EventPaint {

    public final TextDecoration decoration;
    /**
     * A packed color held as a primitive long, so it can never be null and is compared through
     * Color2.isSame.
     */
    public final long fill;
    /**
     * Nullable, unlike the three packed colors; null means the event has no outline.
     */
    public final Color2 outline;
    public final long titleInk;
    public final long secondaryInk;
    public final FontWeight titleWeight;

    public EventPaint(long fill, Color2 outline, long titleInk, long secondaryInk, TextDecoration decoration, FontWeight titleWeight) {
        this.fill = fill;
        this.outline = outline;
        this.titleInk = titleInk;
        this.secondaryInk = secondaryInk;
        this.decoration = decoration;
        this.titleWeight = titleWeight;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EventPaint)) {
            return false;
        }

        EventPaint compare = (EventPaint) other;
        if (!Color2.isSame(this.fill, compare.fill)) {
            return false;
        }

        if (!ResultParser.areEqual(this.outline, compare.outline)) {
            return false;
        }

        if (!Color2.isSame(this.titleInk, compare.titleInk)) {
            return false;
        }

        if (!Color2.isSame(this.secondaryInk, compare.secondaryInk)) {
            return false;
        }

        if (!ResultParser.areEqual(this.decoration, compare.decoration)) {
            return false;
        }

        if (!ResultParser.areEqual(this.titleWeight, compare.titleWeight)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int seed = Color2.hashSeed;
        int hash = Long.hashCode(this.fill) * 31;
        Color2 color = this.outline;
        // Hashes the outline by its packed value, the same way fill is hashed, or as 0 when there
        // is none.
        int hash2 = (hash + (color == null ? 0 : Long.hashCode(color.packedValue))) * 31;
        int hash3 = HashUtils.mixLong(this.titleInk, hash2, 31);
        int hash4 = HashUtils.mixLong(this.secondaryInk, hash3, 31);
        TextDecoration decoration = this.decoration;
        // decoration adds its mask and titleWeight its numeric weight; each counts as 0 when null.
        int hash5 = (hash4 + (decoration == null ? 0 : decoration.mask)) * 31;
        FontWeight weight = this.titleWeight;
        return hash5 + (weight != null ? weight.weight : 0);
    }

    @Override
    public final String toString() {
        // All three packed colors are described up front, so they print in Color2's text form and
        // not as raw longs.
        String fillText = Color2.describe(this.fill);
        String titleInkText = Color2.describe(this.titleInk);
        String secondaryInkText = Color2.describe(this.secondaryInk);
        StringBuilder sb = new StringBuilder("EventPaint(fill=");
        sb.append(fillText);
        sb.append(", outline=");
        sb.append(this.outline);
        sb.append(", titleInk=");
        Builders.appendAll(sb, titleInkText, ", secondaryInk=", secondaryInkText, ", decoration=");
        return sb.append(this.decoration).append(", titleWeight=").append(this.titleWeight).append(")").toString();
    }
}
