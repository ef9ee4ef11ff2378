/*
 * A value key over three StyleTokens; equals compares them in order with null-safe equality and
 * stops at the first difference.
 */
package unnamed;

public final class TripleKey {
    public final StyleToken first;
    public final StyleToken second;
    public final StyleToken third;

    public TripleKey(StyleToken first, StyleToken second, StyleToken third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof TripleKey)) {
            return false;
        }
        TripleKey that = (TripleKey) o;
        if (!Objects2.areEqual(this.first, that.first)) {
            return false;
        }
        if (!Objects2.areEqual(this.second, that.second)) {
            return false;
        }
        return Objects2.areEqual(this.third, that.third);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on each field, so all three must be non-null here; fields hashing to 1, 2
        // and 3 give 31 * (31 * 1 + 2) + 3 = 1026.
        int result = this.first.hashCode();
        return (31 * ((31 * result) + this.second.hashCode())) + this.third.hashCode();
    }
}
