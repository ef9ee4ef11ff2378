// tasks: members of ThreadLocalCaches.java that nothing in the build calls and that need names existing nowhere (copies of Compose's snapshot thread-local vector and DerivedSnapshotState: PresetData, ObjectVector, DerivedStateImpl); moved verbatim, they wait here.

    public static final PresetData primaryLocal = new PresetData((byte) 24);

    public static final PresetData secondaryLocal = new PresetData((byte) 24);

    // Creates the per-thread vector on first use
    public static final ObjectVector getEmptyArrayList() {
        PresetData local = ThreadLocalCaches.secondaryLocal;
        ObjectVector vector = (ObjectVector)local.get();
        // Each thread reuses its own vector on every call, so callers on one thread share the same
        // instance.
        if(vector == null) {
            vector = new ObjectVector(0, new VectorEntry[0]);
            local.set(vector);
        }
        return vector;
    }

    public static final DerivedStateImpl nestedScopeDerivedState(Function0 parentScope) {
        // The scope is created with null as its second argument.
        return new DerivedStateImpl(parentScope, null);
    }
