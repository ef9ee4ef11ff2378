/*
 * Holds two values of any type, either of which may be null, and gives them value equality, a
 * combined hash and a "(first, second)" text form.
 */
package unnamed;

import java.io.Serializable;

public final class Pair implements Serializable {

    public final Object first;

    public final Object second;

    public Pair(final Object first, final Object second) {
        super();
        this.first = first;
        this.second = second;
    }

    /**
     * Compares both components with Objects2.equal, and an object that is not a Pair is only equal
     * when it is this very instance.
     */
    @Override
    public final boolean equals(final Object o) {
        return this == (Object) o || o instanceof Pair && Objects2.equal(this.first, (Object) ((Pair) o).first) && Objects2.equal(this.second, (Object) ((Pair) o).second);
    }

    /**
     * Counts a null component as 0 and returns second + 31 × first. For component hashes 2 and 5
     * that is 5 + 62 = 67, while swapping them gives 2 + 155 = 157, so order matters.
     */
    @Override
    public final int hashCode() {
        int hashCode = 0;
        Object value = this.first;
        int hashCode2;
        if (value == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = value.hashCode();
        }
        value = this.second;
        if (value != null) {
            hashCode = value.hashCode();
        }
        return hashCode + hashCode2 * 31;
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
