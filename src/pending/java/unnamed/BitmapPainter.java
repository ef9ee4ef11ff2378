/*
 * Draws a region of an ImageHandle's bitmap, sized by srcSize, into a DrawContext with a settable
 * alpha and colour filter. The constructor accepts only a size that fits inside the bitmap. The
 * source offset is the constant 0 in equals and toString. Equality and hashing use only the image,
 * srcSize and filterQuality, so alpha and colorFilter never affect them.
 */
package unnamed;

public final class BitmapPainter extends PainterCache {
    public float alpha2;
    public PainterFilter colorFilter;
    public boolean filterQuality;
    public final ImageHandle image;
    public final long intSize;
    public final long srcSize;

    public BitmapPainter(ImageHandle image, long srcSize) {
        this.image = image;
        this.srcSize = srcSize;
        this.filterQuality = true;
        // srcSize packs width in the high 32 bits and height in the low 32 bits; for (100<<32)|50
        // the width is 100 and the height 50, accepted only for a bitmap at least 100 by 50. A
        // negative part or an oversize part goes to StateErrors.raise.
        int width = (int) (srcSize >> 32);
        if (width >= 0) {
            int height = (int) (4294967295L & srcSize);
            if (height >= 0 && width <= image.bitmap.getWidth() && height <= image.bitmap.getHeight()) {
                this.intSize = srcSize;
                this.alpha2 = 1.0f;
                return;
            }
        }
        StateErrors.raise("Failed requirement.");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BitmapPainter) {
                BitmapPainter bitmapPainter = (BitmapPainter) obj;
                // Both offsets compared are the literal 0, so this check always agrees and
                // equality rests on the other three fields.
                if (Objects2.areEqual(this.image, bitmapPainter.image) && OffsetValues.offsetsEqual(0L, 0L) && SizeValues.sizesEqual(this.srcSize, bitmapPainter.srcSize)) {
                    return this.filterQuality == bitmapPainter.filterQuality;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = HashMixer.mixLong(0L, this.image.hashCode() * 31, 31);
        return Integer.hashCode(this.filterQuality ? 1 : 0) + HashMixer.mixLong(this.srcSize, hash, 31);
    }

    @Override
    public final long intrinsicSize() {
        // intSize is set equal to srcSize in the constructor and is converted through
        // flipFloatHalves.
        return ComposeHelpers3.flipFloatHalves(this.intSize);
    }

    @Override
    public final void setAlpha(float f) {
        this.alpha2 = f;
    }

    @Override
    public final void setColorFilter(PainterFilter filter) {
        this.colorFilter = filter;
    }

    @Override
    public final String toString() {
        String offsetText = OffsetValues.offsetToString(0L);
        String sizeText = SizeValues.sizeToString(this.srcSize);
        int quality = this.filterQuality ? 1 : 0;
        // The boolean becomes 1 or 0, so the text is "Low" when filterQuality is true and "None"
        // when it is false.
        String str = quality == 0 ? "None" : quality == 1 ? "Low" : quality == 2 ? "Medium" : quality == 3 ? "High" : "Unknown";
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append(offsetText);
        sb.append(", srcSize=");
        sb.append(sizeText);
        sb.append(", filterQuality=");
        sb.append(str);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void drawPainter(DrawContext scope) {
        // The scope size holds two float bit patterns; each is rounded to an int and repacked as
        // width<<32 | height, so 99.6 by 40.2 becomes 100 and 40, passed as dstOffset.
        float widthF = Float.intBitsToFloat((int) (scope.size() >> 32));
        float heightF = Float.intBitsToFloat((int) (scope.size() & 4294967295L));
        long dstOffset = (((long) Math.round(widthF)) << 32) | (((long) Math.round(heightF)) & 4294967295L);
        DrawContext.drawImage(scope, this.image, this.srcSize, dstOffset, this.alpha2, this.colorFilter, this.filterQuality ? 1 : 0, 328);
    }

}
