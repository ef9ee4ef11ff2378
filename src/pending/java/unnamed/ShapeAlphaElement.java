/*
 * Modifier element carrying a shape and an alpha. create builds a ShapeAlphaNode holding both
 * values, and update overwrites them on an existing node, which must be a ShapeAlphaNode or the
 * cast fails.
 */
package unnamed;

final class ShapeAlphaElement extends ModifierNodeElement {
    public final ShapeSpec shape;
    public final float alpha;

    public ShapeAlphaElement(ShapeSpec shape, float alpha) {
        this.shape = shape;
        this.alpha = alpha;
    }

    @Override
    public final Entity create() {
        ShapeAlphaNode node = new ShapeAlphaNode();
        node.shape = this.shape;
        node.alpha = this.alpha;
        return node;
    }

    @Override
    public final void update(Entity entity) {
        ShapeAlphaNode node = (ShapeAlphaNode)entity;
        node.shape = this.shape;
        node.alpha = this.alpha;
    }

    @Override
    public final boolean equals(Object other) {
        if(this != other) {
            // Shape is compared by reference, so two distinct ShapeSpec instances make the
            // elements unequal even if the shapes are alike.
            if(other instanceof ShapeAlphaElement && this.shape == ((ShapeAlphaElement)other).shape) {
                return this.alpha == ((ShapeAlphaElement)other).alpha;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alpha) + this.shape.hashCode() * 0x1F;
    }
}
