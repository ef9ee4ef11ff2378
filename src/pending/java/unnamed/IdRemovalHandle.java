package unnamed;

/**
 * Disposing removes this id from the registry; the handle keeps no other state.
 */
public final class IdRemovalHandle implements Disposer {

    public final IdRegistry registry;
    public final int id;

    public IdRemovalHandle(IdRegistry registry, int id) {
        this.registry = registry;
        this.id = id;
    }

    @Override
    public final void dispose() {
        // Boxed so the id is removed as a value
        Integer boxedId = this.id;
        this.registry.remove(boxedId);
    }
}
