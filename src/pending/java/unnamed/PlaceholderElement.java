/*
 * Singleton modifier element that builds a new PlaceholderNode from fixed arguments on each create
 * and leaves nodes unchanged on update; equality is identity and hashCode is a constant.
 */
package unnamed;

public final class PlaceholderElement extends ModifierElement {
    public static final PlaceholderElement INSTANCE = new PlaceholderElement();

    @Override
    public final Entity create() {
        return new PlaceholderNode(0, null, 15);
    }

    @Override
    public final void update(Entity node) {
        PlaceholderNode that = (PlaceholderNode) node;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return 1739042953;
    }
}
