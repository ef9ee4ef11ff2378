package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/** A throttle: when its action last ran (elapsedRealtime ms, 0 = never). */
public final class ThrottleRule {
    public final Object lastRun = new AtomicLong(0L);
    public final byte kind;

    public ThrottleRule(byte kind) {
        this.kind = kind;
    }
}
