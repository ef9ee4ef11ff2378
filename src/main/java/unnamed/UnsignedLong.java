/*
 * Wraps a long whose 64 bits are read as an unsigned number. Ordering and decimal text follow
 * unsigned rules, while equality and hashing use the raw bits.
 */
package unnamed;

public final class UnsignedLong implements Comparable {

    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    /**
     * Raw bit equality, which is also unsigned equality.
     */
    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    @Override
    public final int compareTo(Object obj) {
        long otherValue = ((UnsignedLong) obj).value;
        long ownValue = this.value;
        // XOR with Long.MIN_VALUE flips the sign bit so that signed comparison gives unsigned
        // order. For example, -1 (2^64-1) maps to Long.MAX_VALUE and ranks above 1, which maps to
        // Long.MIN_VALUE + 1.
        return PredicateOps.compare(ownValue ^ Long.MIN_VALUE, otherValue ^ Long.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedLong)) {
            return false;
        }
        long otherValue = ((UnsignedLong) obj).value;
        long ownValue = this.value;
        return ownValue == otherValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long value = this.value;
        if (value >= 0) {
            kotlin.text.CharsKt.checkRadix(10);
            String string = Long.toString(value, 10);
            return string;
        }
        // Values above Long.MAX_VALUE: split off the last decimal digit
        long quotient = ((value >>> 1) / 10) << 1;
        // Halving first keeps the division in signed range; doubling back leaves the quotient at
        // most one short, which the check corrects. For -1: 9223372036854775807 / 10 * 2 =
        // 1844674407370955160, remainder 15, so the digit becomes 5 and the quotient
        // 1844674407370955161.
        long remainder = value - (quotient * 10);
        if (remainder >= 10) {
            remainder -= 10;
            quotient++;
        }
        kotlin.text.CharsKt.checkRadix(10);
        String head = Long.toString(quotient, 10);
        kotlin.text.CharsKt.checkRadix(10);
        String tail = Long.toString(remainder, 10);
        return head.concat(tail);
    }
}
