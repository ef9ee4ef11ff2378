package unnamed;

/** Throttle helpers: MARKER = the "not run yet" marker. */
public final class ThrottleUtils {
    public static final Object MARKER = new Object();

    private ThrottleUtils() {
    }
}
