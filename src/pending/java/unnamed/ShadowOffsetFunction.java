/*
 * Three functions sharing one ba0 holder, chosen by type: 1 stores a layout result in holder.a,
 * any type above 1 stores coordinates in holder.b.a, and 0 reads both to build a go3 rectangle in
 * the coordinates it receives. Type 0 returns null when no layout result is stored, when the
 * stored anchor is null or its T() is false, or when layoutResult.a.a.h does not match the string
 * in holder.c under s32.k.
 */
package unnamed;

public final class ShadowOffsetFunction implements qp1 {
    public final byte type;
    public final ba0 holder;

    public ShadowOffsetFunction(ba0 holder, byte type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object arg) {
        byte b = this.type;
        r55 unit = r55.a;
        ba0 holder = this.holder;
        switch (b) {
            case 0: {
                m82 coordinates = (m82) arg;
                go3 rect = null;
                xt4 layoutResult = (xt4) holder.a.getValue();
                if (layoutResult != null) {
                    long size = layoutResult.c;
                    cy2 paragraph = layoutResult.b;
                    m82 anchor = holder.b.a;
                    if (anchor == null || !anchor.T()) {
                        anchor = null;
                    }
                    if (anchor != null && s32.k(layoutResult.a.a.h, (String) holder.c.getValue())) {
                        // offset packs float bits, x in the high 32 bits and y in the low 32,
                        // while size and anchor.H() pack ints the same way.
                        long offset = coordinates.t(anchor, 0L);
                        // When the layout is taller than the anchor, the rectangle takes the
                        // anchor's own width and height at offset; otherwise it spans one
                        // paragraph line.
                        if ((int) (size & 4294967295L) > (int) (anchor.H() & 4294967295L)) {
                            float width = (int) (anchor.H() >> 32);
                            float height = (int) (anchor.H() & 4294967295L);
                            long packedWidth = Float.floatToRawIntBits(width);
                            rect = io3.c(offset, Float.floatToRawIntBits(height) & 4294967295L | packedWidth << 32);
                        } else {
                            r43 mapping = holder.d;
                            pc3 fieldValue = holder.f;
                            // The position from fieldValue.h() goes through mapping.i first only
                            // when mapping is non-null, and paragraph.d maps it to the line whose
                            // f and b give lineTop and lineBottom.
                            int line = paragraph.d(mapping != null ? mapping.i(fieldValue.h()) : fieldValue.h());
                            float lineTop = paragraph.f(line);
                            float lineBottom = paragraph.b(line);
                            int x = (int) (offset >> 32);
                            float left = Float.intBitsToFloat(x) + 0.0F;
                            int y = (int) (offset & 4294967295L);
                            float top = Float.intBitsToFloat(y) + lineTop;
                            float right = Float.intBitsToFloat(x) + (int) (size >> 32);
                            float bottom = Float.intBitsToFloat(y) + lineBottom;
                            // Example: offset (10, 20), layout width 300, lineTop 16 and
                            // lineBottom 34 give left 10, top 36, right 310, bottom 54.
                            rect = new go3(left, top, right, bottom);
                        }
                    }
                }
                return rect;
            }
            case 1: {
                xt4 result = (xt4) arg;
                if (holder != null) {
                    holder.a.setValue(result);
                }
                return unit;
            }
            default: {
                holder.b.a = (m82) arg;
                return unit;
            }
        }
    }
}
