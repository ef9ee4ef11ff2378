/*
 * Builds the grid data for one WeekRow. Each index of source.days is laid out through
 * WeekLayouts.layoutWeek with firstDayOffset, and the resulting WeekLayout list is scanned for its
 * deepest placement row to fix maxRows, which sets how many columns lists exist. columns,
 * extraColumns and rowCounts are then built through ListBuilders.ofSize, the first two with one
 * element per entry of source.days. All work happens in the constructor, and every field is final
 * once the object exists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public final class CalendarGridLayout {
    public final WeekRow source;
    public final int firstDayOffset;
    public final boolean allowsOverflow;
    public final boolean compact;
    public final boolean showHeader;
    public final ArrayList weeks;
    public final int maxRows;
    public final ArrayList columns;
    public final ArrayList extraColumns;
    public final List rowCounts;
    /** Event lines the week needs (the highest line count of its days). */
    public final int lineCount;

    public CalendarGridLayout(WeekRow source, int firstDayOffset, boolean allowsOverflow, boolean compact, boolean showHeader) {
        this.source = source;
        this.firstDayOffset = firstDayOffset;
        this.allowsOverflow = allowsOverflow;
        this.compact = compact;
        this.showHeader = showHeader;
        // weeks gets one WeekLayout per index of source.days, in index order, so an empty days
        // list leaves weeks empty and maxRows at 0.
        IntRange weekIndices = CollectionsKt.getIndices(source.days);
        ArrayList weeksTemp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(weekIndices, 10));
        Iterator it = weekIndices.iterator();
        while (true) {
            IntIterator iter = (IntIterator) it;
            if (!iter.hasNext()) {
                break;
            }
            weeksTemp.add(WeekLayouts.layoutWeek(this.source, iter.nextInt(), this.firstDayOffset));
        }
        this.weeks = weeksTemp;

        // Highest row count needed by any week
        Iterator it2 = this.weeks.iterator();
        // maxRows2 stays null only when weeks is empty. For each week the highest placement row
        // plus one is taken, since rows count from 0, and a week without placements counts as 0.
        // Example: rows 0 and 2 in one week and row 0 in the next give 3 and 1, so maxRows is 3.
        Integer maxRows2 = null;
        if (it2.hasNext()) {
            Integer maxCols = null;
            Iterator it3 = ((WeekLayout) it2.next()).placements.iterator();
            if (it3.hasNext()) {
                Integer cols = ((EventPlacement) it3.next()).row + 1;
                while (it3.hasNext()) {
                    Integer cols2 = ((EventPlacement) it3.next()).row + 1;
                    if (cols.compareTo(cols2) < 0) {
                        cols = cols2;
                    }
                }
                maxCols = cols;
            }
            int maxC = maxCols != null ? maxCols.intValue() : 0;
            while (it2.hasNext()) {
                Integer weekMax = null;
                Iterator it4 = ((WeekLayout) it2.next()).placements.iterator();
                if (it4.hasNext()) {
                    Integer cols = ((EventPlacement) it4.next()).row + 1;
                    while (it4.hasNext()) {
                        Integer cols2 = ((EventPlacement) it4.next()).row + 1;
                        if (cols.compareTo(cols2) < 0) {
                            cols = cols2;
                        }
                    }
                    weekMax = cols;
                }
                int weekMaxVal = weekMax != null ? weekMax.intValue() : 0;
                if (maxC < weekMaxVal) {
                    maxC = weekMaxVal;
                }
            }
            maxRows2 = maxC;
        }
        this.maxRows = maxRows2 != null ? maxRows2.intValue() : 0;
        this.lineCount = this.maxRows;

        // One list per row from 0 to maxRows - 1, each as long as source.days.
        ArrayList columnsTemp = new ArrayList<>(this.maxRows);
        for (int i = 0; i < this.maxRows; i++) {
            columnsTemp.add(ListBuilders.ofSize(this.source.days.size(), new g8(this, i, (byte) 4)));
        }
        this.columns = columnsTemp;

        // Left null, not empty, when showHeader is false, so readers must check before use.
        this.extraColumns = this.showHeader ? ListBuilders.ofSize(this.source.days.size(), new fp4(this, (byte) 11)) : null;

        ArrayList counts = new ArrayList(CollectionsKt.collectionSizeOrDefault(this.weeks, 10));
        for (Object o : this.weeks) {
            counts.add(Integer.valueOf(((WeekLayout) o).overflow.size()));
        }

        // Stops at the first week whose overflow list is non-empty.
        boolean anyPositive = false;
        for (Object count : counts) {
            if (((Number) count).intValue() > 0) {
                anyPositive = true;
                break;
            }
        }
        // Falls back to an empty list when no week overflows. Otherwise one entry is built per week from
        // counts.
        this.rowCounts = anyPositive ? ListBuilders.ofSize(counts.size(), new jd(counts, (byte) 9)) : CollectionsKt.emptyList();
    }
}
