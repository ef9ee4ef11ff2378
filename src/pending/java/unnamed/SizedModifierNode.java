/*
 * Supplies row or column parent data, writing width as the weight and visible as the fill flag.
 */
package unnamed;

public final class SizedModifierNode extends Entity implements ParentDataProvider {
    public float width;
    public boolean visible;

    @Override
    public final Object modifyParentData(Density density, Object parentData) {
        RowColumnParentData rowColumnParentData;
        // Existing RowColumnParentData is updated in place and returned. Null or any other kind of
        // parent data is replaced by a new instance, so its contents are not carried forward.
        if (parentData instanceof RowColumnParentData) {
            rowColumnParentData = (RowColumnParentData) parentData;
        } else {
            rowColumnParentData = null;
        }
        if (rowColumnParentData == null) {
            rowColumnParentData = new RowColumnParentData();
        }
        rowColumnParentData.weight = this.width;
        rowColumnParentData.fill = this.visible;
        return rowColumnParentData;
    }
}
