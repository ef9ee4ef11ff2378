/*
 * Reports enabled exactly while the node from sessionManager is attached. The node is asked on
 * every call rather than the answer being cached.
 */
package unnamed;

public final class EnabledProvider implements EnabledSource {
    public SizedProvider view;
    public final MeasureScope sessionManager;
    public final EventLogger logger;

    public EnabledProvider(SizedProvider view, MeasureScope sessionManager, EventLogger logger) {
        this.view = view;
        this.sessionManager = sessionManager;
        this.logger = logger;
    }

    @Override
    public final boolean isEnabled() {
        return this.sessionManager.getNode().isAttached();
    }
}
