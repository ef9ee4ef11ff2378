/*
 * Maps a TextSide to a float style value: classId 0 reads opacity and every other classId reads
 * spacing, using the same lookup order. Ordinal 0 uses style's value or 1.0, ordinal 1 always
 * gives 1.0, and ordinal 2 uses the override's value or else the fallback's. Any other ordinal
 * goes to Errors.noWhenBranchMatched.
 */
package unnamed;

public final class StateOpacityLambda extends Lambda implements Function1 {
   public final int classId;
   public final BaseStyle style;
   public final StyleOverride overrides;
   public final FallbackStyle defaults;

   public StateOpacityLambda(BaseStyle style, StyleOverride overrides, FallbackStyle defaults, int classId) {
      super(1);
      this.classId = classId;
      this.style = style;
      this.overrides = overrides;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object side) {
      int classId = this.classId;
      BaseStyle style = this.style;
      Float result = null;
      FallbackStyle defaults = this.defaults;
      StyleOverride overrides = this.overrides;
      // The value for ordinal 1, and for ordinal 0 when style has none; ordinal 2 never uses it
      // because it falls back to defaults.
      float value = 1.0F;
      switch (classId) {
         case 0: {
            int ordinal = ((TextSide) side).ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     Errors.noWhenBranchMatched();
                     return result;
                  }
                  // If overrides has no opacity and defaults.opacity is 0.38, ordinal 2 returns
                  // 0.38.
                  Opacity opacity = overrides.attributes.opacity;
                  if (opacity != null) {
                     value = opacity.value;
                  } else {
                     value = defaults.opacity;
                  }
               }
            } else {
               // Ordinal 0 never reads defaults, so a missing style opacity gives 1.0.
               Opacity opacity = style.attributes.opacity;
               if (opacity != null) {
                  value = opacity.value;
               }
            }
            result = value;
            return result;
         }
         default: {
            int ordinal = ((TextSide) side).ordinal();
            if (ordinal != 0) {
               if (ordinal != 1) {
                  if (ordinal != 2) {
                     Errors.noWhenBranchMatched();
                     return result;
                  }
                  Spacing spacing = overrides.attributes.spacing;
                  if (spacing != null) {
                     value = spacing.value;
                  } else {
                     value = defaults.spacing;
                  }
               }
            } else {
               // As with opacity, a missing style spacing gives 1.0 rather than the fallback's
               // spacing.
               Spacing spacing = style.attributes.spacing;
               if (spacing != null) {
                  value = spacing.value;
               }
            }
            result = value;
            return result;
         }
      }
   }
}
