/*
 * Holds thirteen colors as packed long values, one per role, fixed at construction. equals
 * compares them one at a time with Color2.isSame in constructor order and stops at the first
 * mismatch. hashCode folds the same thirteen fields in the same order. A new color must go into
 * the constructor, equals and hashCode alike to keep them in step.
 */
package unnamed;

public final class ThemeColors {
   public final long background;
   public final long disabled;
   public final long error;
   public final long onBackground;
   public final long onPrimary;
   public final long onSecondary;
   public final long onSurface;
   public final long outline;
   public final long primary;
   public final long secondary;
   public final long shadow;
   public final long surface;
   public final long tertiary;

   public ThemeColors(long primary, long onPrimary, long secondary, long onSecondary, long tertiary, long surface, long onSurface, long error, long background, long onBackground, long outline, long disabled, long shadow) {
      this.primary = primary;
      this.onPrimary = onPrimary;
      this.secondary = secondary;
      this.onSecondary = onSecondary;
      this.tertiary = tertiary;
      this.surface = surface;
      this.onSurface = onSurface;
      this.error = error;
      this.background = background;
      this.onBackground = onBackground;
      this.outline = outline;
      this.disabled = disabled;
      this.shadow = shadow;
   }

   @Override
   public final boolean equals(Object o) {
      // The same reference is equal without comparing any field.
      if (this == o) {
         return true;
      } else if (o != null && o instanceof ThemeColors) {
         ThemeColors other = (ThemeColors)o;
         long otherPrimary = other.primary;
         if (!Color2.isSame(this.primary, otherPrimary)) {
            return false;
         } else if (!Color2.isSame(this.onPrimary, other.onPrimary)) {
            return false;
         } else if (!Color2.isSame(this.secondary, other.secondary)) {
            return false;
         } else if (!Color2.isSame(this.onSecondary, other.onSecondary)) {
            return false;
         } else if (!Color2.isSame(this.tertiary, other.tertiary)) {
            return false;
         } else if (!Color2.isSame(this.surface, other.surface)) {
            return false;
         } else if (!Color2.isSame(this.onSurface, other.onSurface)) {
            return false;
         } else if (!Color2.isSame(this.error, other.error)) {
            return false;
         } else if (!Color2.isSame(this.background, other.background)) {
            return false;
         } else if (!Color2.isSame(this.onBackground, other.onBackground)) {
            return false;
         } else if (!Color2.isSame(this.outline, other.outline)) {
            return false;
         } else if (!Color2.isSame(this.disabled, other.disabled)) {
            return false;
         } else {
            // The last comparison's result is returned directly, so shadow decides equality only
            // once the other twelve fields have matched.
            return Color2.isSame(this.shadow, other.shadow);
         }
      } else {
         // Reached for null and for any argument that is not a ThemeColors.
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int unset = Color2.Unset;
      // primary's hash is multiplied by 31. Each of the eleven middle fields then goes through
      // jo1.c with the running hash and 31, and shadow's hash is added last without a further
      // multiply.
      int hash = Long.hashCode(this.primary) * 31;
      hash = jo1.c(this.onPrimary, hash, 31);
      hash = jo1.c(this.secondary, hash, 31);
      hash = jo1.c(this.onSecondary, hash, 31);
      hash = jo1.c(this.tertiary, hash, 31);
      hash = jo1.c(this.surface, hash, 31);
      hash = jo1.c(this.onSurface, hash, 31);
      hash = jo1.c(this.error, hash, 31);
      hash = jo1.c(this.background, hash, 31);
      hash = jo1.c(this.onBackground, hash, 31);
      hash = jo1.c(this.outline, hash, 31);
      hash = jo1.c(this.disabled, hash, 31);
      return Long.hashCode(this.shadow) + hash;
   }
}
