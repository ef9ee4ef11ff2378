/*
 * Callback that receives a gd4 value together with an hb0 argument.
 */
package unnamed;

public interface ResultCallback {
    void onResult(gd4 value, hb0 continuation);
}
