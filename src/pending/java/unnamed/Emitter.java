/*
 * Extends nc0 with callbacks to dispatch or schedule a value together with a ga1, and with error
 * and success reporting.
 */
package unnamed;

public interface Emitter extends nc0 {
    void dispatch(Object value, ga1 onBackPressed);

    zu0 schedule(Object intent, ga1 onBackPressed);

    boolean onError(Throwable e);

    void onSuccess(Object value);
}
