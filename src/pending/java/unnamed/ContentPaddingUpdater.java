/*
 * When a() is called, it copies its constructor values into the shared IndicatorLayoutState. These
 * are the item list, radius, the enabled flag and the size spec, along with three spacings derived
 * through the density. The spacings are 24 turned into pixels (outerSpacing), 24 turned into units
 * (outerSpacingScaled) and 16 turned into pixels (innerSpacing). It returns Unit.
 */
package unnamed;

import java.util.List;

public final class ContentPaddingUpdater implements fp1 {
   public final IndicatorLayoutState state;
   public final List items;
   public final float radius;
   public final DensityScale density;
   public final boolean enabled;
   public final IndicatorSize spec;

   public ContentPaddingUpdater(IndicatorLayoutState state, List items, float radius, DensityScale density, boolean enabled, IndicatorSize spec) {
      this.state = state;
      this.items = items;
      this.radius = radius;
      this.density = density;
      this.enabled = enabled;
      this.spec = spec;
   }

   @Override
   public final Object a() {
      // A null state or item list fails here with a NullPointerException before any field of the
      // state is written.
      this.state.getClass();
      this.items.getClass();
      this.state.items.setValue(this.items);
      this.state.radius.set(this.radius);
      float spacing = this.density.toPixels(24.0F);
      this.state.outerSpacing.set(spacing);
      spacing = this.density.toUnits(24.0F);
      this.state.outerSpacingScaled.set(spacing);
      spacing = this.density.toPixels(16.0F);
      this.state.innerSpacing.set(spacing);
      this.state.enabled = this.enabled;
      this.state.spec = this.spec;
      return UnitValue.INSTANCE;
   }
}
