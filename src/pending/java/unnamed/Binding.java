package unnamed;

/**
 * Pairs a JobHandle key with any value; both are fixed at construction.
 */
public final class Binding {
    public final JobHandle key;
    public final Object value;

    public Binding(JobHandle key, Object value) {
        this.key = key;
        this.value = value;
    }
}
