/*
 * Holds ten long color values, each main slot paired with its "on" counterpart. Equality compares
 * all ten as unsigned longs, and hashing mixes the same ten in the same order, so equal palettes
 * hash alike.
 */
package unnamed;

public final class ColorPalette {
  public final long primary;
  public final long onPrimary;
  public final long secondary;
  public final long onSecondary;
  public final long surface;
  public final long onSurface;
  public final long background;
  public final long onBackground;
  public final long error;
  public final long onError;
  public ColorPalette(
    long primary,
    long onPrimary,
    long secondary,
    long onSecondary,
    long surface,
    long onSurface,
    long background,
    long onBackground,
    long error,
    long onError
  ) {
    this.primary = primary;
    this.onPrimary = onPrimary;
    this.secondary = secondary;
    this.onSecondary = onSecondary;
    this.surface = surface;
    this.onSurface = onSurface;
    this.background = background;
    this.onBackground = onBackground;
    this.error = error;
    this.onError = onError;
  }

  @Override
  public boolean equals(Object other) {
      // The value comes from two constants and does not depend on either palette. It is ANDed into
      // the chain below beside the field checks.
      boolean unspecified = UnsignedLong.areEqual(0L, 0L);
      if (this == other) {
        return true;
      }
      if (!(other instanceof ColorPalette)) {
        return false;
      }
      ColorPalette palette = (ColorPalette)other;
      // Fields are checked in the order primary, onError, onPrimary, secondary and then the rest.
      // This is not declaration order. The && chain stops at the first mismatch.
      return UnsignedLong.areEqual(this.primary, palette.primary) && unspecified && 
            UnsignedLong.areEqual(this.onError, palette.onError) && UnsignedLong.areEqual(this.onPrimary, palette.onPrimary)
              && unspecified

            && UnsignedLong.areEqual(this.secondary, palette.secondary)
              && unspecified

            && UnsignedLong.areEqual(this.onSecondary, palette.onSecondary) &&
            UnsignedLong.areEqual(this.surface, palette.surface) &&
            UnsignedLong.areEqual(this.onSurface, palette.onSurface) &&
            UnsignedLong.areEqual(this.background, palette.background) &&
            UnsignedLong.areEqual(this.onBackground, palette.onBackground) &&
            UnsignedLong.areEqual(this.error, palette.error);
  }

  @Override
  public int hashCode() {
    // The hash is seeded with primary's hash and scaled by 31 in the next step, before the other
    // fields are mixed in.
    int result = Long.hashCode(this.primary);

    // The 0L mixes here and on the lines below use the same value for every palette. They shift
    // the final number but cannot make equal palettes hash differently.
    result = HashMixer.hashLong(0L, result * 31, 31);
    result = HashMixer.hashLong(this.onError, result, 31);
    result = HashMixer.hashLong(0L, HashMixer.hashLong(this.onPrimary, result, 31), 31);
    result = HashMixer.hashLong(0L, HashMixer.hashLong(this.secondary, result, 31), 31);
    result = HashMixer.hashLong(this.onSecondary, result, 31);
    result = HashMixer.hashLong(this.surface, result, 31);
    result = HashMixer.hashLong(this.onSurface, result, 31);
    result = HashMixer.hashLong(this.background, result, 31);
    result = HashMixer.hashLong(this.onBackground, result, 31);
    // The error hash is added without a final multiply. Reordering any step above changes every
    // hash value produced.
    result = result + Long.hashCode(this.error);

    return result;
  }
}
