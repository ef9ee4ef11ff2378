/*
 * Thread that sets its own Android process priority to 10 before it runs its Runnable.
 */
package unnamed;

public final class PriorityThread extends Thread {
    public PriorityThread(Runnable runnable, String str) {
        super(runnable, str);
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // The priority is set inside run, so it applies to the new thread and not to the thread
        // that created it.
        android.os.Process.setThreadPriority(10);
        super.run();
    }
}
