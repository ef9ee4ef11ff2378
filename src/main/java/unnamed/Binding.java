/*
 * Pairs a coroutine Job with an arbitrary value; both are fixed at construction.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class Binding {
    public final Job key;
    public final Object value;

    public Binding(Job key, Object value) {
        this.key = key;
        this.value = value;
    }
}
