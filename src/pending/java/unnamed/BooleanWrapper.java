/*
 * Specialises y42 to Boolean values and passes the initial flag straight to its constructor.
 */
package unnamed;

public final class BooleanWrapper extends y42<Boolean>
implements oy0 {
    public BooleanWrapper(boolean defaultValue) {
        super(defaultValue);
    }
}
