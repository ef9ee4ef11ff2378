/*
 * Creates one shared instance, Empty, when the class loads, passing n24.a to the cu2 superclass.
 */
package unnamed;

public final class EmptyContext extends cu2 {
    public static final EmptyContext Empty;

    static {
        Empty = new EmptyContext(n24.a);
    }

    public EmptyContext(un1 un1Var) {
        super(un1Var);
    }
}
