/*
 * Wraps a byte so that comparison and text treat it as 0 to 255 rather than -128 to 127.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public final byte value;

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        byte b = ((UnsignedByte) obj).value;
        // Masking with 255 makes (byte) -1 compare as 255, so it ranks above 1.
        return PredicateOps.compare(this.value & 255, 255 & b);
    }

    @Override 
    public final boolean equals(Object obj) {
        if (!(obj instanceof UnsignedByte)) {
            return false;
        }
        // Raw byte equality matches the unsigned view because masking maps each byte to a distinct
        // value.
        return this.value == ((UnsignedByte) obj).value;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(value);
    }

    @Override
    public final String toString() {
        // (byte) -128 prints as "128".
        return String.valueOf(this.value & 255);
    }

    public UnsignedByte(byte b) {
        this.value = b;
    }
}
