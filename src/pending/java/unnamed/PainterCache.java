/*
 * Base for painters that cache the last alpha and color filter. The setAlpha and setColorFilter
 * hooks are called only when a value changes. Drawing then happens in an area shrunk on the right
 * and bottom to the requested size. Subclasses supply the drawing, the intrinsic size and both
 * hooks.
 */
package unnamed;

public abstract class PainterCache {
    public PathShape path;
    public ColorFilterSpec brush;
    public float alpha = 1.0f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;

    public final void draw(PaintScope scope, long size, float alpha, ColorFilterSpec colorFilter) {
        if (this.alpha != alpha) {
            setAlpha(alpha);
            this.alpha = alpha;
        }
        if (!PredicateOps.areEqual(this.brush, colorFilter)) {
            setColorFilter(colorFilter);
            this.brush = colorFilter;
        }
        LayoutDirection layoutDirection = scope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            // The layout direction is only recorded; no hook is called for it.
            this.layoutDirection = layoutDirection;
        }
        long scopeSize = scope.getSize();
        // Sizes pack the width's float bits in the high 32 bits and the height's in the low 32.
        // The insets are the space left over: a 100×80 scope with a 60×50 size gives right inset
        // 40 and bottom inset 30.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float insetRight = Float.intBitsToFloat((int) (scopeSize >> 32)) - width;
        long scopeSize2 = scope.getSize();
        float height = Float.intBitsToFloat((int) (size & 4294967295L));
        float insetBottom = Float.intBitsToFloat((int) (4294967295L & scopeSize2)) - height;
        ((MergedHandle) scope.getDrawContext().transform).inset(0.0f, 0.0f, insetRight, insetBottom);
        // Zero alpha or a non-positive width or height skips drawing, yet the inset is still
        // undone below.
        if (alpha > 0.0f) {
            try {
                if (width > 0.0f && height > 0.0f) {
                    drawPainter(scope);
                }
            } catch (Throwable th) {
                // On an exception the inset is reversed before rethrowing, so on every path the
                // shared transform is restored exactly once.
                MergedHandle transform = (MergedHandle) scope.getDrawContext().transform;
                transform.inset(-0.0f, -0.0f, -insetRight, -insetBottom);
                throw th;
            }
        }
        MergedHandle transform2 = (MergedHandle) scope.getDrawContext().transform;
        transform2.inset(-0.0f, -0.0f, -insetRight, -insetBottom);
    }

    public abstract void drawPainter(PaintScope scope);

    public abstract long intrinsicSize();

    public abstract void setAlpha(float alpha);

    public abstract void setColorFilter(ColorFilterSpec colorFilter);
}
