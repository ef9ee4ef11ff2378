/*
 * Registers the tracker's pending set for the scope passed as the first argument. The set is
 * wrapped, stored in the tracker's scope map under that scope and queued as a PendingEntry with
 * -1; with no pending set nothing changes.
 */
package unnamed;

import java.util.Set;

public final class DefaultSlotRule extends SlotOperation {

    public static final DefaultSlotRule INSTANCE = new DefaultSlotRule(0, 1, 1);

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotEditor editor, RememberTracker tracker, OperationContext context) {
        vn3 scope = (vn3) args.argAt(0);
        Set pending = tracker.pending;
        if (pending != null) {
            ScopeSetWrapper wrapper = new ScopeSetWrapper(pending);
            ScopeMap scopeMap = tracker.scopeMap;
            // The scope map is created on first use and stored on the tracker for later calls.
            if (scopeMap == null) {
                long[] emptyLongs = ScatterDefaults.EMPTY_LONGS;
                scopeMap = new ScopeMap();
                tracker.scopeMap = scopeMap;
            }
            scopeMap.put(scope, wrapper);
            tracker.queue.add(new PendingEntry(wrapper, -1));
        }
    }

    public DefaultSlotRule(int ints, int objects, int flags) {
        super(ints, objects, flags);
    }
}
