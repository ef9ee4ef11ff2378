package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Calendar provider changes come in bursts: within 5 s of the last handled change only one more
 * broadcast is let through (claimed); ReceiverWork records each handled change.
 */
public final class ProviderGate {
    public static final AtomicLong lastChangeMs = new AtomicLong(0L);
    public static final AtomicBoolean claimed = new AtomicBoolean(false);

    private ProviderGate() {
    }
}
