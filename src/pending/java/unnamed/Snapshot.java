/*
 * Base class for a snapshot that records its id, the set of invalid ids it was opened with, and a
 * handle into a shared pinning table. The constructor pins an id taken from the invalid set, or
 * the snapshot's own id if the set is empty, under SnapshotGlobals.lock. dispose takes the same
 * lock, clears the snapshot's id from the global open set and runs onDispose, which by default
 * releases the pin. obtainFromPool and removeFromList set the thread-local current snapshot.
 */
package unnamed;

public abstract class Snapshot {
    public long id;
    public int index;
    public SnapshotIdSet parent;
    public boolean disposed;

    public Snapshot(long id, SnapshotIdSet invalid) {
        this.parent = invalid;
        this.id = id;
        int handle;
        // An id of 0 takes no pin and stores handle -1, which releaseIndex treats as nothing to
        // free.
        if (id != 0L) {
            // Pin the lowest id in the invalid set, or this snapshot's own id when the set is empty.
            SnapshotIdSet set = getParent();
            long lowerBound = set.lowerBound;
            long[] belowBound = set.belowBound;
            // Search order: a non-null belowBound array wins and its first element is taken; next
            // the lower word, where bit n stands for lowerBound + n; then the upper word, offset
            // by a further 64. For example lowerBound 128, no belowBound, lowerSet 0 and upperSet
            // 0b100 give 128 + 64 + 2 = 194.
            if (belowBound != null) {
                id = belowBound[0];
            } else {
                long lowerSet = set.lowerSet;
                if (lowerSet != 0L) {
                    id = Long.numberOfTrailingZeros(lowerSet) + lowerBound;
                } else {
                    long upperSet = set.upperSet;
                    if (upperSet != 0L) {
                        lowerBound += 64L;
                        id = Long.numberOfTrailingZeros(upperSet) + lowerBound;
                    }
                }
            }
            synchronized (SnapshotGlobals.lock) {
                handle = SnapshotGlobals.pinningTable.add(id);
            }
        } else {
            handle = -1;
        }
        this.index = handle;
    }

    public void advanceInvalid() {
        SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.clear(getId());
    }

    public static void removeFromList(Snapshot instance) {
        SnapshotGlobals.threadSnapshot.set(instance);
    }

    public abstract void applyChanges();

    public abstract void closeSnapshot();

    public abstract Snapshot takeNestedSnapshot(Transform transform);

    public SnapshotIdSet getParent() {
        return this.parent;
    }

    public long getId() {
        return this.id;
    }

    public abstract void observeChanges(StateObject observer);

    public abstract Transform getNextSnapshot();

    public final void dispose() {
        synchronized (SnapshotGlobals.lock) {
            advanceInvalid();
            onDispose();
        }
    }

    public abstract boolean isReadOnly();

    public void setParent(SnapshotIdSet parent) {
        this.parent = parent;
    }

    public abstract Transform getModified();

    public abstract void reportConflict();

    public abstract void recordRead();

    public int getWriteCount() {
        return 0;
    }

    /**
     * Makes this snapshot current on the calling thread and returns the one it replaced, which a
     * caller can later put back through removeFromList.
     */
    public final Snapshot obtainFromPool() {
        SnapshotThreadLocal threadSnapshot = SnapshotGlobals.threadSnapshot;
        Snapshot previous = (Snapshot) threadSnapshot.get();
        threadSnapshot.set(this);
        return previous;
    }

    public void setId(long id) {
        this.id = id;
    }

    public final void releaseIndex() {
        int index = this.index;
        // Resetting the index to -1 makes repeated calls free the pin only once.
        if (index >= 0) {
            SnapshotGlobals.releasePinningLocked(index);
            this.index = -1;
        }
    }

    public void setWriteCount(int count) {
        // The base class rejects write count updates, matching getWriteCount, which always returns
        // 0 here.
        throw new IllegalStateException("Updating write count is not supported for this snapshot");
    }

    public void onDispose() {
        releaseIndex();
    }
}
