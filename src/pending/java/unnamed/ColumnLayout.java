/*
 * Holds a set of column cells, their span entries and a RenderConfig supplying widths, and
 * measures each cell in turn. The constructor derives the largest cell size and a total that adds
 * the spacing; measureColumns walks the cells, giving each the width at its starting slot.
 */
package unnamed;

import java.util.List;

public final class ColumnLayout {

    public final int count;
    public final ColumnCell[] columns;
    public final RenderConfig measure;
    public final List sizes;
    public final int spacing;
    public final int maxCellSize;
    public final int totalSize;

    public ColumnLayout(
            int columnCount,
            ColumnCell[] entries,
            RenderConfig ownerDrawable,
            List sortedSizes,
            int maxSize
    ) {
        this.count = columnCount;
        this.columns = entries;
        this.measure = ownerDrawable;
        this.sizes = sortedSizes;
        this.spacing = maxSize;
        // maxCell starts at 0, so an empty array or all-negative cell sizes give 0.
        int maxCell = 0;

        for (ColumnCell cell : entries) {
            maxCell = Math.max(maxCell, cell.cellSize);
        }
        this.maxCellSize = maxCell;
        // Example: largest cell 40 with spacing 8 gives 48; spacing -50 would give -10, which is
        // clamped to 0.
        int total = this.maxCellSize + this.spacing;
        if (total < 0) {
            total = 0;
        }
        this.totalSize = total;
    }

    public final ColumnCell[] measureColumns(int width, int height, int scrollAxisSize) {
        int columnIndex = 0;
        int counter = 0;
        // counter is the starting slot of the current cell and advances by its span; with spans 2
        // and 1, the first cell uses widths[0] and the second widths[2]. The cells are measured in
        // place and the same array is returned.
        for (ColumnCell column : this.columns) {
            int span = (int) ((it1) this.sizes.get(columnIndex)).a;
            column.measure(
                    width,
                    ((int[]) this.measure.widths)[counter],
                    height,
                    scrollAxisSize,
                    this.count,
                    counter
            );
            counter += span;
            columnIndex += 1;
        }

        return this.columns;
    }

}
