/*
 * Builds a modifier from the stored mz1 and two content slots inside one keyed composer group.
 */
package unnamed;

public final class ScopedLambda implements ComposableBuilder {
    public final mz1 source;
    public final ContentSlot first;
    public final ContentSlot second;

    public ScopedLambda(mz1 indication, ContentSlot contentSlot, ContentSlot contentSlot2) {
        this.source = indication;
        this.first = contentSlot;
        this.second = contentSlot2;
    }

    @Override // unnamed.ComposableBuilder
    public final Object f(Object obj, Object obj2, Object obj3) {
        sq2 modifier = (sq2) obj;
        oq1 composer = (oq1) obj2;
        ((Number) obj3).intValue();
        composer.d0(-1525724089);
        // The uy2 is remembered: a new one comes from ResourceFormatter.j only while the slot
        // still holds EmptyMarker.a, and the same instance goes to both jz1.a and zf0.
        Object remembered = composer.Q();
        uy2 interactions = (uy2) (remembered == EmptyMarker.a ? ResourceFormatter.j(composer) : remembered);
        sq2 result = jz1.a(EmptyModifier2.g, interactions, this.source).O(new zf0(this.first, this.second, null, interactions));
        composer.p(false);
        return result;
    }
}
