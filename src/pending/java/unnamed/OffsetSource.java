package unnamed;

public interface OffsetSource extends DurationSpec {
    /** Delay plus duration, converted from milliseconds to nanoseconds. */
    @Override
    default long durationNanos(AnimVector start, AnimVector end, AnimVector velocity) {
        // A 100 ms delay plus 300 ms gives 400,000,000 ns. The multiplication runs in long.
        int duration = durationMillis();
        return (delayMillis() + duration) * 1000000L;
    }

    int durationMillis();

    int delayMillis();
}
