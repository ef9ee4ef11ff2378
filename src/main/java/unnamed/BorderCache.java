/*
 * Groups four public, initially null drawing objects (an image bitmap, a canvas, a draw scope and
 * a border path) with value equality over all of them. equals, hashCode and toString each read the
 * four fields in declaration order, so two caches are equal only when every field pair matches
 * under PredicateOps.areEqual.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;

public final class BorderCache {
	public ImageBitmap imageBitmap = null;
	public Canvas canvas = null;
	public CanvasDrawScope canvasDrawScope = null;
	public Path borderPath = null;

	@Override
	public final boolean equals(Object p1) {
		if (this == p1) return true;
		if (!(p1 instanceof BorderCache)) return false;

		BorderCache other = (BorderCache) p1;

		if (!PredicateOps.areEqual(imageBitmap, other.imageBitmap)) return false;
		if (!PredicateOps.areEqual(canvas, other.canvas)) return false;
		if (!PredicateOps.areEqual(canvasDrawScope, other.canvasDrawScope)) return false;
		if (!PredicateOps.areEqual(borderPath, other.borderPath)) return false;

		return true;
	}

	@Override
	public final int hashCode() {
		int result = 0;

		// A null field counts as 0 in the 31-multiplier fold, so a cache with all fields null
		// hashes to 0. The fields are public and mutable, so the hash changes whenever one is
		// reassigned.
		result = (imageBitmap == null) ? 0 : imageBitmap.hashCode();
		result *= 31;
		result += (canvas == null) ? 0 : canvas.hashCode();
		result *= 31;
		result += (canvasDrawScope == null) ? 0 : canvasDrawScope.hashCode();
		result *= 31;
		result += (borderPath == null) ? 0 : borderPath.hashCode();

		return result;
	}

	@Override
	public final String toString() {
		ImageBitmap b = imageBitmap;
		Canvas c = canvas;
		CanvasDrawScope d = canvasDrawScope;
		Path p = borderPath;
		return "BorderCache(imageBitmap=" + b + ", canvas=" + c + ", canvasDrawScope=" + d + ", borderPath=" + p + ")";
	}
}
