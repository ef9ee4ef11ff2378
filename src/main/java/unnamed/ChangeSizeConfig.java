/*
 * Immutable value holding a size-change animation's alignment, size function, finite animation
 * spec and clip flag, with value-style toString, equals and hashCode. Alignment and animation spec
 * are compared through Equality.same, while the size function must be the same instance.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function1;

public final class ChangeSizeConfig {
   public final Alignment alignment;
   public final Function1 size;
   public final FiniteAnimationSpec animationSpec;
   public final boolean clip;

   public ChangeSizeConfig(Alignment alignment, Function1 size, FiniteAnimationSpec animationSpec, boolean clip) {
      this.alignment = alignment;
      this.size = size;
      this.animationSpec = animationSpec;
      this.clip = clip;
   }

   @Override
   public final String toString() {
      return "ChangeSizeConfig(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")";
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier hash: ((alignment * 31 + size) * 31 + animationSpec) * 31 + clip; a
      // null alignment, size or spec makes this throw.
      int hash = this.alignment.hashCode() * 31;
      hash = (this.size.hashCode() + hash) * 31;
      hash = (this.animationSpec.hashCode() + hash) * 31;
      return Boolean.hashCode(this.clip) + hash;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this == other) {
         return same;
      } else if (!(other instanceof ChangeSizeConfig)) {
         return false;
      } else {
         ChangeSizeConfig config = (ChangeSizeConfig)other;
         if (!Equality.same(this.alignment, config.alignment)) {
            return false;
         } else if (this.size != config.size) {
            return false;
         } else if (!Equality.same(this.animationSpec, config.animationSpec)) {
            return false;
         } else if (this.clip != config.clip) {
            return false;
         } else {
            return same;
         }
      }
   }
}
