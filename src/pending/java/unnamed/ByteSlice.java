/*
 * Exposes a window of a shared byte array as a byte sequence. Every index is shifted by offset and
 * limited by length, and the range is checked once in the constructor.
 */
package unnamed;

public final class ByteSlice extends ByteSequence {
    public final int length;
    public final int offset;

    public ByteSlice(byte[] bytes, int offset, int length) {
        super(bytes);
        checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // One sign test covers both bounds. With length 4 and index 4, 4 - 5 = -1, so the call
        // throws.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(TextConcat.appendInt("Index < 0: ", index));
            }
            throw new ArrayIndexOutOfBoundsException(TextConcat.joinInts(index, length, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + index];
    }

    @Override
    public final void copyTo(int count, byte[] output) {
        System.arraycopy(this.bytes, this.offset, output, 0, count);
    }

    @Override
    public final int getOffsetIntoBytes() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(int index) {
        // This variant skips the bounds check, so callers must keep index below size.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
