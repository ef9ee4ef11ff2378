/*
 * Stores an ec owner; the constructor leaves delegate null.
 */
package unnamed;

public final class ScopedDelegate implements wh3 {
    public vh3 delegate;
    public final ec owner;

    public ScopedDelegate(ec owner) {
        this.owner = owner;
        vh3.a.getClass();
    }
}
