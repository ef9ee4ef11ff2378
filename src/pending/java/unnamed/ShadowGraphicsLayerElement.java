/*
 * Element carrying a shape and a clip flag, with elevation 3.0 and both colors as fixed constants.
 * b creates an rw node around an ei3 built from this element, and c refreshes an existing node
 * with a new ei3 instead. equals, hashCode and toString include the constants, but only shape and
 * clip vary between instances.
 */
package unnamed;

public final class ShadowGraphicsLayerElement extends wq2 {
    public final ca4 shape;
    public final boolean clip;

    public ShadowGraphicsLayerElement(ca4 shape, boolean clip) {
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final rq2 b() {
        return new rw(new ei3(this, (byte) 21));
    }

    @Override
    public final void c(rq2 node) {
        rw rwVar = (rw) node;
        // A new ei3 replaces u on every update; when rwVar.g.t is set, nf0.i0(rwVar, 2).D, if
        // non-null, receives it through D1 together with true.
        ei3 ei3Var = new ei3(this, (byte) 21);
        rwVar.u = ei3Var;
        if (rwVar.g.t) {
            k23 k23Var = nf0.i0(rwVar, 2).D;
            if (k23Var != null) {
                k23Var.D1(ei3Var, true);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The elevation and color checks compare each constant with itself; the per-instance
        // checks are shape, through s32.k, and clip.
        boolean colorsEqual = q45.a(-72057594037927936L, -72057594037927936L);
        if (this != obj) {
            return (obj instanceof ShadowGraphicsLayerElement) && t21.b(3.0f, 3.0f)
                    && s32.k(this.shape, ((ShadowGraphicsLayerElement) obj).shape)
                    && this.clip == ((ShadowGraphicsLayerElement) obj).clip && colorsEqual && colorsEqual;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Float.hashCode(3.0f) * 31;
        int combined = wq1.d(-72057594037927936L, q83.d((this.shape.hashCode() + iHashCode) * 31, 31, this.clip), 31);
        return Long.hashCode(-72057594037927936L) + combined;
    }

    @Override
    public final String toString() {
        String strC = t21.c(3.0f);
        String strH = te0.h(-72057594037927936L);
        String strH2 = te0.h(-72057594037927936L);
        StringBuilder sb = new StringBuilder("ShadowGraphicsLayerElement(elevation=");
        sb.append(strC);
        sb.append(", shape=");
        sb.append(this.shape);
        sb.append(", clip=");
        sb.append(this.clip);
        sb.append(", ambientColor=");
        sb.append(strH);
        sb.append(", spotColor=");
        return q83.r(sb, strH2, ")");
    }
}
