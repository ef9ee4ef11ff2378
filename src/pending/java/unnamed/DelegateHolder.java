/*
 * Stores a j14 source and a byte type tag, and declares no methods of its own.
 */
package unnamed;

public final class DelegateHolder implements qq2 {
    public final byte type;
    public final j14 source;

    public DelegateHolder(j14 source, byte type) {
        this.type = type;
        this.source = source;
    }
}
