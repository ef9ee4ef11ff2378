/*
 * TreeApplier subclass that passes a Class to its parent. The one-argument constructor also
 * null-checks the class through getClass.
 */
package unnamed;

public final class ClassHolder extends TreeApplier {

    public ClassHolder(final Class<?> clazz) {
        super(clazz);
        clazz.getClass();
    }

    public ClassHolder(final Class<?> clazz, final int n) {
        super(clazz);
    }

}
