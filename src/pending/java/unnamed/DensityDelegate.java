/*
 * Pairs an existing Density with a fixed layout direction so the pair can serve as a measure
 * scope. Every density and unit-conversion call is forwarded unchanged to the wrapped object, and
 * the direction is returned exactly as given. layout builds a measure result from a size. The
 * wrapped density is held by reference, so any later change in it shows through this wrapper.
 */
package unnamed;

import java.util.Map;

public final class DensityDelegate implements MeasureScopeLayout, Density {
    public final Density density;
    public final LayoutDirection layoutDirection;

    public DensityDelegate(Density density, LayoutDirection layoutDirection) {
        this.density = density;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutDirection;
    }

    @Override
    public final boolean isFontScaleNonLinear() {
        return this.density.isFontScaleNonLinear();
    }

    @Override
    public final MeasureResult layout(int i, int i2, Map map, UnitCallback unitCallback, UnitCallback unitCallback2) {
        if (i < 0) {
            i = 0;
        }
        if (i2 < 0) {
            i2 = 0;
        }
        if ((i & ~0xffffff) != 0 || (~0xffffff & i2) != 0) {
            Checks.fail("Size(" + i + " x " + i2 + ") is out of range. Each dimension must be between 0 and 16777215.");
        }
        return new ReadyEvent(i, i2, map, unitCallback, (byte) 1);
    }

    @Override
    public final long packedSpToDp(long j) {
        return this.density.packedSpToDp(j);
    }

    @Override
    public final int roundToPx(float f) {
        return this.density.roundToPx(f);
    }

    @Override
    public final float scaleDp(float f) {
        return this.density.scaleDp(f);
    }

    @Override
    public final long spToDpPacked(float f) {
        return this.density.spToDpPacked(f);
    }

    @Override
    public final float toDpFromPx(float f) {
        return this.density.toDpFromPx(f);
    }

    @Override
    public final long toDpPacked(long j) {
        return this.density.toDpPacked(j);
    }

    @Override
    public final long dpToSpPacked(float f) {
        return this.density.dpToSpPacked(f);
    }

    @Override
    public final float toDpFromInt(int i) {
        return this.density.toDpFromInt(i);
    }

    @Override
    public final int roundPackedToPx(long j) {
        return this.density.roundPackedToPx(j);
    }

    @Override
    public final float packedToDp(long j) {
        return this.density.packedToDp(j);
    }

    @Override
    public final float packedToPx(long j) {
        return this.density.packedToPx(j);
    }
}
