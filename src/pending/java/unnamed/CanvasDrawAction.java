/*
 * Builds coordinates for one of two calls on the z41 passed to invoke, chosen by kind. Case 0
 * gives z41.Z a stroke that spans the float read from the high half of canvas.f(). Any other kind
 * gives z41.m0 a column of 24 rounded segments, each one radius tall minus insets. Both branches
 * pack two floats into one long, with the x value or width in the high 32 bits and the y value or
 * height in the low 32 bits.
 */
package unnamed;

public final class CanvasDrawAction implements UnitCallback {
    public final byte kind;
    public final float radius;
    public final long color;

    /**
     * The ringSize argument is stored as radius and trackColor as color, and both branches read
     * these two fields.
     */
    public CanvasDrawAction(float ringSize, long trackColor, byte kind) {
        this.kind = kind;
        this.radius = ringSize;
        this.color = trackColor;
    }

    // Offsets and sizes are packed as the raw bits of two floats in one long.
    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                z41 canvas = (z41) p1;
                float strokeWidthPx = canvas.D(this.radius);
                float strokeInsetPx = canvas.D(this.radius) / 2.0f;
                // Both endpoints sit at a y of half of canvas.D(radius), the same value used as
                // the stroke width, so the stroke is inset by half its own width. The x value runs
                // from 0 to the width.
                long start = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(strokeInsetPx) & 0xffffffffL;
                float width = Float.intBitsToFloat((int) (canvas.f() >> 32));
                float endInsetPx = canvas.D(this.radius) / 2.0f;
                long end = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(endInsetPx) & 0xffffffffL;
                z41.Z(canvas, this.color, start, end, strokeWidthPx, 0, 496);
                return UnitValue.a;
            }
            default: {
                z41 canvas = (z41) p1;
                canvas.getClass();
                float insetPx = canvas.D(pv1.b);
                // Example: a radius of 40 with an inset of 4 leaves a segment height of 40 - 8 =
                // 32. If the two insets use up the whole row, nothing is passed on.
                float segmentHeight = this.radius - insetPx * 2.0f;
                if (!(segmentHeight <= 0.0f)) {
                    float width = Float.intBitsToFloat((int) (canvas.f() >> 32));
                    // Example: with a height of 32, a width of 100 and canvas.D(pv1.c) equal to 8,
                    // the corner is min(8, min(16, 50)) = 8. The check below raises any negative
                    // result to 0.
                    float cornerRadius = Math.min(canvas.D(pv1.c), Math.min(segmentHeight / 2.0f, width / 2.0f));
                    if (cornerRadius < 0.0f) {
                        cornerRadius = 0.0f;
                    }
                    long corner = (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 0xffffffffL;
                    long size = (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.f() >> 32))) << 32
                            | Float.floatToRawIntBits(segmentHeight) & 0xffffffffL;
                    // One rounded segment per row, 24 rows
                    for (int row = 0; row < 24; row++) {
                        long left = Float.floatToRawIntBits(0.0f);
                        // Each row starts one radius further down, shifted by the inset. With a
                        // radius of 40 and an inset of 4, row 2 has a top of 2 * 40 + 4 = 84.
                        int top = Float.floatToRawIntBits(row * this.radius + insetPx);
                        z41.m0(canvas, this.color, left << 32 | top & 0xffffffffL, size, corner, null, 240);
                    }
                }
                return UnitValue.a;
            }
        }
    }
}
