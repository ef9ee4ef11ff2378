/*
 * Holds one StaticLocal, created once when the class loads from a DefaultValueFactory with
 * argument 10.
 */
package unnamed;

public abstract class SharedCache {
    public static final StaticLocal cache;

    static {
        DefaultValueFactory factory = new DefaultValueFactory(10);
        cache = new StaticLocal(factory);
    }
}
