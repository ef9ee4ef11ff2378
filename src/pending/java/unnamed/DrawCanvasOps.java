/*
 * Abstract canvas operations: transform changes, clipping, save, saveLayer and restore, and
 * drawing of shapes, paths, lines and images, most with a PaintStyle. Several positions and sizes
 * are passed as a single long value. The one static member only forwards to an abstract method.
 */
package unnamed;

public interface DrawCanvasOps {

    void concatMatrix(final float[] values);

    void resetMatrix();

    void scale(final float scaleX, final float scaleY);

    void translate(final float dx, final float dy);

    void rotate(final float degrees);

    void clipPath(final ye clipPath, final PaintStyle paint);

    void drawRoundRect(final RectFloat rect, final PaintStyle paint);

    void drawArc(
            final float left,
            final float top,
            final float right,
            final float bottom,
            final float startDegrees,
            final float sweepDegrees,
            final PaintStyle paint
    );

    void saveLayer();

    void clipToShape(final ye shape);

    void concat(
            final float i,
            final float m12,
            final float m13,
            final float m41,
            final float m42,
            final float m43,
            final PaintStyle paint
    );

    void drawCircle(final float radius, final long center, final PaintStyle paint);

    void clipRect(
            final float left,
            final float top,
            final float right,
            final float bottom,
            final int clipOp
    );

    void drawRect(
            final float left,
            final float top,
            final float right,
            final float bottom,
            final PaintStyle paint
    );

    void drawPath(final fe path, final PaintStyle paint);

    void save();

    void drawLine(final long from, final long to, final PaintStyle paint);

    void restore();

    void drawImage(final fe image, final long topLeft, final long size, final long targetSize, final PaintStyle paint);

    /**
     * Unpacks the rectangle's edges in left, top, right, bottom order and fixes the clip operation
     * to 1; a caller needing another clip operation must use the five-argument clipRect.
     */
    static void clipRect(final DrawCanvasOps ops, final RectFloat rect) {
        ops.clipRect(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom,
                1
        );
    }

}
