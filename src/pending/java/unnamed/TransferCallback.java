/*
 * Listener for the stages of a transfer: start, progress, skip, pause, cancel and finish.
 */
package unnamed;

public interface TransferCallback {
    void onStart();
    void onProgress(long bytesTransferred, ProgressInfo progressInfo);
    void onSkip(long bytesWritten);
    void onPause();
    void onCancel();
    void onFinish();
}
