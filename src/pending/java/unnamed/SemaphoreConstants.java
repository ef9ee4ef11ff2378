/*
 * Semaphore settings read from system properties, together with the marker states.
 */
package unnamed;

public abstract class SemaphoreConstants {

    /**
     * The spin limit comes from the named property, with 100 and 12 passed as the other arguments.
     */
    public static final int MAX_SPIN_CYCLES = ComposeUiUtils.getSystemPropertyInt(100,
            12,"kotlinx.coroutines.semaphore.maxSpinCycles");

    /**
     * Each marker is a separate instance with its own name and the same tag 4.
     */
    public static final SemaphoreState PERMIT = new SemaphoreState("PERMIT", (byte) 4);
    public static final SemaphoreState TAKEN = new SemaphoreState("TAKEN", (byte) 4);
    public static final SemaphoreState BROKEN = new SemaphoreState("BROKEN", (byte) 4);
    public static final SemaphoreState CANCELLED = new SemaphoreState("CANCELLED", (byte) 4);
    /**
     * The segment size is read the same way, with 16 and 12.
     */
    public static final int SEGMENT_SIZE = ComposeUiUtils.getSystemPropertyInt(
            16, 12, "kotlinx.coroutines.semaphore.segmentSize"
    );
}
