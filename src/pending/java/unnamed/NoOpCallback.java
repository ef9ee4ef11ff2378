/*
 * Implements the completion callback with an empty body, so completion triggers nothing.
 */
package unnamed;

public final class NoOpCallback implements OnCompleteCallback {
    @Override
    public final void onComplete() {
    }
}
