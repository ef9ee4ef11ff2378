/*
 * Holds a color as lightness, chroma and hue. distanceTo reads hue as an angle in degrees and
 * returns the straight-line separation between two colors in that space.
 */
package unnamed;

public final class OklchColor {
    public final float lightness;
    public final float chroma;
    public final float hue;

    /**
     * Chroma and hue become x = chroma·cos(hue) and y = chroma·sin(hue), and the Euclidean
     * distance over lightness, x and y is returned. Example: at equal lightness, chroma 0.1 at
     * hues 0 and 180 gives x values of 0.1 and -0.1, so the distance is 0.2. Hues 0 and 360 land
     * on the same point, so their distance is about 0.
     */
    public final float distanceTo(OklchColor oklchColor) {
        double d = this.chroma;
        double d2 = this.hue;
        double x1 = Double.valueOf(Math.cos(Math.toRadians(d2)) * d).doubleValue();
        double y1 = Double.valueOf(Math.sin(Math.toRadians(d2)) * d).doubleValue();
        double d3 = oklchColor.chroma;
        double d4 = oklchColor.hue;
        double x2 = Double.valueOf(Math.cos(Math.toRadians(d4)) * d3).doubleValue();
        double y2 = Double.valueOf(Math.sin(Math.toRadians(d4)) * d3).doubleValue();
        double d5 = this.lightness - oklchColor.lightness;
        return (float) Math.sqrt(Math.pow(y1 - y2, 2.0d) + (Math.pow(x1 - x2, 2.0d) + d5 * d5));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OklchColor)) {
            return false;
        }
        OklchColor oklchColor = (OklchColor) obj;
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 distinct.
        if (Float.compare(this.lightness, oklchColor.lightness) != 0 || Float.compare(this.chroma, oklchColor.chroma) != 0 || Float.compare(this.hue, oklchColor.hue) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.hue) + ResourceFormatter.combine(this.chroma, Float.hashCode(this.lightness) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Oklch(lightness=");
        sb.append(this.lightness);
        sb.append(", chroma=");
        sb.append(this.chroma);
        sb.append(", hue=");
        sb.append(this.hue);
        sb.append(")");
        return sb.toString();
    }

    public OklchColor(float f, float f2, float f3) {
        this.lightness = f;
        this.chroma = f2;
        this.hue = f3;
    }
}
