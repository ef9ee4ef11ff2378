package unnamed;

/** An event with the first and last index of the shown days it falls on (UiHelpersKt.computeIntervals). */
public final class DayRange {
    public final CountdownEvent item;
    public final int startIndex;
    public final int endIndex;

    public DayRange(CountdownEvent item, int startIndex, int endIndex) {
        this.item = item;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
