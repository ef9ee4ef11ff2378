/*
 * Implements a snapshot-aware derived value. getValue reports the read to the current snapshot's
 * observer, picks the record readable in that snapshot and passes it to recalculate. When isValid
 * holds, recalculate returns that record, first replaying reads of its recorded dependencies if
 * getValue asked. Otherwise it runs the calculation under a read observer that collects fresh
 * dependencies, then under Snapshots.lock either refreshes the old record or writes a new one. A
 * per-thread DepthCounter tracks nesting, and ScopeObserver begin and end calls bracket both
 * paths.
 */
package unnamed;

public final class DerivedStateImpl extends StateObjectBase implements ValueState {
    /**
     * The calculation run on every recompute; getValue and recalculateNoWrite both pass it.
     */
    public final ContentSlot owner;
    public final SnapshotPolicy policy;
    /**
     * Head of the record chain; prependStateRecord replaces it.
     */
    public DerivedStateRecord current;

    public DerivedStateImpl(ContentSlot owner, SnapshotPolicy policy) {
        this.owner = owner;
        this.policy = policy;
        // The first record is tagged with the id of the snapshot current at construction.
        this.current = new DerivedStateRecord(Snapshots.currentSnapshot().id());
    }

    @Override
    public final VersionedRecord firstStateRecord() {
        return this.current;
    }

    @Override
    public final void prependStateRecord(VersionedRecord value) {
        this.current = (DerivedStateRecord) value;
    }

    @Override
    public final Object getValue() {
        UnitCallback readObserver = Snapshots.currentSnapshot().readObserver();
        if (readObserver != null) {
            // Reports this object as read before the value is computed, so the caller depends on
            // the derived state itself.
            readObserver.invoke(this);
        }
        SnapshotFrame snapshot = Snapshots.currentSnapshot();
        return this.recalculate((DerivedStateRecord) Snapshots.readable(this.current, snapshot), snapshot, true, this.owner).value;
    }

    public final DerivedStateRecord recalculate(DerivedStateRecord first, SnapshotFrame snapshot, boolean calledFromGetValue, ContentSlot calculation) {
        DerivedStateRecord result = first;
        if (first.isValid(this, snapshot)) {
            // Only getValue asks for the replay; recalculateNoWrite passes false and gets a valid
            // record back directly.
            if (calledFromGetValue) {
                ObserverList observers = DerivedStateObservers.observers();
                Object[] items = observers.items;
                int size = observers.size;
                // Each begin here is matched by an end in the finally block, even if a read
                // observer throws.
                for (int index = 0; index < size; index++) {
                    ((ScopeObserver) items[index]).begin();
                }
                try {
                    // Report a read of every recorded dependency at its recorded nesting depth.
                    DependencySet dependencies = first.dependencies;
                    ThreadLocalHolder depthLocal = DerivedStateObservers.depthLocal;
                    DepthCounter depth = (DepthCounter) depthLocal.get();
                    // Created on first use per thread.
                    if (depth == null) {
                        depth = new DepthCounter();
                        depthLocal.set(depth);
                    }
                    int baseDepth = depth.count;
                    Object[] keys = dependencies.keys;
                    int[] counts = dependencies.counts;
                    long[] metadata = dependencies.metadata;
                    // Each metadata long holds eight control bytes; the byte for slot s in word g
                    // describes the key and count at index g*8+s. With metadata.length below 2,
                    // lastGroup is negative and nothing is replayed.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A word whose eight bytes all have the high bit set and the lowest
                            // bit clear holds no filled entry and is skipped whole.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Evaluates to 8 for every group before lastGroup and 7 for
                                // lastGroup itself; with lastGroup 2, groups 0 and 1 scan 8 slots
                                // and group 2 scans 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte below 128 marks a filled entry; the shift after
                                    // it moves the next slot's byte into place.
                                    if ((word & 0xffL) < 128L) {
                                        int entry = (group << 3) + slot;
                                        Object key = keys[entry];
                                        int count = counts[entry];
                                        ObservedState stateObject = (ObservedState) key;
                                        // Places each read at the depth recorded for it: base 1
                                        // and count 2 give depth 3 while that observer runs.
                                        depth.count = baseDepth + count;
                                        UnitCallback readObserver = snapshot.readObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(stateObject);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // Only lastGroup has fewer than 8 slots, so this ends the walk
                                // there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Restores the caller's depth after the replay.
                    depth.count = baseDepth;
                } finally {
                    Object[] endItems = observers.items;
                    int endSize = observers.size;
                    for (int index = 0; index < endSize; index++) {
                        ((ScopeObserver) endItems[index]).end();
                    }
                }
            }
            return first;
        }
        // A fresh set, so dependencies not read during this run drop out.
        DependencySet newDependencies = new DependencySet();
        ThreadLocalHolder depthLocal = DerivedStateObservers.depthLocal;
        DepthCounter depth = (DepthCounter) depthLocal.get();
        if (depth == null) {
            depth = new DepthCounter();
            depthLocal.set(depth);
        }
        int baseDepth = depth.count;
        ObserverList observers = DerivedStateObservers.observers();
        Object[] items = observers.items;
        int size = observers.size;
        for (int index = 0; index < size; index++) {
            ((ScopeObserver) items[index]).begin();
        }
        // Reads made by the calculation count one level deeper than the caller.
        int nestedDepth = baseDepth + 1;
        Object newValue;
        try {
            depth.count = nestedDepth;
            // RecalcAction receives the counter, the new set and baseDepth, and serves as the read
            // observer while the calculation runs.
            newValue = SnapshotObservation.withReadObserver(new RecalcAction(this, depth, newDependencies, baseDepth, (byte) 1), calculation);
            depth.count = baseDepth;
        } finally {
            Object[] endItems = observers.items;
            int endSize = observers.size;
            for (int index = 0; index < endSize; index++) {
                ((ScopeObserver) endItems[index]).end();
            }
        }
        Object lock = Snapshots.lock;
        // The choice of record and its validity hash are made under the snapshot lock.
        synchronized (lock) {
            SnapshotFrame snapshotNow = Snapshots.currentSnapshot();
            Object previousValue = first.value;
            SnapshotPolicy equivalence;
            // The old record is kept only if it already held a value, a policy exists and the
            // policy calls old and new equivalent; with a null policy a new record is always
            // written.
            if (previousValue != DerivedStateRecord.UNSET && (equivalence = this.policy) != null
                    && equivalence.equivalent(newValue, previousValue)) {
                // The old value object stays in place; only its dependencies and validity are
                // refreshed.
                first.dependencies = newDependencies;
                first.validity = first.dependencyHash(this, snapshotNow);
            } else {
                DerivedStateRecord record = this.current;
                VersionedRecord writable;
                synchronized (lock) {
                    // The writable record copies the head's contents and then takes the current
                    // snapshot's id; the nested lock on the same object re-enters.
                    writable = Snapshots.newWritable(record, this);
                    writable.assign(record);
                    writable.id = snapshotNow.id();
                }
                result = (DerivedStateRecord) writable;
                result.dependencies = newDependencies;
                result.validity = result.dependencyHash(this, snapshotNow);
                result.value = newValue;
            }
        }
        DepthCounter outerDepth = (DepthCounter) DerivedStateObservers.depthLocal.get();
        // Only when the caller's depth is 0, the outermost computation, is the snapshot marked
        // initialized and the record stamped with the latest id and write count.
        if (outerDepth != null && outerDepth.count == 0) {
            Snapshots.currentSnapshot().markInitialized();
            synchronized (lock) {
                SnapshotFrame latest = Snapshots.currentSnapshot();
                result.validSnapshotId = latest.id();
                result.validSnapshotWriteCount = latest.writeCount();
            }
            return result;
        }
        return result;
    }

    /**
     * Follows getValue's path without telling the read observer and without replaying
     * dependencies.
     */
    public final DerivedStateRecord recalculateNoWrite() {
        SnapshotFrame snapshot = Snapshots.currentSnapshot();
        return this.recalculate((DerivedStateRecord) Snapshots.readable(this.current, snapshot), snapshot, false, this.owner);
    }

    @Override
    public final String toString() {
        DerivedStateRecord record = (DerivedStateRecord) Snapshots.readableOrFirst(this.current, this);
        DerivedStateRecord record2 = (DerivedStateRecord) Snapshots.readableOrFirst(this.current, this);
        StringBuilder builder = new StringBuilder();
        // Shows the value only when the readable record is valid for the current snapshot, else
        // <Not calculated>, so toString never runs the calculation.
        return builder.append("DerivedState(value=")
                .append(record2.isValid(this, Snapshots.currentSnapshot()) ? String.valueOf(record2.value) : "<Not calculated>")
                .append(")@").append(this.hashCode()).toString();
    }
}
