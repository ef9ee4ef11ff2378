/*
 * Immutable holder of four non-null strings (city, id, display name and short name), with equals,
 * hashCode and toString over all four.
 */
package unnamed;

public final class TimeZoneSearchKeys {
    public final String city;
    public final String id;
    public final String displayName;
    public final String shortName;

    public TimeZoneSearchKeys(
            String city, String id, String displayName, String shortName) {
        // Each getClass call throws NullPointerException for a null argument, which lets hashCode
        // call methods on every field.
        city.getClass();
        id.getClass();
        displayName.getClass();
        shortName.getClass();
        this.city = city;
        this.id = id;
        this.displayName = displayName;
        this.shortName = shortName;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimeZoneSearchKeys)) {
            return false;
        }
        TimeZoneSearchKeys that = (TimeZoneSearchKeys) other;
        return Objects2.areEqual(this.city, that.city)
                && Objects2.areEqual(this.id, that.id)
                && Objects2.areEqual(this.displayName, that.displayName)
                && Objects2.areEqual(this.shortName, that.shortName);
    }

    @Override
    public final int hashCode() {
        // Folds city, id and displayName with a factor of 31 through HashHelpers.mixString, then
        // adds the hash of shortName.
        return this.shortName.hashCode()
                + HashHelpers.mixString(
                        HashHelpers.mixString(
                                this.city.hashCode() * 31, 31, this.id), 31, this.displayName);
    }

    @Override
    public final String toString() {
        // startBuilder begins the text with the first five pieces, and the rest is appended below.
        StringBuilder sb = ResourceFormatter.startBuilder("TimeZoneSearchKeys(city=", this.city, ", id=", this.id, ", displayName=");
        sb.append(this.displayName);
        sb.append(", shortName=");
        sb.append(this.shortName);
        sb.append(')');
        return sb.toString();
    }
}
