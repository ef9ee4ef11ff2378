/*
 * Builds and returns a modifier from the stored model, enabled flag, shape and content, sharing
 * one interaction source between jz1.a and a new zc0.
 */
package unnamed;

public final class ShapedContentFunction implements LoweredFunction3 {
    public final mz1 model;
    public final boolean enabled;
    public final cw3 shape;
    public final fp1 content;

    public ShapedContentFunction(mz1 model, boolean enabled, cw3 shape, fp1 content) {
        this.model = model;
        this.enabled = enabled;
        this.shape = shape;
        this.content = content;
    }

    @Override
    public final Object f(Object modifier, Object composer, Object changed) {
        oq1 composer2 = (oq1) composer;
        // Paired with the p(false) call just before the return.
        composer2.d0(-1525724089);
        Object objQ = composer2.Q();
        // When Q returns cj0.a, q83.j supplies the interaction source instead.
        uy2 interactionSource = (uy2) (objQ == cj0.a ? q83.j(composer2) : objQ);
        sq2 modifierO = jz1.a(pq2.g, interactionSource, this.model).O(new zc0(interactionSource, null, false, this.enabled, null, this.shape, this.content));
        composer2.p(false);
        return modifierO;
    }
}
