/*
 * Places one measured child during layout: on invoke it reads the owner's current layout direction
 * and the box spec's alignment, then passes them with the stored placed item, child, width and
 * height to BoxPlacement.placeChild.
 */
package unnamed;

public final class LayoutDrawBlock implements ContentModifier {
    public final PlacedItem scope;
    public final LayoutChild state;
    public final MeasureScopeLayout owner;
    public final int width;
    public final int height;
    public final BoxSpec modifier;

    public LayoutDrawBlock(PlacedItem placedItem, LayoutChild child, MeasureScopeLayout owner, int width, int height, BoxSpec modifier) {
        this.scope = placedItem;
        this.state = child;
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object scope2) {
        PlacementContext placementScope = (PlacementContext) scope2;
        LayoutDir direction = this.owner.getLayoutDirection();
        ContentAlignment alignment = this.modifier.alignment;
        BoxPlacement.placeChild(placementScope, scope, state, direction, width, height, alignment);
        return UnitValue.INSTANCE;
    }
}
