/*
 * Immutable set of four flags, start, end, top and bottom, with equality, hashing and toString
 * over all four. Any bit set in defaultsMask forces the matching flag false, whatever was passed
 * for it.
 */
package unnamed;

public final class ChipCuts {
    public final boolean start;
    public final boolean end;
    public final boolean top;
    public final boolean bottom;

    public ChipCuts(boolean start, boolean end, boolean top, boolean bottom, int defaultsMask) {
        // Bit 1 clears start, 2 clears end, 4 clears top and 8 clears bottom; for example mask 5
        // forces start and top to false while end and bottom keep their arguments.
        if ((defaultsMask & 1) != 0) {
            start = false;
        }
        if ((defaultsMask & 2) != 0) {
            end = false;
        }
        if ((defaultsMask & 4) != 0) {
            top = false;
        }
        if ((defaultsMask & 8) != 0) {
            bottom = false;
        }
        this.start = start;
        this.end = end;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChipCuts)) {
            return false;
        }
        ChipCuts chipCuts = (ChipCuts) obj;
        return this.start == chipCuts.start && this.end == chipCuts.end && this.top == chipCuts.top && this.bottom == chipCuts.bottom;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.bottom) + q83.d(q83.d(Boolean.hashCode(this.start) * 31, 31, this.end), 31, this.top);
    }

    @Override
    public final String toString() {
        return "ChipCuts(start=" + this.start + ", end=" + this.end + ", top=" + this.top + ", bottom=" + this.bottom + ")";
    }
}
