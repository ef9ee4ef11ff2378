/*
 * Immutable value that pairs a text-overflow code with a soft-wrap flag and compares them field by
 * field; toString prints the code through ComposeLib.textOverflowName under the label
 * EventTitleOverflow.
 */
package unnamed;

public final class TextOverflowInfo {
    public final int overflow;
    public final boolean softWrap;

    public TextOverflowInfo(int overflow, boolean softWrap) {
        this.overflow = overflow;
        this.softWrap = softWrap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextOverflowInfo)) {
            return false;
        }
        TextOverflowInfo that = (TextOverflowInfo) other;
        if (this.overflow != that.overflow) {
            return false;
        }
        if (this.softWrap != that.softWrap) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(this.overflow);
        // Example: overflow 2 with softWrap true gives 2 * 31 + 1231 = 1293, since
        // Boolean.hashCode(true) is 1231.
        return Boolean.hashCode(this.softWrap) + hash * 31;
    }

    @Override
    public final String toString() {
        return "EventTitleOverflow(overflow=" + ComposeLib.textOverflowName(this.overflow) + ", softWrap=" + this.softWrap + ")";
    }
}
