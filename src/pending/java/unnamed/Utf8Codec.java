/*
 * Decodes UTF-8 bytes to strings and encodes strings to UTF-8 into a caller's byte array, in two
 * modes chosen by kind. Mode 0 works by hand on arrays and checks every lead and continuation
 * byte. Any other kind decodes through the String constructor with a round-trip check, and encodes
 * by writing each byte through MemoryAccess.putByte at a long position. Decoding throws
 * MalformedUtf8Exception on bad input; encoding returns the index just past the last byte written
 * and throws LoneSurrogateException for an unpaired surrogate or ArrayIndexOutOfBoundsException
 * when the region is too small.
 */
package unnamed;

import java.util.Arrays;

public final class Utf8Codec extends ByteCodec {
    /**
     * 0 selects the hand-written array paths; every other value selects the library and
     * MemoryAccess paths.
     */
    public final byte kind;

    public Utf8Codec(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String decode(
            byte[] bytes,
            int beginIndex,
            int limitIndex) throws MalformedUtf8Exception {
        switch (kind) {
            case 0: {
                int i, bound;
                char c;
                // limitIndex is a byte count, not an end index, and OR-ing the three values gives
                // a negative result if any one of them is negative. For example, length 10, begin
                // 4 and count 7 give 10 - 4 - 7 = -1, so this throws.
                if (((beginIndex | limitIndex | bytes.length - beginIndex - limitIndex) < 0)) {
                    throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d", bytes.length, beginIndex, limitIndex));
                }
                bound = beginIndex + limitIndex;
                // One char per input byte is enough, since a four-byte sequence yields only two
                // chars.
                char[] buffer = new char[limitIndex];
                int reader = 0;
                // ASCII prefix needs no decoding
                while (beginIndex < bound) {
                    // A negative byte has its high bit set, so the fast loop stops at the first
                    // non-ASCII byte.
                    if (bytes[beginIndex] < 0) {
                        break;
                    }
                    c = (char) bytes[beginIndex++];
                    buffer[reader++] = c;
                }
                while (beginIndex < bound) {
                    byte lead = bytes[beginIndex++];
                    // After a multi-byte sequence, an ASCII run is copied in an inner loop until
                    // the next byte with the high bit set.
                    if (lead >= 0) {
                        buffer[reader++] = (char) lead;
                        while (beginIndex < bound) {
                            lead = bytes[beginIndex];
                            if (lead < 0) {
                                break;
                            }
                            beginIndex++;
                            buffer[reader++] = (char) lead;
                        }
                    } else if (lead < -32) {
                        if (beginIndex >= bound) {
                            throw MalformedUtf8Exception.create();
                        }
                        byte b = bytes[beginIndex++];
                        if (lead < -62 || Utf8Utils.isMalformedContinuation(b)) {
                            throw MalformedUtf8Exception.create();
                        }
                        // For example, C3 A9 gives (3 << 6) | 0x29 = 0xE9, the char é.
                        buffer[reader++] = (char) (((lead & 31) << 6) | (b & 63));
                    } else if (lead < -16) {
                        if (beginIndex >= bound - 1) {
                            throw MalformedUtf8Exception.create();
                        }
                        i = beginIndex + 1;
                        byte b = bytes[beginIndex];
                        beginIndex += 2;
                        byte b2 = bytes[i];
                        // After 0xE0 the second byte must be at least 0xA0, which rules out
                        // overlong forms. After 0xED it must be below 0xA0, so that no surrogate
                        // code point is produced.
                        if (!Utf8Utils.isMalformedContinuation(b) && (lead != -32 || b >= -96) && (lead != -19 || b < -96) && !Utf8Utils.isMalformedContinuation(b2)) {
                            // For example, E2 82 AC gives (2 << 12) | (2 << 6) | 0x2C = 0x20AC.
                            buffer[reader++] = (char) ((lead & 15) << 12 | (b & 63) << 6 | (b2 & 63));
                        } else {
                            throw MalformedUtf8Exception.create();
                        }
                    } else {
                        // The remaining leads start four-byte sequences and need three more bytes.
                        if (beginIndex >= bound - 2) {
                            throw MalformedUtf8Exception.create();
                        }
                        byte b = bytes[beginIndex];
                        i = beginIndex + 2;
                        byte b2 = bytes[beginIndex + 1];
                        beginIndex += 3;
                        byte b3 = bytes[i];
                        int reader1 = reader + 1;
                        // The shift test keeps the code point between U+10000 and U+10FFFF. Lead
                        // F0 with second byte 0x8F sums to -1, which shifts to -1 and is rejected.
                        // F4 with 0x8F gives 2^30 - 1, which shifts to 0 and passes, while F4 with
                        // 0x90 gives 2^30 and is rejected.
                        if (Utf8Utils.isMalformedContinuation(b) || ((b + 112 + (lead << 28)) >> 30) != 0
                                || Utf8Utils.isMalformedContinuation(b2) || Utf8Utils.isMalformedContinuation(b3)) {
                            throw MalformedUtf8Exception.create();
                        }
                        // four-byte sequences become a surrogate pair
                        int codePoint = (lead & 7) << 18 | (b & 63) << 12 | (b2 & 63) << 6 | (b3 & 63);
                        // For U+1F600, (0x1F600 >>> 10) + 0xD7C0 = 0xD83D and (0x1F600 & 1023) +
                        // 0xDC00 = 0xDE00.
                        buffer[reader] = (char) ((codePoint >>> 10) + 55232);
                        reader = reader1 + 1;
                        buffer[reader1] = (char) ((codePoint & 1023) + 56320);
                    }
                }
                // Only the filled part of the buffer becomes the string.
                return new String(buffer, 0, reader);
            }
            default: {
                // The String constructor replaces malformed input with U+FFFD instead of throwing.
                String decoded = new String(bytes, beginIndex, limitIndex, TextCharsets.UTF_8);
                // a replacement char is only accepted if it was really encoded in the input
                if ((decoded.indexOf(65533) >= 0) && !Arrays.equals(decoded.getBytes(TextCharsets.UTF_8),
                        Arrays.copyOfRange(bytes, beginIndex, beginIndex + limitIndex))) {
                    // For example, a lone byte FF decodes to U+FFFD, which re-encodes as EF BF BD;
                    // the arrays differ, so decoding fails.
                    throw MalformedUtf8Exception.create();
                }
                return decoded;
            }
        }
    }

    @Override
    public final int encode(String str, byte[] bytes, int offset, int length) {
        switch (kind) {
            case 0: {
                // Writes start at offset and never go past offset + length; the result is an
                // absolute array index, not a count.
                int strLen = str.length();
                int currIndex = offset;
                int lastOffset = offset + length;
                int i, f;
                char upper;
                char lower;
                // ASCII fast path that stops at the first char of 128 or more, or when the region
                // is full.
                for (i = 0; i < strLen && i + currIndex < lastOffset; i = i + 1) {
                    upper = str.charAt(i);
                    if (upper >= 128) {
                        break;
                    }
                    bytes[currIndex + i] = (byte) upper;
                }
                // All chars were ASCII and fitted, so the end index is offset plus the string
                // length.
                if (i == strLen) {
                    currIndex = offset + strLen;
                } else {
                    for (f = i, currIndex = currIndex + i; f < strLen; ++f) {
                        upper = str.charAt(f);
                        if (upper < 128 && currIndex < lastOffset) {
                            bytes[currIndex++] = (byte) upper;
                        } else if (upper < 2048 && currIndex <= lastOffset - 2) {
                            // The low byte of 960 is 0xC0, the two-byte lead; for é (0xE9) this
                            // writes C3 A9.
                            bytes[currIndex++] = (byte) (960 | upper >>> 6);
                            bytes[currIndex++] = (byte) (128 | upper & 63);
                        } else if ((upper < '\ud800' || '\udfff' < upper) && currIndex <= lastOffset - 3) {
                            // The low byte of 480 is 0xE0, the three-byte lead, used for any char
                            // that is not a surrogate.
                            bytes[currIndex++] = (byte) (480 | upper >>> 12);
                            bytes[currIndex++] = (byte) (128 | upper >>> 6 & 63);
                            bytes[currIndex++] = (byte) (128 | upper & 63);
                        } else if (currIndex <= lastOffset - 4) {
                            if (f + 1 != str.length()) {
                                ++f;
                                lower = str.charAt(f);
                                if (Character.isSurrogatePair(upper, lower)) {
                                    int codePoint = Character.toCodePoint(upper, lower);
                                    bytes[currIndex++] = (byte) (240 | codePoint >>> 18);
                                    bytes[currIndex++] = (byte) (128 | codePoint >>> 12 & 63);
                                    bytes[currIndex++] = (byte) (128 | codePoint >>> 6 & 63);
                                    bytes[currIndex++] = (byte) (128 | codePoint & 63);
                                } else {
                                    --f;
                                    throw new LoneSurrogateException(f, strLen);
                                }
                            } else {
                                --f;
                                throw new LoneSurrogateException(f, strLen);
                            }
                        } else {
                            // Out of room: a lone surrogate is still reported as such, and any
                            // other char is reported as an out-of-bounds write.
                            if ('\ud800' <= upper && upper <= '\udfff' && (f + 1 == strLen || !Character.isSurrogatePair(upper, str.charAt(f + 1)))) {
                                throw new LoneSurrogateException(f, strLen);
                            }
                            throw new ArrayIndexOutOfBoundsException(
                                    "Failed writing " + upper + " at index " + currIndex);
                        }
                    }
                }
                return currIndex;
            }
            default: {
                long start = offset;
                long limit = start + length;
                int codePoint;
                char ch;
                int strLen;
                char upper;
                long currentIndex;
                char lower;
                int f, i;
                strLen = str.length();
                // Checks the region up front, so more chars than bytes, or a region past the array
                // end, fails at once.
                if (strLen > length || bytes.length - length < offset) {
                    throw new ArrayIndexOutOfBoundsException(
                            "Failed writing " + str.charAt(strLen - 1) + " at index " + (offset + length));
                }
                i = 0;
                currentIndex = start;
                // No limit check is needed here, because the check above ensures strLen <= length
                // and each ASCII char takes one byte.
                while (i < strLen) {
                    ch = str.charAt(i);
                    if (ch >= 128) {
                        break;
                    }
                    MemoryAccess.putByte(bytes, currentIndex, (byte) ch);
                    ++i;
                    ++currentIndex;
                }
                if (i != strLen) {
                    for (f = i; f < strLen; ++f) {
                        upper = str.charAt(f);
                        if (upper < 128 && currentIndex < limit) {
                            MemoryAccess.putByte(bytes, currentIndex, (byte) upper);
                            ++currentIndex;
                        } else if (upper < 2048 && currentIndex <= limit - 2) {
                            MemoryAccess.putByte(bytes, currentIndex++, (byte) (960 | upper >>> 6));
                            MemoryAccess.putByte(bytes, currentIndex++, (byte) (128 | upper & 63));
                        } else if ((upper >= '\ud800' && '\udfff' >= upper) || currentIndex > limit - 3) {
                            int len = f;
                            // With four bytes of room a valid pair is written and the loop
                            // continues; otherwise a lone surrogate is reported.
                            if (currentIndex <= limit - 4) {
                                f++;
                                if (f != strLen) {
                                    lower = str.charAt(f);
                                    if (Character.isSurrogatePair(upper, lower)) {
                                        codePoint = Character.toCodePoint(upper, lower);
                                        MemoryAccess.putByte(bytes, currentIndex++, (byte) (240 | codePoint >>> 18));
                                        MemoryAccess.putByte(bytes, currentIndex++, (byte) (128 | codePoint >>> 12 & 63));
                                        MemoryAccess.putByte(bytes, currentIndex++, (byte) (128 | codePoint >>> 6 & 63));
                                        MemoryAccess.putByte(bytes, currentIndex++, (byte) (128 | codePoint & 63));
                                        continue;
                                    }
                                } else {
                                    f = len;
                                }
                                throw new LoneSurrogateException(--f, strLen);
                            }
                            // Out of room: an unpaired surrogate is reported in preference to the
                            // overflow.
                            if ('\ud800' <= upper && upper <= '\udfff') {
                                int next = f + 1;
                                if (next == strLen || !Character.isSurrogatePair(upper, str.charAt(next))) {
                                    throw new LoneSurrogateException(f, strLen);
                                }
                            }
                            throw new ArrayIndexOutOfBoundsException(
                                    "Failed writing " + upper + " at index " + currentIndex);
                        } else {
                            MemoryAccess.putByte(bytes, currentIndex++, (byte) (480 | upper >>> 12));
                            MemoryAccess.putByte(bytes, currentIndex++, (byte) (128 | upper >>> 6 & 63));
                            MemoryAccess.putByte(bytes, currentIndex++, (byte) (128 | upper & 63));
                        }
                    }
                }
                // Positions are tracked as longs for MemoryAccess, and the end index is narrowed
                // back to int.
                return (int) currentIndex;
            }
        }
    }
}
