/*
 * Manages one subscription's snapshot value and change set as a pending/current pair, and flush
 * publishes the pending pair under lock. observerFor binds the manager to a single key, reports an
 * error for a different one, and returns the shared holder. The constructor adds a callback to
 * DispatchRegistry's global observer list. clear releases the handle and drops all value and
 * change state.
 */
package unnamed;

public final class SubscriptionFlowManager extends FlowManagerBase {

    // --- fields ---
    public Object value;
    public Object pendingValue;
    public ChangeSet changes;
    public ChangeSet pendingChanges;
    public SubscriptionKey subscription;

    public final ValueHolder holder;
    public final ContinuationBase handle;

    // --- constructor ---
    public SubscriptionFlowManager() {
        super((byte) 2);
        this.holder = new ValueHolder(this, (byte) 25);
        // Registers the callback in the dispatch registry's observer list
        ObserverCallback pollAction = new ObserverCallback(this, (byte) 21);
        // advanceGlobal runs first. The observer list is then replaced, under the registry lock,
        // with a new list that includes the callback.
        DispatchRegistry.advanceGlobal(DispatchRegistry.emptyAction);
        synchronized (DispatchRegistry.lock) {
            DispatchRegistry.observers = CollectionOps.plus(DispatchRegistry.observers, pollAction);
        }
        this.handle = new ContinuationBase(pollAction, (byte) 4);
    }

    // Drops the pending value and changes
    @Override
    public final void onStart(SubscriptionKey key) {
        pendingValue = null;
        pendingChanges = null;
    }

    // Publishes the pending value and swaps the pending changes in
    @Override
    public final void flush() {
        synchronized (this.lock) {
            value = pendingValue;
            if (pendingChanges == null) {
                this.changes = null;
            } else {
                // Swaps buffers: the old current set, or a fresh one when there is none, becomes
                // the pending buffer for reuse.
                ChangeSet result = this.changes;
                if (result == null) {
                    ChangeSet empty = ChangeSets.EMPTY;
                    result = new ChangeSet();
                    this.changes = result;
                }
                this.changes = pendingChanges;
                pendingChanges = result;
            }
        }
    }

    @Override
    public final void clear() {
        handle.release();
        pendingValue = null;
        pendingChanges = null;
        synchronized (lock) {
            subscription = null;
            value = null;
            changes = null;
        }
    }

    @Override
    public final ContentModifier observerFor(SubscriptionKey key) {
        SubscriptionKey current = this.subscription;
        if (current != null && !current.equals(key)) {
            Diagnostics.error("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        subscription = key;
        return holder;
    }

    @Override
    public final void onReset(ContextHolder state) {
        subscription = null;
        pendingValue = null;
        pendingChanges = null;
        // The pending fields are nulled first, so this flush sets value and changes to null.
        flush();
    }
}
