/*
 * Collector that reacts to emitted values on behalf of a SyncController, with kind choosing the
 * reaction. Kind 0 disables the controller and resets its state to None, whatever value arrives.
 * Any other kind reads the value as a placement rectangle and either cancels the scheduler or
 * releases the active job's handle.
 */
package unnamed;

public final class ChangeObserver implements ValueCollector {
    public final byte kind;
    public final SyncController owner;

    public ChangeObserver(SyncController syncController, byte b) {
        this.kind = b;
        this.owner = syncController;
    }

    @Override // unnamed.ValueCollector
    public final Object onChange(Object obj, ResumeHandle continuation) {
        UnitValue startupReadRetryWrapper = UnitValue.INSTANCE;
        byte b = this.kind;
        SyncController syncController = this.owner;
        switch (b) {
            case 0:
                syncController.setEnabled(false);
                syncController.setState(SyncState.None);
                break;
            default:
                // A non-null rectangle cancels the scheduler. Null only disposes the active job's
                // handle, if there is one.
                if (((PlacementRect) obj) != null) {
                    syncController.scheduler.cancel();
                } else {
                    TaskQueue job = syncController.scheduler.activeJob;
                    if (job != null) {
                        ActiveTask handle = job.disposable;
                        if (handle != null) {
                            handle.dispose(null);
                            // The handle is cleared after dispose, so a later null does not
                            // dispose it a second time.
                            job.disposable = null;
                        }
                    }
                }
                break;
        }
        return startupReadRetryWrapper;
    }
}
