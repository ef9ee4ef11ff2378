/*
 * Records System.nanoTime once at class load; elapsedNanos returns time since then.
 */
package unnamed;

public abstract class ElapsedClock {
    public static final long startTime = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startTime;
    }
}
