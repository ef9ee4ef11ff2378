/*
 * Listener whose callbacks default to doing nothing or returning zero, so implementers must supply
 * only flush.
 */
package unnamed;

public interface TrackingListener {
    default void onAttach(TrackingTarget trackingTarget) {
    }
    default long getDelay(int type) {
        return 0;
    }
    default int getCount() {
        return 0;
    }
    default void onSample(int type, long timestamp) {
    }

    void flush();
}
