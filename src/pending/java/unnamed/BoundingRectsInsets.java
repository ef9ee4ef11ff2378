/*
 * Forwards bounding-rect queries to the wrapped WindowInsets after converting the int type with
 * BoundingRectsMapper.toType, and makes consumeDisplayCutout do nothing. Both constructors only
 * pass their arguments on to WindowInsetsBase.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class BoundingRectsInsets extends WindowInsetsBase {

    public BoundingRectsInsets(InsetsHost insetsHost, WindowInsets windowInsets) {
        super(insetsHost, windowInsets);
    }

    public BoundingRectsInsets(InsetsHost insetsHost, BoundingRectsInsets windowInsetsCompat) {
        super(insetsHost, windowInsetsCompat);
    }

    @Override
    public List<Rect> getBoundingRects(int type) {
        return this.windowInsets.getBoundingRects(BoundingRectsMapper.toType(type));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return this.windowInsets.getBoundingRectsIgnoringVisibility(BoundingRectsMapper.toType(type));
    }

    @Override
    public void consumeDisplayCutout() {
    }
}
