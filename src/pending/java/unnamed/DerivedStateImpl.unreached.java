// DerivedStateImpl members that nothing in the build uses and that need names existing nowhere; they wait here per the lead's rule on unreached code.

package unnamed;
    public DerivedStateImpl(ContentSlot owner, SnapshotPolicy policy) {
        this.owner = owner;
        this.policy = policy;
        this.current = new DerivedStateRecord(Snapshots.currentSnapshot().id());
    }

    /**
     * Same resolution as getValue, but without notifying the read observer or re-reporting
     * dependencies.
     */
    public final DerivedStateRecord recalculateNoWrite() {
        SnapshotFrame snapshot = Snapshots.currentSnapshot();
        return this.recalculate((DerivedStateRecord) Snapshots.readable(this.current, snapshot), snapshot, false, this.owner);
    }
