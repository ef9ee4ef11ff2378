/*
 * Reads and converts colors packed into one long, wrapped by Color2 for equality, hashing and
 * printing. The low 6 bits hold a color-space id that indexes ColorSpaces.byId. When that id is 0,
 * the four channels are 8-bit values: alpha in bits 56 to 63, red 48 to 55, green 40 to 47, blue
 * 32 to 39. Otherwise red, green and blue are 16-bit half floats at bits 48, 32 and 16, and alpha
 * is a 10-bit value at bit 6. convert reuses cached transforms between spaces, and copy and
 * describe rebuild the channels through the channel readers.
 */
package unnamed;

public final class Color2 {

    public static final long Black;
    public static final long White;
    public static final long Red;
    public static final long Blue;
    public static final long Transparent;
    public static final int Unset;
    public static final long Unspecified;
    /**
     * The whole packed color; equals, hashCode and toString depend only on it.
     */
    public final long packedValue;

    static {
        Unset = 0;
        Black = ColorFactory.fromLong(4278190080L);
        ColorFactory.fromLong(4282664004L);
        ColorFactory.fromLong(4287137928L);
        ColorFactory.fromLong(4291611852L);
        White = ColorFactory.fromLong(4294967295L);
        Red = ColorFactory.fromLong(4294901760L);
        ColorFactory.fromLong(4278255360L);
        Blue = ColorFactory.fromLong(4278190335L);
        ColorFactory.fromLong(4294967040L);
        ColorFactory.fromLong(4278255615L);
        ColorFactory.fromLong(4294902015L);
        Transparent = ColorFactory.fromInt(0);
        float[] values = ColorSpaces.referenceValues;
        // Unspecified has all four components at zero and uses the ColorSpaces.unspecified space.
        Unspecified = ColorFactory.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaces.unspecified);
    }

    public Color2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final long convert(long color, ColorSpaceDef colorSpace) {
        ColorSpaceDef source = colorSpace(color);
        int src = source.id;
        int dst = colorSpace.id;
        ColorTransform transform;
        // A negative id on either side skips the cache and connects the spaces directly each time.
        if ((src | dst) < 0) {
            transform = ColorConversions.connect(source, colorSpace);
        } else {
            IntObjectCache cache = TransformCache.cache;
            // The key puts the source id in the low 6 bits and the destination above them, so
            // source 1 and destination 2 give 1 | 128 = 129.
            int key = src | dst << 6;
            Object cached = cache.get(key);
            // The first request for a pair builds the transform and stores it; later requests
            // reuse the stored one.
            if (cached == null) {
                cached = ColorConversions.connect(source, colorSpace);
                cache.put(key, cached);
            }
            transform = (ColorTransform) cached;
        }
        return transform.apply(color);
    }

    public static long copy(float alpha, long color) {
        // Keeps the red, green, blue and color space of the input and replaces only alpha.
        return ColorFactory.fromComponents(red(color), green(color), blue(color), alpha, colorSpace(color));
    }

    /**
     * Compares raw bits, so the same visible color packed in two different spaces is not the same.
     */
    public static final boolean isSame(long color1, long color2) {
        return color1 == color2;
    }

    public static final float alpha(long color) {
        float value;
        float scale;
        // Space id 0 reads the top byte over 255, so 0xFF gives 1.0; other spaces read 10 bits at
        // bit 6 over 1023, so 1023 gives 1.0.
        if ((0x3fL & color) == 0L) {
            value = (float) UiHelpersKt.unsignedToDouble(255L & color >>> 56);
            scale = 255.0F;
        } else {
            value = (float) UiHelpersKt.unsignedToDouble(1023L & color >>> 6);
            scale = 1023.0F;
        }
        return value / scale;
    }

    public static final float blue(long color) {
        // Space id 0 reads the byte at bits 32 to 39 over 255, so 0x80 gives about 0.502.
        if ((0x3fL & color) == 0L) {
            return (float) UiHelpersKt.unsignedToDouble(255L & color >>> 32) / 255.0F;
        }
        // Expand the 16-bit half float stored in this channel.
        short half = (short) (int) (color >>> 16 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        // A zero exponent with a nonzero mantissa is subnormal and is produced by float
        // subtraction; zero mantissa yields a signed zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float rgbChannel = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.denormalBase;
                if (sign == 0) {
                    return rgbChannel;
                }
                return -rgbChannel;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            // Exponent 31 becomes 255 (infinity or NaN, with the quiet bit set when the mantissa
            // is nonzero); other exponents are rebiased by 112, so half 0x3C00 (exponent 15)
            // becomes 127 and gives 1.0.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final float green(long color) {
        // Space id 0 reads the byte at bits 40 to 47; other spaces expand the half float at bits
        // 32 to 47 as blue does.
        if ((0x3fL & color) == 0L) {
            return (float) UiHelpersKt.unsignedToDouble(255L & color >>> 40) / 255.0F;
        }
        // Expand the 16-bit half float stored in this channel.
        short half = (short) (int) (color >>> 32 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float rgbChannel = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.denormalBase;
                if (sign == 0) {
                    return rgbChannel;
                }
                return -rgbChannel;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final float red(long color) {
        // Space id 0 reads the byte at bits 48 to 55; other spaces expand the half float in the
        // top 16 bits as blue does.
        if ((0x3fL & color) == 0L) {
            return (float) UiHelpersKt.unsignedToDouble(255L & color >>> 48) / 255.0F;
        }
        // Expand the 16-bit half float stored in this channel.
        short half = (short) (int) (color >>> 48 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float rgbChannel = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.denormalBase;
                if (sign == 0) {
                    return rgbChannel;
                }
                return -rgbChannel;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final ColorSpaceDef colorSpace(long color) {
        float[] array = ColorSpaces.referenceValues;
        // The id is the low 6 bits, 0 to 63, used directly as the index into byId.
        int colorSpaceId = (int) (color & 0x3fL);
        return ColorSpaces.byId[colorSpaceId];
    }

    public static String describe(long color) {
        float r = red(color);
        float g = green(color);
        float b = blue(color);
        float a = alpha(color);
        String name = colorSpace(color).name;
        // Produces text of the form Color(r, g, b, a, space name).
        StringBuilder sb = StringAssembly.start("Color(", r, ", ", g, ", ");
        sb.append(b);
        sb.append(", ");
        sb.append(a);
        sb.append(", ");
        return StringAssembly.finish(sb, name, ")");

    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Color2) {
            // Any object that is not a Color2, null included, is unequal.
            return this.packedValue == ((Color2) other).packedValue;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public String toString() {
        return describe(this.packedValue);
    }

}
