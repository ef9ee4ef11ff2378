/*
 * Singleton modifier element that builds a new EmptyNode on each create and leaves nodes unchanged
 * on update; equality is identity and hashCode is a constant.
 */
package unnamed;

final class EmptyNodeElement extends ModifierElement {
    public static final EmptyNodeElement INSTANCE = new EmptyNodeElement();

    public EmptyNodeElement() {
    }

    @Override
    public final Entity create() {
        return new EmptyNode();
    }

    @Override
    public final void update(Entity node) {
        EmptyNode that = (EmptyNode) node;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return -1929324230;
    }
}
