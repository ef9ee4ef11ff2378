/*
 * Cursor over a DataSet's items that hands out positions 0 to count-1 in order. It labels each
 * position with its decimal string, which itemAt parses back into a list index.
 */
package unnamed;

public final class ListSelectionCursor extends CursorBase {
    public final DataSet dataSet;
    public final int count;
    public int position;

    public ListSelectionCursor(DescriptorHolder descriptorHolder, DataSet dataSet) {
        super(descriptorHolder, null);
        this.dataSet = dataSet;
        // count is read once, so items added to the DataSet after construction are never visited.
        this.count = dataSet.items.size();
        // -1 means "before the first item", so the first nextIndex call returns 0.
        this.position = -1;
    }

    @Override
    public final String formatLabel(AnnotatedType annotatedType, int i) {
        annotatedType.getClass();
        return String.valueOf(i);
    }

    @Override
    public final ListNode getRoot() {
        return this.dataSet;
    }

    @Override
    public final int nextIndex(AnnotatedType annotatedType) {
        annotatedType.getClass();
        int i = this.position;
        // After the last index has been returned, every further call returns -1 without moving.
        // With an empty DataSet, the first call already returns -1.
        if (i >= this.count - 1) {
            return -1;
        }
        int i2 = i + 1;
        this.position = i2;
        return i2;
    }

    @Override
    public final ListNode itemAt(String str) {
        str.getClass();
        // Text that is not a decimal integer throws NumberFormatException from Integer.parseInt.
        return (ListNode) this.dataSet.items.get(Integer.parseInt(str));
    }
}
