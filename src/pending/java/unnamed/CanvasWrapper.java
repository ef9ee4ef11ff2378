/*
 * Forwards each drawing call of CanvasOperations to the Android Canvas held in the public canvas
 * field. It converts packed long coordinates and the image, paint, path and layer-bounds wrappers
 * into the platform's arguments. Callers may swap the canvas field at any time, since every method
 * reads it per call; it starts as a shared default canvas. The two Rect fields are created on the
 * first drawImageRect and reused by later calls. Pairing save or saveLayer with restore is left to
 * callers, as Canvas requires.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Region;

public final class CanvasWrapper implements CanvasOperations {
    /**
     * Replace before drawing to redirect output; no method caches this reference.
     */
    public Canvas canvas = CanvasDefaults.emptyCanvas;
    public Rect dstRect;
    public Rect srcRect;

    @Override
    public final void drawImage(ImageResource imageResource, PaintHolder paintHolder) {
        // Draws the bitmap unscaled at the origin, since intBitsToFloat(0) is 0.0f.
        this.canvas.drawBitmap(MapParsers.toBitmap(imageResource), Float.intBitsToFloat(0), Float.intBitsToFloat(0), paintHolder.paint);
    }

    @Override
    public final void scale(float sx, float sy) {
        this.canvas.scale(sx, sy);
    }

    @Override
    public final void rotate(float degrees) {
        this.canvas.rotate(degrees);
    }

    // Offsets are packed as two float bit patterns: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final void drawCircle(float radius, long center, PaintHolder paintHolder) {
        // Masking with 4294967295L keeps only the low word; e.g. a center packing 10f and 20f
        // draws at x=10, y=20.
        this.canvas.drawCircle(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)), radius, paintHolder.paint);
    }

    @Override
    public final void drawImageRect(ImageResource imageResource, long srcOffset, long srcSize, long dstSize, PaintHolder paintHolder) {
        // Both rects are allocated together, so checking srcRect alone is enough.
        if (this.srcRect == null) {
            this.srcRect = new Rect();
            this.dstRect = new Rect();
        }
        Canvas canvas = this.canvas;
        Bitmap bitmap = MapParsers.toBitmap(imageResource);
        Rect rect = this.srcRect;
        rect.getClass();
        // Unlike drawCircle, these packed halves are plain ints, not float bits; e.g. srcOffset
        // (5,7) with srcSize (10,20) gives a source rect from 5,7 to 15,27.
        int left = (int) (srcOffset >> 32);
        rect.left = left;
        int top = (int) (srcOffset & 4294967295L);
        rect.top = top;
        rect.right = left + ((int) (srcSize >> 32));
        rect.bottom = top + ((int) (srcSize & 4294967295L));
        Rect rect2 = this.dstRect;
        rect2.getClass();
        // The destination always starts at the origin, so the source region is stretched to
        // dstSize there.
        rect2.left = 0;
        rect2.top = 0;
        rect2.right = (int) (dstSize >> 32);
        rect2.bottom = (int) (dstSize & 4294967295L);
        canvas.drawBitmap(bitmap, rect, rect2, paintHolder.paint);
    }

    @Override
    public final void clipRect(float left, float top, float right, float bottom, int clipOp) {
        // A clipOp of 0 selects DIFFERENCE; any other value intersects.
        this.canvas.clipRect(left, top, right, bottom, clipOp == 0 ? Region.Op.DIFFERENCE : Region.Op.INTERSECT);
    }

    @Override
    public final void translate(float dx, float dy) {
        this.canvas.translate(dx, dy);
    }

    @Override
    public final void drawPath(PathHolder pathHolder, PaintHolder paintHolder) {
        Canvas canvas = this.canvas;
        // A null path fails this check and raises UnsupportedOperationException.
        if (pathHolder instanceof PathHolder) {
            // Paint comes through PaintUtils here, as in drawRect, while the other draw methods
            // read paintHolder.paint directly.
            canvas.drawPath(((PathHolder) pathHolder).path, PaintUtils.getNativePaint(paintHolder));
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void restore() {
        this.canvas.restore();
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float radiusX, float radiusY, PaintHolder paintHolder) {
        this.canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paintHolder.paint);
    }

    @Override
    public final void save() {
        this.canvas.save();
    }

    @Override
    public final void drawLine(long start, long end, PaintHolder paintHolder) {
        // Both endpoints use the same packing as drawCircle: x in the high word, y in the low
        // word.
        this.canvas.drawLine(Float.intBitsToFloat((int) (start >> 32)), Float.intBitsToFloat((int) (start & 4294967295L)),
                Float.intBitsToFloat((int) (end >> 32)), Float.intBitsToFloat((int) (end & 4294967295L)), paintHolder.paint);
    }

    @Override
    public final void disableZ() {
        this.canvas.disableZ();
    }

    @Override
    public final void saveLayer(LayerBounds layerBounds, PaintHolder paintHolder) {
        // Pushes onto the same stack as save, so one restore call pops it.
        this.canvas.saveLayer(layerBounds.left, layerBounds.top, layerBounds.right, layerBounds.bottom, paintHolder.paint, 31);
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, PaintHolder paintHolder) {
        this.canvas.drawRect(left, top, right, bottom, PaintUtils.getNativePaint(paintHolder));
    }

    @Override
    public final void transform(float[] matrixValues) {
        // Returns early when isIdentity accepts the values, so no Matrix is allocated.
        if (CoroutineUtils2.isIdentity(matrixValues)) {
            return;
        }
        // Concat multiplies this matrix onto the current transform rather than replacing it.
        Matrix matrix = new Matrix();
        MatrixConversions.setFrom(matrix, matrixValues);
        this.canvas.concat(matrix);
    }

    @Override
    public final void enableZ() {
        this.canvas.enableZ();
    }

    @Override
    public final void clipPath(PathHolder pathHolder) {
        Canvas canvas = this.canvas;
        if (pathHolder instanceof PathHolder) {
            // Intersect only, so a clip can narrow the drawable area but never widen it.
            canvas.clipPath(pathHolder.path, Region.Op.INTERSECT);
        } else {
            throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
        }
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, PaintHolder paintHolder) {
        // Passing false for useCenter draws an open arc with no lines to the oval's center.
        this.canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, false, paintHolder.paint);
    }
}
