/*
 * Snapshot whose modifying entry points throw and whose recordRead does nothing. It keeps a
 * transformed read record and the enclosing snapshot, which the constructor closes at once. Nested
 * snapshots reuse this snapshot's id, parent and parentState and only combine the read observer.
 */
package unnamed;

/**
 * Read-only snapshot nested inside a parent snapshot; any attempt to modify state throws.
 */
public final class ReadOnlySnapshotState extends StateSnapshot {
    public final Transform stateRecord;
    public final StateSnapshot parentState;

    public ReadOnlySnapshotState(long id, SnapshotParent parent, Transform stateRecord,
                                 StateSnapshot parentState) {
        super(id, parent);
        this.stateRecord = stateRecord;
        this.parentState = parentState;
        parentState.closeSnapshot();
    }

    @Override
    public final Transform getModified() {
        return stateRecord;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Transform getNextSnapshot() {
        return null;
    }

    @Override
    public final void closeSnapshot() {
        CalendarComposeKt.throwUnsupported(); // invalid in a read only snapshot
        throw null;
    }


    @Override
    public final void reportConflict() {
        CalendarComposeKt.throwUnsupported(); // invalid in a read only snapshot
        throw null;
    }

    @Override
    public final void recordRead() {
        // Nothing to record for a read-only snapshot.
    }

    @Override
    public final void observeChanges(StateObserver observer) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final StateSnapshot takeNestedSnapshot(Transform readObserver) {
        return new ReadOnlySnapshotState(
                id,
                parent,
                SnapshotRegistry.wrapReadObserver(readObserver, stateRecord, true),
                parentState
        );
    }

    @Override
    public final void applyChanges() {
        // Guarded, so repeated calls do nothing.
        if (!disposed) {
            // A snapshot whose id differs from its parent's is disposed first. In either case the
            // parent is told of a conflict, this object is marked disposed, and its index is
            // released under the registry lock.
            if (id != parentState.getId()) {
                dispose();
            }
            parentState.reportConflict();
            disposed = true;
            synchronized (SnapshotRegistry.lock) {
                releaseIndex();
            }
        }
    }
}
