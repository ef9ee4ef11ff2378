/*
 * Per-component service state, starting unbound with an empty pending-command queue and zero
 * retries.
 */
package unnamed;

import android.content.ComponentName;

import java.util.ArrayDeque;

public final class ServiceRecord {
    public final ComponentName component;
    public ServiceBinding connection;
    public boolean bound;
    public final ArrayDeque pendingCommands;
    public int retryCount;

    public ServiceRecord(ComponentName component) {
        this.component = component;
        this.bound = false;
        this.pendingCommands = new ArrayDeque();
        this.retryCount = 0;
    }
}
