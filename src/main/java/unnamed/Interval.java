package unnamed;

/** A closed range of day indices, first..last (a lane entry of UiHelpersKt.computeIntervals). */
public final class Interval {
    public final int first;
    public final int last;

    public Interval(int first, int last, int step) {
        this.first = first;
        this.last = last;
    }
}
