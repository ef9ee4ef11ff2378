/*
 * An IllegalArgumentException subtype whose constructors pass a cause, a message, or both straight
 * to the superclass.
 */
package unnamed;

public final class ValidationException extends IllegalArgumentException {

    public ValidationException(Throwable th) {
        super(th);
    }

    public ValidationException(String str, Throwable th) {
        super(str, th);
    }

    public ValidationException(String str) {
        super(str);
    }

}
