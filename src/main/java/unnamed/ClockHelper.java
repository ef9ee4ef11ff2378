package unnamed;

import kotlinx.datetime.Clock;

/** Holder of the system clock (kotlinx.datetime Clock.System). */
public final class ClockHelper {
    public static final Clock SYSTEM = Clock.System.INSTANCE;

    private ClockHelper() {}
}
