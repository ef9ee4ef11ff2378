package unnamed;

/** A month-widget lane cell saying how many more events the day has than fit ("+count"). */
public final class OverflowContent implements CellContent {
    public final int count;

    public OverflowContent(int count) {
        this.count = count;
    }
}
